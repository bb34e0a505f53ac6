/*
 * Stand-in for Google Mobile Ads' ad request (hosted ad service, not available here). Carries no
 * targeting: the stand-in has no ad server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
