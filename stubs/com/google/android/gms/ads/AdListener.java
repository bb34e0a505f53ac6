/*
 * Stand-in for Google Mobile Ads' ad listener (hosted ad service, not available here). Subclasses
 * override the events they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
