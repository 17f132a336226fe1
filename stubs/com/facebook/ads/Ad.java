// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here: only the
// members that the app calls, no network.
package com.facebook.ads;

public interface Ad {
}
