// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here: only the
// members that the app calls, no network.
// A plain view, usable in layouts.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
