/*
 * Stand-in for the Google Mobile Ads SDK entry point, which can't be had here. Initialising only
 * logs the ad unit id; nothing goes over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String adUnitId) {
        Log.d("MobileAds", "initialize " + adUnitId + ": no ad network");
    }
}
