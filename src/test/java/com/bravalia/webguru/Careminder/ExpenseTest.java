/*
 * Robolectric test of the Expense tab's fuel totals for one vehicle over a picked from and to date
 * range. It seeds refuelling rows straight into the database and stores a currency preference. It
 * then opens the vehicle's tab screen, picks dates, and reads the total fields and their
 * visibility after each pick. A second vehicle's row and dates one day past each end check what
 * the totals leave out. Later picks check that a narrower range replaces the totals, that a to
 * date before the from date is refused, and that a range with no rows ends in a dialog.
 */
package com.bravalia.webguru.Careminder;

import static com.bravalia.webguru.Careminder.VehicleSteps.addVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.answer;
import static com.bravalia.webguru.Careminder.VehicleSteps.context;
import static com.bravalia.webguru.Careminder.VehicleSteps.db;
import static com.bravalia.webguru.Careminder.VehicleSteps.openVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.pickDate;
import static com.bravalia.webguru.Careminder.VehicleSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: the Expense tab's totals per fuel kind over a date range that includes both its ends.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {

    @Test
    public void expenseTotalsTheRangeWithBothEndsAndRefusesBadRanges() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        // The other vehicle's 7 kg on 2024-01-15 lies inside the range and must not be counted.
        int other = addVehicle("Fiat", "Uno", "CD34");
        // The stored currency text, leading space included, ends each amount, as in "1500.0 INR".
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString(Constants.currencydetials, " INR").putBoolean("currencyset", true).apply();
        MyDBHandler db = db();
        // Each row is date, fuel kind, quantity. Over 10 to 20 Jan, liquid is 20 + 10 = 30 litres
        // and gas is 5 kg; 9 Jan and 21 Jan each sit one day outside the range.
        String[][] rows = {{"2024-01-09", "Petrol/Diesel/Gasoline", "100"}, {"2024-01-10", "Petrol/Diesel/Gasoline", "20"},
                {"2024-01-15", "CNG/LPG", "5"}, {"2024-01-20", "Petrol/Diesel/Gasoline", "10"}, {"2024-01-21", "CNG/LPG", "100"}};
        for (String[] row : rows) {
            // Cost is 50 times quantity, so the range's totals are 30 × 50 = 1500 and 5 × 50 =
            // 250.
            db.addvehiclerefulleing(new Vehicle_Refulling(vehicle, "100", row[0], row[1], row[2], String.valueOf(50 * Integer.parseInt(row[2])), ""));
        }
        db.addvehiclerefulleing(new Vehicle_Refulling(other, "100", "2024-01-15", "CNG/LPG", "7", "700", ""));

        TabsActivity tabs = openVehicle();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(3).select();
        // The tab at index 3 fills this container.
        View expense = tabs.findViewById(R.id.FRAGMENT_PLACEHOLDER_EXPENSE);
        // Before any range is picked, the litre total is hidden.
        assertEquals(View.GONE, expense.findViewById(R.id.fuel_quantity_liquid).getVisibility());
        // The month is zero-based: 0 is January, so this picks 10 Jan 2024.
        pickDate(expense, R.id.et_from_date, 2024, 0, 10);
        pickDate(expense, R.id.et_to_date, 2024, 0, 20);
        assertEquals("Total Litres 30.0", text(expense, R.id.et_fuel_quantity_liquid));
        assertEquals("Total Amount Spent(Petrol/Diesel/Gasoline) - 1500.0 INR", text(expense, R.id.et_total_cost_liquid));
        assertEquals("Total Kilograms 5.0", text(expense, R.id.et_fuel_quantity_gas));
        assertEquals("Total Amount Spent(CNG/LPG) - 250.0 INR", text(expense, R.id.et_total_cost_gas));
        for (int id : new int[]{R.id.fuel_quantity_liquid, R.id.total_cost_liquid, R.id.fuel_quantity_gas, R.id.total_cost_gas}) {
            assertEquals(View.VISIBLE, expense.findViewById(id).getVisibility());
        }

        // A later pick shows only its own range's totals.
        pickDate(expense, R.id.et_to_date, 2024, 0, 12);
        // Over 10 to 12 Jan only the 20 litres on 10 Jan remain, and with no gas row in that span
        // the gas fields hide.
        assertEquals("Total Litres 20.0", text(expense, R.id.et_fuel_quantity_liquid));
        assertEquals(View.VISIBLE, expense.findViewById(R.id.total_cost_liquid).getVisibility());
        assertEquals(View.GONE, expense.findViewById(R.id.fuel_quantity_gas).getVisibility());
        assertEquals(View.GONE, expense.findViewById(R.id.total_cost_gas).getVisibility());

        pickDate(expense, R.id.et_to_date, 2024, 0, 5);
        // 5 Jan is before the from date of 10 Jan.
        assertEquals("To date can not be less than from date", ShadowToast.getTextOfLatestToast());
        // The refusal also hides the totals shown before it.
        assertEquals(View.GONE, expense.findViewById(R.id.total_cost_liquid).getVisibility());

        // Month 5 is June; no row falls in June 2023, so the dialog comes up and is answered with
        // its positive button.
        pickDate(expense, R.id.et_from_date, 2023, 5, 1);
        pickDate(expense, R.id.et_to_date, 2023, 5, 30);
        answer("Expense Data not Available", Dialog.BUTTON_POSITIVE);
    }
}
