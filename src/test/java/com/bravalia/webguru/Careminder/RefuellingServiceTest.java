/*
 * Robolectric tests of the refuelling and service tabs on a vehicle's screen. Each record is added
 * through its tab's form, checked in the database, shown in the list and its read-only dialog,
 * edited, and then deleted. openForm opens the seeded vehicle, selects the tab and taps that tab's
 * add button; view checks one field of the row's dialog and closes it. A refuelling save is
 * refused until a currency is stored in the default preferences. The unit shown for each entry
 * follows that entry's own fuel kind.
 */
package com.bravalia.webguru.Careminder;

import static com.bravalia.webguru.Careminder.VehicleSteps.addVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.answer;
import static com.bravalia.webguru.Careminder.VehicleSteps.click;
import static com.bravalia.webguru.Careminder.VehicleSteps.context;
import static com.bravalia.webguru.Careminder.VehicleSteps.db;
import static com.bravalia.webguru.Careminder.VehicleSteps.idle;
import static com.bravalia.webguru.Careminder.VehicleSteps.openVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.pickDate;
import static com.bravalia.webguru.Careminder.VehicleSteps.row;
import static com.bravalia.webguru.Careminder.VehicleSteps.text;
import static com.bravalia.webguru.Careminder.VehicleSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 8 and 9: refuelling and service records added, listed, viewed, edited and deleted on the
 * vehicle screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuellingServiceTest {

    /** Opens the vehicle on the tab and taps its add button; returns the tab's container. */
    private View openForm(int tab, int container) {
        TabsActivity tabs = openVehicle();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Each tab has its own add button, so it is looked up inside the tab's container.
        click(tabs.findViewById(container).findViewById(R.id.fab));
        return tabs.findViewById(container);
    }

    /** Taps the first row, checks one field of the read-only dialog it opens, and closes it. */
    private void view(View list, int field, String shown) {
        click(row(list, 0));
        // The dialog's root view is found from the field, so its back button can be reached.
        View dialog = ShadowDialog.getLatestDialog().findViewById(field).getRootView();
        assertEquals(shown, text(dialog, field));
        click(dialog.findViewById(R.id.backbtn));
    }

    @Test
    public void refuellingNeedsCurrencyThenIsAddedViewedEditedAndDeleted() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        // The tab at index 1 fills the refuelling container.
        View tab = openForm(1, R.id.FRAGMENT_PLACEHOLDER_REfuliing);
        type(tab, R.id.et_vehicle_odometer, "1200");
        // Month 2 is March, so the date is stored as "2024-03-10".
        pickDate(tab, R.id.et_vehicle_refulling_date, 2024, 2, 10);
        type(tab, R.id.et_fuel_quantity, "30");
        type(tab, R.id.et_total_cost, "1500");
        click(tab.findViewById(R.id.submitbtn));
        answer("Go to Setting Menu And Select Currency Code.", Dialog.BUTTON_POSITIVE);
        // With no currency stored, the save is refused and nothing is written, so the list is
        // null.
        assertNull(db().GetAllVehicleRefulling(vehicle));

        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString(Constants.currencydetials, " INR").putBoolean("currencyset", true).apply();
        // The same filled form is submitted again once a currency is stored.
        click(tab.findViewById(R.id.submitbtn));
        answer("Refulling record added successfully", Dialog.BUTTON_POSITIVE);
        Vehicle_Refulling stored = db().GetAllVehicleRefulling(vehicle).get(0);
        assertEquals("2024-03-10", stored.getVehicleRefullingDate());
        // No fuel kind was picked, and the stored kind is "Petrol/Diesel/Gasoline".
        assertEquals("Petrol/Diesel/Gasoline", stored.getVehicleFuelType());

        click(tab.findViewById(R.id.cancelbtn));
        View list = tab.findViewById(R.id.recycler_view);
        assertEquals("30 Litres", text(row(list, 0), R.id.tvrefulling_title));
        // The list shows the stored ISO date as "10 Mar 2024" and the quantity with its unit.
        assertEquals("10 Mar 2024", text(row(list, 0), R.id.tvrefulling_date));
        // The dialog shows the cost followed by the stored currency.
        view(list, R.id.et_total_cost, "1500 INR");

        click(list.findViewById(R.id.imgedit));
        // The edit form opens with submit disabled until a field changes.
        assertFalse(tab.findViewById(R.id.submitbtn).isEnabled());
        type(tab, R.id.et_fuel_quantity, "35");
        click(tab.findViewById(R.id.submitbtn));
        answer("Refulling record updated successfully", Dialog.BUTTON_POSITIVE);
        assertEquals("35", db().findvehiclerefulling(stored.getVehicle_refulling_id()).getVehicle_Fuel_Quantity());

        click(tab.findViewById(R.id.cancelbtn));
        click(tab.findViewById(R.id.recycler_view).findViewById(R.id.imgdelete));
        answer("Are You Sure you want to Delete?", Dialog.BUTTON_POSITIVE);
        // After the confirmed delete, the vehicle's refuelling list is null again.
        assertNull(db().GetAllVehicleRefulling(vehicle));
    }

    /** Each row and its dialog take the unit of the entry's own fuel kind, not the last one picked. */
    @Test
    public void refuellingUnitFollowsEachEntrysFuelKind() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        db().addvehiclerefulleing(new Vehicle_Refulling(vehicle, "100", "2024-03-01", "Petrol/Diesel/Gasoline", "40", "4000", ""));
        db().addvehiclerefulleing(new Vehicle_Refulling(vehicle, "150", "2024-03-02", "CNG/LPG", "8", "640", ""));
        // The preference is set to CNG/LPG, so the test can show it does not decide the units of
        // existing rows.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(Constants.GAS_OR_LIQUID, "CNG/LPG").apply();
        TabsActivity tabs = openVehicle();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        View list = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER_REfuliing).findViewById(R.id.recycler_view);
        assertEquals("40 Litres", text(row(list, 0), R.id.tvrefulling_title));
        assertEquals("8 Kilograms", text(row(list, 1), R.id.tvrefulling_title));
        // The dialog for the petrol row still says litres.
        view(list, R.id.et_fuel_quantity, "40 Litres");
    }

    @Test
    public void serviceIsAddedViewedEditedAndDeleted() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        // The tab at index 2 fills the service container.
        View tab = openForm(2, R.id.FRAGMENT_PLACEHOLDER_SERVICE);
        type(tab, R.id.et_garage_name, "City Motors");
        // Month 3 is April; the service date is stored as "2 Apr 2024", not in ISO form.
        pickDate(tab, R.id.et_service_date, 2024, 3, 2);
        type(tab, R.id.et_service_odometer, "1500");
        type(tab, R.id.et_service_work_desc, "Oil change");
        type(tab, R.id.et_service_amount, "800");
        click(tab.findViewById(R.id.submitbtn));
        answer("Service record added successfully", Dialog.BUTTON_POSITIVE);
        Vehicle_Service stored = db().GetAllVehicleService(vehicle).get(0);
        assertEquals("2 Apr 2024", stored.getVehicleServiceDate());

        click(tab.findViewById(R.id.cancelbtn));
        View list = tab.findViewById(R.id.recycler_view);
        assertEquals("Oil change", text(row(list, 0), R.id.tv_engine_oil));
        // The odometer is shown with " Km".
        assertEquals("1500 Km", text(row(list, 0), R.id.tv_odometer_note));
        view(list, R.id.et_garage_name, "City Motors");

        click(list.findViewById(R.id.imgedit));
        type(tab, R.id.et_service_amount, "850");
        click(tab.findViewById(R.id.submitbtn));
        answer("Service record updated successfully .", Dialog.BUTTON_POSITIVE);
        // Only the amount changed, and the row is found by the same id.
        assertEquals("850", db().findvehicleservice(stored.getVehicle_service_id()).getVehicle_Service_Amount_Paid());

        click(tab.findViewById(R.id.cancelbtn));
        click(tab.findViewById(R.id.recycler_view).findViewById(R.id.imgdelete));
        answer("Are You Sure you want to Delete?", Dialog.BUTTON_POSITIVE);
        // After the confirmed delete, the vehicle's service list is null.
        assertNull(db().GetAllVehicleService(vehicle));
    }
}
