/*
 * Turns a delivered broadcast into a status-bar reminder. When the intent has no action, it reads
 * a reminder id and a vehicle id from the extras and loads both records through MyDBHandler. It
 * then posts a notification naming the reminder, the vehicle's make and registration and the due
 * value. Tapping the notification opens TabsActivity with that vehicle's make, model, registration
 * and id as extras. A broadcast that carries any action only gets a log line and a new database
 * handler.
 */
package com.bravalia.webguru.Careminder.Utillity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {
    NotificationManager notificationManager;
    Notification myNotification;
    /**
     * Ids from the latest broadcast's extras; each action-less onReceive overwrites both before
     * using them, so nothing carries over between broadcasts.
     */
    int reminderid,vehcilevalue;
    MyDBHandler dbHandler;

    @Override
    public void onReceive(Context context,Intent intent)
    {
        String newintentvalue=intent.getAction();
        System.out.println("==========================ACTTIONVALLUEE"+newintentvalue);
        // A new MyDBHandler is created on every broadcast, before the action is checked.
        dbHandler = new MyDBHandler(context,
                null, null, 1);

        // Only broadcasts without an action build a notification; with an action set, nothing
        // below runs.
        if (newintentvalue==null){
        // Bundle.getInt yields 0 for a key that was never put, so the sender must supply both ints
        // under exactly these key spellings.
        reminderid=intent.getExtras().getInt("reminderid");
        vehcilevalue=intent.getExtras().getInt("vehcilevalue");
        System.out.println("onreeeeecciiieve"+reminderid+vehcilevalue);
        // The vehicle record feeds both the notification sentence and the extras of the tap
        // intent; the reminder record feeds only the sentence.
        Vehicle_Details vehicle_details = dbHandler.findvehicledetails(vehcilevalue);
            Vehicle_Reminder vehicle_reminder=dbHandler.findvehiclereminder(reminderid);

        Date date = new Date();
        // The current time in milliseconds becomes the notification id, so posts made at different
        // moments normally sit side by side instead of replacing each other.
        long notificationIdFromTime = date.getTime();
        // These extra keys are the ones the tapped notification hands to TabsActivity; renaming
        // one here means renaming its reader too.
        Intent myIntent = new Intent(context, TabsActivity.class);
        myIntent.putExtra("vehcile_make",vehicle_details.getVehicle_make());
        myIntent.putExtra("vehcile_model",vehicle_details.getVehicle_model());
        myIntent.putExtra("vehcile_registration",vehicle_details.getVehicle_rg_number());
        myIntent.putExtra("vehcile_id",vehcilevalue);

        // The reminder id as request code gives each reminder's notification its own intent,
        // which can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                reminderid, myIntent,
                PendingIntent.FLAG_ONE_SHOT);

        // Fall back from alarm to ringtone to notification sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (defaultSoundUri == null) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            if( defaultSoundUri == null) {
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        }

        // The same sentence goes into BigTextStyle so it can expand past one line. For example,
        // title "Insurance", make "Sedan", registration "AB12" and due "5000" give "Insurance for
        // Vehicle Sedan-AB12 Due on 5000". The leading "" turns a null title into the text "null".
        myNotification = new NotificationCompat.Builder(context)
                .setContentTitle("CAREMINDER")
                .setStyle(new NotificationCompat.BigTextStyle().bigText("" + vehicle_reminder.getVehicleTitle() + " for Vehicle " + vehicle_details.getVehicle_make()+"-"+vehicle_details.getVehicle_rg_number() +" Due on "+vehicle_reminder.getVehicleReneweable()))
                .setContentText("" + vehicle_reminder.getVehicleTitle() + " for Vehicle " + vehicle_details.getVehicle_make()+"-"+vehicle_details.getVehicle_rg_number() +" Due on "+vehicle_reminder.getVehicleReneweable())
                .setTicker("Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
               .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.push_icon)
                .build();

        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The int cast keeps only the low 32 bits of the millisecond time; setAutoCancel above
        // removes the notification once it is tapped.
        notificationManager.notify((int) notificationIdFromTime, myNotification);

    }
    }
}
