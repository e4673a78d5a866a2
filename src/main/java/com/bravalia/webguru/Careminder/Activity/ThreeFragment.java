package com.bravalia.webguru.Careminder.Activity;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterService;

import java.util.ArrayList;

/**
 * Service tab: lists the open vehicle's service records, and its add button opens
 * AddServiceFragment.
 */
public class ThreeFragment extends TabListFragment {

    @Override
    RecyclerSwipeAdapter<?> getAdapter() {
        // GetAllVehicleService gives null, not an empty list, when the vehicle has no record.
        ArrayList<Vehicle_Service> vehicle_services = dbHandler.GetAllVehicleService(vehcilevalue);
        return vehicle_services == null ? null
                : new SwipeRecyclerViewAdapterService(getActivity(), getFragmentManager(),
                        PreferenceManager.getDefaultSharedPreferences(getActivity()), vehicle_services);
    }

    @Override
    Fragment getForm() {
        return new AddServiceFragment();
    }

    @Override
    int getPlaceholder() {
        return R.id.FRAGMENT_PLACEHOLDER_SERVICE;
    }
}
