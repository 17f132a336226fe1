/*
 * Shows two toggle icons for the incoming-call and outgoing-call settings, plus a native ad. Each
 * setting is stored through prefs as "show" or "dont show". A tap re-reads the stored value, flips
 * it, replaces the stored row, shows a toast and redraws both icons through refreshToggleIcons.
 * The fields soundSetting and switchSetting hold the last value read and decide which icons are
 * drawn. onCreate calls loadNativeAd to start an ad request; when it loads, bindNativeAd fills the
 * ad layout inside adContainer, and onDestroy destroys the ad.
 */
package com.evrira.voicechanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppDatabaseHelper;

public class SettingActivity extends Activity { 
	AppDatabaseHelper prefs=new AppDatabaseHelper(this);
	ImageView soundToggleIcon;
	ImageView switchToggleIcon;
	String soundSetting="show";
	ImageView backButton;
	String switchSetting="show"; 
private NativeAd nativeAd;
private LinearLayout adView;
private NativeAdLayout adContainer;

@SuppressLint("WrongViewCast")
private void bindNativeAd(NativeAd ad) {
	// Detaches any views registered earlier for this ad before new ones are bound.
	ad.unregisterView();
	LayoutInflater inflater = LayoutInflater.from(this);
	// Inflating with attachToRoot false and then calling addView attaches the ad layout to
	// adContainer exactly once.
	adView = (LinearLayout) inflater.inflate(R.layout.native_adunit_layout, adContainer, false);
	adContainer.addView(adView);
	NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.ad_choices_containerbox);
	AdOptionsView adOptionsView = new AdOptionsView(this, ad, adContainer);
	if (nativeAdLayout != null)
		nativeAdLayout.removeAllViews();
	// Index 0 puts the ad choices view first in its container, after any earlier content has been
	// removed.
	nativeAdLayout.addView(adOptionsView, 0); // Add the AdOptionsView
	AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
	TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
	MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
	TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
	TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
	TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
	Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
	nativeAdTitle.setText(ad.getAdvertiserName());
	nativeAdBody.setText(ad.getAdBodyText());
	nativeAdSocialContext.setText(ad.getAdSocialContext());
	// INVISIBLE hides the button but keeps its space, so the layout does not shift when an ad has
	// no call to action.
	nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
	nativeAdCallToAction.setText(ad.getAdCallToAction());
	sponsoredLabel.setText(ad.getSponsoredTranslation());
	// Only the title and the button go in this list, so taps on the body or social text do not
	// count as ad clicks.
	List<View> clickableViews = new ArrayList<>();
	clickableViews.add(nativeAdTitle);
	clickableViews.add(nativeAdCallToAction);
	ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
}

private void loadNativeAd() {
	nativeAd = new NativeAd(this, getString(R.string.fbnative));
	nativeAd.setAdListener(new NativeAdListener() {
		@Override
		public void onMediaDownloaded(Ad ad) {
		}

		@Override
		public void onError(Ad ad, AdError adError) {
		}

		@Override
		public void onAdLoaded(Ad ad) {
			// Ignores the callback if nativeAd has since been cleared (as onDestroy does) or
			// replaced, so a late load does not bind views for a stale ad.
			if (nativeAd == null || nativeAd != ad) {
				return;
			}
			bindNativeAd(nativeAd);
		}

		@Override
		public void onAdClicked(Ad ad) {
		}

		@Override
		public void onLoggingImpression(Ad ad) {
		}
	});
	nativeAd.loadAd();

}
	/**
	 * Comparisons ignore case, and any value other than "dont show", including "null", draws the
	 * default icon. The two mappings run in opposite directions: for sound "dont show" draws off,
	 * while for the switch "dont show" draws switch_on_icon.
	 */
	public void refreshToggleIcons()
	{
		if(soundSetting.equalsIgnoreCase("dont show")) soundToggleIcon.setImageResource(R.drawable.off);
		else soundToggleIcon.setImageResource(R.drawable.on);
		if(switchSetting.equalsIgnoreCase("dont show")) switchToggleIcon.setImageResource(R.drawable.switch_on_icon);
		else switchToggleIcon.setImageResource(R.drawable.switch_off_icon);
	}
	
	public void showToast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	public void go_back(View view)
	{
		finish();
		
	}
	@Override
	protected void onDestroy() {
		if (nativeAd != null) {
			nativeAd.destroy();
			// Nulling the field makes any onAdLoaded callback that arrives later return early.
			nativeAd = null;
		}
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		AdManager.showInterstitialIfReady(getIntent());
		adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
		loadNativeAd();
Handler handler=new Handler();
      handler.postDelayed(new Runnable() {
             @Override
             public void run() {
            	  
             }
        }, 5000);
      backButton=(ImageView)findViewById(R.id.back7);
      backButton.setOnClickListener(new View.OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  			SettingActivity.this.onBackPressed();
  			
  		}
  	});
	TextView backText=(TextView)findViewById(R.id.TextView01);
	TextView incomingNotifyText=(TextView)findViewById(R.id.TextView02);
	TextView outgoingNotifyText=(TextView)findViewById(R.id.textView2);
	soundToggleIcon=(ImageView)findViewById(R.id.ImageView03);
	switchToggleIcon=(ImageView)findViewById(R.id.ImageView04);
   
	// The empty-string prefix turns a null read into "null", which refreshToggleIcons treats like
	// "show".
	soundSetting=""+prefs.getIncomingCallStatus();
	switchSetting=""+prefs.getOutgoingCallStatus();
	soundToggleIcon.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Re-reading from prefs makes the tap flip the stored value rather than a cached one.
			// For example, a stored "null" does not equal "show", so it becomes "show".
			soundSetting=""+prefs.getIncomingCallStatus();
			if(soundSetting.equalsIgnoreCase("show"))
			{
				soundSetting="dont show";
				// Clearing before inserting leaves only the new status stored for incoming calls.
				prefs.clearIncomingCalls();
		   prefs.insertIncomingCallStatus(soundSetting);
		   showToast("Setting changed successfully");
			}
			else
			{
				soundSetting="show";
				 prefs.clearIncomingCalls();
				prefs.insertIncomingCallStatus(soundSetting);
				showToast("Setting changed successfully");
			}
			// Redraws both icons, although only soundSetting changed here.
			refreshToggleIcons();
			
		}
	});
	switchToggleIcon.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same read, flip and store sequence as the sound toggle, applied to the outgoing-call
			// status.
			switchSetting=""+prefs.getOutgoingCallStatus();
			if(switchSetting.equalsIgnoreCase("show"))
			{
				switchSetting="dont show";
				 prefs.clearOutgoingCalls();
			 prefs.insertOutgoingCallStatus(switchSetting);
			 showToast("Setting changed successfully");
			}
			else
			{
				switchSetting="show";
				 prefs.clearOutgoingCalls();
				prefs.insertOutgoingCallStatus(switchSetting);
				 showToast("Setting changed sccessfully");
			}
			refreshToggleIcons();
			
		}
	});
// Draws the initial icons; this must run after both fields are loaded and both ImageViews are
// found, or the icon calls would fail on null views.
refreshToggleIcons();
	}
	
}
