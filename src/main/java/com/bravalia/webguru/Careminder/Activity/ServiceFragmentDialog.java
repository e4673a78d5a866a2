/*
 * Shows one saved service record read-only. onCreate reads the "PassingValue", "VehicleId" and
 * "ServiceId" arguments and creates a MyDBHandler. onCreateView inflates the form, disables all
 * seven inputs and hides the banner. Unless PassingValue is "1", it loads the record by ServiceId
 * and fills the fields. The odometer gets the distance unit from "odometer_details", and the
 * amount gets the stored currency code.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

public class ServiceFragmentDialog extends DialogFragment {

    String passingvalue;
    Integer vehcilevalue;
    SharedPreferences settingspref;
    MyDBHandler dbHandler;
    Toolbar toolbar;
    TextView toolbar_title;
    EditText et_service_odometer,et_garage_name,et_vehicle_service_address,et_service_date,et_service_work_desc,et_service_amount,et_service_note;
    RelativeLayout banner_layout;
    ImageView backbtn;
    int ServiceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must contain "PassingValue", because onCreateView calls equalsIgnoreCase
        // on it.
        passingvalue = getArguments().getString("PassingValue");
        vehcilevalue = getArguments().getInt("VehicleId");
        // getInt yields 0 when "ServiceId" is absent, and that 0 is then used for the lookup.
        ServiceId = getArguments().getInt("ServiceId");
        System.out.println("=====passingvalue"+passingvalue+vehcilevalue+ServiceId);
        dbHandler=new MyDBHandler(getActivity(),null,null,1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_service, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        backbtn=(ImageView)v.findViewById(R.id.backbtn);
        toolbar_title=(TextView)v.findViewById(R.id.toolbar_title);
        et_garage_name=(EditText)v.findViewById(R.id.et_garage_name);
        et_vehicle_service_address=(EditText)v.findViewById(R.id.et_vehicle_service_address);
        et_service_date=(EditText)v.findViewById(R.id.et_service_date);
        et_service_odometer=(EditText)v.findViewById(R.id.et_service_odometer);
        et_service_work_desc=(EditText)v.findViewById(R.id.et_service_work_desc);
        et_service_amount=(EditText)v.findViewById(R.id.et_service_amount);
        et_service_note=(EditText)v.findViewById(R.id.et_service_note);
        banner_layout=(RelativeLayout)v.findViewById(R.id.banner_layout);
        settingspref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both fall back to "" when unset, which leaves just a space, or nothing, after the
        // number.
        String odometerdetails=settingspref.getString("odometer_details","");
        String currency_code=settingspref.getString(Constants.currencydetials,"");
        toolbar_title.setText("Service");
        // All inputs are disabled, so the form only displays the record.
        et_garage_name.setEnabled(false);
        et_vehicle_service_address.setEnabled(false);
        et_service_date.setEnabled(false);
        et_service_odometer.setEnabled(false);
        et_service_work_desc.setEnabled(false);
        et_service_amount.setEnabled(false);
        et_service_note.setEnabled(false);
        banner_layout.setVisibility(View.GONE);

        // Only "1", ignoring case, skips loading. Any other value fills the form.
        if(!passingvalue.equalsIgnoreCase("1")){
            if (vehcilevalue!=null){
                // The lookup uses ServiceId only, not the vehicle id.
                Vehicle_Service vehicle_service=dbHandler.findvehicleservice(ServiceId);
                et_garage_name.setText(vehicle_service.getVehicle_GarageName());
                et_vehicle_service_address.setText(vehicle_service.getVehicleServiceAddress());
                // The service date is shown as stored, unlike the refuelling and reminder dialogs,
                // which reformat theirs.
                et_service_date.setText(vehicle_service.getVehicleServiceDate());
                // The number gets a space and then the unit chosen on the odometer screen.
                et_service_odometer.setText(vehicle_service.getVehiclesServiceOdometer()+" "+odometerdetails);
                et_service_work_desc.setText(vehicle_service.getVehicle_Service_work_Description());
                // The currency code is appended with no space between it and the amount.
                et_service_amount.setText(vehicle_service.getVehicle_Service_Amount_Paid()+currency_code);
                et_service_note.setText(vehicle_service.getVehicle_Service_Note());


            }else
                Toast.makeText(getActivity(), "vehicle Service data not found", Toast.LENGTH_LONG).show();
        }
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this dialog and returns to the host screen.
                dismiss();
            }
        });
        return v;

    }
}
