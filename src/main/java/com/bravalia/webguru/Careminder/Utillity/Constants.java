/*
 * Holds the string keys under which settings are stored in shared preferences. The adapters in
 * this package read the odometer, liquid volume, gas volume and currency keys to label their rows.
 */
package com.bravalia.webguru.Careminder.Utillity;

public class Constants {
    public static final String GAS_OR_LIQUID = "gasorliquid";
    public static final String LIQUID_SET = "liquidset";
    public static final String GAS_SET = "gasset";
    public static final String CURRENCY_SET = "currencyset";
    public static final String ODOMETER_SET = "odometerset";
    public static final String VEHICLE_COUNT = "vehiclecount";
    /**
     * Unlike its neighbours this key is not final, so reassigning it changes the key that every
     * later lookup uses.
     */
    public static String currencydetials = "CURRENCY_DETAILS";
    public static final String ODOMETER_DETAILS = "odometer_details";
    public static final String VOLUME_LIQUIED_DETAILS = "volume_liquid_details";
    public static final String VOLUME_GAS_DETAILS = "volume_gas_details";

}
