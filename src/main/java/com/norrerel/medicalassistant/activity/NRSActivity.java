/*
 * Runs the NRS score form: patient details, height and weight with a live BMI, a disease severity
 * choice and weight and food level choices are combined into a risk result. Two text watchers keep
 * the BMI text and the bmi points (0 or 3) in step with the height and weight fields. The option
 * handlers keep degreeType, weightLevel, foodLevel and illness in step with the highlighted rows.
 * seeResult validates the form, stores its values and scores in SharedPreConfig and adds age,
 * nutrition and illness points into a total, then uploads through saveresult or, with no
 * connection, opens NRSResultActivity directly. init either refills the form from those stored
 * values or asks the server for a new patient number, and the history popup can fill the form from
 * a past patient.
 */
package com.norrerel.medicalassistant.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.ChooseUserAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.HistoryPatientInfo;
import com.norrerel.medicalassistant.entity.DoctorCode;
import com.norrerel.medicalassistant.entity.SaveresultInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.AndroidBug5497Workaround;
import com.norrerel.medicalassistant.utils.DateUtil;
import com.norrerel.medicalassistant.utils.SharedPreConfig;
import com.norrerel.medicalassistant.utils.TDevice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * NRS评分表
 */
public class NRSActivity extends BaseActivity {

    @BindView(R.id.et_input_username)
    EditText etInputUsername;//姓名
    @BindView(R.id.tv_info_no)
    TextView tvInfoNo;//编号
    @BindView(R.id.rg_userSex)
    RadioGroup rgUserSex;// 性别
    @BindView(R.id.rb_man)
    RadioButton rbMan;//男
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;//女
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;//出生日期
    @BindView(R.id.tv_hospital_date)
    TextView tvHospital;//入院日期
    /**
     * Starts as the current moment; init replaces it with a fixed default for a new patient or
     * with the stored date on refill, and the birth date picker or the history popup can change it
     * later. DateUtil formats it for display, storage and upload.
     */
    private Date birthDate = new Date();//生日
    /**
     * Defaults to the moment the screen is built; the admission date picker, the refill path in
     * init and the history popup replace it.
     */
    private Date hospitalDate = new Date();//入院时间
    /**
     * One calendar is shared by both date pickers. showDatePicker reseeds it from the field being
     * edited before each dialog, so the last date from one picker never carries into the other.
     */
    private Calendar calendar = Calendar.getInstance();// 日历
    @BindView(R.id.et_input_diagnosis)
    EditText etInputDiagnosis;//入院诊断

    @BindView(R.id.et_hight) EditText etHight;//身高
    @BindView(R.id.et_weight) EditText etWeight;//体重
    @BindView(R.id.tv_number) TextView tvNumber;//bmi值
    /**
     * Raw text of the height and weight fields, read again by both watchers on every change.
     */
    private String inputheight;
    private String inputweight;
    @BindView(R.id.bt_choose_user)
    Button btChooseUser;//点击选择历史患者
    private ListView lv_user;
    private PopupWindow popupWindow;
    private ChooseUserAdapter madapter;
    private List<HistoryPatientInfo.HistoryPatient> mlist = new ArrayList<>();
    /**
     * After a watcher runs, height is in metres (the field holds centimetres), weight is as typed,
     * and number is the unrounded BMI.
     */
    private double height = 0;
    private double weight = 0;
    private double number = 0;
    /**
     * BMI rounded to one decimal as text, the same string shown in tvNumber.
     */
    private String inputnumber = "0.0";
    private double isweight = 0;
    private double downweight = 0;
    private double nutrition = 0;
    private double illness = 0;
    private double totalScore = 0;// 总得分
    private double lowWeight = 0;

