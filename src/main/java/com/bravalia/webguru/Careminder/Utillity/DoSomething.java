/*
 * Reads a reminder id and a vehicle id from the launching intent and loads the vehicle through
 * MyDBHandler. It posts a fixed-text notification whose tap opens TabsActivity with that vehicle's
 * make, model, registration and id. The reminder id is used only as the PendingIntent request
 * code. The reminder record itself is never loaded, so the text names neither the reminder nor the
 * vehicle.
 */
package com.bravalia.webguru.Careminder.Utillity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.R;

import java.util.Date;

/**
 * Activity that posts a generic alarm notification for one vehicle as soon as it is created. It
 * never sets a content view and finishes once the notification is posted.
 */
public class DoSomething extends Activity {

    /**
     * Built fresh in each onCreate; only the vehicle lookup uses it.
     */
    MyDBHandler dbHandler;

    private FirebaseAnalytics mFirebaseAnalytics;

    NotificationManager notificationManager;
    Notification myNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The analytics instance is fetched before super.onCreate and stored on the activity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        super.onCreate(savedInstanceState);

        dbHandler = new MyDBHandler(this,
                null, null, 1);
// getExtras() is dereferenced directly, so the launching intent must carry extras; a missing key
// reads as 0.
int reminderid=getIntent().getExtras().getInt("reminderid");
        int vehcilevalue=getIntent().getExtras().getInt("vehcilevalue");

        // The make, model and registration only travel on as tap-intent extras and never appear in
        // the notification text.
        Vehicle_Details vehicle_details = dbHandler.findvehicledetails(vehcilevalue);

        Date date = new Date();
        // A millisecond timestamp as the id keeps posts from different moments from replacing one
        // another; notify later uses only its low 32 bits.
        long notificationIdFromTime = date.getTime();
        Intent myIntent = new Intent(this, TabsActivity.class);
        myIntent.putExtra("vehcile_make",vehicle_details.getVehicle_make());
        myIntent.putExtra("vehcile_model",vehicle_details.getVehicle_model());
        myIntent.putExtra("vehcile_registration",vehicle_details.getVehicle_rg_number());
        myIntent.putExtra("vehcile_id",vehcilevalue);

        // The reminder id as request code gives each reminder's notification its own intent,
        // which can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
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

        // Title and text are fixed strings, and the small icon is the launcher icon rather than
        // the push icon AlarmReceiver uses.
        myNotification = new NotificationCompat.Builder(this)
                .setContentTitle("CAREMINDER Notification!")
                .setContentText("Alaram notified...")
                .setTicker("Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        notificationManager =
                (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify((int) notificationIdFromTime, myNotification);
        // Finishing inside onCreate ends the activity before any layout is drawn; the posted
        // notification stays because NotificationManager, not the activity, holds it.
        finish();

   }

}
