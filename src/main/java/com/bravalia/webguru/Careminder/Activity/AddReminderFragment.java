/*
 * Provides the screen for adding a new vehicle reminder or editing a stored one, and schedules the
 * alarm that fires it. The "PassingValue" argument picks the mode: "1" adds, and anything else
 * loads the record for "ReminderId" from MyDBHandler and fills the fields. The date and time
 * pickers write into shared fields (getyear, getmonth, dayofmonth, gethoourofday, getminutes,
 * reminder_date, reminder_time), and submit reads those fields back. Submit then inserts through
 * newProduct or updates in place, and schedules a one-shot AlarmManager broadcast to AlarmReceiver
 * keyed by the reminder id. The reminder date must be picked before the time, because getValidTime
 * checks the time against that date.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.AlarmReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddReminderFragment extends Fragment {

    /**
     * The date and time fields are filled by pickers on click, and their text is only the
     * displayed form. The values that get saved live in the fields below.
     */
    EditText et_vehicle_title, et_vehicle_note, et_renewable_date, et_reminder_date, et_reminder_Time;

    /**
     * Holds the reminder time as 24-hour "hour-minute" with no zero padding, so 09:05 becomes
     * "9-5". It is stored in that form and split on "-" again in edit mode.
     */
    StringBuilder reminder_time;

    /**
     * reminder_date holds "yyyy-MM-dd" for storage, while et_reminder_date shows a UK medium date.
     * renewable_date is saved exactly as its field displays it.
     */
    String vehicle_title, vehicle_note, renewable_date, reminder_date;

    LinearLayout cancelbtn;

    FrameLayout submitbtn;

    MyDBHandler dbHandler;

    AdView mAdView;

    SharedPreferences addvehiclepref;

    /**
     * Read from the "vehiclecount" preference; a value of "F" or "U" hides the banner ad.
     */
    String vehicle_purchase;

    TextView submit_text;

    /**
     * getmonth is 0-based, as Calendar uses. These fields are shared by the picker callbacks,
     * getValidTime, newProduct and the update path, and they stay 0 until a date or stored record
     * sets them.
     */
    int getminutes,ReminderId,getyear,getmonth,dayofmonth,gethoourofday;

    Calendar calSet;

    /**
     * "1" means add mode; any other value means edit mode.
     */
    String passingvalue;

    /**
     * Passed into the new Vehicle_Reminder and sent as an alarm extra.
     */
    Integer vehcilevalue;

    Vehicle_Reminder vehicle_reminderadd,vehicle_reminder;

    /**
     * Row id returned by the insert, reused as the alarm's request code.
     */
    int reminderid;

    Toolbar toolbars;

    public AddReminderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist and must carry "PassingValue", since onCreateView calls
        // equalsIgnoreCase on it. Bundle.getInt returns 0 for a missing "VehicleId" or
        // "ReminderId".
        passingvalue = getArguments().getString("PassingValue");
        vehcilevalue=getArguments().getInt("VehicleId");
        ReminderId=getArguments().getInt("ReminderId");
        System.out.println("=====passingvalue"+passingvalue+vehcilevalue+ReminderId);
        String adid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(getActivity(), adid);
        // A single handler serves the lookup, the insert and the update for this screen.
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.add_reminder, container, false);

        toolbars = (Toolbar) v.findViewById(R.id.tool_bars);
        toolbars.setVisibility(View.GONE);

        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Defaults to "" when the preference is unset, so the ad stays visible.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");

        mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request is made before the preference check, so the hidden view has still been
        // loaded.
        mAdView.loadAd(adRequest);

        if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {

            mAdView.setVisibility(View.GONE);

        }

        et_vehicle_title = (EditText) v.findViewById(R.id.et_vehicle_title);
        et_vehicle_note = (EditText) v.findViewById(R.id.et_vehicle_note);
        submit_text=(TextView)v.findViewById(R.id.submit_text);
        et_renewable_date = (EditText) v.findViewById(R.id.et_renewable_date);
        et_reminder_date = (EditText) v.findViewById(R.id.et_reminder_date);
        et_reminder_Time = (EditText) v.findViewById(R.id.et_reminder_Time);

        cancelbtn = (LinearLayout) v.findViewById(R.id.cancelbtn);
        submitbtn = (FrameLayout) v.findViewById(R.id.submitbtn);
        // Add mode starts with the active red button. Edit mode below swaps in the light style and
        // disables the button until a field changes.
        submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));

        // Text input that starts each sentence with a capital letter
        et_vehicle_title.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        et_vehicle_note.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);


        if(!passingvalue.equalsIgnoreCase("1")){

            if(vehcilevalue!=null) {

                submit_text.setText("UPDATE");
                submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_light_red));

                submitbtn.setEnabled(false);
                // The stored reminder date is in "yyyy-MM-dd" form and the time in "hour-minute"
                // form, both parsed below.
                vehicle_reminder = dbHandler.findvehiclereminder(ReminderId);

                et_vehicle_title.setText(vehicle_reminder.getVehicleTitle());
                et_vehicle_note.setText(vehicle_reminder.getVehicleNote());
                et_renewable_date.setText(vehicle_reminder.getVehicleReneweable());
                reminder_date = vehicle_reminder.getVehicleReminder();
                // A month part of "03" parses to 3 and is lowered to 2, which is Calendar's index
                // for March.
                String[] reminderdate = vehicle_reminder.getVehicleReminder().split("-");
                getyear = Integer.parseInt(reminderdate[0]);
                getmonth = Integer.parseInt(reminderdate[1]);
                getmonth = getmonth-1;
                dayofmonth = Integer.parseInt(reminderdate[2]);


                Calendar cal = Calendar.getInstance();
                // Clearing to the epoch first stops the current milliseconds from carrying into
                // the midnight date that gets formatted.
                cal.setTimeInMillis(0);
                cal.set(getyear,getmonth,dayofmonth, 0, 0, 0);
                Date chosenDate = cal.getTime();
                DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
                String df_medium_uk_str = df_medium_uk.format(chosenDate);

                et_reminder_date.setText(df_medium_uk_str);

                // A stored "14-5" splits into hour 14 and minute 5. An empty hour part is read as
                // 0 rather than parsed.
                String[] remindertime = vehicle_reminder.getVehicleReminderTime().split("-");

                if(remindertime[0].equalsIgnoreCase("")){

                    gethoourofday=0;
                    System.out.println("======>"+gethoourofday);
                }
                else{
                    gethoourofday= Integer.parseInt(remindertime[0]);
                }

                getminutes = Integer.parseInt(remindertime[1]);

                // Rebuilt from the parsed parts, so an update that never opens the time picker
                // saves the same time again.
                reminder_time=new StringBuilder();
                reminder_time.append(gethoourofday);
                reminder_time.append("-");
                reminder_time.append(getminutes);


                int hour = 0;
                String am_pm;

                // Converts to 12-hour display. Hour 12 stays 12 PM, 13 to 23 lose 12, 0 shows as
                // 12 AM, and 1 to 11 are shown unchanged with AM.
                if (gethoourofday >= 12) {

                    if(gethoourofday<13) {
                        hour = gethoourofday;
                        am_pm = "PM";
                    }else{
                        hour =gethoourofday - 12;
                        am_pm = "PM";
                    }

                }

                else {

                    hour = gethoourofday == 0 ? 12 : gethoourofday;
                    am_pm = "AM";

                }

                // Minutes under 10 get a leading zero, so a stored "14-5" shows as "2 : 05 PM".
                if(getminutes>=10){

                    et_reminder_Time.setText(hour + " : " + getminutes + " " + am_pm);

                }else {

                    et_reminder_Time.setText(hour + " : 0" + getminutes + " " + am_pm);

                }

            }else{
                Toast.makeText(getActivity(),"vehicle reminder data not found",Toast.LENGTH_LONG).show();
            }

            // text change listener for Vehicle Title
            et_vehicle_title.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // These watchers are attached only after the stored values were written into
                    // the fields, so loading the record leaves submit disabled. Any later change
                    // re-enables it, including text set by a picker or cleared by a rejected time.
                    submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                    submitbtn.setEnabled(true);

                }

            });

            // text change listener for Vehicle Note
            et_vehicle_note.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Same re-enable rule for the note field.
                    submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                    submitbtn.setEnabled(true);
                }

            });

            // text change listener for Renewbale Date
            et_renewable_date.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Fired when the renewable date picker writes its formatted date.
                    submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                    submitbtn.setEnabled(true);

                }

            });

            // text change listener for Reminder Date
            et_reminder_date.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Fired when the reminder date picker writes its date.
                    submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                    submitbtn.setEnabled(true);

                }

            });
            // text change listener for Reminder Time
            et_reminder_Time.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                    // Also fired when getValidTime clears the field after rejecting a time.
                    submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
                    submitbtn.setEnabled(true);

                }

            });
        }

