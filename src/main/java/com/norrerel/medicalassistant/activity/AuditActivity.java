/*
 * Shows a screen titled with R.string.title_aduit. Its back control is replaced so that pressing
 * it finishes every activity tracked by AppActivityManager except the one named
 * "activity.LoginActivity", instead of closing only this screen.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.AppActivityManager;
import com.norrerel.medicalassistant.base.BaseActivity;

public class AuditActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_audit);
        initView();

        setIvBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument must match the name form that AppActivityManager uses to identify
                // the activity that is kept.
                AppActivityManager.finishAllExcept("activity.LoginActivity");
            }
        });
    }


    private void initView() {
        setTitleText(getString(R.string.title_aduit));

    }

}
