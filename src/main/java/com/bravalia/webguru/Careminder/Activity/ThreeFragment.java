package com.bravalia.webguru.Careminder.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.DividerItemDecoration;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterService;

import java.util.ArrayList;

/**
 * Service tab: lists the open vehicle's service records in swipeable rows, and its add button
 * opens AddServiceFragment in the same container.
 */
public class ThreeFragment extends Fragment {

    /**
     * A static field, replaced by a new handler every time any instance is created. The service
     * adapter deletes through it.
     */
    public static MyDBHandler dbHandler;
    ArrayList<Vehicle_Service> vehicle_services;
    int vehcilevalue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
        vehcilevalue = TabsActivity.getCurrentTicketId();
        vehicle_services = dbHandler.GetAllVehicleService(vehcilevalue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_list_layout, container, false);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        TextView tvEmptyView = (TextView) v.findViewById(R.id.empty_view);
        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new AddServiceFragment();
                Bundle arguments = new Bundle();
                arguments.putString("PassingValue", "1");
                arguments.putInt("VehicleId", vehcilevalue);
                newFragment.setArguments(arguments);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, newFragment);
                transaction.commit();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        // GetAllVehicleService gives null, not an empty list, when the vehicle has no record.
        if (vehicle_services == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            SwipeRecyclerViewAdapterService mAdapter = new SwipeRecyclerViewAdapterService(getActivity(), getFragmentManager(),
                    PreferenceManager.getDefaultSharedPreferences(getActivity()), vehicle_services);
            mAdapter.setMode(Attributes.Mode.Single);
            recyclerView.setAdapter(mAdapter);
        }
        return v;
    }
}
