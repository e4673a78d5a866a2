package com.bravalia.webguru.Careminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravalia.webguru.Careminder.Activity.MainActivity;
import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the vehicle screen tests share: a stored vehicle opened from the Vehicles tab, taps,
 * typing, the pickers and the dialogs.
 */
final class VehicleSteps {

    private VehicleSteps() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static MyDBHandler db() {
        return new MyDBHandler(context(), null, null, 1);
    }

    static int addVehicle(String make, String model, String registration) {
        return (int) db().addvehicledetails(new Vehicle_Details(make, model, "", registration, "", "", "", "", "", "", ""));
    }

    /** Launches the app and taps the only vehicle row; returns the intent that the tap sends. */
    static Intent tapVehicleRow() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(row(main.findViewById(R.id.recycler_view), 0));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The vehicle screen as the tap on the (only) vehicle row opens it. */
    static TabsActivity openVehicle() {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, tapVehicleRow()).setup().get();
        idle();
        return tabs;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The surface (last child) of a swipe row. */
    static View row(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        ViewGroup swipe = (ViewGroup) recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return swipe.getChildAt(swipe.getChildCount() - 1);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a date field and picks the day (month 0-based) in the picker it opens. */
    static void pickDate(View root, int id, int year, int month, int day) {
        click(root.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month, day);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));
    }

    static void pickTime(View root, int id, int hour, int minute) {
        click(root.findViewById(id));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** Checks the message of the alert on screen and presses its button. */
    static void answer(String message, int button) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        click(alert.getButton(button));
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }
}
