// Stand-in for the Google Mobile Ads library, which no registry serves: the interstitial's callback.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
