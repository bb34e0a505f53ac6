/*
 * Stand-in for Google Mobile Ads' initialization listener (hosted ad service, not available here).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
