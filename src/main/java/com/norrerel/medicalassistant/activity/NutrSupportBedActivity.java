/*
 * Collects a total energy requirement and an intestinal amount, and keeps tvPn showing the total
 * minus the intestinal amount. Two TextWatchers recompute tvPn whenever either EditText changes.
 * The watcher on the intestinal field also rejects an amount larger than the total by clearing
 * that field. The two clickable rows pass the intestinal amount, the etBedDabaizhi text and the
 * tvPn text to one of two follow-up treatment screens; the second row opens its screen only when a
 * total has been entered.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NutrSupportBedActivity extends BaseActivity {
    @BindView(R.id.ll_bed_one)
    LinearLayout llBedOne;
    @BindView(R.id.ll_bed_two)
    LinearLayout llBedTwo;
    @BindView(R.id.et_bed_enery)
    EditText etBedEnery;
    @BindView(R.id.et_bed_chang)
    EditText etBedChang;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.et_bed_dabaizhi)
    EditText etBedDabaizhi;


    /**
     * Last difference computed by the intestinal-field watcher; newpn is its formatted text.
     */
    private double pn = 0.0;
    /**
     * Copy of the tvPn text, sent as "myEnergy" by the second row.
     */
    private String totalpn = "0.0";
    private String type;
    private String param2;
    private String param3;
    private String allenery;
    private String changdao;
    private String param4;
    private String newpn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrsupport_bed);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));//营养支持


        // Recomputes tvPn on every edit of the total. A lone "." is treated as empty so
        // Double.valueOf never sees it.
        etBedEnery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                allenery = etBedEnery.getText().toString();
                if (!TextUtils.isEmpty(allenery) && !allenery.equals(".")) {
                    tvPn.setText(allenery);
                    // An intestinal amount already typed is kept and taken off the total.
                    changdao = etBedChang.getText().toString();
                    if (!TextUtils.isEmpty(changdao) && !changdao.equals(".")) {
                        // ".##" with US symbols allows at most two decimals, always uses a dot as
                        // separator and does not force a leading zero: 1800 − 600.5 shows
                        // "1199.5", 1800 − 600 shows "1200", and 0.25 shows ".25".
                        tvPn.setText(new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(allenery) - Double.valueOf(changdao)));
                    }

                } else {
                    tvPn.setText("0.0");
                }
            }
        });
        // Recomputes tvPn on every edit of the intestinal amount; the comparison against the total
        // happens only in this watcher.
        etBedChang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                allenery = etBedEnery.getText().toString();
                changdao = etBedChang.getText().toString();

                if (TextUtils.isEmpty(allenery) || allenery.equals(".")) {
                    // Without a usable total only a toast is shown, and tvPn keeps its current
                    // text.
                    showToast("请输入总能量需求");
                } else {
                    if (!TextUtils.isEmpty(changdao) && !changdao.equals(".")) {
                        // If the intestinal value exceeds the total, a toast is shown and the
                        // field is cleared, which puts tvPn back to the total.
                        if (Double.valueOf(changdao) > Double.valueOf(allenery)) {
                            showToast("经肠道补充值应小于总能量需求值");
                            etBedChang.setText("");
                        } else {
                            // Example: total "2000" and intestinal "750" give 1250.0, which is
                            // displayed as "1250".
                            pn = Double.valueOf(allenery) - Double.valueOf(changdao);
                            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                            newpn = df.format(pn);

                            tvPn.setText(newpn);


                        }
                    } else {
                        if (!TextUtils.isEmpty(allenery)) {
                            tvPn.setText(allenery);

                        } else {
                            tvPn.setText("0.0");
                        }
                    }
                }
            }
        });

    }


    @OnClick({R.id.ll_bed_one, R.id.ll_bed_two})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_bed_one:

                // This row reads the fields without validating them, so empty strings can be
                // passed on.
                param2 = etBedChang.getText().toString();
                param3 = etBedDabaizhi.getText().toString();
                param4 = tvPn.getText().toString();
                Intent intent1 = new Intent(this, NutrSupportTreatmentFirstActivity.class);
                intent1.putExtra("param2", param2);
                intent1.putExtra("param3", param3);
                intent1.putExtra("param4", param4);
                startActivityWithAnim(intent1);
                break;
            case R.id.ll_bed_two:
                allenery = etBedEnery.getText().toString();
                // The second screen opens only when a total has been typed; otherwise only a toast
                // is shown.
                if (TextUtils.isEmpty(allenery)) {
                    showToast("请输入总能量需求");
                } else {
                    totalpn = tvPn.getText().toString();
                    param2 = etBedChang.getText().toString();
                    param3 = etBedDabaizhi.getText().toString();
                    param4 = tvPn.getText().toString();
                    Intent intent = new Intent(this, NutrSupportTreatmentScendActivity.class);
                    // "myEnergy" and "param4" carry the same tvPn text.
                    intent.putExtra("myEnergy", totalpn);
                    intent.putExtra("param2", param2);
                    intent.putExtra("param3", param3);
                    intent.putExtra("param4", param4);
                    startActivityWithAnim(intent);
                }
                break;
            default:
                break;
        }
    }
}
