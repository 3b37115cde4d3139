/*
 * Computes a patient's daily energy need and splits it into enteral and parenteral parts on one
 * screen. initView reads sex, height, weight and age from SharedPreConfig and derives the basal
 * figure energy1. It then attaches three TextWatchers: the two factor fields multiply energy1 into
 * energy2, energy3 and the total energy4, and the enteral field subtracts its value from the total
 * shown in tvEnergy4. The watchers pass values to each other through view text, so tvEnergy4 must
 * be set before the enteral field changes or showPn runs. onClick sends the enteral, etDabaizhi
 * and parenteral texts on to the next screens.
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
import android.widget.ImageView;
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

public class NutrSupportTreatmentActivity extends BaseActivity {

    @BindView(R.id.iv_btfirst)
    ImageView ivBtfirst;
    @BindView(R.id.ll_gongye_three)
    LinearLayout llGongyeThree;
    @BindView(R.id.ll_peizhi_one)
    LinearLayout llPeizhiOne;
    @BindView(R.id.iv_energy)
    ImageView ivEnergy;
    @BindView(R.id.tv_energy1)
    TextView tvEnergy1;
    @BindView(R.id.tv_energy2)
    TextView tvEnergy2;
    @BindView(R.id.tv_energy3)
    TextView tvEnergy3;
    @BindView(R.id.et_factor1)
    EditText etFactor1;
    @BindView(R.id.et_factor2)
    EditText etFactor2;
    @BindView(R.id.et_changdao)
    EditText etChangdao;
    @BindView(R.id.et_pn)
    EditText etPn;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_energy4)
    TextView tvEnergy4;
    @BindView(R.id.et_dabaizhi)
    EditText etDabaizhi;

    /**
     * Extras for the next screen, filled from the views only when onClick runs.
     */
    private String param2;
    private String param3;
    private String param4;
    //热量消耗第一步计算结果
    private String energy1Text = "0.0";
    /**
     * Formatted copies of energy2..energy4 as they were last written to their views.
     */
    private String energy2Text = "0.0";
    private String energy3Text = "0.0";
    private String energy4Text = "0.0";
    private String inputFactor1;
    private String inputFactor2;
    private String changdao;
    /**
     * Parenteral amount as formatted text: the total less the enteral intake, or the whole total
     * when no enteral amount is entered.
     */
    private String newPn = "0.0";
    private String totalpn = "0.0";
    private double pn = 0.0;

    /**
     * Basal need set once in initView and multiplied by both factor watchers; it stays 0.0 when
     * sex is neither "1" nor "2", which makes every product 0.
     */
    private double energy1 = 0.0;
    private double energy2 = 0.0;
    private double energy3 = 0.0;
    private double energy4 = 0.0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrsupporttreatment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));
        // Keys are read exactly as stored, including "hight"; weight, height and age must parse as
        // numbers or Double.valueOf throws.
        String sex = SharedPreConfig.getInstance().getValueByKey(this, "sex");
        String height = SharedPreConfig.getInstance().getValueByKey(this, "hight");
        String weight = SharedPreConfig.getInstance().getValueByKey(this, "weight");
        String age = SharedPreConfig.getInstance().getValueByKey(this, "age");
        //根据体重、身高和年龄来计算总体能量消耗
        if (sex.equals("1")) {
            // Male example: weight 70, height 170, age 40 gives 66.5 + 959 + 850 - 272 = 1603.5.
            energy1 = 66.5 + 13.7 * Double.valueOf(weight) + 5.0 * Double.valueOf(height) - 6.8 * Double.valueOf(age);
        } else if (sex.equals("2")) {
            // Female example: weight 60, height 160, age 40 gives 665 + 576 + 288 - 188 = 1341.
            energy1 = 665 + 9.6 * Double.valueOf(weight) + 1.8 * Double.valueOf(height) - 4.7 * Double.valueOf(age);
        }

        //保留小数点后两位
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        // US symbols force a dot as the decimal separator on any device locale, so the text
        // written here can be parsed back with Double.valueOf by the watchers.
        energy1Text = df.format(energy1);

        tvEnergy1.setText(energy1Text);


        // Stress-factor watcher: accepts 1 to 2 and recomputes energy2 and the total.
        etFactor1.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override

            /*
               文本变化后重新计算总体能量消耗，第一步计算
             */
            public void afterTextChanged(Editable s) {
                //获取当前应激因子的值
                inputFactor1 = etFactor1.getText().toString();
                inputFactor2 = etFactor2.getText().toString();
                // A lone "." is routed here with empty text because Double.valueOf cannot parse
                // it.
                if (TextUtils.isEmpty(inputFactor1) || inputFactor1 == null || inputFactor1.equals(".")) {
                    //当值为空时，就设置控件内容为0，并将肠道补充栏置为0.0，方便以后计算
                    tvEnergy2.setText("0.0");
                    // In this branch the total is the sum of the two step texts, e.g. tvEnergy2
                    // "0.0" and tvEnergy3 "2084.55" give 2084.55.
                    energy4 = Double.valueOf(tvEnergy2.getText().toString())
                            + Double.valueOf(tvEnergy3.getText().toString());
                    tvEnergy4.setText(String.valueOf(energy4));
                    tvPn.setText(String.valueOf(energy4));
                    // Setting the enteral field fires its watcher, which reads the tvEnergy4 value
                    // written just above, so this must come after it.
                    etChangdao.setText("0.0");
                } else if ((Double.valueOf(inputFactor1) < 1) || (Double.valueOf(inputFactor1) > 2)) {
                    //因子值小于1或大于2时提醒，并将因子输入栏清空
                    showToast("应激因子应在1-2之间");
                    // Clearing the field fires this watcher again with empty text, which takes the
                    // first branch and zeroes this step.
                    etFactor1.setText("");
                } else {
                    //计算方法
                    energy2 = Double.valueOf(inputFactor1) * energy1;
                    if (TextUtils.isEmpty(inputFactor2)) {
                        energy4 = energy2 * 1.0;
                    } else {
                        energy4 = energy2 * Double.valueOf(inputFactor2);
                    }
                    //保留小数点后两位
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                    energy2Text = df.format(energy2);
                    tvEnergy2.setText(energy2Text);

                    energy4Text = df.format(energy4);
                    tvEnergy4.setText(energy4Text);
                    // Runs after tvEnergy4 is updated because showPn parses the total from that
                    // view.
                    showPn();
                }
            }
        });


        // Activity-factor watcher: accepts 1 to 1.75 and recomputes energy3 and the total.
        etFactor2.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override

            /*
               文本变化后重新计算总体能量消耗，第二步计算
             */
            public void afterTextChanged(Editable s) {
                inputFactor1 = etFactor1.getText().toString();
                inputFactor2 = etFactor2.getText().toString();
                if (TextUtils.isEmpty(inputFactor2) || inputFactor2 == null || inputFactor2.equals(".")) {
                    //当值为空时，就设置控件内容为0，并将肠道补充栏置为0.0，方便以后计算
                    tvEnergy3.setText("0.0");
                    energy4 = Double.valueOf(tvEnergy2.getText().toString())
                            + Double.valueOf(tvEnergy3.getText().toString());
                    tvEnergy4.setText(String.valueOf(energy4));
                    tvPn.setText(String.valueOf(energy4));
                    etChangdao.setText("0.0");
                } else if ((Double.valueOf(inputFactor2) < 1) || (Double.valueOf(inputFactor2) > 1.75)) {
                    //因子值小于1或大于1.75时提醒，并将因子输入栏清空
                    showToast("活动因子应在1-1.75之间");
                    etFactor2.setText("");
                } else {//计算方法
                    // The total again comes to energy1 * factor1 * factor2, so the order in which
                    // the two factors are typed does not change it: 1603.5 * 1.3 = 2084.55, then *
                    // 1.2 = 2501.46.
                    energy3 = Double.valueOf(inputFactor2) * energy1;
                    if (TextUtils.isEmpty(inputFactor1)) {
                        energy4 = energy3 * 1.0;
                    } else {
                        energy4 = energy3 * Double.valueOf(inputFactor1);
                    }
                    //保留两位小数
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    energy3Text = df.format(energy3);
                    tvEnergy3.setText(energy3Text);
                    //默认胃管补充值全用肠外营养补充
                    newPn = df.format(energy4);
                    // Both parenteral views first show the whole total, as if no enteral intake
                    // were given.
                    etPn.setText(newPn);
                    // etPn and tvPn are set again below, to the total less the enteral amount.
                    tvPn.setText(newPn);
                    //计算今日总能量
                    energy4Text = df.format(energy4);
                    tvEnergy4.setText(energy4Text);
                    showPn();
                }
            }

        });

        // Enteral watcher: subtracts the enteral amount from the total in tvEnergy4 to get the
        // parenteral remainder.
        etChangdao.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            /*
               肠道补充变化后重新计算肠外营养值
             */
            public void afterTextChanged(Editable s) {
                changdao = etChangdao.getText().toString();
                if (TextUtils.isEmpty(changdao) || changdao.equals(".")) {
                    //默认胃管补充值全用肠外营养补充
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // With enteral intake cleared, etPn and tvPn show the full total.
                    newPn = df.format(energy4);
                    etPn.setText(newPn);
                    tvPn.setText(tvEnergy4.getText().toString());
                } else if (Double.valueOf(changdao) > Double.valueOf(tvEnergy4.getText().toString())) {
                    //肠道补充如果大于总需求，提醒并清空输入框
                    showToast("肠道补充应小于总能量需求");
                    // Clearing re-enters this watcher with empty text, so both parenteral views go
                    // back to the full total.
                    etChangdao.setText("");
                } else {
                    //胃肠补充之后，剩余的用肠外营养补充
                    pn = Double.valueOf(tvEnergy4.getText().toString()) - Double.valueOf(changdao);
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    newPn = df.format(pn);
                    etPn.setText(newPn);
                    tvPn.setText(newPn);
                }
            }
        });
        //让胃管EditText可获得焦点
        etPn.setFocusable(true);


    }


    // Both PN fields show the new total less the enteral amount typed so far, which is kept.
    private void showPn() {
        // Example: total "2501.46" and enteral "1000" show "1501.46"; an empty or "." enteral
        // field shows "2501.46". etPn has no watcher, so writing it here causes no further
        // recalculation.
        String amount = etChangdao.getText().toString();
        double total = Double.valueOf(tvEnergy4.getText().toString());
        tvPn.setText(new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US)).format(TextUtils.isEmpty(amount) || amount.equals(".") ? total : total - Double.valueOf(amount)));
        etPn.setText(tvPn.getText());
    }

    @OnClick({R.id.ll_gongye_three, R.id.ll_peizhi_one, R.id.iv_energy})
    public void onClick(View v) {
        // The navigation cases read all values from the views at tap time, so they carry whatever
        // the watchers last wrote.
        switch (v.getId()) {
            case R.id.ll_gongye_three:
                param2 = etChangdao.getText().toString();
                param3 = etDabaizhi.getText().toString();
                // tvPn holds the parenteral remainder: the total less the enteral amount.
                param4 = tvPn.getText().toString();
                Intent intent1 = new Intent(this, NutrSupportTreatmentFirstActivity.class);
                intent1.putExtra("param2", param2);
                intent1.putExtra("param3", param3);
                intent1.putExtra("param4", param4);
                startActivityWithAnim(intent1);
                break;
            case R.id.ll_peizhi_one:
                inputFactor1 = etFactor1.getText().toString();
                inputFactor2 = etFactor2.getText().toString();
                totalpn = tvPn.getText().toString();
                param2 = etChangdao.getText().toString();
                param3 = etDabaizhi.getText().toString();
                param4 = tvPn.getText().toString();
                Intent intent = new Intent(this, NutrSupportTreatmentScendActivity.class);
                // myEnergy and param4 carry the same tvPn text.
                intent.putExtra("myEnergy", totalpn);
                intent.putExtra("param2", param2);
                intent.putExtra("param3", param3);
                intent.putExtra("param4", param4);
                startActivityWithAnim(intent);
                break;
            case R.id.iv_energy:
                // The popup repeats the coefficients used in initView; a change to the formula has
                // to be made in both places.
                String popupText = "热量消耗计算公式\n"
                        + "男性:\n"
                        + "能量需求=66.5\n"
                        + "+(13.7*体重(公斤))\n"
                        + "+(5.0*身高(厘米))\n"
                        + "-(6.8*年龄)\n"
                        + "\n"
                        + "女性:\n"
                        + "能量需求=665\n"
                        + "+(9.6*体重(公斤))\n"
                        + "+(1.8*身高(厘米))\n"
                        + "-(4.7*年龄)";
                showPopupWindow(popupText,ivEnergy);
                break;
            default:
                break;
        }
    }
}
