/*
 * Offers two in-app purchases and records which one the user owns. onCreate starts the billing
 * helper and, once setup reports back, requests the inventory and loads the default preferences.
 * onCreateView binds the two buttons and the banner and launches a purchase flow for each button.
 * The purchase and inventory listeners mark the bought button as purchased, hide the banner and
 * write "F" or "U" under vehiclecount, the key FourFragment reads to hide its own banner. onDetach
 * disposes the helper and clears it.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.util.IabHelper;
import com.bravalia.webguru.Careminder.util.IabResult;
import com.bravalia.webguru.Careminder.util.Inventory;
import com.bravalia.webguru.Careminder.util.Purchase;

public class GoproFragment extends Fragment {

    Button purchase_five,purchase_unlimted;
    SharedPreferences addvehiclepref;
    /**
     * Product ids for the two purchases; both listeners match purchase SKUs against these values.
     */
    static final String SKU_CAR = "car";
    static final String SKU_CAR_UNLIMITED="cars";
    /**
     * Request codes passed to the purchase flow, one for each product.
     */
    static final int RC_REQUEST_FIVE = 10001;
    static final int RC_REQUEST_UNLIMITED=10002;
    IabHelper mHelper;
    Boolean mIsPremiumfive,mIsPremiumunlimited;
    AdView mAdView;
    String payload = "";
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String adid=getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), adid);

        mHelper = new IabHelper(getActivity(), base64EncodedPublicKey);

        // addvehiclepref is assigned only inside this callback, so the listeners that write to it
        // rely on setup having finished first.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {

                // A failed setup is only logged, and the inventory query below still runs.
                if (!result.isSuccess()) {
                    Log.d("fistfragmentswipe", "Problem setting up In-app Billing: " + result);
                }
                System.out.println("connected to play store");
                try {
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
                addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gopro_frag_layout, container, false);

        purchase_five=(Button)v.findViewById(R.id.purchase_five);
        purchase_unlimted=(Button)v.findViewById(R.id.purchase_unlimted);
        mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        purchase_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mHelper != null) {
                    // Resets the helper's async-in-progress state so launchPurchaseFlow is not
                    // blocked by an earlier unfinished operation.
                    mHelper.flagEndAsync();
                }

                try {
                    // The result returns through mPurchaseFinishedListener, which tells the two
                    // products apart by SKU rather than by request code.
                    mHelper.launchPurchaseFlow(getActivity(), SKU_CAR, RC_REQUEST_FIVE,
                            mPurchaseFinishedListener, "YOUR_DEVELOPER_PAYLOAD");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }

            }
        });

        purchase_unlimted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mHelper != null) {
                    mHelper.flagEndAsync();
                }

                try {
                    mHelper.launchPurchaseFlow(getActivity(), SKU_CAR_UNLIMITED, RC_REQUEST_UNLIMITED,
                            mPurchaseFinishedListener, "YOUR_DEVELOPER_PAYLOAD");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mHelper is set to null after this block even when dispose throws.
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }

        }
        mHelper = null;
    }
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {



        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            // On failure nothing is written. On success the SKU decides which button changes and
            // which marker is stored, so buying the unlimited product after the five-car product
            // replaces "F" with "U".
            if (result.isFailure()) {
                Log.d("GoPro", "Error purchasing: " + result);
                return;
            }else
            if (purchase.getSku().equals(SKU_CAR)) {
                System.out.println("purchase done");
                purchase_five.setText("Purchased");
                purchase_five.setTextColor(getResources().getColor(R.color.green));
                purchase_five.setBackgroundResource(R.color.white);
                addvehiclepref.edit().putString("vehiclecount","F").apply();
                mAdView.setVisibility(View.GONE);
            } else if(purchase.getSku().equals(SKU_CAR_UNLIMITED)){
                System.out.println("purchase done");
                purchase_unlimted.setText("Purchased");
                purchase_unlimted.setTextColor(getResources().getColor(R.color.green));
                purchase_unlimted.setBackgroundResource(R.color.white);
                addvehiclepref.edit().putString("vehiclecount","U").apply();
                mAdView.setVisibility(View.GONE);
            }

        }
    };

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            // Do we have the premiumfive upgrade?
            if (result.isFailure()) {
                return;
            }else{
                // Restores the state of purchases that are already owned. If both are owned, the
                // unlimited check runs second, so the stored marker ends as "U".
                mIsPremiumfive = inventory.hasPurchase(SKU_CAR);
                mIsPremiumunlimited=inventory.hasPurchase(SKU_CAR_UNLIMITED);
                if (mIsPremiumfive) {
                    purchase_five.setText("Purchased");
                    System.out.println("purchase done query");
                    purchase_five.setTextColor(getResources().getColor(R.color.green));
                    purchase_five.setBackgroundResource(R.color.white);
                    addvehiclepref.edit().putString("vehiclecount","F").apply();
                    mAdView.setVisibility(View.GONE);
                }
                if (mIsPremiumunlimited) {
                    purchase_unlimted.setText("Purchased");
                    System.out.println("purchase done query");
                    purchase_unlimted.setTextColor(getResources().getColor(R.color.green));
                    purchase_unlimted.setBackgroundResource(R.color.white);
                    addvehiclepref.edit().putString("vehiclecount","U").apply();
                    mAdView.setVisibility(View.GONE);
                }
            }


        }
    };
}
