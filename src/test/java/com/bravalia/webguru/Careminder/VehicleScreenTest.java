/*
 * Checks TabsActivity, the vehicle screen, reached from two places: a tap on a stored vehicle's
 * row in MainActivity, and the notification that DoSomething posts. Each path builds TabsActivity
 * from the intent that the tap or the notification carries. It then asserts the toolbar title and
 * the id that TabsActivity.getCurrentVehicleId returns. VehicleSteps supplies the vehicle, the row
 * tap and a handler on the Robolectric application's database. A last test stores rows for vehicle
 * 1 and checks that MyDBHandler answers null, not an empty list, for ids with no rows.
 */
package com.bravalia.webguru.Careminder;

import static com.bravalia.webguru.Careminder.VehicleSteps.addVehicle;
import static com.bravalia.webguru.Careminder.VehicleSteps.click;
import static com.bravalia.webguru.Careminder.VehicleSteps.context;
import static com.bravalia.webguru.Careminder.VehicleSteps.db;
import static com.bravalia.webguru.Careminder.VehicleSteps.tapVehicleRow;
import static com.bravalia.webguru.Careminder.VehicleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.bravalia.webguru.Careminder.Activity.MainActivity;
import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.Utillity.DoSomething;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5, opening a vehicle from the Vehicles tab, job 15, the generic alarm notification, and the
 * database's null answers that the empty views rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreenTest {

    /**
     * The containers are listed in tab order, so container i belongs to tab i and the loop can
     * expect only the selected tab's container to be visible.
     */
    private static final int[] CONTAINERS = {R.id.FRAGMENT_PLACEHOLDER, R.id.FRAGMENT_PLACEHOLDER_REfuliing,
            R.id.FRAGMENT_PLACEHOLDER_SERVICE, R.id.FRAGMENT_PLACEHOLDER_EXPENSE};

    @Test
    public void tappingAVehicleOpensItsTabs() {
        // addVehicle returns the new row's id, cast down from the long that the insert returns.
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        Intent open = tapVehicleRow();
        assertEquals(TabsActivity.class.getName(), open.getComponent().getClassName());
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, open).setup().get();
        // The title is built as "make model (registration)": "Ford", "Ka" and "AB12" give "Ford Ka
        // (AB12)".
        assertEquals("Ford Ka (AB12)", text(tabs.findViewById(R.id.tool_bar), R.id.toolbar_title));
        assertEquals(vehicle, TabsActivity.getCurrentVehicleId());

        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        String[] names = {"Reminder", "Refuelling", "Service", "Expense"};
        for (int tab = 0; tab < names.length; tab++) {
            assertEquals(names[tab], tabLayout.getTabAt(tab).getText().toString());
            tabLayout.getTabAt(tab).select();
            for (int i = 0; i < CONTAINERS.length; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE, tabs.findViewById(CONTAINERS[i]).getVisibility());
            }
            // Only tabs 0 to 2 are checked for an empty view; the Expense tab, index 3, is not.
            if (tab < 3) {
                // No record yet: each list shows its empty view.
                assertEquals(View.VISIBLE, tabs.findViewById(CONTAINERS[tab]).findViewById(R.id.empty_view).getVisibility());
            }
        }

        click(tabs.findViewById(R.id.backbtn));
        Intent back = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The back button starts MainActivity, passing "odometer" as "2".
        assertEquals("2", back.getStringExtra("odometer"));
    }

    @Test
    public void doSomethingPostsNotificationThatOpensTheVehicle() {
        int vehicle = addVehicle("Ford", "Ka", "AB12");
        // The vehicle id travels under the "vehcilevalue" extra, and the notification's tap must
        // carry it on, since the screen it opens shows this same vehicle.
        DoSomething doSomething = Robolectric.buildActivity(DoSomething.class, new Intent().putExtra("reminderid", 1).putExtra("vehcilevalue", vehicle)).setup().get();
        // It shows nothing of its own, so it leaves no blank screen behind.
        assertTrue(doSomething.isFinishing());

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the only notification this test has posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("CAREMINDER Notification!", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads the intent inside the PendingIntent without sending it, so it can
        // be given to TabsActivity directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, tap).setup().get();
        assertEquals("Ford Ka (AB12)", text(tabs.findViewById(R.id.tool_bar), R.id.toolbar_title));
        assertEquals(vehicle, TabsActivity.getCurrentVehicleId());
    }

    @Test
    public void databaseAnswersNullWhenNothingMatches() {
        // Rows of vehicle 1 exist; vehicle 2 and the row id 99 have none.
        MyDBHandler db = db();
        // In the fresh database this vehicle gets id 1, the id that the rows below name.
        addVehicle("Ford", "Ka", "AB12");
        db.addvehiclereminder(new Vehicle_Reminder(1, "Tax", "", "1 Jan 2031", "2031-01-01", "9-5"));
        db.addvehiclerefulleing(new Vehicle_Refulling(1, "100", "2024-01-10", "CNG/LPG", "5", "300", ""));
        db.addvehicleservice(new Vehicle_Service(1, "", "", "10 Jan 2024", "100", "Oil", "800", ""));
        // Id 99 belongs to no row, so each single-row lookup answers null.
        assertNull(db.findvehicledetails(99));
        assertNull(db.findvehiclereminder(99));
        assertNull(db.findvehiclerefulling(99));
        assertNull(db.findvehicleservice(99));
        // Vehicle 2 has no rows, and the list lookups answer null rather than an empty list, so
        // callers must check for null.
        assertNull(db.GetAllVehicleReminder(2));
        assertNull(db.GetAllVehicleRefulling(2));
        assertNull(db.GetAllVehicleService(2));
        // The expense lookup covers all of 2024 for vehicle 2, and it too answers null when
        // nothing matches.
        assertNull(db.findvehiclerefullingExpense(2, "2024-01-01", "2024-12-31"));
        // Vehicle 1's refuelling row is found, so the nulls above come from the ids asked for, not
        // from an empty table.
        assertEquals(1, db.GetAllVehicleRefulling(1).size());
    }
}
