/*
 * Shows a screen with the audit title and one tappable layout. Tapping it opens
 * WriteDetailInformationActivity and closes this screen, so pressing back in that form does not
 * return here.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;

public class AuditFaildActivity extends BaseActivity {

    @BindView(R.id.ll_auditfaild)
    LinearLayout llAuditfaild;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_auditfaild);
        // Must follow setContent, because binding looks up ll_auditfaild in the layout that
        // setContent has just installed.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTitleText(getString(R.string.title_aduit));
    }

    @OnClick(R.id.ll_auditfaild)
    public void onClick() {
        startActivity(WriteDetailInformationActivity.class);
        // Finishing after startActivity removes this screen from the back stack.
        finish();
    }
}
