/*
 * Shows refuelling totals for the current vehicle over a date range the user picks. onCreate opens
 * the database helper and reads the vehicle id. onCreateView binds the views, wires the two date
 * fields to pickers and loads unit, currency and fuel-kind settings. Picking a from date only
 * records it in fDate and fromdate_str; picking a to date checks the range and, if it is valid,
 * calls getExpense, which queries the database and fills and reveals the gas and liquid total
 * rows. The from date must therefore be picked before the to date for any totals to appear.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FourFragment extends Fragment {
    EditText et_total_cost_gas,et_fuel_quantity_gas,et_total_cost_liquid,et_fuel_quantity_liquid;
    ArrayList<Vehicle_Refulling> vehicle_refulling_details;
    /**
     * fromdate_str and todate_str hold UK medium-format display text, while fDate and toDate below
     * hold yyyy-MM-dd strings that are passed to the database query.
     */
    String fromdate_str,todate_str;
    EditText et_from_date,et_to_date;
    String currency_code;
    MyDBHandler dbHandler;
    int vehcilevalue;
    SharedPreferences settingspref;
    String gasorliquid;
    String toDate,fDate;
    /**
     * Row containers that are hidden before each query and shown by getExpense depending on which
     * fuel kinds have totals.
     */
    LinearLayout fuel_quantity_liquid,fuel_quantity_gas,totall_cost_liquid,total_cost_gass;
    ArrayList<Vehicle_Refulling> vehicle_refulling_fueltype;
    SharedPreferences addvehiclepref;
    String vehicle_purchase,liquiddetails,gasdetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
        // The id is read once here, so every query uses the vehicle that was current when the
        // fragment was created.
        vehcilevalue = TabsActivity.getCurrentVehicleId();
        String adid=getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), adid);
        settingspref = PreferenceManager.getDefaultSharedPreferences(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_four, container,false);
        et_total_cost_gas=(EditText)v.findViewById(R.id.et_total_cost_gas);
        et_fuel_quantity_gas=(EditText)v.findViewById(R.id.et_fuel_quantity_gas);
        et_from_date=(EditText)v.findViewById(R.id.et_from_date);
        et_to_date=(EditText)v.findViewById(R.id.et_to_date);
        et_total_cost_liquid=(EditText)v.findViewById(R.id.et_total_cost_liquid);
        total_cost_gass=(LinearLayout)v.findViewById(R.id.total_cost_gas);
        totall_cost_liquid=(LinearLayout)v.findViewById(R.id.total_cost_liquid);
        et_fuel_quantity_liquid=(EditText)v.findViewById(R.id.et_fuel_quantity_liquid);
        fuel_quantity_liquid=(LinearLayout)v.findViewById(R.id.fuel_quantity_liquid);
        fuel_quantity_gas=(LinearLayout)v.findViewById(R.id.fuel_quantity_gas);

        et_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        et_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker_to_date();
            }
        });

        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // GoproFragment writes this marker after a purchase. "F" or "U" hides the banner, and any
        // other value, including the empty default, keeps it visible.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if(vehicle_purchase.equalsIgnoreCase("F")||vehicle_purchase.equalsIgnoreCase("U")){
            mAdView.setVisibility(View.GONE);
        }
        String odometerdetails=settingspref.getString("odometer_details","");
        liquiddetails=settingspref.getString("volume_liquid_details","");
        gasdetails=settingspref.getString("volume_gas_details","");
        currency_code=settingspref.getString(Constants.currencydetials,"");
        gasorliquid=settingspref.getString("gasorliquid","");
        // Keeps only the part before the first slash, e.g. a stored "Gas/Liquid" becomes "Gas"; a
        // value with no slash, including the empty default, stays whole.
        String gasorliquid_single[]=gasorliquid.split("/");
        gasorliquid=gasorliquid_single[0];

        return v;
    }

    DatePickerDialog.OnDateSetListener todate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            // Zeroing the milliseconds before set() makes the time exactly midnight, so a to date
            // equal to the from date compares as equal and passes the >= check below.
            cal.setTimeInMillis(0);
            cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            Date chosenDate = cal.getTime();
            // monthOfYear is zero-based, so month index 2 formats as 03 in this yyyy-MM-dd query
            // string.
            toDate = new SimpleDateFormat("yyyy-MM-dd").format(chosenDate);
            System.out.println("======dateformattodate" + toDate);
            // Locale.UK medium style gives day-month-year display text whatever the device locale
            // is.
            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            todate_str = df_medium_uk.format(chosenDate);
            et_to_date.setText(todate_str);

            // The chosen to date is already shown in the field, but no query runs; after picking a
            // from date, the user must pick the to date again to get totals.
            if(fromdate_str == null || fromdate_str.equalsIgnoreCase("")){
                Toast.makeText(getActivity(),"Please Select the From date",Toast.LENGTH_SHORT).show();
            }else{
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date strDate = null;
                try {
                    // Re-parses fDate to a midnight Date so it can be compared with chosenDate.
                    strDate = simpleDateFormat.parse(fDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Each pick first clears the previous range's totals.
                total_cost_gass.setVisibility(View.GONE);
                fuel_quantity_gas.setVisibility(View.GONE);
                totall_cost_liquid.setVisibility(View.GONE);
                fuel_quantity_liquid.setVisibility(View.GONE);
                // Equal dates pass, so a single-day range is allowed.
                if (chosenDate.compareTo(strDate)>= 0){
                    getExpense();
                }else{
                    Toast.makeText(getActivity(),"To date can not be less than from date",Toast.LENGTH_LONG).show();
                }

            }


        }
    };

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(0);
            cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            Date chosenDate = cal.getTime();
            // Only records the from date; a query runs only when a to date is picked afterwards.
            fDate = new SimpleDateFormat("yyyy-MM-dd").format(chosenDate);
            System.out.println("======dateformat" + fDate);
            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            fromdate_str = df_medium_uk.format(chosenDate);
            et_from_date.setText(fromdate_str);
        }
    };

    private void showDatePicker_to_date() {
        // The picker receives today's year, month and day as arguments, and todate as its
        // callback.
        DatePickerFragmentForMax date = new DatePickerFragmentForMax();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        FragmentManager fm = getFragmentManager();
        date.setCallBack(todate);
        date.show(fm, "Date Picker");
    }

    /**
     * Same setup as showDatePicker_to_date, but the result is routed to ondate.
     */
    private void showDatePicker() {
        DatePickerFragmentForMax date = new DatePickerFragmentForMax();

        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        FragmentManager fm = getFragmentManager();
        date.setCallBack(ondate);
        date.show(fm, "Date Picker");
    }

    void getExpense(){
        // Passes the two yyyy-MM-dd strings. A null result is treated as no data and shows a
        // dialog instead of totals.
        vehicle_refulling_details=dbHandler.findvehiclerefullingExpense(vehcilevalue,fDate,toDate);
        float totalfuelgas=0,totalfuelliquid=0,total_cost_gas=0,total_cost_liquid=0;
        if(vehicle_refulling_details!=null) {
            vehicle_refulling_fueltype=new ArrayList<>();
            for (int i = 0; i < vehicle_refulling_details.size(); i++) {
                // A row whose fuel type equals CNG/LPG, ignoring case, counts as gas; every other
                // type, including unexpected ones, counts as liquid.
                if(vehicle_refulling_details.get(i).getVehicleFuelType().equalsIgnoreCase("CNG/LPG")){
                    System.out.println("fuel gas");
                    // Quantity and cost strings are parsed as whole numbers and summed into
                    // floats. The text fields are rewritten on every row, so they end up holding
                    // the running total, e.g. gas quantities 10 and 15 leave "Total <unit> 25.0".
                    totalfuelgas=totalfuelgas+ Integer.valueOf(vehicle_refulling_details.get(i).getVehicle_Fuel_Quantity());
                    total_cost_gas=total_cost_gas+ Integer.valueOf(vehicle_refulling_details.get(i).getVehicle_Fuel_Total_Coast());
                    et_fuel_quantity_gas.setText("Total "+gasdetails+" "+String.valueOf(totalfuelgas));
                    et_total_cost_gas.setText("Total Amount Spent(CNG/LPG) - "+String.valueOf(total_cost_gas)+currency_code);

                }else{
                    System.out.println("fuel liquid");
                    totalfuelliquid=totalfuelliquid+ Integer.valueOf(vehicle_refulling_details.get(i).getVehicle_Fuel_Quantity());
                    total_cost_liquid=total_cost_liquid+ Integer.valueOf(vehicle_refulling_details.get(i).getVehicle_Fuel_Total_Coast());
                    et_fuel_quantity_liquid.setText("Total "+liquiddetails+" "+String.valueOf(totalfuelliquid));
                    et_total_cost_liquid.setText("Total Amount Spent(Petrol/Diesel/Gasoline) - "+String.valueOf(total_cost_liquid)+currency_code);
                }
            }

            // Both kinds are shown only when all four sums are positive. Otherwise the liquid rows
            // are shown if liquid has both quantity and cost, and the gas rows are shown in every
            // other case, even when the gas sums are zero.
            if(total_cost_gas>0 && totalfuelgas>0 && totalfuelliquid>0 && total_cost_liquid>0){
                total_cost_gass.setVisibility(View.VISIBLE);
                fuel_quantity_gas.setVisibility(View.VISIBLE);
                totall_cost_liquid.setVisibility(View.VISIBLE);
                fuel_quantity_liquid.setVisibility(View.VISIBLE);
            }else{
                if(totalfuelliquid>0 && total_cost_liquid>0){
                    totall_cost_liquid.setVisibility(View.VISIBLE);
                    fuel_quantity_liquid.setVisibility(View.VISIBLE);
                }else{
                    total_cost_gass.setVisibility(View.VISIBLE);
                    fuel_quantity_gas.setVisibility(View.VISIBLE);
                }
            }


        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
            builder.setMessage("Expense Data not Available");
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }

}
