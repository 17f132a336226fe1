/*
 * Places ads through the com.facebook.ads library and keeps one shared interstitial in a static
 * field. showBannerAd adds a new banner view to a LinearLayout in the activity and starts loading
 * it. loadInterstitialAd must run before showInterstitialIfReady can show that interstitial, and
 * its listener loads the next ad after each dismissal. showInterstitialIfReady acts only when the
 * intent carries the "isaddshow" extra, and falls back to AdMobInterstitial when the interstitial
 * is absent or not loaded yet.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdManager {


    /**
     * Shared by both interstitial methods; it is null until loadInterstitialAd runs, and each
     * later call replaces it.
     */
    public static InterstitialAd interstitialAd;


    public static void showBannerAd(int frame_res, Activity activity) {
        // The view that frame_res names must be a LinearLayout, or the cast throws.
        LinearLayout container = ((LinearLayout) activity.findViewById(frame_res));
        AdView adview = new AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        container.addView(adview);
        adview.loadAd();
    }

    public static void loadInterstitialAd(Activity activity) {

        interstitialAd = new InterstitialAd(activity, "null");
        interstitialAd.loadAd();


        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Reloading after a dismissal keeps an ad ready for the next
                // showInterstitialIfReady call.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("MyLog", "onError: " + adError.getErrorMessage());

                Log.e("errror", ":" + adError.getErrorMessage());


            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }


    public static void showInterstitialIfReady(Intent intent) {
        // Without this extra, neither ad source is tried.
        if (intent.hasExtra("isaddshow")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                AdMobInterstitial.showAdMobInterstitial();
            }
        }
    }


}
