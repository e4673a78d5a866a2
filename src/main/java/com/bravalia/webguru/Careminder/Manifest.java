/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.bravalia.webguru.Careminder;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.bravalia.webguru.Careminder.permission.C2D_MESSAGE";
    }
}
