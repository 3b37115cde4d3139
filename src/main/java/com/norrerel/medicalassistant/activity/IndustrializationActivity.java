/*
 * Shows the activity_indus layout inside the base activity's frame, with no bound views, listeners
 * or requests.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;

public class IndustrializationActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_indus);
    }
}
