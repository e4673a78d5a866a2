/*
 * Drives the Settings tab of MainActivity through Robolectric. Each test launches the main screen,
 * switches to tab 1 and taps a unit row, then follows the started activity to the volume, odometer
 * or currency screen. It checks both the tick images on screen and the values written to the
 * shared preferences. The currency tests type into the search field through search, which runs
 * every looper so the filter's answer reaches the list before the rows are read. Confirming the
 * currency dialog stores the code and the locked flag, while leaving with no tick or with CANCEL
 * stores neither.
 */
package com.bravalia.webguru.Careminder;

import static com.bravalia.webguru.Careminder.MainScreenTest.click;
import static com.bravalia.webguru.Careminder.MainScreenTest.dialog;
import static com.bravalia.webguru.Careminder.MainScreenTest.follow;
import static com.bravalia.webguru.Careminder.MainScreenTest.idle;
import static com.bravalia.webguru.Careminder.MainScreenTest.launch;
import static com.bravalia.webguru.Careminder.MainScreenTest.message;
import static com.bravalia.webguru.Careminder.MainScreenTest.prefs;
import static com.bravalia.webguru.Careminder.MainScreenTest.press;
import static com.bravalia.webguru.Careminder.MainScreenTest.selectTab;
import static com.bravalia.webguru.Careminder.MainScreenTest.selectedTab;
import static com.bravalia.webguru.Careminder.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bravalia.webguru.Careminder.Activity.CurrencyActivity;
import com.bravalia.webguru.Careminder.Activity.MainActivity;
import com.bravalia.webguru.Careminder.Activity.OdometerActivity;
import com.bravalia.webguru.Careminder.Activity.VolumeActivity;
import com.bravalia.webguru.Careminder.Activity.VolumeSubActivity;
import com.bravalia.webguru.Careminder.Activity.VolumeSubActivityCng;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 11, 12 and 13 from the launcher's Settings tab, and the currency search and leaving
 * rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void volumeUnitsThroughTheVolumeScreen() {
        MainActivity main = launch(null);
        // Tab index 1 is the tab that the back steps later report as "Settings", and the unit rows
        // sit on it.
        selectTab(main, 1);
        click(main, R.id.volume_layout);
        VolumeActivity volume = follow(main, VolumeActivity.class);
        assertEquals("Volume", text(volume.findViewById(R.id.tool_bar), R.id.toolbar_title));

        click(volume, R.id.liquid_layout);
        VolumeSubActivity liquid = follow(volume, VolumeSubActivity.class);
        click(liquid, R.id.gallons_layout);
        // The choice is written the moment the row is tapped, so the preference can be read while
        // the sub-screen is still open.
        assertEquals("Gallons", prefs().getString(Constants.VOLUME_LIQUIED_DETAILS, ""));
        // The tick moves rather than adds: gallons shows and litres hides, so exactly one row is
        // ticked.
        assertEquals(View.VISIBLE, liquid.findViewById(R.id.gallons_imgview).getVisibility());
        assertEquals(View.GONE, liquid.findViewById(R.id.litres_imgview).getVisibility());
        click(liquid, R.id.backbtn);

        // Back from the sub-screen is followed into a VolumeActivity again, so the later clicks go
        // to that activity rather than to the first one.
        volume = follow(liquid, VolumeActivity.class);
        click(volume, R.id.gas_layout);
        VolumeSubActivityCng gas = follow(volume, VolumeSubActivityCng.class);
        click(gas, R.id.cubicfeet_layout);
        assertEquals("Cubic feet", prefs().getString(Constants.VOLUME_GAS_DETAILS, ""));
        click(gas, R.id.backbtn);

        volume = follow(gas, VolumeActivity.class);
        click(volume, R.id.backbtn);
        assertEquals("Settings", selectedTab(follow(volume, MainActivity.class)));
    }

    @Test
    public void odometerUnit() {
        MainActivity main = launch(null);
        selectTab(main, 1);
        click(main, R.id.odometer_layout);
        OdometerActivity odometer = follow(main, OdometerActivity.class);
        // On a fresh launch the kilometre row carries the tick.
        assertEquals(View.VISIBLE, odometer.findViewById(R.id.kilo_imgview).getVisibility());
        click(odometer, R.id.miles_layout);
        assertEquals("Miles", prefs().getString(Constants.ODOMETER_DETAILS, ""));
        assertEquals(View.GONE, odometer.findViewById(R.id.kilo_imgview).getVisibility());
        click(odometer, R.id.backbtn);
        assertEquals("Settings", selectedTab(follow(odometer, MainActivity.class)));

        // A newly built OdometerActivity reads the stored "Miles" and ticks it, so the choice
        // outlives the screen that made it.
        odometer = Robolectric.buildActivity(OdometerActivity.class).setup().get();
        assertEquals(View.VISIBLE, odometer.findViewById(R.id.miles_imgview).getVisibility());
    }

    @Test
    public void currencySearchTickConfirmThenLocked() {
        MainActivity main = launch(null);
        selectTab(main, 1);
        click(main, R.id.currency_layout);
        CurrencyActivity currency = follow(main, CurrencyActivity.class);

        // The filter matches the start of the text, in any case, so "ind" keeps India and
        // Indonesia.
        assertEquals(Arrays.asList("India - INR", "Indonesia - IDR"), search(currency, "ind"));
        ListView list = (ListView) currency.findViewById(R.id.lstvw);
        // Child 0 is the first row drawn, which is India in the filtered list.
        View india = list.getChildAt(0);
        india.findViewById(R.id.listvew_background).performClick();
        assertEquals(View.VISIBLE, india.findViewById(R.id.gallons_imgview).getVisibility());
        // The tick stays with India whatever the search lists.
        assertEquals(Arrays.asList("United Arab Emirates - AED", "United Kingdom - GBP", "United States - USD"),
                search(currency, "united"));
        // With the search cleared, every country is listed again and India still carries its tick,
        // shown as " *" by search.
        assertTrue(search(currency, "").contains("India - INR *"));

        click(currency, R.id.backbtn);
        // Leaving with a tick asks for confirmation before anything is stored.
        assertEquals("Currency Once Saved Can not Changed Later.", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        // The stored code keeps a leading space, " INR", which is why the later message reads "is
        // INR" with two spaces.
        assertEquals(" INR", prefs().getString(Constants.currencydetials, ""));
        assertTrue(prefs().getBoolean(Constants.CURRENCY_SET, false));

        main = follow(currency, MainActivity.class);
        assertEquals("Settings", selectedTab(main));
        click(main, R.id.currency_layout);
        // Once CURRENCY_SET is true, the currency row only shows the active code and starts no
        // activity.
        assertEquals("Your Active Currency Code is  INR", message(dialog()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The search keeps the rows whose "country - CODE" text starts with it, in any case; leaving
     * with no tick, or with CANCEL, leaves the currency unset.
     */
    @Test
    public void currencySearchIsAPrefixAndLeavingUnconfirmedSetsNothing() {
        CurrencyActivity currency = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        int all = currency.getResources().getStringArray(R.array.countryname).length;
        // Before any search, the adapter holds one row for each entry of the countryname array.
        assertEquals(all, ((ListView) currency.findViewById(R.id.lstvw)).getAdapter().getCount());
        assertEquals(Arrays.asList("United Arab Emirates - AED", "United Kingdom - GBP", "United States - USD"),
                search(currency, "UNITED"));
        // "INR" matches nothing, since the text must begin with the query and the code comes last
        // in "India - INR".
        assertEquals(Arrays.asList(), search(currency, "INR"));
        // "ndia" occurs inside "India" but not at its start, so it matches nothing.
        assertEquals(Arrays.asList(), search(currency, "ndia"));
        assertEquals(all, search(currency, "").size());

        click(currency, R.id.backbtn);
        assertNull(ShadowDialog.getLatestDialog());
        // The default true makes this prove that false is stored, not just that the key is absent.
        assertFalse(prefs().getBoolean(Constants.CURRENCY_SET, true));
        // Leaving without a tick shows no dialog and goes straight on to the next activity, with
        // "odometer" set to "1".
        assertEquals("1", shadowOf(currency).getNextStartedActivity().getStringExtra("odometer"));

        currency = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        ((ListView) currency.findViewById(R.id.lstvw)).getChildAt(0).findViewById(R.id.listvew_background).performClick();
        click(currency, R.id.backbtn);
        // CANCEL stores neither the code nor the flag, yet the screen still finishes.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().getBoolean(Constants.CURRENCY_SET, true));
        assertEquals("", prefs().getString(Constants.currencydetials, ""));
        assertTrue(currency.isFinishing());
    }

    /**
     * Types into the search field and returns the rows listed once the filter has answered, a
     * ticked one with " *" after it.
     */
    private static List<String> search(Activity currency, String query) {
        ListView list = (ListView) currency.findViewById(R.id.lstvw);
        ((EditText) currency.findViewById(R.id.et_search)).setText(query);
        // The filter works on its own looper and answers on the main one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // The main looper is idled after the others, because the filter's answer is posted to it
        // only once the filter's own looper has run.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position, so
            // rows that are not on screen are read as well.
            View row = list.getAdapter().getView(i, null, list);
            // A ticked row reads, for example, "India - INR *".
            rows.add(text(row, R.id.list_country) + (row.findViewById(R.id.gallons_imgview).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return rows;
    }
}
