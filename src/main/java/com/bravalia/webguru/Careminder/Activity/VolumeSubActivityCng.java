/*
 * Lets the user pick kilograms or cubic feet as the unit for CNG/LPG, storing the choice in
 * default shared preferences under "volume_gas_details" with a "gasset" flag. onCreate sets up the
 * toolbar and banner ad, then ticks the current unit based on the stored values. While gasset is
 * false, Kilograms is written as the default on every visit, and only a row tap sets the flag.
 * Each row listener writes the unit and flag and leaves one tick visible. The back image reopens
 * VolumeActivity and finishes this screen.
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

public class VolumeSubActivityCng extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView backbtn;
    LinearLayout cubicfeet_layout;
    LinearLayout kilograms_layout;

    ImageView cubic_imgview;
    ImageView kilograms_imgview;

    SharedPreferences gaspref;

    private FirebaseAnalytics mFirebaseAnalytics;

    SharedPreferences addvehiclepref;
    String vehicle_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.sub_activity_volume_cng);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Hides the built-in title so only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("CNG/LPG");



        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing vehiclecount gives an empty string, which matches neither F nor U, so the
        // banner stays visible.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");


        String admobid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(this, admobid);
        /*Start Ad Implementaion*/
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The ad has already been requested, so hiding only removes its view from the layout.
        if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {
            mAdView.setVisibility(View.GONE);

        }
       /*End Ad Implementaion*/


        backbtn = (ImageView) toolbar.findViewById(R.id.backbtn);
        kilograms_layout = (LinearLayout) findViewById(R.id.kilograms_layout);
        cubicfeet_layout = (LinearLayout) findViewById(R.id.cubicfeet_layout);

        kilograms_imgview = (ImageView) findViewById(R.id.kilograms_imgview);
        cubic_imgview = (ImageView) findViewById(R.id.cubic_imgview);

        gaspref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean gasset = gaspref.getBoolean("gasset", false);
        String gas = gaspref.getString("volume_gas_details", "");

        System.out.println("======>>>" + gasset);

        // gasset is true only after a row tap, so it separates a user choice from the default
        // written below.
        if (gasset) {

            Log.v("currencyset", "if" + gasset + gas);

            // Only a case-insensitive match with Kilograms selects that tick; any other stored
            // value, including Cubic feet, shows the cubic tick.
            if (gas.equalsIgnoreCase("Kilograms")) {
                kilograms_imgview.setVisibility(View.VISIBLE);
            } else {
                cubic_imgview.setVisibility(View.VISIBLE);
            }

        } else {

            // Stores Kilograms without setting gasset, so this default branch repeats on each
            // visit until a row is tapped.
            gaspref.edit().putString("volume_gas_details", "Kilograms").apply();
            kilograms_imgview.setVisibility(View.VISIBLE);

        }

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new VolumeActivity and finishes this one rather than popping back to an
                // earlier instance.
                Intent i = new Intent(VolumeSubActivityCng.this, VolumeActivity.class);
                startActivity(i);
                finish();
            }
        });

        kilograms_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gaspref.edit().putString("volume_gas_details", "Kilograms").apply();
                kilograms_imgview.setVisibility(View.VISIBLE);
                // Hiding the cubic tick keeps a single unit marked, since startup may have shown
                // either tick.
                cubic_imgview.setVisibility(View.GONE);

                // The unit is written before the flag in separate apply calls; both reach the
                // in-memory preferences at once, so the next onCreate sees them together.
                gaspref.edit().putBoolean("gasset", true).apply();

            }
        });

        cubicfeet_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored text is Cubic feet; the startup check never compares against it and
                // shows the cubic tick for any value other than Kilograms.
                gaspref.edit().putString("volume_gas_details", "Cubic feet").apply();
                cubic_imgview.setVisibility(View.VISIBLE);
                kilograms_imgview.setVisibility(View.GONE);

                gaspref.edit().putBoolean("gasset", true).apply();


            }
        });
    }
}
