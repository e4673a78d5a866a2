/*
 * Stand-in for the store's in-app billing helper, which can't be had here. There is no store
 * behind it, so it answers unpaid: setup and the inventory query succeed with an inventory that
 * holds no purchase, and every purchase flow ends in a failure. Nothing in it can make the app
 * paid.
 */
package com.bravalia.webguru.Careminder.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Collections;

/**
 * Billing helper. Every operation finishes before it returns, calling its listener at once, so
 * no operation is ever left in progress.
 */
public class IabHelper {

    private static final String TAG = "IabHelper";

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true, "Setup done (billing stand-in, no store)"));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory read (billing stand-in, no purchase)"),
                new Inventory(Collections.<Purchase>emptyList()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        Log.d(TAG, "Purchase of " + sku + " refused: billing stand-in, no store");
        listener.onIabPurchaseFinished(new IabResult(false, "Purchase unavailable (billing stand-in, no store)"), null);
    }

    /**
     * Ends the running operation; there never is one, since each finishes before it returns.
     */
    public void flagEndAsync() {
    }

    public void dispose() throws IabAsyncInProgressException {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * Thrown when an operation is started while another is in progress.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
