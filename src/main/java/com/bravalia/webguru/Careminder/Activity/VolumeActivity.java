package com.bravalia.webguru.Careminder.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalia.webguru.Careminder.R;

/**
 * Volume settings: one row leads to the petrol/diesel/gasoline unit, the other to the CNG/LPG
 * unit. Both unit screens come back here; back from here returns to the Settings tab.
 */
public class VolumeActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView backbtn;
    LinearLayout liquid_layout;
    LinearLayout gas_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Volume");
        backbtn = (ImageView) toolbar.findViewById(R.id.backbtn);

        liquid_layout = (LinearLayout) findViewById(R.id.liquid_layout);
        gas_layout = (LinearLayout) findViewById(R.id.gas_layout);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VolumeActivity.this, MainActivity.class);
                i.putExtra("odometer", "1");
                startActivity(i);
                finish();
            }
        });

        // The unit screens start this screen again from their back buttons, so it is finished
        // here rather than kept behind them.
        liquid_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VolumeActivity.this, VolumeSubActivity.class));
                finish();
            }
        });

        gas_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VolumeActivity.this, VolumeSubActivityCng.class));
                finish();
            }
        });
    }
}
