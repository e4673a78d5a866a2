/*
 * Robolectric tests that call AddReminderFragment.getValidTime with a chosen day and an hour and
 * minute, then check the text in et_reminder_Time and the string stored in reminder_time. Setup
 * shifts the default time zone so the local clock reads 10:30. It then hosts the fragment in a
 * TabsActivity, and restoreZone puts the old zone back afterwards. chooseDay writes the year,
 * month and day fields that the check reads, so it must run before getValidTime. The last test
 * swaps in an edit form for a stored reminder and checks both the saved time and the alarm it
 * schedules.
 */
package com.bravalia.webguru.Careminder.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The reminder time check: a time ahead of now is taken on any later day and later in the same
 * day; an earlier time today is refused, and leaves the time that was there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTimeTest {

    /**
     * Zone in force before setup; restoreZone sets it back so later tests in the same JVM don't
     * run in the shifted zone.
     */
    private TimeZone saved;
    private AddReminderFragment form;

    @Before
    public void openFormAtHalfPastTen() {
        // A zone in which the local clock reads 10:30 now, so the hours around it stay in today.
        saved = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes to add to UTC to reach 10:30. For example, at 22:15 UTC this is 630 - 1335 =
        // -705, which gives GMT-11:45.
        int offset = 10 * 60 + 30 - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE));
        // Folds the offset into the range above -12h and up to +12h. At 23:50 UTC, 630 - 1430 =
        // -800 becomes 640, which gives GMT+10:40 on the next UTC day.
        offset = offset > 12 * 60 ? offset - 24 * 60 : offset <= -12 * 60 ? offset + 24 * 60 : offset;
        // The sign is written apart from the digits, so %02d only ever formats non-negative hours
        // and minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));

        Intent intent = new Intent().putExtra("vehcile_id", 1).putExtra("vehcile_make", "Ford")
                .putExtra("vehcile_model", "Ka").putExtra("vehcile_registration", "AB12");
        // setup() takes TabsActivity through its lifecycle to resumed, so FRAGMENT_PLACEHOLDER
        // exists before the fragment is placed in it.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
        form = new AddReminderFragment();
        Bundle arguments = new Bundle();
        // "1" opens a blank form; the last test uses "2" with a ReminderId to load a stored
        // reminder.
        arguments.putString("PassingValue", "1");
        arguments.putInt("VehicleId", 1);
        form.setArguments(arguments);
        // commitNow attaches the fragment at once, so et_reminder_Time exists before any test
        // reads it.
        tabs.getSupportFragmentManager().beginTransaction().replace(R.id.FRAGMENT_PLACEHOLDER, form).commitNow();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /**
     * Sets the picked day by writing the fragment's fields directly, without a date picker; the
     * month is zero-based, as Calendar gives it.
     */
    private void chooseDay(Calendar day) {
        form.getyear = day.get(Calendar.YEAR);
        form.getmonth = day.get(Calendar.MONTH);
        form.dayofmonth = day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void laterMonthWithSmallerDayIsTaken() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        // The 1st of next month is a later date even though its day number is smaller, for example
        // 1 April after 20 March.
        day.set(Calendar.DAY_OF_MONTH, 1);
        chooseDay(day);
        form.getValidTime(9, 5);
        // The display pads the minute and uses a 12-hour clock, while reminder_time keeps the
        // unpadded "hour-minute" form.
        assertEquals("9 : 05 AM", form.et_reminder_Time.getText().toString());
        assertEquals("9-5", form.reminder_time.toString());
    }

    @Test
    public void laterHourTodayWithSmallerMinuteIsTaken() {
        chooseDay(Calendar.getInstance());
        // 14:10 is after 10:30 even though 10 < 30 in the minute field.
        form.getValidTime(14, 10);
        assertEquals("2 : 10 PM", form.et_reminder_Time.getText().toString());
        assertEquals("14-10", form.reminder_time.toString());
    }

    @Test
    public void earlierTimeTodayIsRefused() {
        chooseDay(Calendar.getInstance());
        form.getValidTime(10, 5);
        // No time was set before, so a refusal leaves the field empty and reminder_time null.
        assertEquals("", form.et_reminder_Time.getText().toString());
        assertNull(form.reminder_time);
    }

    @Test
    public void refusedTimeLeavesTheStoredOneForTheAlarm() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        MyDBHandler db = new MyDBHandler(form.getActivity(), null, null, 1);
        // The reminder is due tomorrow at "9-5", the same format that reminder_time holds.
        long id = db.addvehiclereminder(new Vehicle_Reminder(1, "Tax", "", "1 Jan 2031",
                new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), "9-5"));
        Bundle arguments = new Bundle();
        arguments.putString("PassingValue", "2");
        arguments.putInt("VehicleId", 1);
        arguments.putInt("ReminderId", (int) id);
        AddReminderFragment edit = new AddReminderFragment();
        edit.setArguments(arguments);
        form.getFragmentManager().beginTransaction().replace(R.id.FRAGMENT_PLACEHOLDER, edit).commitNow();
        form = edit;

        // Today at 8:00 is refused; the day goes back to tomorrow and the edit is saved.
        chooseDay(Calendar.getInstance());
        form.getValidTime(8, 0);
        chooseDay(tomorrow);
        form.submitbtn.performClick();
        // Submitting with the day back on tomorrow stores the time the refused 8:00 did not
        // replace.
        assertEquals("9-5", db.findvehiclereminder((int) id).getVehicleReminderTime());
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 5);
        // Seconds and milliseconds are zeroed because the alarm is compared to the exact
        // millisecond: tomorrow at 9:05:00.000 in the shifted zone.
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        AlarmManager alarms = (AlarmManager) form.getActivity().getSystemService(Context.ALARM_SERVICE);
        assertEquals(tomorrow.getTimeInMillis(), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
    }
}
