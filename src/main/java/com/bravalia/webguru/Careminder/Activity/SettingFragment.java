/*
 * Shows a settings screen with rows leading to the volume, odometer and currency screens, plus a
 * banner ad. onCreate initializes the Mobile Ads SDK before onCreateView inflates the layout and
 * requests the banner. Both the banner's visibility and the currency row's behaviour depend on
 * values in the default shared preferences: "vehiclecount" for the ad, and "currencyset" plus the
 * stored currency code for the currency row. Every navigation from here also finishes the host
 * activity, so the opened screen replaces it rather than stacking above it.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

public class SettingFragment extends Fragment {

    LinearLayout volume_layout;
    LinearLayout currency_layout;
    LinearLayout odometer_layout;

    /**
     * Default shared preferences; in onCreateView it is read once, for the vehiclecount value.
     */
    SharedPreferences addvehiclepref;
    String vehicle_purchase;
    /**
     * Assigned on each currency-row tap, not in onCreateView.
     */
    SharedPreferences currencypref;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes ads with the banner unit id from string resources on every fragment
        // creation, before the view later requests an ad.
        String admobid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), admobid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.setting_frag_layout, container, false);
        odometer_layout = (LinearLayout) v.findViewById(R.id.odometer_layout);
        volume_layout = (LinearLayout) v.findViewById(R.id.volume_layout);
        currency_layout = (LinearLayout) v.findViewById(R.id.currency_layout);

        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing key yields an empty string, which matches neither F nor U below, so the banner
        // stays visible.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");
        /*Start Ad Implementaion*/
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The request is issued before the check below, so for F or U the ad still loads but its
        // view is removed from the layout with GONE.
        mAdView.loadAd(adRequest);

        if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {
            mAdView.setVisibility(View.GONE);

        }
       /*End Ad Implementaion*/

        volume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), VolumeActivity.class);
                startActivity(i);
                // Because the host activity is finished, pressing back in VolumeActivity does not
                // come back to this fragment.
                getActivity().finish();
            }
        });

        odometer_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), OdometerActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });


        currency_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are fetched on each tap rather than cached, so a currency stored
                // after this view was built is seen here.
                currencypref = PreferenceManager.getDefaultSharedPreferences(getActivity());

                boolean currencyset = currencypref.getBoolean("currencyset", false);
                // Empty string when no currency code has been stored yet.
                String currency_code = currencypref.getString(Constants.currencydetials, "");

                // Once currencyset is true the currency cannot be changed from this screen; the
                // dialog only reports the stored code and closes on OK without navigating.
                if (currencyset) {

                    Log.v("currencyset", "if" + currencyset);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                    builder.setTitle("Unable to Change");
                    builder.setMessage("Your Active Currency Code is "+ currency_code);
                    builder.setPositiveButton("OK", null);
                    builder.show();

                } else {

                    Log.v("currencyset", "else" + currencyset);

                    // Only reached while currencyset is false or absent, since getBoolean defaults
                    // to false.
                    Intent i = new Intent(getActivity(), CurrencyActivity.class);
                    startActivity(i);
                    getActivity().finish();
                }

            }
        });

        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }


}
