/*
 * Test screen with eight buttons bound through ButterKnife. The NRS button runs testHttp, and each
 * of the other seven opens an assessment or result screen for NRS, MUST, SGA or MNA through
 * startActivityWithAnim. Click routing lives in TestActivity_ViewBinding, the class
 * ButterKnife.bind finds for this activity from the @OnClick annotations.
 */
package com.norrerel.medicalassistant;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.activity.MNAActivity;
import com.norrerel.medicalassistant.activity.MNAResultActivity;
import com.norrerel.medicalassistant.activity.MUSTActivity;
import com.norrerel.medicalassistant.activity.MUSTResultActivity;
import com.norrerel.medicalassistant.activity.NRSResultActivity;
import com.norrerel.medicalassistant.activity.SGAActivity;
import com.norrerel.medicalassistant.activity.SGAResultActivity;
import com.norrerel.medicalassistant.base.BaseActivity;

public class TestActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_test);
        // Binding must come after setContent, since each button is looked up in the inflated
        // layout and a missing one makes the bind fail.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setTitleText("测试页面");
    }

    /**
     * Despite its name, this handler opens no activity; it only delegates to testHttp.
     */
    @OnClick(R.id.btn_nrs)
    public void toNrsActivity() {
        testHttp();
    }

    @OnClick(R.id.btn_nrs_result)
    public void toNrsResultActivity() {
        // Each remaining handler starts its screen with no extras, so the target opens without any
        // data passed from here.
        Intent intent = new Intent(this, NRSResultActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_must)
    public void toMustActivity() {
        Intent intent = new Intent(this, MUSTActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_must_result)
    public void toMustResultActivity() {
        Intent intent = new Intent(this, MUSTResultActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_sga)
    public void toSgaActivity() {
        Intent intent = new Intent(this, SGAActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_sga_result)
    public void toSgaResultActivity() {
        Intent intent = new Intent(this, SGAResultActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_mna)
    public void toMnaActivity() {
        Intent intent = new Intent(this, MNAActivity.class);
        startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_mna_result)
    public void toMnaResultActivity() {
        Intent intent = new Intent(this, MNAResultActivity.class);
        startActivityWithAnim(intent);
    }

    /**
     * Http请求测试
     */
    private void testHttp() {
    }
}
