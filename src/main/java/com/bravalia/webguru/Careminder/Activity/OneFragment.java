package com.bravalia.webguru.Careminder.Activity;

import android.support.v4.app.Fragment;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterReminder;

import java.util.ArrayList;

/**
 * Reminder tab: lists the open vehicle's reminders, and its add button opens AddReminderFragment.
 */
public class OneFragment extends TabListFragment {

    @Override
    RecyclerSwipeAdapter<?> getAdapter() {
        // GetAllVehicleReminder gives null, not an empty list, when the vehicle has no reminder.
        ArrayList<Vehicle_Reminder> vehicle_reminders = dbHandler.GetAllVehicleReminder(vehcilevalue);
        return vehicle_reminders == null ? null
                : new SwipeRecyclerViewAdapterReminder(getActivity(), getFragmentManager(), vehicle_reminders);
    }

    @Override
    Fragment getForm() {
        return new AddReminderFragment();
    }

    @Override
    int getPlaceholder() {
        return R.id.FRAGMENT_PLACEHOLDER;
    }
}
