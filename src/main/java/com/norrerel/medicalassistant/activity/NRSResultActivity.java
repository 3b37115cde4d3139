/*
 * Shows the result of a nutritional risk screening by writing three sub-scores (age, a level read
 * from the "illmax" preference, and illness severity) into TextViews, summing them, and using the
 * sum to choose between a high-risk and a no-risk display. onCreate binds the views with
 * ButterKnife before init runs, and init must come after binding because every step writes to
 * bound views. getAge produces the age score as a side effect: it writes tvAge and newage, and
 * init then reads tvAge back as a number. The three buttons return to the main screen, open
 * nutritional support after saving the computed age, or start a recount for the same patient.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NRSResultActivity extends BaseActivity {

    @BindView(R.id.bt_nrs_nutrisupport)
    Button btNrsNutrisupport;
    @BindView(R.id.bt_nrs_count)
    Button btNrsCount;
    @BindView(R.id.bt_nrs_back)
    Button btNrsBack;
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.tv_fengxain_content)
    TextView tvFengxainContent;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_fengxian_txt)
    TextView tvFengxianTxt;


    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;

    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_bmi)
    RelativeLayout rlBmi;

    @BindView(R.id.tv_bmi_title)
    TextView tvBmiTitle;
    @BindView(R.id.tv_food_tittle)
    TextView tvFoodTitle;

    @BindView(R.id.iv_waring)
    ImageView ivWaring;
    @BindView(R.id.rl_bing_qing)
    RelativeLayout rlBingQing;
    @BindView(R.id.rl_fengxian)
    RelativeLayout rlFengxian;
    @BindView(R.id.tv_risk_calculate_bmi_unit)
    TextView tvRiskCalculateBmiUnit;
    @BindView(R.id.tv_risk_calculate_access_unit)
    TextView tvRiskCalculateAccessUnit;


    private String bmiScore = "0.0";
    private String illness;
    /**
     * Set only from a non-empty "birsthday" extra; stays null otherwise, which makes the date
     * parse in getAge fail.
     */
    private String birthday;
    private double totalScore = 0.0;
    /**
     * Age in years as text, "0" until getAge succeeds; this is the value stored under "age" when
     * nutritional support is opened.
     */
    private String newage = "0";
    /**
     * Stays null unless a non-empty "patientId" extra arrives; it is forwarded unchanged to the
     * recount screen.
     */
    private String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nrs_result);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        setTitleText(getString(R.string.title_rns_activity));
        // Parsed with Double.parseDouble below with no null or format check, so the caller must
        // supply a numeric string.
        illness = getIntent().getStringExtra("illness");


        if (!TextUtils.isEmpty(getIntent().getStringExtra("birsthday"))) {
            birthday = getIntent().getStringExtra("birsthday");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bmiScore"))) {
            bmiScore = getIntent().getStringExtra("bmiScore");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
            patientId = getIntent().getStringExtra("patientId");
        }


        // Must run before the sum, because the sum reads the age score back from tvAge; on a
        // missing or unparsable birthday the exception is caught inside and tvAge keeps its
        // previous text.
        getAge(birthday);

        // "0" to "3" become the second score, and "0" also hides its row; any other value leaves
        // tvBmi and its title untouched.
        String illmax = SharedPreConfig.getInstance().getValueByKey(this, "illmax");

        if (illmax.equals("0")) {
            tvBmi.setText("0");
            rlBmi.setVisibility(View.GONE);
        } else if (illmax.equals("1")) {
            tvBmi.setText("1");
            tvBmiTitle.setText("体质指数");
        } else if (illmax.equals("2")) {
            tvBmi.setText("2");
            tvBmiTitle.setText("体质指数");
        } else if (illmax.equals("3")) {
            tvBmi.setText("3");
            tvBmiTitle.setText("体质指数");
        }
        // Example: age score "1", illmax "2" and illness "1" give 1 + 2 + 1 = 4.0.
        totalScore = Double.valueOf(tvAge.getText().toString()) + Double.valueOf(tvBmi.getText().toString())
                + Double.parseDouble(illness);

        String newtotalScore = String.valueOf(totalScore);

        // String.valueOf turns 4.0 into "4.0", and cutting at the dot shows "4", so only the
        // whole-number part is displayed.
        String result = newtotalScore.substring(0, newtotalScore.indexOf("."));

        tvTotalPoint.setText(result);
        // The threshold is inclusive: a total of 3.0 takes the high-risk branch and 2.0 takes the
        // no-risk branch.
        if (totalScore >= 3) {
            ivWaring.setVisibility(View.VISIBLE);
            tvFengxianTxt.setText("高风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
            tvFengxainContent.setText("有营养风险,应结合患者的临床状况,制定营养支持治疗计划");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
            rlFengxian.setVisibility(View.VISIBLE);
            redToolbar();
            titlebackground();
        } else {
            ivWaring.setVisibility(View.GONE);
            tvFengxianTxt.setText("没有风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.blue));
            tvFengxainContent.setText("目前没有营养风险,应每周重复进行筛查");
            rlFengxian.setVisibility(View.GONE);
        }


        // Compares the parsed value exactly; values other than 0 to 3 leave the illness row as the
        // layout defines it.
        if (Double.parseDouble(illness) == 0) {
            rlBingQing.setVisibility(View.GONE);

        } else if (Double.parseDouble(illness) == 1) {
            tvFoodTitle.setText("轻度疾病");
            tvFood.setText("1");
            rlBingQing.setVisibility(View.VISIBLE);

        } else if (Double.parseDouble(illness) == 2) {
            tvFoodTitle.setText("中度疾病");
            tvFood.setText("2");
            rlBingQing.setVisibility(View.VISIBLE);

        } else if (Double.parseDouble(illness) == 3) {
            tvFoodTitle.setText("重度疾病");
            tvFood.setText("3");
            rlBingQing.setVisibility(View.VISIBLE);

        }


    }


    @OnClick({R.id.bt_nrs_nutrisupport, R.id.bt_nrs_count, R.id.bt_nrs_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_nrs_back:

                // The main screen is started and this result screen is finished, so Back from the
                // main screen does not return here.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.bt_nrs_nutrisupport:

                startActivity(NutritionalSupportActivity.class);
                // Stores newage under "age", which stays "0" if getAge did not complete.
                SharedPreConfig.getInstance().setValueByKey(this, "age", newage, "SP");
                break;
            case R.id.bt_nrs_count:
                Intent intent = new Intent(this, NutritionalMainActivity.class);
                // "newtype" "2" together with the same patientId tells the next screen that this
                // is a recount for this patient.
                intent.putExtra("newtype", "2");
                intent.putExtra("patientId", patientId);
                startActivityWithAnim(intent);


                break;
            default:
                break;
        }


    }

    /**
     * 根据用户的生日，得到用户的年龄
     *
     * @param birthday 用户生日字符串
     */
    public void getAge(String birthday) {

        // Expects text like "yyyy-MM-dd"; a parse failure, a null input or a future date is caught
        // and printed, and no age score is written.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date birthDay = sdf.parse(birthday);
            int age = getAge(birthDay);
            System.out.println(age);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据用户的出生时间，得到年龄，并更新年龄评分
     *
     * @param birthDay 用户的生日
     * @return 年龄
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // A birth moment later than now raises IllegalArgumentException, which the String overload
        // catches.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("出生日期不能比今天早");
        }
        int yearNow = cal.get(Calendar.YEAR); // 当前年份
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay); // 给cal 设置新的时间
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // 今年生日还没到则减一岁
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        if (!TextUtils.isEmpty(String.valueOf(age))) {
            // Ages up to 69 score "0" and hide the age row; 70 and above score "1". Example: the
            // year difference is 70 but the birthday falls later this month, so age becomes 69 and
            // scores "0".
            if (age <= 69) {
                tvAge.setText("0");
                rlAge.setVisibility(View.GONE);
            } else {
                tvAge.setText("1");
            }


        }
        // newage is updated only when this method returns normally.
        newage = String.valueOf(age);
        return age;
    }


}
