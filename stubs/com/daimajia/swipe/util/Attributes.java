/*
 * Stand-in for the attributes of the AndroidSwipeLayout library (com.daimajia.swipe), which can't
 * be had here.
 */
package com.daimajia.swipe.util;

public class Attributes {

    /**
     * Single keeps at most one row open; Multiple lets rows stay open together.
     */
    public enum Mode {
        Single, Multiple
    }
}
