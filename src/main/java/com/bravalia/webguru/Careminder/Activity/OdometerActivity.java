/*
 * Lets the user pick kilometers or miles as the distance unit and stores the choice in the default
 * SharedPreferences under "odometer_details", with the boolean "odometerset" marking an explicit
 * choice. The refuelling and service dialogs read that same key to label odometer readings. On
 * creation the screen logs an analytics event, loads a banner ad that is hidden for some
 * "vehiclecount" values, and shows the check image for the stored unit. Tapping a row writes the
 * unit and the flag and swaps the two images. The back button returns to MainActivity.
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

public class OdometerActivity extends AppCompatActivity {
    TextView toolbar_title;
    Toolbar toolbar;
    /**
     * Both fields get the same default preferences file, so reads and writes through either one
     * see the same keys.
     */
    SharedPreferences odometerpref,addvehiclepref;
    ImageView backbtn,kilo_imgview,miles_imgview;
    LinearLayout miles_layout,kilometers_layout;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The stored "vehiclecount" string, or "" when it was never written. The ad is then left
     * visible.
     */
    String vehicle_purchase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each run of onCreate logs one "OdometerScreenVisited" event with a single marker
        // parameter.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("OdometerActivity", "onCreate");
        mFirebaseAnalytics.logEvent("OdometerScreenVisited", bundle);
        setContentView(R.layout.activity_odometer);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        addvehiclepref=PreferenceManager.getDefaultSharedPreferences(this);

        vehicle_purchase=addvehiclepref.getString("vehiclecount","");
        String adid=getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(this, adid);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The request is sent before the visibility check, so for "F" or "U" an ad is still
        // requested but the view is set to GONE and takes no space.
        mAdView.loadAd(adRequest);
        if (vehicle_purchase.equalsIgnoreCase("F")||vehicle_purchase.equalsIgnoreCase("U")){
            mAdView.setVisibility(View.GONE);
        }

        odometerpref = PreferenceManager.getDefaultSharedPreferences(this);

        toolbar_title=(TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Odometer");

        backbtn=(ImageView)toolbar.findViewById(R.id.backbtn);

        miles_layout=(LinearLayout)findViewById(R.id.miles_layout);
        kilometers_layout=(LinearLayout)findViewById(R.id.kilometers_layout);

        kilo_imgview=(ImageView)findViewById(R.id.kilo_imgview);
        miles_imgview=(ImageView)findViewById(R.id.miles_imgview);

        odometerpref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both reads fall back to false and "" when nothing is stored yet.
        boolean odometerset = odometerpref.getBoolean("odometerset", false);
        String odometer=odometerpref.getString("odometer_details","");
        System.out.println("======>>>"+odometerset);
        if(odometerset) {
            Log.v("currencyset", "if" + odometerset + odometer);
            // Any stored unit other than "Kilometers", ignoring case, shows the miles mark.
            if (odometer.equalsIgnoreCase("Kilometers")) {
                kilo_imgview.setVisibility(View.VISIBLE);
            }else {
                miles_imgview.setVisibility(View.VISIBLE);
            }
        }else {
            // First-visit default: writes "Kilometers" but leaves "odometerset" false, so this
            // branch runs again on every visit until a row is tapped.
            odometerpref.edit().putString("odometer_details", "Kilometers").apply();
            kilo_imgview.setVisibility(View.VISIBLE);
        }


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts a new MainActivity with extra "odometer" set to "1" and finishes this
                // screen so it does not stay on the back stack.
                Intent i=new Intent(OdometerActivity.this,MainActivity.class);
                i.putExtra("odometer","1");
                startActivity(i);
                finish();
            }
        });
        miles_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unit and the flag go through two separate apply calls. Both show up in
                // memory at once, so other screens reading the prefs see the new unit.
                odometerpref.edit().putString("odometer_details", "Miles").apply();
                miles_imgview.setVisibility(View.VISIBLE);
                kilo_imgview.setVisibility(View.GONE);
                odometerpref.edit().putBoolean("odometerset", true).apply();
            }
        });
        // Mirror of the miles handler: stores "Kilometers", shows its mark, hides the other and
        // sets the flag.
        kilometers_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                odometerpref.edit().putString("odometer_details", "Kilometers").apply();
                kilo_imgview.setVisibility(View.VISIBLE);
                miles_imgview.setVisibility(View.GONE);
                odometerpref.edit().putBoolean("odometerset", true).apply();
            }
        });
    }
}
