/*
 * Lists the saved vehicles from the database in a swipeable RecyclerView, with an add button whose
 * outcome depends on how many vehicles exist and on the "vehiclecount" preference. onCreate loads
 * the list, writes default unit names for any unit not yet marked as set, and reads the
 * preference; onCreateView then uses both, so it depends on onCreate having run first. The add
 * button sets vehicle_count from the list size and calls DoWork, which either opens
 * AddVehicleActivity and finishes the host activity or shows a dialog asking for an in-app
 * purchase.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.DividerItemDecoration;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapter;

import java.util.ArrayList;

public class FirstFragmentSwipe extends Fragment {

    TextView tvEmptyView ;
    /**
     * Static, so every instance of this fragment shares the handler created by the latest
     * onCreate.
     */
    public static MyDBHandler dbHandler;
    ArrayList<Vehicle_Details> vehicledetails = null;
    SharedPreferences addvehiclepref;
    SharedPreferences defaultvalues;
    String vehicle_purchase;
    AdView mAdView;

    /**
     * Kept as text and parsed in DoWork; the add button sets it from the list size just before the
     * call.
     */
    String vehicle_count = "0";
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicledetails = new ArrayList<>();
        // The list is fetched here and, when not null, fetched a second time in the else branch
        // below; the empty view later checks only for null.
        dbHandler = new MyDBHandler(getActivity(),null,null,1);
        vehicledetails = dbHandler.GetAllVehicle();
        String adid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), adid);
        if (vehicledetails == null) {
            System.out.println("=====>>>vehcile list empty");
        } else {
            System.out.println("=====>>>vehcile list not empty");
            vehicledetails = dbHandler.GetAllVehicle();
        }
        //Set default units where no setting has been chosen yet.
        defaultvalues = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Each unit name is written only when its "...set" flag is false, so a unit already chosen
        // elsewhere is not overwritten on each start.
        boolean liquidset = defaultvalues.getBoolean("liquidset", false);
        if(liquidset){
            Log.v("currencyset",""+"if" + liquidset);
        }else{
            defaultvalues.edit().putString("volume_liquid_details", "Litres").apply();
        }
        boolean gasset = defaultvalues.getBoolean("gasset", false);
        if(gasset){
            Log.v("currencyset",""+"if" + gasset);
        }else{
            defaultvalues.edit().putString("volume_gas_details", "Kilograms").apply();
        }
        boolean odometerset = defaultvalues.getBoolean("odometerset", false);
        if(odometerset){
            Log.v("currencyset",""+"if" + odometerset);
        }else{
            defaultvalues.edit().putString("odometer_details", "Kilometers").apply();
        }
        // Stays null if the read fails, and onCreateView and DoWork both call equalsIgnoreCase on
        // it.
        try {
            addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            vehicle_purchase = addvehiclepref.getString("vehiclecount", "");
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.firts_frag_layout, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        tvEmptyView = (TextView) v.findViewById(R.id.empty_view);
        final FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);
        mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad is always requested; for "F" or "U" its view is then removed from the layout.
        if(vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")){
            mAdView.setVisibility(View.GONE);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A null list is treated as zero vehicles, which DoWork lets through to the
                    // add screen without a purchase check.
                    if (vehicledetails == null) {
                        vehicle_count = "0";
                        DoWork();
                    } else {
                        vehicle_count = String.valueOf(vehicledetails.size());
                        System.out.println("=====vehicn number" + vehicledetails.size() + "" + vehicle_count);
                        DoWork();
                    }
                }catch (NullPointerException np){
                    np.printStackTrace();
                }

            }
        });
        // use a linear layout manager since the cards are vertically scrollable
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Reversed layout puts index 0 at the bottom, so the last entry in the list is drawn at
        // the top.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        recyclerView.setHasFixedSize(true);
        // Only a null list shows the empty view; an empty but non-null list keeps the RecyclerView
        // visible with no rows.
        if (vehicledetails == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }
        SwipeRecyclerViewAdapter mAdapter = new SwipeRecyclerViewAdapter(getActivity(), vehicledetails);
        // Single mode lets only one row be swiped open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("RecyclerView", "onScrollStateChanged");
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    void DoWork(){
        // The count picks the rule: 0 always opens the add screen; 1 to 3 need the preference to
        // be "F" or "U"; 4 or more need "U". For example, 2 vehicles with the preference unset
        // shows the first dialog.
        if (Integer.valueOf(vehicle_count) >= 1 && Integer.valueOf(vehicle_count) <= 3) {
            if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {
                Intent i = new Intent(getActivity(), AddVehicleActivity.class);
                i.putExtra("PassingValue", "1");
                startActivity(i);
                getActivity().finish();
            }
            else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
                builder.setTitle("Careminder");
                builder.setMessage("For adding more cars, please make inapp purchase.");
                builder.setPositiveButton("OK", null);
                builder.show();
            }
        } else if (Integer.valueOf(vehicle_count) >= 4) {
            if (vehicle_purchase.equalsIgnoreCase("U")) {
                Intent i = new Intent(getActivity(), AddVehicleActivity.class);
                i.putExtra("PassingValue", "1");
                startActivity(i);
                getActivity().finish();
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
                builder.setTitle("Careminder");
                builder.setMessage("For adding more than 5 cars, please make inapp purchase for unlimited tier.");
                builder.setPositiveButton("OK", null);
                builder.show();
            }
        } else if (Integer.valueOf(vehicle_count) == 0) {
            Intent i = new Intent(getActivity(), AddVehicleActivity.class);
            i.putExtra("PassingValue", "1");
            startActivity(i);
            getActivity().finish();
        }
    }

}
