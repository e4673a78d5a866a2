/*
 * Stand-in for the purchase type of the store's in-app billing helper, which can't be had here.
 * The stand-in helper never makes one.
 */
package com.bravalia.webguru.Careminder.util;

/**
 * One bought product, named by its SKU.
 */
public class Purchase {

    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
