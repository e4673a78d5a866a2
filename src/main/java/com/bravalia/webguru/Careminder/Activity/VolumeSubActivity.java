/*
 * Lets the user pick litres or gallons as the liquid-fuel unit, storing the choice in default
 * shared preferences under "volume_liquid_details" together with a "liquidset" flag. onCreate logs
 * an analytics visit, builds the toolbar and banner ad, then marks the current unit with a tick
 * image based on the stored values. Until a row is tapped the flag stays false, so Litres is
 * rewritten as the default on every visit. Both row listeners write to the same preferences and,
 * after a tap, leave exactly one tick visible. The toolbar's back image reopens VolumeActivity and
 * finishes this screen.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravalia.webguru.Careminder.R;

public class VolumeSubActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView backbtn;
    LinearLayout litres_layout;
    LinearLayout gallons_layout;
    ImageView litres_imgview;
    ImageView gallons_imgview;

    SharedPreferences liquiedpref;
    SharedPreferences addvehiclepref;

    private FirebaseAnalytics mFirebaseAnalytics;
    String vehicle_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("VolumeSubActivity", "onCreate");
        // Logged on each onCreate, so a recreated activity, for example after rotation, counts as
        // another visit.
        mFirebaseAnalytics.logEvent("VolumeSubScreenVisited", bundle);

        setContentView(R.layout.sub_activity_volume);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Hides the action bar's own title so the custom toolbar_title text is the only title
        // shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Petrol/Diesel/Gasoline");
        backbtn = (ImageView) toolbar.findViewById(R.id.backbtn);

        gallons_layout = (LinearLayout) findViewById(R.id.gallons_layout);
        litres_layout = (LinearLayout) findViewById(R.id.litres_layout);

        litres_imgview = (ImageView) findViewById(R.id.litres_imgview);
        gallons_imgview = (ImageView) findViewById(R.id.gallons_imgview);

        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives an empty string, which keeps the banner visible below.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");

        String admobid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(this, admobid);
        /*Start Ad Implementaion*/
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The ad is requested first and only its view is hidden, so the check does not stop the
        // request.
        if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {
            mAdView.setVisibility(View.GONE);

        }
       /*End Ad Implementaion*/

        liquiedpref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean liquidset = liquiedpref.getBoolean("liquidset", false);
        String liquid = liquiedpref.getString("volume_liquid_details", "");

        System.out.println("======>>>" + liquidset);

        // liquidset becomes true only through a row tap, which separates a user choice from the
        // default written below.
        if (liquidset) {

            Log.v("currencyset", "if" + liquidset + liquid);

            // The comparison ignores case, and any other stored value, Gallons included, falls
            // through to the gallons tick.
            if (liquid.equalsIgnoreCase("Litres")) {
                litres_imgview.setVisibility(View.VISIBLE);
            } else {
                gallons_imgview.setVisibility(View.VISIBLE);
            }

        } else {

            // Writes Litres without setting liquidset, so this branch runs again on each visit
            // until the user taps a row.
            liquiedpref.edit().putString("volume_liquid_details", "Litres").apply();
            litres_imgview.setVisibility(View.VISIBLE);

        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh VolumeActivity and finishes this one, instead of relying on the
                // back stack.
                Intent i = new Intent(VolumeSubActivity.this, VolumeActivity.class);
                startActivity(i);
                finish();
            }
        });

        litres_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                liquiedpref.edit().putString("volume_liquid_details", "Litres").apply();
                litres_imgview.setVisibility(View.VISIBLE);
                // Hiding the other tick matters because the startup branch may have shown either
                // one.
                gallons_imgview.setVisibility(View.GONE);

                // The unit is saved before the flag; apply updates the in-memory preferences at
                // once, so both values are seen by the next read in this process.
                liquiedpref.edit().putBoolean("liquidset", true).apply();

            }
        });

        gallons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                liquiedpref.edit().putString("volume_liquid_details", "Gallons").apply();
                gallons_imgview.setVisibility(View.VISIBLE);
                litres_imgview.setVisibility(View.GONE);

                liquiedpref.edit().putBoolean("liquidset", true).apply();

            }
        });
    }
}
