// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here: only the
// members that the app calls, no network.
// A plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
