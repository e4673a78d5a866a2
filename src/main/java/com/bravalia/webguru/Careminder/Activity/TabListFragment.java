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

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.DividerItemDecoration;

/**
 * A list tab of the vehicle screen: the open vehicle's rows in swipeable rows, or an empty view
 * when it has none, and an add button that opens the tab's form in the tab's container.
 */
public abstract class TabListFragment extends Fragment {

    /**
     * A static field, replaced by a new handler every time any list tab is created. The adapters
     * delete through it as OneFragment.dbHandler and ThreeFragment.dbHandler.
     */
    public static MyDBHandler dbHandler;

    int vehcilevalue;

    /**
     * Gives the adapter over the open vehicle's rows, or null when the database has none.
     */
    abstract RecyclerSwipeAdapter<?> getAdapter();

    /**
     * Gives a new add form of this tab.
     */
    abstract Fragment getForm();

    /**
     * Gives the container of this tab, which the form replaces.
     */
    abstract int getPlaceholder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehcilevalue = TabsActivity.getCurrentVehicleId();
        dbHandler = new MyDBHandler(getActivity(), null, null, 1);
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
                Fragment newFragment = getForm();
                Bundle arguments = new Bundle();
                arguments.putString("PassingValue", "1");
                arguments.putInt("VehicleId", vehcilevalue);
                newFragment.setArguments(arguments);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(getPlaceholder(), newFragment);
                transaction.commit();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        RecyclerSwipeAdapter<?> mAdapter = getAdapter();
        if (mAdapter == null) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            // Single mode lets only one row stay swiped open at a time.
            mAdapter.setMode(Attributes.Mode.Single);
            recyclerView.setAdapter(mAdapter);
        }
        return v;
    }
}
