/*
 * Stand-in for the result type of the store's in-app billing helper, which can't be had here.
 */
package com.bravalia.webguru.Careminder.util;

/**
 * Outcome of a billing operation: success or failure, with a message.
 */
public class IabResult {

    private final boolean mSuccess;
    private final String mMessage;

    IabResult(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public boolean isFailure() {
        return !mSuccess;
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage;
    }
}
