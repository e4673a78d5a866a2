/*
 * Starts the app the way the launcher does: it asks the package manager for the package's launch
 * intent and loads the activity class that the intent names. It then builds that activity with the
 * same intent. print walks the visible view tree depth first, collecting the text of each
 * non-empty TextView and the first TabLayout it meets. The test prints that text and checks that
 * the Vehicles tab is selected, the empty view shows, and the default units are in the default
 * shared preferences.
 */
package com.bravalia.webguru.Careminder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start command: launches the app the way Android does, from the
 * manifest's launcher entry, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensOnEmptyVehiclesTabAndStoresDefaultUnits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName yields Class<?>, so this cast is unchecked; the SuppressWarnings on the
        // method covers it.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launch intent is handed on, so the activity receives the same intent Android would
        // give it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        TabLayout tabs = print(root, screen);
        System.out.println("=== " + launcher.getSimpleName() + " shows:\n" + screen);

        assertEquals("Vehicles", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_view).getVisibility());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals("Litres", prefs.getString("volume_liquid_details", ""));
        assertEquals("Kilograms", prefs.getString("volume_gas_details", ""));
        assertEquals("Kilometers", prefs.getString("odometer_details", ""));
    }

    /** Appends the text of every TextView on the screen and returns the TabLayout found on the way. */
    private static TabLayout print(View view, StringBuilder screen) {
        // A hidden view, or one with no visible area on screen, is skipped along with its whole
        // subtree, so only what is actually shown gets printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        TabLayout tabs = view instanceof TabLayout ? (TabLayout) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = print(((ViewGroup) view).getChildAt(i), screen);
                // The first TabLayout found in depth-first order is kept, and later ones never
                // replace it; the result is null when there is none.
                tabs = tabs == null ? found : tabs;
            }
        }
        return tabs;
    }
}