    private String patientName;// 名字
    /**
     * "1" for man and "2" for woman, set by the radio group listener. The default "1" stands until
     * the listener fires.
     */
    private String patientGender = "1";// 性别
    private String patientBirthday;// 生日
    private String patientAdmissionDate;// 入院日期
    private String nextPatientCode ;// 编号
    private String recordDetail ;// 诊断
    private String inputhight ;// 身高
    private String newweight ;// 体重
    /**
     * Empty for a new patient. It is filled from a successful upload, from the stored value on
     * refill, or from a patient picked in the history popup, and it is sent with each upload.
     */
    private String patientId ="";
    /**
     * Empty means no record id is sent. seeResult copies a non-empty stored id into it.
     */
    private String recordId ="";
    /**
     * Holds the displayed BMI text (for example "22.5"), not the 0 or 3 points kept in bmi.
     */
    private String bmiScore = "0.0";
    private String nutriScore="0.0";
    private String diseaseScore="0.0";
    private String lowweight = "0.0";
    /**
     * BMI points from the watchers: 3 when the rounded BMI is under 18.5, otherwise 0. It is also
     * reset to 0 when either field cannot be used.
     */
    private int bmi = 0;
    private int monthweight = 0;
    private int weekfood = 0;
    /**
     * Age points as text, "0" up to age 69 and "1" above. Only getAge(Date) writes it, so a failed
     * age calculation leaves the previous value.
     */
    private String ageScore = "0";
    private String scoreResult;
    private double newtotalScore = 0;
    /**
     * Read from SharedPreConfig in init; the value "2" makes init refill the form from stored
     * values instead of starting a new patient.
     */
    private String newtype = "1";
    @BindView(R.id.btn_result) Button btnResult;
    //查看结果
    @OnClick(R.id.btn_result)
    public void seeResult() {
        totalScore = isweight + downweight + nutrition + illness ;
        patientName = etInputUsername.getText().toString();
        patientBirthday = DateUtil.format(birthDate);
        patientAdmissionDate = DateUtil.format(hospitalDate);
        nextPatientCode = tvInfoNo.getText().toString();
        recordDetail = etInputDiagnosis.getText().toString();
        inputhight = etHight.getText().toString();
        newweight = etWeight.getText().toString();
        // The BMI sent and stored under "bmiScore" is this displayed text; it is "0.0" while
        // height or weight is unusable.
        bmiScore = tvNumber.getText().toString();
        nutriScore = String.valueOf(isweight + downweight + nutrition );
        diseaseScore =  String.valueOf(illness) ;
        // This holds the record id stored by the last successful upload. onCreate clears it and
        // the history popup clears it when a different patient is picked.
        String storedRecordId = SharedPreConfig.getInstance().getValueByKey(this, "recordId");

        // The nutrition points are the largest of the BMI points and the chosen weight and food
        // levels, with NONE counting 0. Example: BMI points 3, weight level 1, food level 2 gives
        // 3; no BMI points, weight level 2 and no food level gives 2.
        int nutritionMax = (int) Math.max(Math.max(bmi,weightLevel.getWeightValue()),foodLevel.getFoodValue());
        // This is written before validation, so "illmax" is updated even when a missing field
        // stops the method below.
        SharedPreConfig.getInstance().setValueByKey(this, "illmax", String.valueOf(nutritionMax),  "SP");
        // Only a non-empty stored id replaces the field; otherwise recordId keeps what it already
        // holds.
        if (TextUtils.isEmpty(storedRecordId) || storedRecordId==null){
        }else {
            recordId = storedRecordId ;
        }
        // Checks run in the order name, diagnosis, height, weight; the first empty one shows its
        // toast and returns, so nothing below is stored or sent.
        if (TextUtils.isEmpty(patientName)) {
            showToast("请输入患者姓名");
            return;
        }else if (TextUtils.isEmpty(recordDetail)) {
            showToast("请输入入院诊断");
            return;
        }else if (TextUtils.isEmpty(inputhight)) {
            showToast("请输入身高");
            return;
        }else if (TextUtils.isEmpty(newweight)) {
            showToast("请输入体重");
            return;
        }

        // These keys are the ones init reads back when newtype is "2", so the next opening of the
        // screen can refill the form.
        SharedPreConfig.getInstance().setValueByKey(this, "nextPatientCode", nextPatientCode, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "patientName", patientName, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "sex", patientGender, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "newpatientBirthday", patientBirthday, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "newpatientAdmissionDate", patientAdmissionDate,"SP");
        SharedPreConfig.getInstance().setValueByKey(this, "recordDetail", recordDetail, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "weight", newweight, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "hight", inputhight, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "bmiScore", bmiScore, "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "diseaseScore", diseaseScore,"SP");
        // Called only for its side effect: it sets ageScore from the birth date, and it must run
        // before the total below uses ageScore.
        getAge(patientBirthday);

        // Total = age points + nutrition points + illness. Example: age 72 gives 1, nutrition 2
        // and no severity chosen gives 0, so the total is 3.0 and the result is high risk; at age
        // 60 the same choices give 2.0 and no risk.
        newtotalScore  =  Double.valueOf(ageScore)+Double.valueOf(nutritionMax)+illness;
        // A total of 3 or more is the only case marked as high risk.
        if(newtotalScore>=3){
            scoreResult ="高风险" ;
        }else {
            scoreResult ="没有风险" ;
        }
        SharedPreConfig.getInstance().setValueByKey(this, "newtotalScore", String.valueOf(newtotalScore), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "ageScore", ageScore,"SP");
        SharedPreConfig.getInstance().setValueByKey(this, "scoreResult", scoreResult, "SP");
        // With a connection the result screen opens only after a successful upload; without one it
        // opens at once, with patientId as it stands and nothing sent.
        if (TDevice.hasInternet()){
            saveresult(patientId,patientName, patientGender,  patientBirthday,patientAdmissionDate, recordDetail, inputhight,newweight, nextPatientCode,recordId,String.valueOf(newtotalScore),bmiScore,diseaseScore,ageScore,scoreResult);
        }else {
            // Both paths give the result screen the same four extras: birsthday, bmiScore, illness
            // and patientId.
            Intent intent = new Intent(this, NRSResultActivity.class);
            intent.putExtra("birsthday",patientBirthday);
            intent.putExtra("bmiScore",bmiScore);
            intent.putExtra("illness",String.valueOf(illness));
            intent.putExtra("patientId",patientId);
            startActivityWithAnim(intent);
        }
    }

    /**
     * Parses the text with the pattern yyyy-MM-dd and passes the date to getAge(Date); the age
     * itself is only printed. A parse failure or a birth date after now is caught here and only
     * logged, so ageScore keeps its previous value.
     */
    public void getAge(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date birthDay = sdf.parse(date);// 出生日期
            int age = getAge(birthDay);
            System.out.println(age);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Finds whole years between birthDay and now: the year difference, less one when this year's
     * birthday has not yet come. Example: born 20 March, today 10 March, 40 years apart, gives 39.
     * It also sets ageScore, and throws IllegalArgumentException when birthDay is after the
     * current time.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) { // 出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException("出生日期不能比今天早");// 抛出异常
        }
        int yearNow = cal.get(Calendar.YEAR); // 当前年份
        int monthNow = cal.get(Calendar.MONTH);  // 当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
        // The current year, month and day are read first, because this call makes cal hold the
        // birth date instead.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   // 计算整岁数
        // An earlier month, or the same month with an earlier day, takes one year off. The same
        // day counts as the birthday having come.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--; // 当前日期在生日之前，年龄减一
                }
            } else {
                age--;// 当前月份在生日之前，年龄减一
            }
        }
        if (!TextUtils.isEmpty(String.valueOf(age))){
            // The boundary is inclusive: age 69 scores "0" and age 70 scores "1".
            if (age<=69){
                ageScore = "0";
            }
            else {
                ageScore = "1";
            }
        }
        return age;
    }


    // 体重水平
    enum WeightLevel {
        /**
         * Levels 0 to 3 are the points for the chosen weight row. NONE is worth 0.0, so having no
         * choice adds nothing to the maximum taken in seeResult.
         */
        WEIGHT_LEVEL0(0.0), WEIGHT_LEVEL1(1.0), WEIGHT_LEVEL2(2.0), WEIGHT_LEVEL3(3.0), NONE(0.0);


        private Double weightValue;

        WeightLevel(Double weightValue) {
            this.weightValue = weightValue;
        }

        public Double getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(Double weightValue) {
            this.weightValue = weightValue;
        }
    }

    // 进食
    enum FoodLevel {
        /**
         * Same scale as WeightLevel, for the food rows: 0 to 3 points, and NONE counts as 0.
         */
        FOOD_LEVEL0(0.0), FOOD_LEVEL1(1.0), FOOD_LEVEL2(2.0), FOOD_LEVEL3(3.0), NONE(0.0);

        private Double foodValue;

        FoodLevel(Double foodValue) {
            this.foodValue = foodValue;
        }

        public Double getFoodValue() {
            return foodValue;
        }

        public void setFoodValue(Double foodValue) {
            this.foodValue = foodValue;
        }
    }

    // 严重程度
    enum DegreeType {
        /**
         * Severity points 1 to 3, with NONE at 0. setDegreeType writes the same numbers straight
         * into illness, and seeResult uses illness.
         */
        DEGREE_LOW(1.0), DEGREE_MID(2.0), DEGREE_HIGH(3.0), NONE(0.0);

        private Double degreeValue;

        DegreeType(Double degreeValue) {
            this.degreeValue = degreeValue;
        }

        public Double getDegreeValue() {
            return degreeValue;
        }

        public void setDegreeValue(Double degreeValue) {
            this.degreeValue = degreeValue;
        }
    }
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.tv_nrs_assess) TextView tvNrsAssess;

    /** 严重程度 */
    @BindView(R.id.iv_serious_degree)
    ImageView ivSeriousDegree;
    @BindView(R.id.tv_serious_degree)
    TextView tvSeriousDegree;

    @BindView(R.id.ll_degree_low)
    LinearLayout llDegreeLow;
    @BindView(R.id.ll_degree_mid)
    LinearLayout llDegreeMid;
    @BindView(R.id.ll_degree_high)
    LinearLayout llDegreeHigh;

    /** 体重水平 */
    @BindView(R.id.ll_weight_level0)
    LinearLayout llWeightLevel0;
    @BindView(R.id.ll_weight_level1)
    LinearLayout llWeightLevel1;
    @BindView(R.id.ll_weight_level2)
    LinearLayout llWeightLevel2;
    @BindView(R.id.ll_weight_level3)
    LinearLayout llWeightLevel3;

    /** 进食 */
    @BindView(R.id.iv_nrs_food)
    ImageView ivNrsFood;
    @BindView(R.id.tv_nrs_food)
    TextView tvNrsFood;
    @BindView(R.id.ll_food_level0)
    LinearLayout llFoodLevel0;
    @BindView(R.id.ll_food_level1)
    LinearLayout llFoodLevel1;
    @BindView(R.id.ll_food_level2)
    LinearLayout llFoodLevel2;
    @BindView(R.id.ll_food_level3)
    LinearLayout llFoodLevel3;

    /**
     * The current choice in each group; NONE means no row of that group is highlighted.
     */
    private DegreeType degreeType = DegreeType.NONE;
    private WeightLevel weightLevel = WeightLevel.NONE;
    private FoodLevel foodLevel = FoodLevel.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before init, because init and its listeners
        // use the bound views at once.
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nrs);
        ButterKnife.bind(this);

        // Clearing the record id makes each opening of this screen start a new record until an
        // upload stores new ids. The patient id is cleared in init, for a new patient only.
        SharedPreConfig.getInstance().setValueByKey(this, "recordId", "", "SP");
        init();
    }

    private void init() {
        AndroidBug5497Workaround.assistActivity(this);
        setTitleText(getString(R.string.title_rns_activity));
        // Both watchers read both fields, so editing either one recomputes the BMI from the
        // current pair.
        etHight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                inputheight = etHight.getText().toString();
                inputweight = etWeight.getText().toString();

                // With either field empty or only a point, or a height of zero, the display resets to
                // "0.0" and the BMI score to 0.
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    bmi = 0;
                } else {
                    // Example: 170 and 65 give 1.7 m and 65 / 2.89 = 22.49, shown as "22.5" with
                    // bmi 0. 170 and 50 give 17.30, shown as "17.3" with the error background and
                    // bmi 3.
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                    // The rounded text is compared, not number. So 18.46 rounds to "18.5" and
                    // scores 0 points.
                    if (Double.parseDouble(inputnumber) >= 18.5) {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius);
                        bmi = 0;
                    } else {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius_error);
                        bmi = 3;
                    }
                }
            }
        });
        // Works like the height watcher and gives the same BMI and points, so the order in which
        // the two fields are filled does not matter.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                inputheight = etHight.getText().toString();
                inputweight = etWeight.getText().toString();

                // A height needs a nonzero digit so the division below never divides by zero. The
                // weight only needs some digit.
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    bmi = 0;
                } else {
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    lowWeight = 0.05 * weight;
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    lowweight = df.format(lowWeight);
                    tvNumber.setText(inputnumber);
                    if (Double.parseDouble(inputnumber) >= 18.5) {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius);
                        bmi = 0;
                    } else {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius_error);
                        bmi = 3;
                    }
                }
            }
        });
        // Also fires when init or the history popup calls setChecked, so patientGender follows a
        // restored or picked gender too.
        rgUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        patientGender = "1";
                        break;
                    case R.id.rb_woman:
                        patientGender = "2";
                        break;
                    default:
                        break;
                }
            }
        });



        newtype = SharedPreConfig.getInstance().getValueByKey(this, "newtype");
        // When newtype is "2", the form is refilled from the values seeResult stored. Otherwise a
        // new patient number is requested from the server. This runs after the watchers and the
        // gender listener exist, so a restored height, weight and gender go through them.
        if (newtype.equals("2")){
            // These keys are written by seeResult after validation, so they hold the last form
            // that passed its checks.
            String nextPatientCode = SharedPreConfig.getInstance().getValueByKey(this, "nextPatientCode");
            String patientName = SharedPreConfig.getInstance().getValueByKey(this, "patientName");
            String sex = SharedPreConfig.getInstance().getValueByKey(this, "sex");
            String birthday = SharedPreConfig.getInstance().getValueByKey(this, "newpatientBirthday");
            String admissionDate = SharedPreConfig.getInstance().getValueByKey(this, "newpatientAdmissionDate");
            String recordDetail = SharedPreConfig.getInstance().getValueByKey(this, "recordDetail");
            String hight = SharedPreConfig.getInstance().getValueByKey(this, "hight");
            String weight = SharedPreConfig.getInstance().getValueByKey(this, "weight");
            tvInfoNo.setText(nextPatientCode);
            etInputUsername.setText(patientName);
            // Any stored value other than "1", including an empty one, checks the woman button.
            if (sex.equals("1")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else {
                rbWoman.setChecked(true);
                rbMan.setChecked(false);
            }
            birthDate = DateUtil.parse(birthday);
            hospitalDate = DateUtil.parse(admissionDate);
            tvBirthDate.setText(DateUtil.format(birthDate));
            tvHospital.setText(DateUtil.format(hospitalDate));
            etInputDiagnosis.setText(recordDetail);
            // Setting the text runs the watchers, so the BMI display and bmi are rebuilt from the
            // restored height and weight.
            etHight.setText(hight);
            etWeight.setText(weight);
            // The stored patientId is the one saved after the last successful upload. It lets a
            // refilled form be sent again for the same patient.
            patientId = SharedPreConfig.getInstance().getValueByKey(this, "patientId");
        }else {
            // For a new patient the stored id is cleared and a new patient number is requested.
            // The number field is filled only when that answer arrives.
            SharedPreConfig.getInstance().setValueByKey(this, "patientId", "", "SP");
            doctorpatientcode();
            // 新患者默认出生日期
            birthDate = DateUtil.parse("1980-01-01");
        }

        // On both paths this shows the dates; for a new patient the admission date is still the
        // field's default, the current moment.
        tvBirthDate.setText(DateUtil.format(birthDate));
        tvHospital.setText(DateUtil.format(hospitalDate));

        // Since degreeType starts as NONE, this only clears the three severity highlights and
        // leaves illness at 0.
        setDegreeType(DegreeType.NONE);

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //滑动时关闭键盘
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(svContainer.getWindowToken(), 0); //隐藏键盘

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 控制点击效果
     *
     */
    @OnClick({R.id.ll_degree_low,R.id.ll_degree_mid,R.id.ll_degree_high})
    public void onDegreeSelected(View v) {
        // Tapping the row that is already chosen clears it, through the toggle in setDegreeType.
        switch (v.getId()) {
            case R.id.ll_degree_low:
                setDegreeType(DegreeType.DEGREE_LOW);
                break;
            case R.id.ll_degree_mid:
                setDegreeType(DegreeType.DEGREE_MID);
                break;
            case R.id.ll_degree_high:
                setDegreeType(DegreeType.DEGREE_HIGH);
                break;
            default:
                break;
        }
    }

    /**
     * 营养评估选择情况
     *
     * @param v
     */
    @OnClick({R.id.ll_weight_level0, R.id.ll_weight_level1, R.id.ll_weight_level2, R.id.ll_weight_level3,
            R.id.ll_food_level0, R.id.ll_food_level1, R.id.ll_food_level2, R.id.ll_food_level3})
    public void nutritionSelected(View v) {
        // Weight rows and food rows are separate groups; a choice in one never changes the other.
        switch (v.getId()) {
            case R.id.ll_weight_level0:
                setWeightLevel(WeightLevel.WEIGHT_LEVEL0);
                break;
            case R.id.ll_weight_level1:
                setWeightLevel(WeightLevel.WEIGHT_LEVEL1);
                break;
            case R.id.ll_weight_level2:
                setWeightLevel(WeightLevel.WEIGHT_LEVEL2);
                break;
            case R.id.ll_weight_level3:
                setWeightLevel(WeightLevel.WEIGHT_LEVEL3);
                break;
            case R.id.ll_food_level0:
                setFoodLevel(FoodLevel.FOOD_LEVEL0);
                break;
            case R.id.ll_food_level1:
                setFoodLevel(FoodLevel.FOOD_LEVEL1);
                break;
            case R.id.ll_food_level2:
                setFoodLevel(FoodLevel.FOOD_LEVEL2);
                break;
            case R.id.ll_food_level3:
                setFoodLevel(FoodLevel.FOOD_LEVEL3);
                break;
            default:
                break;
        }
    }

    /**
     * 体重水平
     *
     * @param weightLevel
     */
    private void setWeightLevel(WeightLevel weightLevel) {
        // Every row is reset first, then at most one is highlighted. This keeps a single
        // highlighted row per group.
        setViewUnSelected(llWeightLevel0);
        setViewUnSelected(llWeightLevel1);
        setViewUnSelected(llWeightLevel2);
        setViewUnSelected(llWeightLevel3);

        switch (weightLevel) {
            case WEIGHT_LEVEL0:
                // Tapping the current level again turns it into NONE with no row highlighted.
                // Example: tap level 2 twice and the group ends empty, so it counts 0 points.
                if (this.weightLevel == weightLevel) {
                    setViewUnSelected(llWeightLevel0);
                    weightLevel = WeightLevel.NONE;
                } else {
                    setViewSelected(llWeightLevel0);
                }
                break;
            case WEIGHT_LEVEL1:
                if (this.weightLevel == weightLevel) {
                    setViewUnSelected(llWeightLevel1);
                    weightLevel = WeightLevel.NONE;
                } else {
                    setViewSelected(llWeightLevel1);
                }
                break;
            case WEIGHT_LEVEL2:
                if (this.weightLevel == weightLevel) {
                    setViewUnSelected(llWeightLevel2);
                    weightLevel = WeightLevel.NONE;
                } else {
                    setViewSelected(llWeightLevel2);
                }
                break;
            case WEIGHT_LEVEL3:
                if (this.weightLevel == weightLevel) {
                    setViewUnSelected(llWeightLevel3);
                    weightLevel = WeightLevel.NONE;
                } else {
                    setViewSelected(llWeightLevel3);
                }
                break;
            default:
                break;
        }

        // This stores the possibly replaced value, so a second tap leaves NONE as the current
        // choice.
        this.weightLevel = weightLevel;
    }

    /**
     * 进食
     *
     * @param foodLevel
     */
    private void setFoodLevel(FoodLevel foodLevel) {
        // Same reset-then-highlight rule as the weight rows, with a second tap on the current
        // level clearing it.
        setViewUnSelected(llFoodLevel0);
        setViewUnSelected(llFoodLevel1);
        setViewUnSelected(llFoodLevel2);
        setViewUnSelected(llFoodLevel3);

        switch (foodLevel) {
            case FOOD_LEVEL0:
                if (this.foodLevel == foodLevel) {
                    setViewUnSelected(llFoodLevel0);
                    foodLevel = FoodLevel.NONE;
                } else {
                    setViewSelected(llFoodLevel0);
                }
                break;
            case FOOD_LEVEL1:
                if (this.foodLevel == foodLevel) {
                    setViewUnSelected(llFoodLevel1);
                    foodLevel = FoodLevel.NONE;
                } else {
                    setViewSelected(llFoodLevel1);
                }
                break;
            case FOOD_LEVEL2:
                if (this.foodLevel == foodLevel) {
                    setViewUnSelected(llFoodLevel2);
                    foodLevel = FoodLevel.NONE;
                } else {
                    setViewSelected(llFoodLevel2);
                }
                break;
            case FOOD_LEVEL3:
                if (this.foodLevel == foodLevel) {
                    setViewUnSelected(llFoodLevel3);
                    foodLevel = FoodLevel.NONE;
                } else {
                    setViewSelected(llFoodLevel3);
                }
                break;
            default:
                break;
        }

        this.foodLevel = foodLevel;
    }

    /**
     * 严重程度
     *
     * @param degreeType
     */
    private void setDegreeType(DegreeType degreeType) {

        // Same reset-then-highlight rule as the other groups. illness is set alongside, so the
        // score always matches the highlighted row.
        setViewUnSelected(llDegreeLow);
        setViewUnSelected(llDegreeMid);
        setViewUnSelected(llDegreeHigh);

        switch (degreeType) {
            case DEGREE_LOW:
                if (this.degreeType == degreeType) {
                    setViewUnSelected(llDegreeLow);
                    degreeType = DegreeType.NONE;
                    // Clearing the choice sets illness back to 0, so a cleared severity adds
                    // nothing to the total.
                    illness = 0 ;
                } else {
                    setViewSelected(llDegreeLow);
                    illness = 1 ;
                }
                break;
            case DEGREE_MID:
                if (this.degreeType == degreeType) {
                    setViewUnSelected(llDegreeMid);
                    degreeType = DegreeType.NONE;
                    illness = 0 ;
                } else {
                    setViewSelected(llDegreeMid);
                    illness = 2 ;
                }
                break;
            case DEGREE_HIGH:
                if (this.degreeType == degreeType) {
                    setViewUnSelected(llDegreeHigh);
                    degreeType = DegreeType.NONE;
                    illness = 0 ;
                } else {
                    setViewSelected(llDegreeHigh);
                    illness = 3 ;
                }
                break;

            default:
                break;
        }

        // This runs after the switch, so a second tap leaves degreeType as NONE and the next tap
        // on that row selects it again.
        this.degreeType = degreeType;
    }
    @OnClick({R.id.iv_hospital_date,R.id.tv_hospital_date,R.id.iv_birth_date,R.id.tv_birth_date,R.id.bt_choose_user,R.id.iv_nrs_assess})
    public void onDatePickerClicked(View v) {
        // The icon and the text of each date open the same picker: 0 is the birth date and 1 the
        // admission date. The history button fetches past patients.
        switch (v.getId()) {
            case R.id.iv_birth_date:
                showDatePicker(0);//生日
                break;
            case R.id.bt_choose_user:
                getHistoryPatients();
                break;
            case R.id.tv_birth_date:
                showDatePicker(0);//生日
                break;
            case R.id.tv_hospital_date:
                showDatePicker(1);//入院日期
                break;
            case R.id.iv_hospital_date:
                showDatePicker(1);//入院日期
                break;
            default:
                break;
        }
    }


    /**
     * Each option row must contain a TextView tagged "degree", or the color call fails; a TextView
     * tagged "detail" is optional.
     */
    private void setViewSelected(LinearLayout ll) {
        TextView tvDegree = ll.findViewWithTag("degree");
        tvDegree.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView tvDetail = ll.findViewWithTag("detail");
        if (tvDetail != null) {
            tvDetail.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        ll.setBackground(ContextCompat.getDrawable(this, R.drawable.large_radio_button_checked));
    }

    private void setViewUnSelected(LinearLayout ll) {
        TextView tvDegree = ll.findViewWithTag("degree");
        tvDegree.setTextColor(ContextCompat.getColor(this, R.color.commonFont));
        TextView tvDetail = ll.findViewWithTag("detail");
        if (tvDetail != null) {
            tvDetail.setTextColor(ContextCompat.getColor(this, R.color.commonFont));
        }
        ll.setBackground(ContextCompat.getDrawable(this, R.drawable.large_radio_button_unchecked));
    }
    // 日期选择器
    private void showDatePicker(final int tag) {

        // The dialog opens on the date the chosen field already holds.
        if (tag == 0) {
            calendar.setTime(birthDate);
        } else {
            calendar.setTime(hospitalDate);
        }

        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker gives a zero-based month, which matches Calendar. The hour and minute
                // stay as they were in the seeded date.
                calendar.set(year, month, day);
                if (tag == 0) {
                    birthDate = calendar.getTime();
                    tvBirthDate.setText(DateUtil.format(birthDate));
                } else {
                    hospitalDate = calendar.getTime();
                    tvHospital.setText(DateUtil.format(hospitalDate));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }
    /*
    历史患者信息
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        // A new popup and a new adapter are built on every call.
        lv_user = contentView.findViewById(R.id.lv_user);
        // A new adapter and window are built on every call, over the list that getHistoryPatients
        // has just refreshed.
        madapter = new ChooseUserAdapter(this,mlist);
        lv_user.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        // The popup is created focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the height and weight text runs the watchers, and setChecked runs the
                // gender listener. Severity and level choices are left as they were.
                etInputUsername.setText(mlist.get(position).getPatientName());
                tvInfoNo.setText(mlist.get(position).getPatientCode());
                // Another patient's record id is not sent with this one.
                if (!mlist.get(position).getPatientId().equals(patientId)) {
                    recordId = "";
                    SharedPreConfig.getInstance().setValueByKey(NRSActivity.this, "recordId", "", "SP");
                }
                // This is assigned after the comparison above, which needs the old patientId.
                patientId = mlist.get(position).getPatientId();
                if (mlist.get(position).getGender().equals("1")){
                    rbMan.setChecked(true);
                    rbWoman.setChecked(false);
                }else {
                    rbWoman.setChecked(true);
                    rbMan.setChecked(false);
                }
                birthDate = DateUtil.parse(mlist.get(position).getBirthday());
                hospitalDate = DateUtil.parse(mlist.get(position).getAdmissionDate());
                tvBirthDate.setText(DateUtil.format(birthDate));
                tvHospital.setText(DateUtil.format(hospitalDate));
                etHight.setText(mlist.get(position).getHeight());
                etWeight.setText(mlist.get(position).getWeight());
                etInputDiagnosis.setText(mlist.get(position).getRecordDetail());
                // The popup is dismissed only after every field has been filled.
                popupWindow.dismiss();
            }
        });
        // 设置好参数之后再show
        popupWindow.showAsDropDown(btChooseUser);
    }
    /*
     * 获取历史患者信息
     */
    private void getHistoryPatients() {
        // On success the list is refilled in place before the popup is built over it. On error
        // only a toast is shown and the popup does not open.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().historypatient(),
                new ProgressSubscriber<HistoryPatientInfo>(this){
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NRSActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void _onNext(HistoryPatientInfo info) {
                        mlist.clear();
                        mlist.addAll(info.getPatientList());
                        showPopupWindow();
                    }}, lifecycleSubject);
    }
    /*
     * 自动生成编号
     */
    private void doctorpatientcode() {
        // Only the patient number field is filled from the answer. On error a toast is shown and
        // the field keeps its previous text.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().doctorpatientcode(),
                new ProgressSubscriber<DoctorCode>(this,false){
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NRSActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void _onNext(DoctorCode info) {
                        tvInfoNo.setText(info.getNextPatientCode());
                    }}, lifecycleSubject);
    }
    /*
     * 填评分结果数据上传接口
     */
    private void saveresult(String patientId,String patientName,
                            String patientGender, String patientBirthday,String patientAdmissionDate,
                            String recordDetail, String inputhight,String newweight,
                            String nextPatientCode,String recordId,
                            String totalScore,String bmiScore,String diseaseScore,String ageScore,String scoreResult) {
        // The parameters hide the fields of the same names, so the call sends exactly the values
        // seeResult passed in.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().saveresult(patientId,patientName,
                patientGender, patientBirthday,patientAdmissionDate,
                recordDetail, inputhight,newweight,
                nextPatientCode,recordId,
                totalScore,bmiScore,diseaseScore,ageScore,scoreResult),
                new ProgressSubscriber<SaveresultInfo>(this){
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NRSActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void _onNext(SaveresultInfo info) {
                        // The returned ids are kept in memory and in SharedPreConfig, so a later
                        // press of the result button sends the same recordId and a refill restores
                        // patientId.
                        NRSActivity.this.patientId = info.getPatientId();
                        SharedPreConfig.getInstance().setValueByKey(NRSActivity.this, "patientId", NRSActivity.this.patientId,"SP");
                        SharedPreConfig.getInstance().setValueByKey(NRSActivity.this, "recordId", info.getRecordId(),"SP");
                        Intent intent = new Intent(NRSActivity.this, NRSResultActivity.class);
                        // birsthday and bmiScore come from the parameters of this call, while
                        // illness is read from the field when the answer arrives.
                        intent.putExtra("birsthday",patientBirthday);
                        intent.putExtra("bmiScore",bmiScore);
                        intent.putExtra("illness",String.valueOf(illness));
                        intent.putExtra("patientId",NRSActivity.this.patientId);
                        startActivityWithAnim(intent);
                    }}, lifecycleSubject);
    }
}
