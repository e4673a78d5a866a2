package com.bravalia.webguru.Careminder.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterReminder;

import java.util.ArrayList;

/**
 * Reminder tab: lists the open vehicle's reminders, and its add button opens AddReminderFragment.
 */
public class OneFragment extends TabListFragment {

    /**
     * A static field, replaced by a new handler every time any instance is created. The reminder
     * and refuelling adapters delete through it.
     */
    public static MyDBHandler dbHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
    }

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
