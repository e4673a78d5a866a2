/*
 * Stand-in for the ad request of the Google Mobile Ads SDK, which can't be had here. It carries
 * nothing, since the stand-in AdView loads no ads.
 */
package com.google.android.gms.ads;

/**
 * An ad request, made through its Builder.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
