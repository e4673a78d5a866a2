/*
 * Screen for adding a refuelling record to a vehicle, or for loading and editing an existing
 * record, chosen by the "PassingValue" argument. onCreate reads the arguments and opens the
 * database handler. onCreateView binds the views and fills the fuel-type spinner. In edit mode it
 * also prefills every field from the stored record and keeps submit disabled until a field
 * changes. The date picker callback keeps a yyyy-MM-dd string in RefullingDate for storage and
 * puts a UK medium display string in the date field. Submit validates and calls newProduct in add
 * mode, or updates the record in edit mode; cancel swaps TwoFragment into the container.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddRefullingFragment extends Fragment {
    /**
     * Default shared preferences; its "vehiclecount" value decides whether the banner ad is
     * hidden.
     */
    SharedPreferences addvehiclepref;
    LinearLayout cancelbtn;
    /**
     * Same default preferences file as addvehiclepref. The spinner writes "gasorliquid" here, and
     * submit reads "currencyset" from it.
     */
    SharedPreferences currencypref;
    MyDBHandler dbHandler;
    EditText et_fuel_quantity;
    EditText et_refulling_note;
    EditText et_total_cost;
    EditText et_vehicle_odometer;
    EditText et_vehicle_refulling_date;
    String fuel_quantity;
    /**
     * Set only by the spinner's selection listener, so it holds whatever entry of fuel_type_list
     * was last reported as selected.
     */
    String fuel_type;
    /**
     * "1" means add mode; any other value means edit mode for RefullingId.
     */
    String passingvalue;
    String refulling_note;
    Spinner spinner;
    TextView submit_text;
    FrameLayout submitbtn;
    Toolbar toolbars;
    String total_cost;
    /**
     * Vehicle the new record belongs to; newProduct passes it as the record's owner id.
     */
    Integer vehcilevalue;
    String vehicle_odometer;
    String vehicle_purchase;
    String vehicle_refulling_date;
    /**
     * Date in yyyy-MM-dd form, which is what gets stored. It is kept apart from the date field,
     * which only shows a formatted display string.
     */
    String RefullingDate;
    /**
     * Spinner entries. The stored fuel type is one of these exact strings, and edit mode finds the
     * spinner position by matching against them.
     */
    String[] fuel_type_list = {"Petrol/Diesel/Gasoline", "CNG/LPG"};
    /**
     * Id of the record loaded and updated in edit mode.
     */
    Integer RefullingId;
    /**
     * Handed to the picker fragment in showDatePicker and called with the date the user picks.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            // Clearing to the epoch first zeroes the milliseconds, which the six-argument set
            // below leaves untouched.
            cal.setTimeInMillis(0L);
            // monthOfYear is already zero-based like Calendar's month, so 5 March 2021 arrives as
            // (2021, 2, 5) and is used as is.
            cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            Date chosenDate = cal.getTime();
            // For the example above this gives "2021-03-05"; this string, not the display text, is
            // what the database receives.
            RefullingDate = new SimpleDateFormat("yyyy-MM-dd").format(chosenDate);
            // This text is only for display and for the empty check on submit.
            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            String df_medium_uk_str = df_medium_uk.format(chosenDate);
            // In edit mode this setText fires the date field's watcher, which re-enables the
            // submit button.
            et_vehicle_refulling_date.setText(df_medium_uk_str);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. For the two ints, getInt yields 0 when a key is
        // absent, and the result is boxed into the Integer fields.
        passingvalue = getArguments().getString("PassingValue");
        vehcilevalue = getArguments().getInt("VehicleId");
        RefullingId = getArguments().getInt("RefullingId");
        System.out.println("=====passingvalue" + passingvalue + vehcilevalue + RefullingId);
        String adid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), adid);
        // Single handler used for the lookup, insert and update done by this fragment.
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its view and lets the framework attach
        // it.
        View v = inflater.inflate(R.layout.add_refulling, container, false);
        toolbars = (Toolbar) v.findViewById(R.id.tool_bars);
        toolbars.setVisibility(View.GONE);
        et_vehicle_odometer = (EditText) v.findViewById(R.id.et_vehicle_odometer);
        et_vehicle_refulling_date = (EditText) v.findViewById(R.id.et_vehicle_refulling_date);
        submit_text = (TextView) v.findViewById(R.id.submit_text);
        et_fuel_quantity = (EditText) v.findViewById(R.id.et_fuel_quantity);
        et_total_cost = (EditText) v.findViewById(R.id.et_total_cost);
        et_refulling_note = (EditText) v.findViewById(R.id.et_refulling_note);
        cancelbtn = (LinearLayout) v.findViewById(R.id.cancelbtn);
        submitbtn = (FrameLayout) v.findViewById(R.id.submitbtn);
        // Red background marks submit as active; edit mode below swaps it for light red while
        // disabled.
        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
        et_refulling_note.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        spinner = (Spinner) v.findViewById(R.id.spinner);
        this.addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.vehicle_purchase = this.addvehiclepref.getString("vehiclecount", "");
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A missing preference gives "", so the ad stays visible unless the stored value is "F" or
        // "U". The ad request above is sent either way.
        if (this.vehicle_purchase.equalsIgnoreCase("F") || this.vehicle_purchase.equalsIgnoreCase("U")) {
            mAdView.setVisibility(View.GONE);
        }
        currencypref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, fuel_type_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the chosen entry's text and also saves it under "gasorliquid"; apply()
                // writes the preference asynchronously.
                fuel_type = spinner.getItemAtPosition(position).toString();
                System.out.println("spinneritem" + fuel_type);
                currencypref.edit().putString("gasorliquid", fuel_type).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // "1" opens an empty form for a new record; any other value edits the record RefullingId
        if (!passingvalue.equalsIgnoreCase("1")) {
            if (vehcilevalue != null) {
                submit_text.setText("UPDATE");
                submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_light_red));
                // Submit starts disabled in edit mode. The setText calls below run before the
                // watchers are attached, so prefilling does not re-enable it.
                submitbtn.setEnabled(false);
                // Loads the stored record by RefullingId; its getters fill every field below.
                Vehicle_Refulling vehicle_refulling = dbHandler.findvehiclerefulling(RefullingId);
                et_vehicle_odometer.setText(vehicle_refulling.getVehicle_Odometer());
                if (!vehicle_refulling.getVehicleFuelType().equals(null)) {
                    // getPosition looks up the stored fuel type string among the spinner entries.
                    int spinnerPosition = spinnerArrayAdapter.getPosition(vehicle_refulling.getVehicleFuelType());
                    spinner.setSelection(spinnerPosition);
                }
                // Keeping the stored string means an update without a new pick writes the same
                // date back.
                RefullingDate = vehicle_refulling.getVehicleRefullingDate();
                // Expects yyyy-MM-dd. For example, "2021-03-05" splits into "2021", "03", "05";
                // the month becomes 3 - 1 = 2, Calendar's March.
                String[] refuelllindate = vehicle_refulling.getVehicleRefullingDate().split("-");
                String year = refuelllindate[0];
                String monthOfYear = refuelllindate[1];
                String dayOfMonth = refuelllindate[2];
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0L);
                cal.set(Integer.valueOf(year), Integer.valueOf(monthOfYear) - 1, Integer.valueOf(dayOfMonth), 0, 0, 0);
                Date chosenDate = cal.getTime();
                // Same UK medium format as the picker callback, so both paths show dates alike.
                DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
                String df_medium_uk_str = df_medium_uk.format(chosenDate);
                et_vehicle_refulling_date.setText(df_medium_uk_str);
                et_fuel_quantity.setText(vehicle_refulling.getVehicle_Fuel_Quantity());
                et_total_cost.setText(vehicle_refulling.getVehicle_Fuel_Total_Coast());
                et_refulling_note.setText(vehicle_refulling.getVehicle_Fuel_Notes());
                // This and the four watchers below do the same job: any edit to any of the five
                // fields turns submit red and enables it. Without them, edit mode could never be
                // submitted.
                et_vehicle_odometer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                        submitbtn.setEnabled(true);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                et_vehicle_refulling_date.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                        submitbtn.setEnabled(true);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                et_fuel_quantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                        submitbtn.setEnabled(true);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                et_total_cost.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                        submitbtn.setEnabled(true);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                et_refulling_note.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable arg0) {
                        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                        submitbtn.setEnabled(true);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            } else {
                // Shown instead of prefilling; the form then stays blank.
                Toast.makeText(getActivity(), "vehicle refulling data not found", Toast.LENGTH_LONG).show();
            }
        }
        // Tapping the date field is the only way to set RefullingDate.
        et_vehicle_refulling_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In add mode, a form with all five fields empty closes at once and any input
                // triggers a confirm dialog. Edit mode skips both and closes directly below.
                if (passingvalue.equalsIgnoreCase("1")) {
                    if (et_vehicle_odometer.getText().toString().equalsIgnoreCase("") && et_vehicle_refulling_date.getText().toString().equalsIgnoreCase("") && et_fuel_quantity.getText().toString().equalsIgnoreCase("") && et_total_cost.getText().toString().equalsIgnoreCase("") && et_refulling_note.getText().toString().equalsIgnoreCase("")) {
                        System.out.println("======>.>>>>>>reminderfragment======");
                        Fragment newFragment = new TwoFragment();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // Replaces this fragment in the FRAGMENT_PLACEHOLDER_REfuliing container;
                        // the YES branch and the edit-mode path below do the same.
                        transaction.replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, newFragment);
                        transaction.commit();
                        return;
                    }
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                    builder1.setMessage("Are You Sure you want to Cancel?");
                    // NO only dismisses the dialog and leaves the form as it is.
                    builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.out.println("======>.>>>>>>reminderfragment======");
                            Fragment newFragment2 = new TwoFragment();
                            FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                            transaction2.replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, newFragment2);
                            transaction2.commit();
                        }
                    });
                    builder1.show();
                    return;
                }
                // Edit mode reaches here and leaves without confirmation, dropping any unsaved
                // changes.
                System.out.println("======>.>>>>>>reminderfragment======");
                Fragment newFragment2 = new TwoFragment();
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                transaction2.replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, newFragment2);
                transaction2.commit();
            }
        });
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("=====>>>>>>inside the submit");
                // These fields must be filled before newProduct runs, because it builds the record
                // from them rather than from the views.
                vehicle_odometer = et_vehicle_odometer.getText().toString();
                vehicle_refulling_date = et_vehicle_refulling_date.getText().toString();
                fuel_quantity = et_fuel_quantity.getText().toString();
                total_cost = et_total_cost.getText().toString();
                refulling_note = et_refulling_note.getText().toString();
                // Add mode checks odometer, date, fuel type, quantity and total cost in that
                // order. The first empty one shows its toast and stops; the note is optional.
                if (passingvalue.equalsIgnoreCase("1")) {
                    if (!vehicle_odometer.equalsIgnoreCase("")) {
                        // The check uses the display text, while the value saved is RefullingDate.
                        if (!vehicle_refulling_date.equalsIgnoreCase("")) {
                            if (!fuel_type.equalsIgnoreCase("")) {
                                if (!fuel_quantity.equalsIgnoreCase("")) {
                                    if (!total_cost.equalsIgnoreCase("")) {
                                        // A record is saved only once the "currencyset" flag is
                                        // true. Otherwise a dialog sends the user to settings, and
                                        // currency_code is only printed.
                                        boolean currencyset = currencypref.getBoolean("currencyset", false);
                                        String currency_code = currencypref.getString(Constants.currencydetials, "");
                                        System.out.println("======>>>" + currency_code);
                                        if (currencyset) {
                                            newProduct();
                                            Log.v("currencyset", "if" + currencyset);
                                            return;
                                        }
                                        Log.v("currencyset", "else" + currencyset);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                                        builder.setTitle("Choose Currency");
                                        builder.setMessage("Go to Setting Menu And Select Currency Code.");
                                        builder.setPositiveButton("OK", null);
                                        builder.show();
                                        return;
                                    }
                                    Toast.makeText(getActivity(), "Please Enter the Total Cost", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Toast.makeText(getActivity(), "Please Enter the Fuel Quantity", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(getActivity(), "Please Enter the Fuel Type", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(getActivity(), "Please Enter the Refulling Date", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "Please Enter the Odometer Details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Edit mode runs none of the add-mode checks. It passes RefullingDate rather than
                // the display text, and only a result of -1 is treated as failure.
                long affected = dbHandler.updatevehiclerefulling(vehicle_odometer, RefullingDate, fuel_type, fuel_quantity, total_cost, refulling_note, RefullingId);
                if (affected != -1) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                    builder2.setMessage("Refulling record updated successfully");
                    builder2.setPositiveButton("OK", null);
                    builder2.show();
                    return;
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                builder3.setMessage("Data update failed ");
                builder3.setPositiveButton("OK", null);
                builder3.show();
            }
        });
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Inserts a new record built from the values read by the submit handler plus vehcilevalue and
     * RefullingDate. It must only be called after that handler has filled them.
     */
    public void newProduct() {
        Vehicle_Refulling vehicle_refulling = new Vehicle_Refulling(vehcilevalue, vehicle_odometer, RefullingDate, fuel_type, fuel_quantity, total_cost, refulling_note);
        // A result of -1 means the insert failed; any other value is taken as success.
        long val = dbHandler.addvehiclerefulleing(vehicle_refulling);
        if (val != -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
            builder.setMessage("Refulling record added successfully");
            builder.setPositiveButton("OK", null);
            builder.show();
            // Clears the views so another entry can be typed. RefullingDate and fuel_type keep
            // their values until the next pick or selection.
            et_vehicle_odometer.setText("");
            et_vehicle_refulling_date.setText("");
            et_fuel_quantity.setText("");
            et_total_cost.setText("");
            et_refulling_note.setText("");
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder2.setMessage("Data instertion failed ");
        builder2.setPositiveButton("OK", null);
        builder2.show();
    }

    /**
     * The picker always opens on today, even when editing a record with another date.
     */
    private void showDatePicker() {
        // The picker gets today's year, zero-based month and day under "year", "month" and "day".
        DatePickerFragmentForMax date = new DatePickerFragmentForMax();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        FragmentManager fm = getFragmentManager();
        // The callback is set before show so the picked date reaches ondate.
        date.setCallBack(ondate);
        date.show(fm, "Date Picker");
    }
}
