/*
 * Shows one saved refuelling entry in read-only form. onCreate reads the "PassingValue",
 * "VehicleId" and "RefullingId" arguments and creates a MyDBHandler. onCreateView inflates the
 * form and disables every input. Unless PassingValue is "1", it loads the entry by RefullingId and
 * fills the fields, labelling them with the distance, volume and currency settings stored in the
 * default preferences. The fuel-type spinner writes each selection back to the "gasorliquid"
 * preference.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RefullingFragmentDialog extends DialogFragment {

    String passingvalue;
    Integer vehcilevalue;
    SharedPreferences settingspref;
    SharedPreferences currencypref;
    MyDBHandler dbHandler;
    Toolbar toolbar;
    TextView toolbar_title;
    EditText et_vehicle_odometer,et_vehicle_refulling_date,et_fuel_quantity,et_total_cost,et_refulling_note;
    ImageView backbtn;
    int RefullingId;
    Spinner spinner;
    RelativeLayout banner_layout;
    /**
     * Spinner labels. The saved fuel type must equal one of these strings exactly for the spinner
     * to preselect it.
     */
    String fuel_type_list[] = {"Petrol/Diesel/Gasoline", "CNG/LPG"};
    String fuel_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass arguments containing "PassingValue", because onCreateView calls
        // equalsIgnoreCase on it.
        passingvalue = getArguments().getString("PassingValue");
        // getInt returns 0 for an absent key. The ids below are therefore 0 rather than missing
        // when not supplied.
        vehcilevalue = getArguments().getInt("VehicleId");
        RefullingId = getArguments().getInt("RefullingId");
        System.out.println("=====passingvalue"+passingvalue+vehcilevalue+RefullingId);
        // Created here so the handler exists before onCreateView runs its query.
        dbHandler=new MyDBHandler(getActivity(),null,null,1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_refulling, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        backbtn=(ImageView)v.findViewById(R.id.backbtn);
        toolbar_title=(TextView)v.findViewById(R.id.toolbar_title);
        et_vehicle_odometer=(EditText)v.findViewById(R.id.et_vehicle_odometer);
        et_vehicle_refulling_date=(EditText)v.findViewById(R.id.et_vehicle_refulling_date);
        et_fuel_quantity=(EditText)v.findViewById(R.id.et_fuel_quantity);
        et_total_cost=(EditText)v.findViewById(R.id.et_total_cost);
        et_refulling_note=(EditText)v.findViewById(R.id.et_refulling_note);
        spinner=(Spinner)v.findViewById(R.id.spinner);
        banner_layout=(RelativeLayout)v.findViewById(R.id.banner_layout);
        settingspref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Each setting falls back to "", which leaves only the separating space, or nothing, after
        // the number.
        String odometerdetails=settingspref.getString("odometer_details","");
        String liquiddetails=settingspref.getString("volume_liquid_details","");
        String gasdetails=settingspref.getString("volume_gas_details","");
        String currency_code=settingspref.getString(Constants.currencydetials,"");
        toolbar_title.setText("Refulling");
        // Every input is disabled, so the form only displays data and never edits it.
        et_vehicle_odometer.setEnabled(false);
        et_vehicle_refulling_date.setEnabled(false);
        et_fuel_quantity.setEnabled(false);
        et_total_cost.setEnabled(false);
        et_refulling_note.setEnabled(false);
        spinner.setEnabled(false);
        banner_layout.setVisibility(View.GONE);
        // Same default preferences file as settingspref. It is used only for writing
        // "gasorliquid".
        currencypref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Uses the app's spinner_item layout for the closed spinner and the platform dropdown
        // layout for the open list.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, fuel_type_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        // Every selection overwrites "gasorliquid", including the one made by setSelection below.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fuel_type = spinner.getItemAtPosition(position).toString();
                System.out.println("spinneritem" + fuel_type);
                currencypref.edit().putString("gasorliquid", fuel_type).apply();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "1", ignoring case, skips loading. Any other value fills the form.
        if(!passingvalue.equalsIgnoreCase("1")){
            if (vehcilevalue!=null){
                // The entry is looked up by RefullingId alone. The vehicle id plays no part in the
                // query.
                Vehicle_Refulling vehicle_refulling=dbHandler.findvehiclerefulling(RefullingId);
                et_vehicle_odometer.setText(vehicle_refulling.getVehicle_Odometer()+" "+odometerdetails);
                // The stored date is "year-month-day". The month is 1-based, so month 3 becomes
                // Calendar index 2 below.
                String[] refuelllindate=vehicle_refulling.getVehicleRefullingDate().split("-");
                String year=refuelllindate[0];
                String monthOfYear=refuelllindate[1];
                String dayOfMonth=refuelllindate[2];
                Calendar cal = Calendar.getInstance();
                // Zeroing the calendar first clears the milliseconds, which set does not touch, so
                // the Date is exactly midnight of the chosen day.
                cal.setTimeInMillis(0);
                cal.set(Integer.valueOf(year), Integer.valueOf(monthOfYear)-1,Integer.valueOf(dayOfMonth), 0, 0, 0);
                Date chosenDate = cal.getTime();
                // Medium UK style prints the day, the abbreviated month name and then the year.
                DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
                String df_medium_uk_str = df_medium_uk.format(chosenDate);
                et_vehicle_refulling_date.setText(df_medium_uk_str);
                if(vehicle_refulling.getVehicleFuelType() != null)
                {
                    // getPosition returns -1 when the stored text matches neither spinner label.
                    int spinnerPosition = spinnerArrayAdapter.getPosition(vehicle_refulling.getVehicleFuelType());
                    spinner.setSelection(spinnerPosition);
                }


                // The entry's own fuel kind, cut at the first "/", so "CNG/LPG" gives "CNG". A
                // value of "CNG", ignoring case, shows the gas volume unit. Anything else shows
                // the liquid unit.
                String gasorliquid=vehicle_refulling.getVehicleFuelType().split("/")[0];
                if(gasorliquid.equalsIgnoreCase("CNG")){
                    et_fuel_quantity.setText(vehicle_refulling.getVehicle_Fuel_Quantity()+" "+gasdetails);
                    System.out.println("fuelgasorliquid"+gasorliquid);
                }else {
                    System.out.println("fuel"+gasdetails);
                    System.out.println("fuel222222"+liquiddetails);
                    et_fuel_quantity.setText(vehicle_refulling.getVehicle_Fuel_Quantity()+" "+liquiddetails);
                }
                // The currency code is appended directly with no space, unlike the unit suffixes
                // above.
                et_total_cost.setText(vehicle_refulling.getVehicle_Fuel_Total_Coast()+currency_code);

                et_refulling_note.setText(vehicle_refulling.getVehicle_Fuel_Notes());
            }else
                Toast.makeText(getActivity(), "vehicle refulling data not found", Toast.LENGTH_LONG).show();
        }
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this dialog and leaves the host activity in place.
                dismiss();
            }
        });
        return v;

    }
}
