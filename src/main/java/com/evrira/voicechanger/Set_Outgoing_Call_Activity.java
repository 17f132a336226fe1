/*
 * Lets the user pick one of four voice samples for outgoing calls and saves that choice through
 * prefs. Tapping a panel plays its sample, turns that panel blue and the other three orange, and
 * stores the new voice name in place of the old one. On creation the stored name is read back,
 * shown in the selection text and written again. The single mediaPlayer field is shared by all
 * taps: playSample releases the previous player before creating the next one, and go_back stops
 * playback before finishing.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdManager;
import unnamed.AppDatabaseHelper;

public class Set_Outgoing_Call_Activity extends Activity { MediaPlayer mediaPlayer;
	AppDatabaseHelper prefs=new AppDatabaseHelper(this);
	TextView selectionText;
	TextView dialText;
	ImageView backButton;
	LinearLayout prankLayout;
	LinearLayout matureLayout;
	LinearLayout youngLayout;
	LinearLayout robotLayout;
	/**
	 * The default is overwritten in onCreate by the stored value, so it only applies before that
	 * point.
	 */
	String selectedVoice="Young Girl Voice";
	
	/**
	 * Only stops playback and keeps the player object; it is released on the next playSample call.
	 */
	public void stopPlayer()	
	{
		if(mediaPlayer!=null) mediaPlayer.stop();
	}

	/**
	 * Plays a voice sample through mediaPlayer, releasing the player of the sample before.
	 */
	public void playSample(int sample)
	{
		// Releasing the old player before overwriting the field frees it, so repeated taps do not
		// leave one live player per tap.
		if(mediaPlayer!=null) mediaPlayer.release();
		mediaPlayer=MediaPlayer.create(this,sample);
		mediaPlayer.start();
	}
	
	public void showSelection(String voicename)
	{
		// Clearing before inserting keeps earlier choices from building up next to the new one.
		prefs.clearOutgoingVoiceTypes();
		prefs.insertOutgoingVoiceType(voicename);
		selectionText.setText("• You have selected "+voicename+" for Out going Call");
	}
	 
	public void go_back(View view)
	{   stopPlayer(); 
		finish();
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set__outgoing__call_activity);
		AdManager.showInterstitialIfReady(getIntent());
		AdManager.showBannerAd(R.id.fbbanner_start, this);
selectionText=(TextView)findViewById(R.id.TextView02);
dialText=(TextView)findViewById(R.id.textView2);
TextView titleText=(TextView)findViewById(R.id.textView1);
Handler handler=new Handler();
      handler.postDelayed(new Runnable() {
             @Override
             public void run() {
            	  
             }
        }, 5000);
      backButton=(ImageView)findViewById(R.id.back6);
      backButton.setOnClickListener(new View.OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  			// The back arrow goes through onBackPressed rather than go_back, so stopPlayer is not
  			// called on this path.
  			Set_Outgoing_Call_Activity.this.onBackPressed();
  			
  		}
  	});
	robotLayout=(LinearLayout)findViewById(R.id.RelativeLayout04_robot);
	youngLayout=(LinearLayout)findViewById(R.id.RelativeLayout06_young);
	matureLayout=(LinearLayout)findViewById(R.id.RelativeLayout02_mature);
	prankLayout=(LinearLayout)findViewById(R.id.RelativeLayout03_prank);

    // Appending an empty string turns a null result into the text "null", which is then shown and
    // stored by the next line.
    selectedVoice=prefs.getOutgoingVoiceType()+"";
 // Besides updating the label, this rewrites the stored value through the clear-then-insert
 // sequence.
 showSelection(selectedVoice);
// Every panel listener follows the same order: play the sample, set the four backgrounds so
// exactly one is blue, then store and show the name.
youngLayout.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		playSample(R.raw.young_girl_voice_type);
		youngLayout.setBackgroundResource(R.drawable.blue_box);
		matureLayout.setBackgroundResource(R.drawable.orenge_box);
		prankLayout.setBackgroundResource(R.drawable.orenge_box);
		robotLayout.setBackgroundResource(R.drawable.orenge_box);
		showSelection("Young Girl Voice Type");
	}
});
matureLayout.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		playSample(R.raw.mature_lady_voice_type);
		youngLayout.setBackgroundResource(R.drawable.orenge_box);
		matureLayout.setBackgroundResource(R.drawable.blue_box);
		prankLayout.setBackgroundResource(R.drawable.orenge_box);
		robotLayout.setBackgroundResource(R.drawable.orenge_box);
		showSelection("Mature Lady Voice Type");
	}
});

prankLayout.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		playSample(R.raw.prank_voice_type);
		youngLayout.setBackgroundResource(R.drawable.orenge_box);
		matureLayout.setBackgroundResource(R.drawable.orenge_box);
		prankLayout.setBackgroundResource(R.drawable.blue_box);
		robotLayout.setBackgroundResource(R.drawable.orenge_box);
		showSelection("Prank Voice Type");
	}
});

robotLayout.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		playSample(R.raw.robot_voice_type);
		
		
		youngLayout.setBackgroundResource(R.drawable.orenge_box);
		matureLayout.setBackgroundResource(R.drawable.orenge_box);
		prankLayout.setBackgroundResource(R.drawable.orenge_box);
		robotLayout.setBackgroundResource(R.drawable.blue_box);
		showSelection("Robot Girl Voice Type");
		    
	}
});
dialText.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// ACTION_DIAL with a bare "tel:" opens the dialer with no number filled in and places no
		// call itself.
		Intent i=new Intent(Intent.ACTION_DIAL);
		i.setData(Uri.parse("tel:"));
		startActivity(i);
	}
});


	}
	
}
