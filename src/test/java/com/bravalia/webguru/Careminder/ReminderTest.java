/*
 * Robolectric tests of reminders on the vehicle screen. They cover the form's checks on a new
 * reminder, the alarm saved with it, the list and read-only dialog, editing, deleting, and the
 * notification AlarmReceiver posts. addInsurance takes the form through each refusal to a saved
 * "Insurance" reminder seven days ahead at 9:05, and records that moment in due. Tests compare due
 * with the scheduled alarm. Alarms are read and fired through the alarms helper and notifications
 * through the shadow NotificationManager, and a notification's tap intent decides which vehicle
 * TabsActivity opens.
 */
package com.bravalia.webguru.Careminder;

import static com.bravalia.webguru.Careminder.VehicleSteps.addVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.alarms;
import static com.bravalia.webguru.Careminder.VehicleSteps.answer;
import static com.bravalia.webguru.Careminder.VehicleSteps.click;
import static com.bravalia.webguru.Careminder.VehicleSteps.context;
import static com.bravalia.webguru.Careminder.VehicleSteps.db;
import static com.bravalia.webguru.Careminder.VehicleSteps.idle;
import static com.bravalia.webguru.Careminder.VehicleSteps.openVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.pickDate;
import static com.bravalia.webguru.Careminder.VehicleSteps.pickTime;
import static com.bravalia.webguru.Careminder.VehicleSteps.row;
import static com.bravalia.webguru.Careminder.VehicleSteps.text;
import static com.bravalia.webguru.Careminder.VehicleSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.Utillity.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * Jobs 6 and 7: reminders added, viewed, edited and deleted on the vehicle screen, and the alarm
 * each one schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Starts at construction time; addInsurance moves it to the exact reminder moment that the
     * alarm must match.
     */
    private final Calendar due = Calendar.getInstance();

    /** Opens the vehicle, adds "Insurance" through the form, and returns to the list. */
    private TabsActivity addInsurance() {
        TabsActivity tabs = openVehicle();
        click(tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER).findViewById(R.id.fab));
        View form = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER);
        click(form.findViewById(R.id.submitbtn));
        // Each submit reports the next missing field in order: title, renewable date, then
        // reminder date and time.
        assertEquals("Please Enter the Vehicle Title", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_vehicle_title, "Insurance");
        click(form.findViewById(R.id.submitbtn));
        assertEquals("Please Enter the Renewable Date", ShadowToast.getTextOfLatestToast());

        // Month 0 is January, so the field reads "15 Jan 2031".
        pickDate(form, R.id.et_renewable_date, 2031, 0, 15);
        assertEquals("15 Jan 2031", text(form, R.id.et_renewable_date));
        click(form.findViewById(R.id.submitbtn));
        assertEquals("Please Enter the Reminder Date and Time", ShadowToast.getTextOfLatestToast());
        // Seven days ahead keeps 9:05 in the future at any time of day, so the form's time check
        // accepts it.
        due.add(Calendar.DATE, 7);
        due.set(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DATE), 9, 5, 0);
        // Milliseconds are zeroed so due equals the alarm's trigger time exactly.
        due.set(Calendar.MILLISECOND, 0);
        pickDate(form, R.id.et_reminder_date, due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DATE));
        pickTime(form, R.id.et_reminder_Time, 9, 5);
        assertEquals("9 : 05 AM", text(form, R.id.et_reminder_Time));
        click(form.findViewById(R.id.submitbtn));
        answer("Reminder record added successfully", Dialog.BUTTON_POSITIVE);
        click(form.findViewById(R.id.cancelbtn));
        return tabs;
    }

    @Test
    public void reminderIsAddedWithItsAlarmViewedEditedAndDeleted() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        TabsActivity tabs = addInsurance();
        Vehicle_Reminder stored = db().GetAllVehicleReminder(vehicle).get(0);
        assertEquals("Insurance", stored.getVehicleTitle());
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(due.getTimeInMillis(), alarm.triggerAtTime);
        // The alarm's PendingIntent carries the stored reminder's id as "reminderid".
        assertEquals(stored.get_id(), shadowOf(alarm.operation).getSavedIntent().getIntExtra("reminderid", -1));

        View list = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER).findViewById(R.id.recycler_view);
        assertEquals("Insurance", text(row(list, 0), R.id.tvreminder_title));
        click(row(list, 0));
        // The dialog's root view is found from the title field, so its back button can be reached.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_vehicle_title).getRootView();
        assertEquals("Insurance", text(dialog, R.id.et_vehicle_title));
        assertEquals("9 : 05 AM", text(dialog, R.id.et_reminder_Time));
        click(dialog.findViewById(R.id.backbtn));

        click(list.findViewById(R.id.imgedit));
        View form = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER);
        assertEquals("UPDATE", text(form, R.id.submit_text));
        type(form, R.id.et_vehicle_title, "Insurance renewal");
        click(form.findViewById(R.id.submitbtn));
        answer("Reminder record updated successfully", Dialog.BUTTON_POSITIVE);
        assertEquals("Insurance renewal", db().findvehiclereminder(stored.get_id()).getVehicleTitle());
        // After the update exactly one alarm is scheduled.
        assertEquals(1, alarms().getScheduledAlarms().size());

        click(form.findViewById(R.id.cancelbtn));
        // The list is looked up again after leaving the form rather than reusing the earlier view.
        list = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER).findViewById(R.id.recycler_view);
        click(list.findViewById(R.id.imgdelete));
        answer("Are You Sure you want to Delete?", Dialog.BUTTON_POSITIVE);
        assertNull(db().GetAllVehicleReminder(vehicle));
        // Deleting the reminder also clears its alarm.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmPostsNotificationThatOpensTheVehicle() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        addInsurance();
        // The alarm's broadcast goes to the receiver the manifest declares.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("CAREMINDER", notification.extras.getString(Notification.EXTRA_TITLE));
        // The text joins the reminder title, make and registration, and the renewable date.
        assertEquals("Insurance for Vehicle Ford-AB12 Due on 15 Jan 2031",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent is built into TabsActivity, whose toolbar and current vehicle id must
        // match the seeded vehicle.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, tap).setup().get();
        assertEquals("Ford Ka (AB12)", text(tabs.findViewById(R.id.tool_bar), R.id.toolbar_title));
        assertEquals(vehicle, TabsActivity.getCurrentVehicleId());
    }

    /** Two vehicles' alarms: each notification's tap opens its own vehicle, the later one first. */
    @Test
    public void eachNotificationOpensItsOwnVehicle() throws Exception {
        int ford = addVehicle("Ford", "Ka", "AB12");
        int honda = addVehicle("Honda", "City", "KA01XY0042");
        for (int vehicle : new int[]{ford, honda}) {
            // Reminders are added straight to the database, with empty date and time.
            long reminder = db().addvehiclereminder(new Vehicle_Reminder(vehicle, "Insurance", "", "15 Jan 2031", "", ""));
            // The broadcast goes directly to AlarmReceiver with "reminderid" and "vehcilevalue"
            // extras, not through an alarm.
            context().sendBroadcast(new Intent(context(), AlarmReceiver.class)
                    .putExtra("reminderid", (int) reminder).putExtra("vehcilevalue", vehicle));
            idle();
            // The clock moves on one second between the two broadcasts.
            SystemClock.sleep(1000);
        }
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // The Honda, added later, is opened first, and each vehicle's notification is picked by
        // the make in its text.
        for (int vehicle : new int[]{honda, ford}) {
            String make = vehicle == ford ? "Ford" : "Honda";
            for (Notification notification : posted) {
                if (notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(make)) {
                    // Sending the PendingIntent records a started activity; its "vehcile_id" must
                    // be that vehicle's id.
                    notification.contentIntent.send();
                }
            }
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(make, vehicle, opened.getIntExtra("vehcile_id", -1));
        }
    }
}
