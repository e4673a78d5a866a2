package com.bravalia.webguru.Careminder.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.DividerItemDecoration;
import com.bravalia.webguru.Careminder.Utillity.SwipeRecyclerViewAdapterReminder;

import java.util.ArrayList;

/**
 * Reminder tab: lists the open vehicle's reminders in swipeable rows, and its add button opens
 * AddReminderFragment in the same container.
 */
public class OneFragment extends Fragment {

    /**
     * A static field, replaced by a new handler every time any instance is created. The reminder
     * and refuelling adapters delete through it.
     */
    public static MyDBHandler dbHandler;
    ArrayList<Vehicle_Reminder> vehicle_reminders;
    int vehcilevalue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
        vehcilevalue = TabsActivity.getCurrentTicketId();
        vehicle_reminders = dbHandler.GetAllVehicleReminder(vehcilevalue);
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
                Fragment newFragment = new AddReminderFragment();
                Bundle arguments = new Bundle();
                arguments.putString("PassingValue", "1");
                arguments.putInt("VehicleId", vehcilevalue);
                newFragment.setArguments(arguments);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER, newFragment);
                transaction.commit();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        // GetAllVehicleReminder gives null, not an empty list, when the vehicle has no reminder.
        if (vehicle_reminders == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            SwipeRecyclerViewAdapterReminder mAdapter = new SwipeRecyclerViewAdapterReminder(getActivity(), getFragmentManager(), vehicle_reminders);
            // Single mode lets only one row stay swiped open at a time.
            mAdapter.setMode(Attributes.Mode.Single);
            recyclerView.setAdapter(mAdapter);
        }
        return v;
    }
}
