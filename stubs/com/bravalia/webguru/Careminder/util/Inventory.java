/*
 * Stand-in for the inventory type of the store's in-app billing helper, which can't be had here.
 * The stand-in helper has no store to ask, so its inventory never holds a purchase.
 */
package com.bravalia.webguru.Careminder.util;

import java.util.List;

/**
 * The purchases the user owns.
 */
public class Inventory {

    private final List<Purchase> mPurchases;

    Inventory(List<Purchase> purchases) {
        mPurchases = purchases;
    }

    public boolean hasPurchase(String sku) {
        for (Purchase purchase : mPurchases) {
            if (purchase.getSku().equals(sku)) {
                return true;
            }
        }
        return false;
    }
}
