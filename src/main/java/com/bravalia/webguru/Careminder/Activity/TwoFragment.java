package com.bravalia.webguru.Careminder.Activity;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterRefulling;

import java.util.ArrayList;

/**
 * Refuelling tab: lists the open vehicle's refuelling entries, and its add button opens
 * AddRefullingFragment.
 */
public class TwoFragment extends TabListFragment {

    @Override
    RecyclerSwipeAdapter<?> getAdapter() {
        // GetAllVehicleRefulling gives null, not an empty list, when the vehicle has no entry.
        ArrayList<Vehicle_Refulling> vehicle_refullings = dbHandler.GetAllVehicleRefulling(vehcilevalue);
        return vehicle_refullings == null ? null
                : new SwipeRecyclerViewAdapterRefulling(getActivity(), getFragmentManager(),
                        PreferenceManager.getDefaultSharedPreferences(getActivity()), vehicle_refullings);
    }

    @Override
    Fragment getForm() {
        return new AddRefullingFragment();
    }

    @Override
    int getPlaceholder() {
        return R.id.FRAGMENT_PLACEHOLDER_REfuliing;
    }
}
