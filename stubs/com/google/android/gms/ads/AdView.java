/*
 * Stand-in for the banner view of the Google Mobile Ads SDK, which can't be had here. It shows a
 * plain grey banner-sized placeholder with the word "Ad" and loads nothing over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Banner placeholder, usable in layouts like the real view.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        // Banner height, even where a layout only wraps the content.
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Only notes the request: there is no ad network behind this stand-in.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "loadAd: no ad network, placeholder shown");
    }
}
