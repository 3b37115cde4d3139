/*
 * Computes a nutrition-support split on one screen: the energy entry times body weight gives a
 * total, and the total less the intestinal amount gives the PN figure, shown in both an editable
 * and a read-only field. The weight starts from the "weight" value in SharedPreConfig, which
 * NutritionEntryActivity writes when a patient is picked from its popup. Three text watchers
 * recompute on each edit. The entry and weight watchers update the total and then call showPn,
 * while the intestinal watcher subtracts from the totalentry field they leave behind. The two
 * header rows pass the intestinal, dabaizhi and PN texts on to one of two treatment screens.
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
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 营养支持——营养支持单元
 */

public class NutrSupportUnitActivity extends BaseActivity {

    @BindView(R.id.ll_nuit_one)
    LinearLayout llNuitOne;
    @BindView(R.id.ll_unit_two)
    LinearLayout llUnitTwo;
    @BindView(R.id.et_unit_entry)
    EditText etUnitEntry;
    @BindView(R.id.tv_unit_weight)
    TextView tvUnitWeight;
    @BindView(R.id.tv_unit_total)
    TextView tvUnitTotal;
    @BindView(R.id.et_unit_changdao)
    EditText etUnitChangdao;
    @BindView(R.id.et_unit_pn)
    EditText etUnitPn;
    @BindView(R.id.tv_unit_pn)
    TextView tvUnitPn;
    @BindView(R.id.et_unit_weight)
    EditText etUnitWeight;
    @BindView(R.id.et_unit_dabaizhi)
    EditText etUnitDabaizhi;

    /**
     * Read from the entry field only when the second row is tapped; an empty value blocks that
     * navigation.
     */
    private String energy;//能量需求
    /**
     * Last formatted result, shared by every watcher and showPn, so it holds either the total or
     * the PN value depending on which ran last.
     */
    private String newtotalentry="0.0";
    private String inputunitEntry;

    /**
     * The total shown, 0.0 while the entry or the weight is missing. The intestinal watcher
     * subtracts from this value instead of reading the entry and weight fields again.
     */
    private double totalentry=0.0;
    /**
     * Total minus intestinal amount, set only by the intestinal watcher; showPn computes its own
     * difference without storing it here.
     */
    private double newpn=0.0;
    /**
     * Copy of the read-only PN text, sent as "myEnergy" when the second row is tapped.
     */
    private String totalpn="0.0";

    /**
     * Intestinal, dabaizhi and PN texts, copied in onClick just before they are put into the
     * intent.
     */
    private String param2;
    private String param3;
    private String param4;