//        calender box click listener
        et_renewable_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the renewable date picker; its result comes back through ondate.
                showDatePicker();

            }
        });

        et_reminder_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the reminder date picker; its result comes back through ondatereminder.
                showDatePicker_reminder();
            }
        });

        //Listener for Cancel button click
        cancelbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // In add mode the screen is left at once only if all five fields are empty;
                // otherwise the user must confirm losing the entries.
                if(passingvalue.equalsIgnoreCase("1")){
                if (et_vehicle_title.getText().toString().equalsIgnoreCase("") && et_vehicle_note.getText().toString().equalsIgnoreCase("") && et_renewable_date.getText().toString().equalsIgnoreCase("") && et_reminder_date.getText().toString().equalsIgnoreCase("") && et_reminder_Time.getText().toString().equalsIgnoreCase("")) {

                    // Replaces this fragment in FRAGMENT_PLACEHOLDER with OneFragment.
                    Fragment newFragment = new OneFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.FRAGMENT_PLACEHOLDER, newFragment);
                    transaction.commit();
                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                    builder1.setMessage("Are You Sure you want to Cancel?");
                    builder1.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                // "NO" only closes the dialog and keeps the entries.
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    builder1.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Fragment newFragment = new OneFragment();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.FRAGMENT_PLACEHOLDER, newFragment);
                                    transaction.commit();
                                }
                            });

                    builder1.show();

                }
            }else{
                    // Edit mode leaves without asking, even if fields were edited.
                    Fragment newFragment = new OneFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.FRAGMENT_PLACEHOLDER, newFragment);
                    transaction.commit();
                }

            }

        });

        et_reminder_Time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The time picker should follow the date picker, because getValidTime compares
                // against the date already chosen.
                showTimePicker();
            }
        });

        //Listener for Submit button click
        submitbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vehicle_title = et_vehicle_title.getText().toString();
                vehicle_note = et_vehicle_note.getText().toString();
                renewable_date = et_renewable_date.getText().toString();
                // Add mode requires a title, a renewable date, and a reminder date and time.
                if(passingvalue.equalsIgnoreCase("1")){
                if (!vehicle_title.equalsIgnoreCase("")) {
                    if (!renewable_date.equalsIgnoreCase("")) {

                        // These checks use the field text. Because a rejected time clears
                        // et_reminder_Time, a non-empty time means getValidTime accepted it and
                        // built reminder_time.
                        if (!et_reminder_date.getText().toString().equalsIgnoreCase("") && !et_reminder_Time.getText().toString().equalsIgnoreCase("")) {
                            newProduct();
                        } else {
                            Toast.makeText(getActivity(), "Please Enter the Reminder Date and Time", Toast.LENGTH_LONG).show();
                        }


                    } else {

                        Toast.makeText(getActivity(), "Please Enter the Renewable Date", Toast.LENGTH_LONG).show();

                    }

                }
                    else {

                    Toast.makeText(getActivity(), "Please Enter the Vehicle Title", Toast.LENGTH_LONG).show();

                }
                }else{
                    // Clones now, then overwrites each date and time field from the shared values.
                    // Zeroing seconds and milliseconds compares whole minutes: at 10:30:20 a
                    // chosen 10:30 becomes 10:30:00, which is earlier, so it counts as expired.
                    Calendar calNow = Calendar.getInstance();
                    calSet = (Calendar) calNow.clone();

                    calSet.set(Calendar.YEAR, getyear);
                    calSet.set(Calendar.MONTH, getmonth);
                    calSet.set(Calendar.DATE, dayofmonth);
                    calSet.set(Calendar.HOUR_OF_DAY, gethoourofday);
                    calSet.set(Calendar.MINUTE, getminutes);
                    calSet.set(Calendar.SECOND, 0);
                    calSet.set(Calendar.MILLISECOND, 0);

                    // A time at or before now shows the dialog and writes nothing to the database.
                    if (calSet.compareTo(calNow) <= 0) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                        builder.setTitle("Reminder date is expired");
                        builder.setMessage("Please select future date");
                        builder.setPositiveButton("OK", null);
                        builder.show();

                        calSet.add(Calendar.DATE, 1);
                    } else {

                        System.out.println("======>.>>>>>>updatevehiclereminder======+"+vehicle_title+ReminderId);

                        // Saves reminder_date and reminder_time rather than the displayed texts;
                        // -1 signals a failed update.
                        long reminderDetailsIdupdate = dbHandler.updatevehiclereminder(vehicle_title, vehicle_note, renewable_date, reminder_date, String.valueOf(reminder_time),ReminderId);

                        if (reminderDetailsIdupdate != -1) {

                            // The old pending alarm for this id is cancelled before the new one is
                            // set, so only the new time remains scheduled.
                            cancelalarm(ReminderId);

                            setAlarm(calSet, ReminderId);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                            builder.setMessage("Reminder record updated successfully");
                            builder.setPositiveButton("OK", null);
                            builder.show();

                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                            builder.setMessage("Data update failed ");
                            builder.setPositiveButton("OK", null);
                            builder.show();
                        }
                    }

                }
            }

        });

        return v;
    }

    // Generate the reminder date Date and display in Edittext Field
    DatePickerDialog.OnDateSetListener ondatereminder = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Clearing to the epoch before setting midnight keeps the formatted date free of the
            // current time of day.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(0);
            cal.set(year,monthOfYear, dayOfMonth, 0, 0, 0);
            Date chosenDate = cal.getTime();

            // Stores the picked day for getValidTime and submit. Picking a new date does not
            // re-check a time already chosen.
            dayofmonth = dayOfMonth;
            getmonth = monthOfYear;
            getyear = year;

            // Month index 2 and day 7 format as "-03-07" after the year, since SimpleDateFormat
            // writes the 1-based month.
            reminder_date = new SimpleDateFormat("yyyy-MM-dd").format(chosenDate);

            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            String df_medium_uk_str = df_medium_uk.format(chosenDate);

            et_reminder_date.setText(df_medium_uk_str);
        }
    };

    // When user clicks the reminder date Edittext field
    private void showDatePicker_reminder() {

        // Opened on today's date; the picked date returns through ondatereminder.
        DatePickerFragmentForMin date = new DatePickerFragmentForMin();

        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        // Set Call back to capture selected date
        FragmentManager fm = getFragmentManager();
        // The callback has to be set before show so the chosen date reaches ondatereminder.
        date.setCallBack(ondatereminder);
        date.show(fm, "Date Picker");

    }

    // Generate the renewal date Date and display in Edittext Field
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Only the display text is kept for the renewable date; no shared date fields change
            // here.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(0);
            cal.set(year,monthOfYear, dayOfMonth, 0, 0, 0);
            Date chosenDate = cal.getTime();

            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            String df_medium_uk_str = df_medium_uk.format(chosenDate);

            et_renewable_date.setText(df_medium_uk_str);

        }
    };

    // When user clicks the renewable date Edittext field
    private void showDatePicker() {

        DatePickerFragment date = new DatePickerFragment();

        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        // Set Call back to capture selected date
        FragmentManager fm = getFragmentManager();
        date.setCallBack(ondate);
        date.show(fm, "Date Picker");
    }

    // When user clicks the reminder Time Edittext field
    private void showTimePicker() {

        // Receives today's date plus the current hour and minute as its arguments.
        TimePickerFragment date = new TimePickerFragment();

        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        args.putInt("hour", calender.get(Calendar.HOUR_OF_DAY));
        args.putInt("minute", calender.get(Calendar.MINUTE));
        date.setArguments(args);

        // Set Call back to capture selected time
        date.setCallBack(ontime);
        date.show(getFragmentManager(), "Date Picker");
    }

    // to generate the Time inside the Edittext field
    TimePickerDialog.OnTimeSetListener ontime = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {

            // hourOfDay arrives in 0 to 23 form.
            getValidTime(hourOfDay, minutes);
        }
    };

    /**
     * Converts the picked time to 12-hour display and checks it against now and the chosen
     * reminder day. On acceptance it writes the field text and rebuilds reminder_time; on
     * rejection it clears the field and shows a toast.
     */
    void getValidTime(int hourOfDay, int minutes){
        int hour=0;
        String am_pm = "";
        // An hourOfDay of 0 becomes 12 AM, 12 stays 12 PM, and 15 becomes 3 PM.
        if (hourOfDay >= 12) {

            if (hourOfDay < 13) {
                hour = hourOfDay;
                am_pm = "PM";
                System.out.println("======>>>>>inside less than 13");

            }else{
                hour = hourOfDay - 12;
                am_pm = "PM";
                System.out.println("======>>>>>inside greater than 13");
            }



        } else {

            hour = hourOfDay == 0 ? 12 : hourOfDay;
            am_pm = "AM";
            System.out.println("======>>>>>inside am"+hourOfDay);

        }

        Calendar calender = Calendar.getInstance();
        int currenthour = calender.get(Calendar.HOUR_OF_DAY);
        // Days compare as year, 0-based month and day folded into one number.
        int currentday = calender.get(Calendar.YEAR) * 10000 + calender.get(Calendar.MONTH) * 100 + calender.get(Calendar.DATE);
        // Month index 2 and day 7 fold to year*10000 + 207. Months go up to 11 and days up to 31,
        // so the largest tail is 1131; it stays below 10000 and the year always dominates the
        // comparison.
        int chosenday = getyear * 10000 + getmonth * 100 + dayofmonth;
        int currentmin = calender.get(Calendar.MINUTE);


        // The hour and minute fields are updated before validation, and a rejected time puts the
        // earlier ones back below. reminder_time and the text field change only on the accepted
        // paths.
        int oldminutes = getminutes, oldhourofday = gethoourofday;
        getminutes = minutes;
        gethoourofday=hourOfDay;
        // getyear, getmonth and dayofmonth must already hold the chosen reminder day, either from
        // the date picker or from the stored record in edit mode. If no date was chosen they are
        // still 0, so neither day branch passes and every time is rejected.
        if (currentday == chosenday) {

            // On the reminder day itself the hour must not be earlier than the current hour.
            if (currenthour <= hourOfDay) {

                // Minutes under 10 take the same check but display with a leading zero.
                if(minutes>=10){

                    // The chosen minute counts only when the hour is the current one.
                    if (currenthour < hourOfDay || currentmin <= minutes){
                        et_reminder_Time.setText(hour + " : " + minutes + " " + am_pm);
                        reminder_time=new StringBuilder();
                        reminder_time.append(gethoourofday);
                        reminder_time.append("-");
                        reminder_time.append(getminutes);
                        System.out.println("string = "+reminder_time);
                    }else {

                        et_reminder_Time.setText("");
                        Toast.makeText(getActivity(), "Enter the valid time", Toast.LENGTH_LONG).show();
                    }

                }else{
                    if (currenthour < hourOfDay || currentmin <= minutes){
                        et_reminder_Time.setText(hour + " : 0" + minutes + " " + am_pm);
                        reminder_time=new StringBuilder();
                        reminder_time.append(gethoourofday);
                        reminder_time.append("-");
                        reminder_time.append(getminutes);
                        System.out.println("string = "+reminder_time);

                    }else {

                        et_reminder_Time.setText("");
                        Toast.makeText(getActivity(), "Enter the valid time", Toast.LENGTH_LONG).show();
                    }
                }

            }else {

                et_reminder_Time.setText("");
                Toast.makeText(getActivity(), "Enter the valid time", Toast.LENGTH_LONG).show();
            }

        }
        else if (currentday < chosenday) {

            // Any time on a later day is accepted without comparing hours.
            if(minutes>=10){

                et_reminder_Time.setText(hour + " : " + minutes + " " + am_pm);
                reminder_time=new StringBuilder();
                reminder_time.append(gethoourofday);
                reminder_time.append("-");
                reminder_time.append(getminutes);
            }else {

                et_reminder_Time.setText(hour + " : 0" + minutes + " " + am_pm);
                reminder_time = new StringBuilder();
                reminder_time.append(gethoourofday);
                reminder_time.append("-");
                reminder_time.append(getminutes);
            }
        }else {

            // A day already past is rejected here, and so is an unset date, whose folded value of
            // 0 is always below today's.
            et_reminder_Time.setText("");
            Toast.makeText(getActivity(), "Enter the valid time", Toast.LENGTH_LONG).show();
        }
        // Every rejected path above clears the text field and keeps the earlier hour and minute.
        if (et_reminder_Time.getText().toString().equalsIgnoreCase("")) {
            // Restores the last accepted hour and minute, so submit still uses them.
            getminutes = oldminutes;
            gethoourofday = oldhourofday;
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    // Add New Vehicle Reminder
    public void newProduct() {

        // The submit checks guarantee that an accepted time pick has built reminder_time before
        // this runs.
        vehicle_reminderadd = new Vehicle_Reminder(vehcilevalue,vehicle_title, vehicle_note, renewable_date,
                reminder_date, String.valueOf(reminder_time));

        long rowInserted = dbHandler
                .addvehiclereminder(vehicle_reminderadd);
        if (rowInserted != -1) {
            // The row id becomes the alarm request code, so a later edit can cancel this exact
            // alarm.
            reminderid = (int) rowInserted;
            // Clearing the text does not reset the shared date and time fields, which the alarm
            // calendar below still reads.
            et_vehicle_title.setText("");
            et_vehicle_note.setText("");
            et_renewable_date.setText("");
            et_reminder_date.setText("");
            et_reminder_Time.setText("");

            Calendar calNow = Calendar.getInstance();
            calSet = (Calendar) calNow.clone();

            calSet.set(Calendar.YEAR, getyear);
            calSet.set(Calendar.MONTH, getmonth);
            calSet.set(Calendar.DATE, dayofmonth);
            calSet.set(Calendar.HOUR_OF_DAY, gethoourofday);
            calSet.set(Calendar.MINUTE, getminutes);
            calSet.set(Calendar.SECOND, 0);
            calSet.set(Calendar.MILLISECOND, 0);

            // A past time leaves the row inserted but schedules no alarm; the success dialog still
            // follows.
            if(calSet.compareTo(calNow) <= 0){


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                builder.setTitle("Reminder date is expired");
                builder.setMessage("Please select future date");
                builder.setPositiveButton("OK",null);
                builder.show();

                calSet.add(Calendar.DATE, 1);
            } else{

                setAlarm(calSet,reminderid);

            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
            builder.setMessage("Reminder record added successfully");
            builder.setPositiveButton("OK",null);
            builder.show();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
            builder.setMessage("Data instertion failed ");
            builder.setPositiveButton("OK",null);
            builder.show();
        }
    }

    private void setAlarm(Calendar targetCal,int reminderidalarm){

        // AlarmReceiver gets the reminder id and vehicle id as extras when the alarm fires.
        Intent intent = new Intent(getActivity(),AlarmReceiver.class);
        intent.putExtra("reminderid",reminderidalarm);
        intent.putExtra("vehcilevalue",vehcilevalue);
        System.out.println("========================reminderidalllalrrmmmm"+reminderidalarm);
        // The reminder id is used as the request code, so each reminder has its own PendingIntent
        // and a second reminder does not replace the first.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(),reminderidalarm,intent,0);

        AlarmManager alarmManager = (AlarmManager)getActivity().getSystemService(getActivity().ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock milliseconds and can wake the device; set schedules a single
        // firing.
        alarmManager.set(AlarmManager.RTC_WAKEUP,targetCal.getTimeInMillis(),pendingIntent);
        System.out.println("=========================>>>>>timeinmilliseconds"+targetCal.getTimeInMillis());
    }

//cancel alarm method
public void cancelalarm( int ReminderId){

    Intent intent = new Intent(getActivity(),AlarmReceiver.class);
    System.out.println("=========================>>>>>vehicle_reminder.get_id()"+ReminderId);
    // Extras are ignored when PendingIntents are matched, so this bare intent with the same
    // request code finds the alarm that setAlarm scheduled.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), ReminderId, intent, 0);

    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(getActivity().ALARM_SERVICE);
    // Cancelling an id with no pending alarm has no effect.
    alarmManager.cancel(pendingIntent);
}


}
