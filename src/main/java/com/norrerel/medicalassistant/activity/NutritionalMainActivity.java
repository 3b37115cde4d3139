/*
 * Shows a nutrition menu of four tiles and sends each tap to an assessment screen. The first tile
 * has two modes chosen by the "newtype" intent extra: "1", the default, for risk screening and "2"
 * for data entry. initView reads the "patientId" and "newtype" extras, stores newtype in the "SP"
 * preferences, and sets the first tile's texts, animation and note. onClick then reads the same
 * newtype to pick the first tile's target, so both depend on initView having run in onCreate after
 * ButterKnife.bind.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

public class NutritionalMainActivity extends BaseActivity {

    @BindView(R.id.ll_nutmain_first)
    LinearLayout llNutmainFirst;
    @BindView(R.id.ll_nutmain_scend)
    LinearLayout llNutmainScend;
    @BindView(R.id.ll_nutmain_third)
    LinearLayout llNutmainThird;
    @BindView(R.id.ll_nutmain_four)
    LinearLayout llNutmainFour;
    @BindView(R.id.ll_nrs2002_note)
    LinearLayout llNrs2002Note;
    @BindView(R.id.fr_nutmain_first)
    FrameLayout frNutmainFirst;
    @BindView(R.id.tv_nrs)
    TextView tvNrs;
    @BindView(R.id.tv_nrs_text)
    TextView tvNrsText;
    private String newtype = "1";//营养风险或者数据录入
    private String patientId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutritionalmain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_rns_activity));
        // patientId stays "" when the extra is missing or empty, and that "" is what gets
        // forwarded in data-entry mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId")) && getIntent().getStringExtra("patientId") != null) {
            patientId = getIntent().getStringExtra("patientId");
        }
        // Only a non-empty extra replaces the default and is written to preferences; otherwise the
        // stored "newtype" value is left unchanged while this screen uses "1".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("newtype")) && getIntent().getStringExtra("newtype") != null) {
            newtype = getIntent().getStringExtra("newtype");
            SharedPreConfig.getInstance().setValueByKey(this, "newtype", newtype, "SP");
        }
        // A newtype other than "1" or "2" changes neither the texts nor the note's visibility, and
        // a tap on the first tile then does nothing.
        if (newtype.equals("1")) {
            tvNrs.setText("NRS 2002");
            tvNrsText.setText("营养风险筛查");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.nrs2002_anim);//加载动画资源文件
            frNutmainFirst.startAnimation(shake); //给组件播放动画效果
            llNrs2002Note.setVisibility(View.VISIBLE);
        } else if (newtype.equals("2")) {
            tvNrs.setText("数据录入");
            tvNrsText.setText("营养数据录入");
            llNrs2002Note.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_nutmain_first, R.id.ll_nutmain_scend, R.id.ll_nutmain_third, R.id.ll_nutmain_four})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nutmain_first:
                if (newtype.equals("1")) {
                    startActivity(NRSActivity.class);
                } else if (newtype.equals("2")) {
                    Intent intent = new Intent(NutritionalMainActivity.this, NutritionalAssessmentActivity.class);
                    intent.putExtra("patientId", patientId);
                    startActivityWithAnim(intent);
                }
                break;
            case R.id.ll_nutmain_scend:
                startActivity(MUSTActivity.class);
                break;
            case R.id.ll_nutmain_third:
                startActivity(SGAActivity.class);
                break;
            case R.id.ll_nutmain_four:
                startActivity(MNAActivity.class);
                break;
        }
    }

}