    private String inputChangdao;
    private String inputWeight;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrsupport_unit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));
        // Both weight views are filled before any watcher is attached, so this initial text
        // triggers no recalculation; the total stays 0.0 until the entry or the weight is edited.
        String weight=SharedPreConfig.getInstance().getValueByKey(this,"weight");
        tvUnitWeight.setText(weight);
        etUnitWeight.setText(weight);
        etUnitEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read fresh on every edit because either watcher may fire on its
                // own.
                inputunitEntry=etUnitEntry.getText().toString();
                inputWeight = etUnitWeight.getText().toString();
                // A lone "." counts as empty because Double.valueOf cannot parse it; the total
                // falls back to 0.0 and the PN fields are left as they were.
                if (TextUtils.isEmpty(inputunitEntry)||inputunitEntry==null||inputunitEntry.equals(".")){
                    tvUnitTotal.setText("0.0");
                    totalentry=0.0;
                }else if (TextUtils.isEmpty(inputWeight)||inputWeight==null||inputWeight.equals(".")){
                    tvUnitTotal.setText("0.0");
                    totalentry=0.0;
                }else {
                    // Example: entry 25 and weight 60 give 1500.0, formatted with at most two
                    // decimals and US symbols so the separator is a dot whatever the device
                    // locale.
                    totalentry=Double.valueOf(inputunitEntry)*Double.valueOf(inputWeight);
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    newtotalentry = df.format(totalentry);
                    tvUnitTotal.setText(newtotalentry);
                    // Refreshes PN so it follows the new total while keeping any intestinal amount
                    // already typed.
                    showPn();
                }
            }
        });
        etUnitWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputunitEntry=etUnitEntry.getText().toString();
                inputWeight = etUnitWeight.getText().toString();
                // Same steps as the entry watcher with the two checks in the other order; both end
                // in the same total and PN update.
                if (TextUtils.isEmpty(inputWeight)||inputWeight==null||inputWeight.equals(".")){
                    tvUnitTotal.setText("0.0");
                    totalentry=0.0;
                }else if (TextUtils.isEmpty(inputunitEntry)||inputunitEntry==null||inputunitEntry.equals(".")){
                    tvUnitTotal.setText("0.0");
                    totalentry=0.0;
                }else {
                    totalentry=Double.valueOf(inputWeight)*Double.valueOf(inputunitEntry);
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    newtotalentry = df.format(totalentry);
                    tvUnitTotal.setText(newtotalentry);
                    showPn();
                }
            }
        });
        etUnitChangdao.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputunitEntry=etUnitEntry.getText().toString();
                // Only the entry text is checked here. The subtraction below uses totalentry, the
                // total shown, not the current inputs.
                if (TextUtils.isEmpty(inputunitEntry)){
                    showToast("能量需求不能为空");
                }else {
                    inputChangdao = etUnitChangdao.getText().toString();
                    // With no intestinal amount, both PN fields show the whole total, e.g. 1500.
                    if (TextUtils.isEmpty(inputChangdao)||inputChangdao==null||inputChangdao.equals(".")){
                        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                        newtotalentry = df.format(totalentry);
                        etUnitPn.setText(newtotalentry);
                        tvUnitPn.setText(newtotalentry);
                    }else {
                        // Example: a total of 1500 with an intestinal amount of 1600 is rejected.
                        // Clearing the field fires this watcher again, which then takes the empty
                        // branch and shows the full 1500 in the PN fields.
                        if (Double.valueOf(inputChangdao)>totalentry){
                            showToast("肠道补充应小于能量需求");
                            etUnitChangdao.setText("");
                        }else {
                            // Example: a total of 1500 with 500 intestinal gives 1000 in both PN
                            // fields.
                            newpn=totalentry-Double.valueOf(inputChangdao);
                            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                            newtotalentry = df.format(newpn);
                            etUnitPn.setText(newtotalentry);
                            tvUnitPn.setText(newtotalentry);
                        }
                    }
                }

            }
        });

        etUnitPn.setFocusable(true);

    }

    // Both PN fields show the new total less the intestinal amount typed so far, which is kept.
    private void showPn() {
        String amount = etUnitChangdao.getText().toString();
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: a total of 1500 with 500 typed gives 1000; with nothing or "." typed it gives
        // 1500.
        newtotalentry = df.format(TextUtils.isEmpty(amount) || amount.equals(".") ? totalentry : totalentry - Double.valueOf(amount));
        etUnitPn.setText(newtotalentry);
        tvUnitPn.setText(newtotalentry);
    }

    /**
     * Both rows are bound through the generated view binding, which wraps the handler in
     * debouncing click listeners.
     */
    @OnClick({R.id.ll_nuit_one, R.id.ll_unit_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nuit_one:
                // The first row forwards the texts as they are, even when empty, with no check on
                // the energy entry.
                param2 = etUnitChangdao.getText().toString();
                param3 = etUnitDabaizhi.getText().toString();
                param4 = tvUnitPn.getText().toString();

                Intent intent=new Intent(this,NutrSupportTreatmentFirstActivity.class);

                intent.putExtra("param2",param2);
                intent.putExtra("param3",param3);
                intent.putExtra("param4",param4);
                startActivityWithAnim(intent);
                break;
            case R.id.ll_unit_two:
                energy = etUnitEntry.getText().toString();
                // Only the second row requires an energy entry. The PN text is sent twice, as
                // myEnergy and as param4.
                if (TextUtils.isEmpty(energy)){
                    showToast("请输入能量需求");
                }else {
                    totalpn=tvUnitPn.getText().toString();
                    param2 = etUnitChangdao.getText().toString();
                    param3 = etUnitDabaizhi.getText().toString();
                    param4 = tvUnitPn.getText().toString();
                    Intent intent1=new Intent(this,NutrSupportTreatmentScendActivity.class);
                    intent1.putExtra("myEnergy",totalpn);
                    intent1.putExtra("param2",param2);
                    intent1.putExtra("param3",param3);
                    intent1.putExtra("param4",param4);
                    startActivityWithAnim(intent1);
                }

                break;
        }
    }

}
