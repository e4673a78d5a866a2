/*
 * Shows one saved reminder read-only. onCreate reads the "PassingValue", "VehicleId" and
 * "ReminderId" arguments and creates a MyDBHandler. Unless PassingValue is "1", onCreateView loads
 * the reminder by ReminderId. It shows the title, note and renewal date as stored, reformats the
 * "year-month-day" reminder date into UK medium style, and turns the stored 24-hour "hour-minute"
 * time into a 12-hour label with AM or PM.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.os.Bundle;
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
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReminderFragmentDialog extends DialogFragment {

    String passingvalue;
    Integer vehcilevalue;
    MyDBHandler dbHandler;
    Toolbar toolbar;
    TextView toolbar_title;
    EditText et_vehicle_title, et_vehicle_note, et_renewable_date, et_reminder_date, et_reminder_Time;
    ImageView backbtn;
    int ReminderId;
    Vehicle_Reminder vehicle_reminder;
    /**
     * Parsed date and time parts of the loaded reminder. Only onCreateView sets and reads them.
     */
    int getyear, getmonth, dayofmonth, gethoourofday, getminutes;
    StringBuilder reminder_time;
    RelativeLayout banner_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must contain "PassingValue", because onCreateView calls equalsIgnoreCase
        // on it.
        passingvalue = getArguments().getString("PassingValue");
        // getInt gives 0 for a missing key, and the boxed result is stored in the Integer field.
        vehcilevalue = getArguments().getInt("VehicleId");
        ReminderId = getArguments().getInt("ReminderId");
        System.out.println("=====passingvalue"+passingvalue+vehcilevalue+ReminderId);
        dbHandler=new MyDBHandler(getActivity(),null,null,1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_reminder, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        backbtn=(ImageView)v.findViewById(R.id.backbtn);
        toolbar_title=(TextView)v.findViewById(R.id.toolbar_title);
        et_vehicle_title=(EditText)v.findViewById(R.id.et_vehicle_title);
        et_vehicle_note=(EditText)v.findViewById(R.id.et_vehicle_note);
        et_renewable_date=(EditText)v.findViewById(R.id.et_renewable_date);
        et_reminder_date=(EditText)v.findViewById(R.id.et_reminder_date);
        et_reminder_Time=(EditText)v.findViewById(R.id.et_reminder_Time);
        banner_layout=(RelativeLayout)v.findViewById(R.id.banner_layout);
        toolbar_title.setText("Reminder");
        // Only the title and note are disabled here. The date and time fields keep whatever state
        // the layout gives them.
        et_vehicle_title.setEnabled(false);
        et_vehicle_note.setEnabled(false);
        banner_layout.setVisibility(View.GONE);
        // Only "1", ignoring case, skips loading. Any other value fills the form.
        if(!passingvalue.equalsIgnoreCase("1")){
        if (vehcilevalue!=null){
            // The lookup uses ReminderId only. The vehicle id is not part of the query.
            vehicle_reminder=dbHandler.findvehiclereminder(ReminderId);
            et_vehicle_title.setText(vehicle_reminder.getVehicleTitle());
            et_vehicle_note.setText(vehicle_reminder.getVehicleNote());
            // The renewal date is shown exactly as stored, without the reformatting applied to the
            // reminder date.
            et_renewable_date.setText(vehicle_reminder.getVehicleReneweable());
            String[] reminderdate=vehicle_reminder.getVehicleReminder().split("-");
            getyear=Integer.parseInt(reminderdate[0]);
            getmonth=Integer.parseInt(reminderdate[1]);
            // The stored month is 1-based and Calendar months are 0-based, so month 3 becomes
            // index 2.
            getmonth=(getmonth-1);
            dayofmonth=Integer.parseInt(reminderdate[2]);
            Calendar cal = Calendar.getInstance();
            // Zeroing the calendar clears the milliseconds, which set leaves untouched, so the
            // Date falls exactly at midnight.
            cal.setTimeInMillis(0);
            cal.set(getyear, getmonth,dayofmonth, 0, 0, 0);
            Date chosenDate = cal.getTime();
            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            String df_medium_uk_str = df_medium_uk.format(chosenDate);
            et_reminder_date.setText(df_medium_uk_str);
            // The time is stored as "hour-minute" in 24-hour form. Both parts go through parseInt,
            // which throws on non-numeric text.
            String[] remindertime=vehicle_reminder.getVehicleReminderTime().split("-");
            System.out.println("======>.>>>>>>remindertime======"+remindertime[0]+remindertime[1]);
             gethoourofday=Integer.parseInt(remindertime[0]);
             getminutes=Integer.parseInt(remindertime[1]);
            reminder_time=new StringBuilder();
            reminder_time.append(gethoourofday);
            reminder_time.append("-");
            reminder_time.append(getminutes);
            int hour;
            String am_pm;
            // Converts 24-hour to 12-hour time. 12 stays 12 PM, 13 to 23 lose 12, 0 shows as 12 AM,
            // and 1 to 11 stay AM unchanged. For example, "14-5" gives 2 PM.
            if (gethoourofday>=12){
                if(gethoourofday<13) {
                     hour=gethoourofday;
                     am_pm="PM";
                    System.out.println("======>>>>>inside 13333333");
                }else {
                     hour=gethoourofday-12;
                    am_pm="PM";
                    System.out.println("======>>>>>inside 13333333 elseeee");
                }
            }else {
                hour=gethoourofday==0 ? 12 : gethoourofday;
                am_pm="AM";
                System.out.println("======>>>>>inside ammmm"+gethoourofday);
            }
            // Minutes below 10 get a leading zero. For example, hour 14 and minute 5 display as "2
            // : 05 PM".
            if(getminutes>=10){
                et_reminder_Time.setText(hour+" : "+getminutes+" "+am_pm);
            }else {
                et_reminder_Time.setText(hour+" : "+"0"+getminutes+" "+am_pm);
            }

        }else
            Toast.makeText(getActivity(), "vehicle reminder data not found", Toast.LENGTH_LONG).show();
        }
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this dialog.
                dismiss();
            }
        });
        return v;

    }
}
