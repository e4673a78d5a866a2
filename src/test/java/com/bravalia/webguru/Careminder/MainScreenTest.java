/*
 * Robolectric tests of the launcher's vehicle list. They cover adding a vehicle through the form,
 * editing and deleting one from its row, and the Go Pro purchase buttons. They also cover the gate
 * that refuses new vehicles by vehicle count and by the "vehiclecount" preference tier. Each test
 * builds MainActivity with launch, builds the activity it starts with follow, and works on views
 * through the static helpers at the bottom. Those helpers idle the main looper after clicks, so
 * posted work and dialogs are in place before a check. Vehicles are seeded and read through a
 * fresh MyDBHandler, and dialogs are read from ShadowDialog's latest one, which is why assertGate
 * resets it.
 */
package com.bravalia.webguru.Careminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravalia.webguru.Careminder.Activity.AddVehicleActivity;
import com.bravalia.webguru.Careminder.Activity.MainActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.daimajia.swipe.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Jobs 2, 3, 4 and 14 from the launcher's Vehicles and Go Pro tabs, and the purchase-tier gate
 * on adding vehicles.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void addVehicleThenASecondIsRefusedWhileUnpaid() {
        // Launched without an "odometer" extra.
        MainActivity main = launch(null);
        main.findViewById(R.id.fab).performClick();
        // The + button starts the form and finishes the list activity.
        assertTrue(main.isFinishing());
        AddVehicleActivity add = follow(main, AddVehicleActivity.class);
        // "1" marks a new vehicle; editVehicleFromItsRow sees "2" when a row is edited.
        assertEquals("1", add.getIntent().getStringExtra("PassingValue"));

        click(add, R.id.submitbtn);
        // With an empty form, the first missing field is reported.
        assertEquals("Please enter the vehciel make", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_vehicle_make, "Honda");
        type(add, R.id.et_vehicle_model, "Jazz");
        click(add, R.id.submitbtn);
        // Make and model are filled, but the registration is still missing.
        assertEquals("Please enter the registration number", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_registration_number, "ab12cde");

        click(add, R.id.et_purchase_date);
        DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("Date Picker");
        DatePickerDialog pickerDialog = (DatePickerDialog) picker.getDialog();
        // The picker's maximum date is no later than now, so a future purchase date can't be
        // chosen.
        assertTrue(pickerDialog.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // Month 0 is January; the positive button applies the date, and idle lets the result reach
        // the field.
        pickerDialog.updateDate(2020, 0, 15);
        pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        click(add, R.id.submitbtn);
        assertEquals("Vehicle record added successfully", message(dialog()));
        Vehicle_Details saved = db().GetAllVehicle().get(0);
        assertEquals("Jazz", saved.getVehicle_model());
        // The registration is stored upper-cased: "ab12cde" becomes "AB12CDE".
        assertEquals("AB12CDE", saved.getVehicle_rg_number());
        assertEquals("15 Jan 2020", saved.getPurchase_date());

        type(add, R.id.et_vehicle_make, "Ford");
        // The form stays open after adding; cancelling after a change asks first, and the negative
        // button keeps the activity.
        click(add, R.id.cancelbtn);
        assertEquals("Are You Sure you want to Cancel?", message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(add.isFinishing());

        click(add, R.id.backbtn);
        MainActivity back = follow(add, MainActivity.class);
        // The list activity started by the back button carries "odometer" as "2".
        assertEquals("2", back.getIntent().getStringExtra("odometer"));
        assertEquals("Honda", text(row(back, 0), R.id.tvvehicle_make));

        back.findViewById(R.id.fab).performClick();
        // A second vehicle while "vehiclecount" is unset is refused with a dialog and starts no
        // activity.
        assertEquals("For adding more cars, please make inapp purchase.", message(dialog()));
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void editVehicleFromItsRow() {
        // Seeded straight into the database; addVehicle returns the new row id.
        int id = addVehicle("Honda", "AB12");
        MainActivity main = launch(null);
        row(main, 0).findViewById(R.id.imgedit).performClick();
        AddVehicleActivity edit = follow(main, AddVehicleActivity.class);
        assertEquals("2", edit.getIntent().getStringExtra("PassingValue"));

        assertEquals("Honda", text(edit.getWindow().getDecorView(), R.id.et_vehicle_make));
        assertEquals("UPDATE", text(edit.getWindow().getDecorView(), R.id.submit_text));
        // UPDATE stays disabled until a field changes; typing the model enables it.
        assertFalse(edit.findViewById(R.id.submitbtn).isEnabled());
        type(edit, R.id.et_vehicle_model, "City");
        assertTrue(edit.findViewById(R.id.submitbtn).isEnabled());
        click(edit, R.id.submitbtn);
        assertEquals("Vehicle record updated successfully", message(dialog()));
        assertEquals("City", db().findvehicledetails(id).getVehicle_model());
        // The update changes the row in place rather than adding another.
        assertEquals(1, db().GetAllVehicle().size());
    }

    /** On a paid tier, with no banner, the + button stays clear of an open row's DELETE. */
    @Test
    public void deleteVehicleFromItsRow() {
        addVehicle("Ford", "CD34");
        addVehicle("Honda", "AB12");
        // Tier "F" allows two vehicles, as assertGate's table shows; commit writes it before the
        // activity is launched.
        prefs().edit().putString("vehiclecount", "F").commit();
        MainActivity main = launch(null);
        View row = row(main, 1);
        // Position 1 holds the Honda, the second vehicle added.
        assertEquals("Honda", text(row, R.id.tvvehicle_make));

        ((SwipeLayout) row).open();
        // Opening the swipe row reveals DELETE; idle lets the layout settle before the bounds are
        // read.
        idle();
        Rect delete = new Rect();
        Rect add = new Rect();
        row.findViewById(R.id.imgdelete).getGlobalVisibleRect(delete);
        main.findViewById(R.id.fab).getGlobalVisibleRect(add);
        // Both rectangles are in window coordinates, so an overlap would mean a tap on DELETE
        // could reach the + button.
        assertFalse(Rect.intersects(delete, add));
        View window = main.getWindow().getDecorView();
        // A real down and up touch at DELETE's centre, sent through the decor view rather than
        // performClick, goes to whatever view lies on top at that point.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, delete.exactCenterX(), delete.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, delete.exactCenterX(), delete.exactCenterY(), 0));
        idle();
        assertEquals("Are You Sure you want to Delete?", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // After the confirmed delete, both the adapter and the database hold only the Ford.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ford", text(row(main, 0), R.id.tvvehicle_make));
        ArrayList<Vehicle_Details> left = db().GetAllVehicle();
        assertEquals(1, left.size());
        assertEquals("Ford", left.get(0).getVehicle_make());
    }

    @Test
    public void goProPurchasesAnswerUnpaid() {
        MainActivity main = launch(null);
        // The tab at index 2 holds the purchase buttons.
        selectTab(main, 2);
        Button five = (Button) main.findViewById(R.id.purchase_five);
        Button unlimited = (Button) main.findViewById(R.id.purchase_unlimted);
        five.performClick();
        unlimited.performClick();

        // The clicks complete no purchase, so the labels, the empty tier and the visible ad stay
        // as they were.
        assertEquals("Buy more vehicles", five.getText().toString());
        assertEquals("Buy unlimited vehicles", unlimited.getText().toString());
        assertEquals("", prefs().getString("vehiclecount", ""));
        assertEquals(View.VISIBLE, ((View) five.getParent()).findViewById(R.id.adView).getVisibility());
    }

    /**
     * 0 vehicles: always; 1 to 3: "F" or "U"; 4 and more: "U" only. Checked on the list's add
     * button and on the form's submit, which counts again.
     */
    @Test
    public void addingFollowsVehicleCountAndTier() {
        String more = "For adding more cars, please make inapp purchase.";
        String unlimited = "For adding more than 5 cars, please make inapp purchase for unlimited tier.";
        // Each case is the vehicle count, the tier, and the expected refusal text, or null when
        // adding is allowed.
        assertGate(0, "", null);
        assertGate(1, "", more);
        assertGate(1, "F", null);
        assertGate(3, "F", null);
        assertGate(3, "U", null);
        assertGate(4, "F", unlimited);
        assertGate(4, "U", null);
    }

    /**
     * Clears all vehicles, seeds count of them, and writes the tier. It then tries the + button
     * and, separately, a submit on a freshly built form. The refusal must appear in both places,
     * and the vehicle count may rise by one only when adding is allowed.
     */
    private void assertGate(int count, String tier, String refusal) {
        MyDBHandler db = db();
        ArrayList<Vehicle_Details> all = db.GetAllVehicle();
        // GetAllVehicle can return null, so the loop also stops on null.
        for (int i = 0; all != null && i < all.size(); i++) {
            db.deletevehicle(all.get(i).getVehicle_id());
        }
        for (int i = 0; i < count; i++) {
            addVehicle("Car" + i, "R" + i);
        }
        prefs().edit().putString("vehiclecount", tier).commit();
        // Every assertion is labelled with this case, so a failure names the count and tier.
        String when = count + " vehicles, tier \"" + tier + "\"";

        // Reset so dialog() can't return a dialog left from an earlier case.
        ShadowDialog.reset();
        MainActivity main = launch(null);
        main.findViewById(R.id.fab).performClick();
        // Null when the + button started nothing.
        Intent started = shadowOf(main).getNextStartedActivity();
        if (refusal == null) {
            assertEquals(when, AddVehicleActivity.class.getName(), started.getComponent().getClassName());
        } else {
            assertNull(when, started);
            assertEquals(when, refusal, message(dialog()));
        }

        ShadowDialog.reset();
        // Built directly in add mode, so the form's own count check runs even when the + button
        // refused.
        AddVehicleActivity form = Robolectric.buildActivity(AddVehicleActivity.class,
                new Intent().putExtra("PassingValue", "1")).setup().get();
        type(form, R.id.et_vehicle_make, "New");
        type(form, R.id.et_vehicle_model, "Car");
        type(form, R.id.et_registration_number, "N1");
        click(form, R.id.submitbtn);
        assertEquals(when, refusal == null ? "Vehicle record added successfully" : refusal, message(dialog()));
        // size counts a null list as 0; an allowed case ends with count + 1 vehicles.
        assertEquals(when, refusal == null ? count + 1 : count, size(db.GetAllVehicle()));
    }

    // Steps shared with SettingsTest.

    static MainActivity launch(String odometer) {
        // The "odometer" extra is added only when given, so null leaves it absent.
        Intent intent = new Intent(context(), MainActivity.class);
        if (odometer != null) {
            intent.putExtra("odometer", odometer);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens the activity that {@code from} started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The shadow hands back the recorded start intent; with none, the next line fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started activity is built from that intent, since Robolectric doesn't create it by
        // itself.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void selectTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        // idle lets the tab switch finish before the caller reads views.
        idle();
    }

    static String selectedTab(MainActivity main) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        // Returns the label of the tab now selected.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without idling the looper.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        // Cast to the support AlertDialog; this fails if the latest dialog is of another kind.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static String message(AlertDialog dialog) {
        // The message is read from android.R.id.message in the dialog's window.
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    private static MyDBHandler db() {
        // Each call opens a new handler at version 1 on the application context; data written
        // through one is read through the next.
        return new MyDBHandler(context(), null, null, 1);
    }

    private static int addVehicle(String make, String registration) {
        // Seeds model "Jazz" with every other field empty.
        return (int) db().addvehicledetails(new Vehicle_Details(make, "Jazz", "", registration,
                "", "", "", "", "", "", ""));
    }

    private static int size(ArrayList<Vehicle_Details> list) {
        return list == null ? 0 : list.size();
    }

    /** The vehicle row shown for the list's item at {@code position}. */
    private static View row(MainActivity main, int position) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, which fails
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
