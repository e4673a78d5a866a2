/*
 * Sets up the launcher screen: a toolbar used as the action bar, a ViewPager whose pages and
 * titles come from TabsAdapter, and a TabLayout that mirrors the pager. The launching intent can
 * move the pager off its first page only after the pager has its adapter.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.bravalia.webguru.Careminder.R;

/**
 * Launcher screen with the Vehicles, Settings and Go Pro tabs. The extra "odometer" picks the
 * tab: "1", sent back by the settings screens, opens Settings; "2" or none opens Vehicles.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar gives the toolbar here only because setSupportActionBar ran on the
        // line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager makes one tab per adapter page, titled by getPageTitle, so the
        // adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);

        // "1".equals is null-safe: when no extra is sent, getStringExtra gives null and the pager
        // stays on page 0, Vehicles.
        if ("1".equals(getIntent().getStringExtra("odometer"))) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Gives the fragment of each tab, in the order of the titles.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        /**
         * The length of this array is the page count, and its order must match the cases in
         * getItem: 0 Vehicles, 1 Settings, 2 Go Pro.
         */
        private final String[] titles = {"Vehicles", "Settings", "Go Pro"};

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new SettingFragment();
                case 2:
                    return new GoproFragment();
                default:
                    // Position 0 and any position that has no case fall through to the vehicle
                    // list.
                    return new FirstFragmentSwipe();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
