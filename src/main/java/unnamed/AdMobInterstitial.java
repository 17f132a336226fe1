/*
 * Offers a second interstitial, from the Google Mobile Ads library, which AdManager uses when its
 * own interstitial is not ready; showAdMobInterstitial shows it only if it exists and has finished
 * loading, and otherwise does nothing.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

    static boolean adShown = false;
    private static String emptyUnitId = "null";
    private static String emptyUnitIdAlt = "null";
    private static String testUnitId = "ca-app-pub-3940256099942544/1033173712";
    private static String testbannerunitid = "ca-app-pub-3940256099942544/2247696110";
    private static String testrewardunitid = "ca-app-pub-3940256099942544/6300978111";

    private static String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";

    private static InterstitialAd adMobInterstitialAd;


    public static void showAdMobInterstitial() {

        if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        }
    }


}
