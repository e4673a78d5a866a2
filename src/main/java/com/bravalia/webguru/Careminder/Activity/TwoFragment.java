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
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.DividerItemDecoration;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterRefulling;

import java.util.ArrayList;

/**
 * Refuelling tab: lists the open vehicle's refuelling entries in swipeable rows, and its add
 * button opens AddRefullingFragment in the same container.
 */
public class TwoFragment extends Fragment {

    MyDBHandler dbHandler;
    ArrayList<Vehicle_Refulling> vehicle_refullings;
    int vehcilevalue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
        vehcilevalue = TabsActivity.getCurrentTicketId();
        vehicle_refullings = dbHandler.GetAllVehicleRefulling(vehcilevalue);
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
                Fragment newFragment = new AddRefullingFragment();
                Bundle arguments = new Bundle();
                arguments.putString("PassingValue", "1");
                arguments.putInt("VehicleId", vehcilevalue);
                newFragment.setArguments(arguments);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, newFragment);
                transaction.commit();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        // GetAllVehicleRefulling gives null, not an empty list, when the vehicle has no entry.
        if (vehicle_refullings == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            SwipeRecyclerViewAdapterRefulling mAdapter = new SwipeRecyclerViewAdapterRefulling(getActivity(), getFragmentManager(),
                    PreferenceManager.getDefaultSharedPreferences(getActivity()), vehicle_refullings);
            mAdapter.setMode(Attributes.Mode.Single);
            recyclerView.setAdapter(mAdapter);
        }
        return v;
    }
}
