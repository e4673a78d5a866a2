package com.bravalia.webguru.Careminder.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalia.webguru.Careminder.R;

/**
 * Screen of one vehicle, opened with "vehcile_id", "vehcile_make", "vehcile_model" and
 * "vehcile_registration". Its tabs Reminder, Refuelling, Service and Expense each show one
 * container. All four lists are added when the screen opens, so OneFragment.dbHandler exists
 * before any other tab is used, and the forms can replace a list in its own container.
 */
public class TabsActivity extends AppCompatActivity {

    /**
     * The open vehicle's id, read by the tab fragments through getCurrentVehicleId.
     */
    static int vehcilevalue;

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView backbtn;
    TabLayout tabLayout;

    // Containers in tab order: reminder, refuelling, service, expense
    int[] placeholders = {R.id.FRAGMENT_PLACEHOLDER, R.id.FRAGMENT_PLACEHOLDER_REfuliing,
            R.id.FRAGMENT_PLACEHOLDER_SERVICE, R.id.FRAGMENT_PLACEHOLDER_EXPENSE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehcilevalue = getIntent().getIntExtra("vehcile_id", 0);
        setContentView(R.layout.activity_tabs);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getIntent().getStringExtra("vehcile_make") + " " + getIntent().getStringExtra("vehcile_model")
                + " (" + getIntent().getStringExtra("vehcile_registration") + ")");
        backbtn = (ImageView) toolbar.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.FRAGMENT_PLACEHOLDER, new OneFragment())
                    .replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, new TwoFragment())
                    .replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, new ThreeFragment())
                    .replace(R.id.FRAGMENT_PLACEHOLDER_EXPENSE, new FourFragment())
                    .commit();
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Reminder"));
        tabLayout.addTab(tabLayout.newTab().setText("Refuelling"));
        tabLayout.addTab(tabLayout.newTab().setText("Service"));
        tabLayout.addTab(tabLayout.newTab().setText("Expense"));
        // Only the selected tab's container is shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < placeholders.length; i++) {
                    findViewById(placeholders[i]).setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public static int getCurrentVehicleId() {
        return vehcilevalue;
    }

    // Back returns to the Vehicles tab, the way AddVehicleActivity does.
    @Override
    public void onBackPressed() {
        Intent i = new Intent(TabsActivity.this, MainActivity.class);
        i.putExtra("odometer", "2");
        startActivity(i);
        finish();
    }
}
