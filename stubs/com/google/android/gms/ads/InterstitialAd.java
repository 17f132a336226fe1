// Stand-in for the Google Mobile Ads interstitial, which is not rebuilt here: only the members
// that the app calls, no network. Nothing loads it, so it is never loaded.
package com.google.android.gms.ads;

public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
