/*
 * Collects a patient's details and questionnaire answers for an SGA nutrition assessment, then
 * scores and labels the result. init registers listeners on every radio group, switch and checkbox
 * list, and each listener keeps one score field up to date as the user picks options. When the
 * result button is pressed, the form is checked, its values are written to SharedPreConfig, and
 * calculate and assessmentResult turn the score fields into a number and a label. With a
 * connection the record is posted through sgasaveresult and the result screen opens only when the
 * save succeeds; without one, the result screen opens at once. The preference keys "newtype",
 * "patientId" and "recordId" carry state between visits, so init decides whether to restore the
 * last entry or start a fresh one.
 */
package com.norrerel.medicalassistant.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The score fields below are written only by listeners that init registers and are read together
 * by calculate, so each holds the user's latest choice; a group the user never touches stays at
 * zero.
 */
public class SGAActivity extends BaseActivity {
    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.tv_hospital_date)
    TextView tvHospital;
    @BindView(R.id.et_input_diagnosis)
    EditText etInputDiagnosis;
    @BindView(R.id.bt_sga_result)
    Button btSgaResult;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_userSex)
    RadioGroup rgUserSex;
    @BindView(R.id.et_hight)
    EditText etHight;//身高
    @BindView(R.id.et_weight)
    EditText etWeight;//体重
    @BindView(R.id.rg_one_month_weight)
    RadioGroup rgOneMonthWeight;
    @BindView(R.id.rg_six_month_weight)
    RadioGroup rgSixMonthWeight;
    @BindView(R.id.sw_week_weight)
    Switch swWeekWeight;
    @BindView(R.id.rg_one_month_food)
    RadioGroup rgOneMonthFood;
    @BindView(R.id.ll_current_food)
    LinearLayout llCurrentFood;
    @BindView(R.id.ll_symptom)
    LinearLayout llSymptom;
    @BindView(R.id.rg_one_month_exercise)
    RadioGroup rgOneMonthExercise;
    @BindView(R.id.ll_disease)
    LinearLayout llDisease;
    @BindView(R.id.sw_age)
    Switch swAge;
    @BindView(R.id.rg_stress_fever)
    RadioGroup rgStressFever;
    @BindView(R.id.rg_stress_fever_continue)
    RadioGroup rgStressFeverContinue;
    @BindView(R.id.rg_stress_hormone)
    RadioGroup rgStressHormone;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.rg_medical_examination0)
    RadioGroup rgMedicalExamination0;
    @BindView(R.id.rg_medical_examination1)
    RadioGroup rgMedicalExamination1;
    @BindView(R.id.rg_medical_examination2)
    RadioGroup rgMedicalExamination2;
    @BindView(R.id.rg_medical_examination3)
    RadioGroup rgMedicalExamination3;
    @BindView(R.id.rg_medical_examination4)
    RadioGroup rgMedicalExamination4;
    @BindView(R.id.rg_medical_examination5)
    RadioGroup rgMedicalExamination5;
    @BindView(R.id.rg_medical_examination6)
    RadioGroup rgMedicalExamination6;
    @BindView(R.id.tv_bmi_index)
    TextView tvBmiIndex;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_info_no)
    TextView tvInfoNo;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Anchor under which the history-patient popup drops down.
     */
    @BindView(R.id.bt_choose_user)
    Button btChooseUser;

    /**
     * init replaces this with 1980-01-01 or with the restored birthday; hospitalDate keeps the
     * creation time unless init restores it or a history patient is picked.
     */
    private Date birthDate = new Date();
    private Date hospitalDate = new Date();
    /**
     * One Calendar shared by both date pickers; it is reseeded from the chosen date before each
     * dialog opens.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The adapter built in showPopupWindow receives this same list, and getHistoryPatients refills
     * it in place.
     */
    private List<HistoryPatientInfo.HistoryPatient> mlist = new ArrayList<>();
    private PopupWindow popupWindow;
    private ListView lv_user;
    private ChooseUserAdapter madapter;
    /**
     * An empty value means no known patient; it is set from preferences, from a picked history
     * patient or from the save response.
     */
    private String patientId = "";
    /**
     * "1" matches rb_man and "2" matches rb_woman, as set by the rgUserSex listener.
     */
    private String patientGender = "1";
    private String inputhight;
    private String inputweight;
    private String patientBirthday;
    private String nextPatientCode;
    private String patientAdmissionDate;
    private String patientName;
    /**
     * Holds metres once the text watchers divide the entered centimetres by 100.
     */
    private double height = 0.00;
    private double weight = 0.00;
    private double number = 0.00;
    /**
     * The BMI text produced by DecimalFormat(".#"), which is then shown in tvNumber.
     */
    private String inputnumber = "0.0";//BMI
    private String recordDetail;//诊断
    private String inputheight;
    private String bmiScore = "0.0";
    /**
     * An empty value means no record yet; the submit path replaces it with a non-empty "recordId"
     * from preferences.
     */
    private String recordId = "";

    //评分项
    private String newweight;
    private String weightDropScore = "0.0";
    private int monthWeightScore;//体重变化评分（一个月与六个月取较大值）
    private int oneMonthWeightScore;
    private int sixMonthWeightScore;
    private int weekWeightScore;//一周体重变化
    private int oneMonthFoodScore;//一个月饮食评分
    private List<Integer> currentFoodScores = new ArrayList<>();//当天饮食变化情况分数
    /**
     * The largest tag among the checked current-food boxes, or 0 when none is checked.
     */
    private int currentFoodScore;
    /**
     * A running sum: each checked symptom box adds its tag and each unchecked one subtracts it.
     */
    private int symptomScore;//症状评分
    private int exerciseScore;//锻炼评分
    /**
     * Counts each checked disease box plus the age switch, one point apiece, whatever their tags.
     */
    private int diseaseScore;//疾病和年龄评分
    /**
     * Slots 0, 1 and 2 are written by the fever, continued-fever and hormone groups; calculate
     * adds all three.
     */
    private int[] stressScore = new int[]{0, 0, 0};
    /**
     * Slot j is written by the j-th medical-examination group in the list built in init.
     */
    private int[] medicalExaminationScore = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * The value "2", read from preferences in init, makes the screen restore the previously saved
     * entry.
     */
    private String newtype = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sga);
        // Binding must come before init, because init reads and sets listeners on the bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * A single handler for all six clicks; the date label and its icon both open the same picker,
     * with 0 selecting the birth date and 1 the admission date.
     */
    @OnClick({R.id.bt_choose_user, R.id.tv_birth_date, R.id.tv_hospital_date, R.id.iv_birth_date,
            R.id.iv_hospital_date, R.id.bt_sga_result})
    public void onDatePickerClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_birth_date:
                showDatePicker(0);
                break;
            case R.id.bt_choose_user:
                getHistoryPatients();
                break;
            case R.id.tv_birth_date:
                showDatePicker(0);
                break;
            case R.id.tv_hospital_date:
                showDatePicker(1);
                break;
            case R.id.iv_hospital_date:
                showDatePicker(1);
                break;
            case R.id.bt_sga_result:
                // Takes a snapshot of the form at press time; the dates come from the Date fields,
                // not from the labels.
                patientName = etInputUsername.getText().toString();
                patientBirthday = DateUtil.format(birthDate);
                patientAdmissionDate = DateUtil.format(hospitalDate);
                nextPatientCode = tvInfoNo.getText().toString();
                recordDetail = etInputDiagnosis.getText().toString();
                inputhight = etHight.getText().toString();
                newweight = etWeight.getText().toString();
                bmiScore = tvNumber.getText().toString();
                // A non-empty "recordId" left by an earlier successful save is reused, so the next
                // save for the same patient carries that id.
                String storedRecordId = SharedPreConfig.getInstance().getValueByKey(this, "recordId");
                if (!TextUtils.isEmpty(storedRecordId) && storedRecordId != null) {
                    recordId = storedRecordId;
                }

                // The checks run in order, and only the first missing value is reported; nothing
                // is saved or scored until all four are present.
                if (TextUtils.isEmpty(patientName)) {
                    showToast("请输入患者姓名");
                } else if (TextUtils.isEmpty(recordDetail)) {
                    showToast("请输入入院诊断");
                } else if (TextUtils.isEmpty(inputhight)) {
                    showToast("请输入身高");
                } else if (TextUtils.isEmpty(newweight)) {
                    showToast("请输入体重");
                } else {
                    //sharePreference数据，下次进入上次使用
                    SharedPreConfig.getInstance().setValueByKey(this, "patientName", patientName, "SP");
                    // These keys are the ones init reads back when "newtype" is "2", so the next
                    // visit can refill the form.
                    SharedPreConfig.getInstance().setValueByKey(this, "nextPatientCode", nextPatientCode, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "newpatientBirthday", patientBirthday, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "newpatientAdmissionDate", patientAdmissionDate, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "recordDetail", recordDetail, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "sex", patientGender, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "weight", newweight, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "hight", inputhight, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "bmiScore", bmiScore, "SP");

                    // The score and its label are stored before the network call, so they survive
                    // even if the save fails.
                    int score = calculate();
                    String result = assessmentResult(score);
                    SharedPreConfig.getInstance().setValueByKey(this, "sgaresult", result, "SP");
                    SharedPreConfig.getInstance().setValueByKey(this, "sgascore", String.valueOf(score), "SP");
                    // Online, navigation waits for sgasaveresult to succeed and an error only
                    // shows a toast; offline, the result screen opens directly with the same two
                    // extras.
                    if (TDevice.hasInternet()) {
                        sgasaveresult(patientId, patientName, patientGender, patientBirthday, patientAdmissionDate,
                                recordDetail, inputhight, newweight, nextPatientCode, recordId, score + "", result);
                    } else {
                        Intent intent = new Intent(this, SGAResultActivity.class);
                        intent.putExtra("score", String.valueOf(score));
                        intent.putExtra("score_result", result);
                        startActivity(intent);
                        overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                    }

                }
                break;
        }
    }

    /**
     * Maps the total to one of four labels: 0–1, 2–3, 4–8, and 9 or more. For example, 3 gets the
     * second label and 9 the last.
     */
    private String assessmentResult(int score) {
        String result;
        if (score <= 1) {
            result = "营养良好";
        } else if (score <= 3) {
            result = "可疑或轻度营养不良";
        } else if (score <= 8) {
            result = "中度营养不良";
        } else {
            result = "重度营养不良";
        }
        return result;
    }

    /**
     * Adds the stress slots, then picks the most frequent medical-examination score, breaking ties
     * by the larger score, and sums these with the other score fields.
     */
    private int calculate() {
        int score = 0;
        int stressTotal = 0;
        for (int i = 0; i < stressScore.length; i++) {
            stressTotal += stressScore[i];
        }
        // Counts how often each score appears among the seven slots. For example, {0,1,1,2,2,0,3}
        // gives 0→2, 1→2, 2→2 and 3→1.
        Map<Integer, Integer> medicalExaminationCounts = new HashMap<>();
        for (int i = 0; i < medicalExaminationScore.length; i++) {
            Integer value = medicalExaminationCounts.get(medicalExaminationScore[i]);
            if (value == null) {
                value = 1; // 第一次出现
            } else {
                value = value + 1;
            }
            medicalExaminationCounts.put(medicalExaminationScore[i], value);
        }
        // 取出现次数最多的体检评分，次数相同时取较大的评分
        Iterator<Map.Entry<Integer, Integer>> iter = medicalExaminationCounts.entrySet().iterator();
        // Every count is at least 1, so the first entry always replaces the starting zeros. For
        // the counts in the example above, the tie among 0, 1 and 2 resolves to 2.
        int key = 0, value = 0, curkey, curvalue;
        Map.Entry<Integer, Integer> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            curkey = entry.getKey();
            curvalue = entry.getValue();
            if (curvalue > value) {
                key = curkey;
                value = curvalue;
            } else if (curvalue == value) {
                if (curkey > key) {
                    key = curkey;
                }
            }
        }

        // Only the larger of the two food scores is counted. Example: month 2, week 1, food
        // max(1,2)=2, symptom 3, exercise 1, disease 2, stress 2 and examination 1 give 14.
        score += monthWeightScore + weekWeightScore + Math.max(oneMonthFoodScore, currentFoodScore)
                + symptomScore + exerciseScore + diseaseScore + stressTotal + key;
        return score;
    }

    /**
     * Seeds the shared calendar from the date being edited, so the dialog opens on the current
     * value rather than on the last date picked for the other field.
     */
    private void showDatePicker(final int tag) {
        if (tag == 0) {
            calendar.setTime(birthDate);
        } else {
            calendar.setTime(hospitalDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, 0,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker supplies a 0-based month, as Calendar.set expects, so the
                        // value can be passed through unchanged.
                        calendar.set(year, month, day);
                        if (tag == 0) {
                            birthDate = calendar.getTime();
                            tvBirthDate.setText(DateUtil.format(birthDate));
                        } else {
                            hospitalDate = calendar.getTime();
                            tvHospital.setText(DateUtil.format(hospitalDate));
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The label and the Date field are updated only in onDateSet; cancelling the dialog leaves
        // both as they were.
        dialog.show();
    }

    /**
     * Restores or resets the patient fields first and registers listeners afterwards, so the
     * restore itself does not fire them.
     */
    private void init() {
        AndroidBug5497Workaround.assistActivity(this);
        setTitleText(getString(R.string.title_sga_activity));
        // The default birthday shown for a new entry.
        birthDate = DateUtil.parse("1980-01-01");
        tvBirthDate.setText(DateUtil.format(birthDate));
        tvHospital.setText(DateUtil.format(hospitalDate));
        // A "2" restores the last submitted entry; any other value clears the stored ids and
        // requests a new patient code.
        newtype = SharedPreConfig.getInstance().getValueByKey(this, "newtype");
        if (newtype.equals("2")) {
            String nextPatientCode = SharedPreConfig.getInstance().getValueByKey(this, "nextPatientCode");
            String patientName = SharedPreConfig.getInstance().getValueByKey(this, "patientName");
            // patientGender is assigned directly, because the rgUserSex listener is not registered
            // yet when the radio buttons are checked below.
            patientGender = SharedPreConfig.getInstance().getValueByKey(this, "sex");
            String birthday = SharedPreConfig.getInstance().getValueByKey(this, "newpatientBirthday");
            String patientAdmissionDate = SharedPreConfig.getInstance().getValueByKey(this, "newpatientAdmissionDate");
            String recordDetail = SharedPreConfig.getInstance().getValueByKey(this, "recordDetail");
            String hight = SharedPreConfig.getInstance().getValueByKey(this, "hight");
            String weight = SharedPreConfig.getInstance().getValueByKey(this, "weight");
            String bmiScore = SharedPreConfig.getInstance().getValueByKey(this, "bmiScore");
            tvInfoNo.setText(nextPatientCode);
            etInputUsername.setText(patientName);
            if (patientGender.equals("1")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else {
                rbWoman.setChecked(true);
                rbMan.setChecked(false);
            }
            birthDate = DateUtil.parse(birthday);
            hospitalDate = DateUtil.parse(patientAdmissionDate);
            tvBirthDate.setText(DateUtil.format(birthDate));
            tvHospital.setText(DateUtil.format(hospitalDate));
            etInputDiagnosis.setText(recordDetail);
            // Height and weight are set before the text watchers exist, so the BMI shown is the
            // stored "bmiScore" and is not recalculated.
            etHight.setText(hight);
            etWeight.setText(weight);
            tvNumber.setText(bmiScore);
            // Keeps the stored patient id so that a resubmission is sent for the same patient.
            patientId = SharedPreConfig.getInstance().getValueByKey(this, "patientId");

        } else {
            // Both ids are cleared in preferences, so neither a later submit nor a history pick
            // carries a previous record or patient over into the new entry.
            SharedPreConfig.getInstance().setValueByKey(this, "recordId", "", "SP");
            SharedPreConfig.getInstance().setValueByKey(this, "patientId", "", "SP");
            doctorpatientcode();
        }

        rgUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        patientGender = "1";
                        break;
                    case R.id.rb_woman:
                        patientGender = "2";
                        break;
                }
            }
        });
        // Recomputes the BMI on every height edit.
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
                // Both watchers read both fields, so editing either one refreshes the BMI. If
                // either field is empty or only a point, or the height is zero, the BMI shows "0.0".
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                } else {
                    // Example: 170 and 65 give 1.7 m, then 65 / 2.89 ≈ 22.49, which is formatted
                    // as "22.5".
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    // The pattern keeps one decimal place and prints no leading zero for values
                    // below 1.
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                }

            }
        });
        // Mirrors the height watcher, so editing either field produces the same BMI.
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
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                } else {
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                }
            }
        });
        //1月体重变化评分
        rgOneMonthWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each radio button's tag must be an integer string; the checked button's tag
                // becomes the score.
                Object tag = radioGroup.findViewById(id).getTag();
                oneMonthWeightScore = Integer.parseInt(tag + "");
                // The month score is the larger of the one-month and six-month scores, whichever
                // of the two groups changed last.
                monthWeightScore = Math.max(oneMonthWeightScore, sixMonthWeightScore);
            }
        });
        rgSixMonthWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                sixMonthWeightScore = Integer.parseInt(tag + "");
                monthWeightScore = Math.max(oneMonthWeightScore, sixMonthWeightScore);
            }
        });
        // A checked switch adds exactly 1 point for the weekly weight change.
        swWeekWeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    weekWeightScore = 1;
                } else {
                    weekWeightScore = 0;
                }
            }
        });

        // The one-month food score is compared with currentFoodScore in calculate, and only the
        // larger one is counted.
        rgOneMonthFood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                oneMonthFoodScore = Integer.parseInt(tag + "");
            }
        });

        // Each child of llCurrentFood is cast to CheckBox, so that layout must contain only
        // checkboxes; the same holds for llSymptom and llDisease below.
        for (int i = 0; i < llCurrentFood.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llCurrentFood.getChildAt(i);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The tag is an integer string that gives this box's score.
                    int tag = Integer.parseInt(compoundButton.getTag() + "");
                    if (isChecked) {
                        currentFoodScores.add(tag);
                    } else {
                        // Boxing to Integer selects remove(Object), which removes one matching
                        // value; a plain int would pick remove(int) and remove by index instead.
                        currentFoodScores.remove(new Integer(tag));
                    }
                    // After sorting, the last element is the maximum. For example, boxes tagged 1
                    // and 3 give 3, and unchecking the 3 gives 1.
                    Collections.sort(currentFoodScores);
                    if (currentFoodScores.size() > 0) {
                        currentFoodScore = currentFoodScores.get(currentFoodScores.size() - 1);
                    } else {
                        currentFoodScore = 0;
                    }
                }
            });
        }

        // Example: checking boxes tagged 1 and 2 gives 3, and unchecking the 1 leaves 2.
        for (int i = 0; i < llSymptom.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llSymptom.getChildAt(i);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int tag = Integer.parseInt(compoundButton.getTag() + "");
                    if (isChecked) {
                        symptomScore += tag;
                    } else {
                        symptomScore -= tag;
                    }
                }
            });
        }

        rgOneMonthExercise.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                exerciseScore = Integer.parseInt(tag + "");
            }
        });

        // Each checked box adds 1 point regardless of its tag.
        for (int i = 0; i < llDisease.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llDisease.getChildAt(i);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        diseaseScore++;
                    } else {
                        diseaseScore--;
                    }
                }
            });
        }
        // Adds to the same counter as the disease boxes, so the age switch counts as one more
        // item.
        swAge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    diseaseScore++;
                } else {
                    diseaseScore--;
                }
            }
        });
        // Each stress group overwrites its own slot, so choosing again replaces the earlier value
        // rather than adding to it.
        rgStressFever.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                stressScore[0] = Integer.parseInt(tag + "");
            }
        });
        rgStressFeverContinue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                stressScore[1] = Integer.parseInt(tag + "");
            }
        });
        rgStressHormone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Object tag = radioGroup.findViewById(id).getTag();
                stressScore[2] = Integer.parseInt(tag + "");
            }
        });
        rgMedicalExamination0.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                medicalExaminationScore[0] = id - 1;
            }
        });
        // The position in this list is the index written in medicalExaminationScore.
        final List<RadioGroup> radioGroups = new ArrayList<>();
        radioGroups.add(rgMedicalExamination0);
        radioGroups.add(rgMedicalExamination1);
        radioGroups.add(rgMedicalExamination2);
        radioGroups.add(rgMedicalExamination3);
        radioGroups.add(rgMedicalExamination4);
        radioGroups.add(rgMedicalExamination5);
        radioGroups.add(rgMedicalExamination6);
        for (int j = 0; j < radioGroups.size(); j++) {
            // The loop index is copied into a final local so each listener writes to its own slot.
            final int finalJ = j;
            radioGroups.get(j).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    Object tag = radioGroup.findViewById(id).getTag();
                    medicalExaminationScore[finalJ] = Integer.parseInt(tag + "");
                }
            });
        }
    }

    /**
     * 患者看诊码
     */
    private void doctorpatientcode() {
        // Requests the next patient code for a new entry and shows it in tvInfoNo, which the
        // submit path later reads and sends.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().doctorpatientcode(),
                new ProgressSubscriber<DoctorCode>(SGAActivity.this, false) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(SGAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(DoctorCode info) {
                        // A failure leaves tvInfoNo as it was and only shows the error message.
                        tvInfoNo.setText(info.getNextPatientCode());
                    }
                }, lifecycleSubject);
    }

    //历史患者列表
    private void getHistoryPatients() {
        // Fetches the history list each time the choose button is pressed and opens the popup once
        // it arrives.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().historypatient(), new ProgressSubscriber<HistoryPatientInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(SGAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(HistoryPatientInfo info) {
                        // Clears and refills in place rather than replacing the list, so mlist
                        // stays the same object.
                        mlist.clear();
                        mlist.addAll(info.getPatientList());
                        showPopupWindow();
                    }
                }
                , lifecycleSubject);
    }

    /**
     * Builds a new popup and adapter on every call over the current mlist; the last argument of
     * the PopupWindow constructor makes it focusable.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        lv_user = contentView.findViewById(R.id.lv_user);
        madapter = new ChooseUserAdapter(this, mlist);
        lv_user.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Copies the picked patient into the form and closes the popup.
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mlist, the same list the adapter displays.
                etInputUsername.setText(mlist.get(position).getPatientName());
                tvInfoNo.setText(mlist.get(position).getPatientCode());
                // Another patient's record id is not sent with this one.
                if (!mlist.get(position).getPatientId().equals(patientId)) {
                    recordId = "";
                    SharedPreConfig.getInstance().setValueByKey(SGAActivity.this, "recordId", "", "SP");
                }
                patientId = mlist.get(position).getPatientId();
                // Checking a radio button fires the rgUserSex listener, which updates
                // patientGender to match.
                if (mlist.get(position).getGender().equals("1")) {
                    rbMan.setChecked(true);
                    rbWoman.setChecked(false);
                } else {
                    rbWoman.setChecked(true);
                    rbMan.setChecked(false);
                }
                birthDate = DateUtil.parse(mlist.get(position).getBirthday());
                hospitalDate = DateUtil.parse(mlist.get(position).getAdmissionDate());
                tvBirthDate.setText(DateUtil.format(birthDate));
                tvHospital.setText(DateUtil.format(hospitalDate));
                // Setting these fields triggers the text watchers, so the BMI is recalculated for
                // the picked patient.
                etHight.setText(mlist.get(position).getHeight());
                etWeight.setText(mlist.get(position).getWeight());
                etInputDiagnosis.setText(mlist.get(position).getRecordDetail());
                // Stored so that a later visit restoring the form ("newtype" "2") sends the same
                // patient id.
                SharedPreConfig.getInstance().setValueByKey(SGAActivity.this, "patientId", patientId, "SP");
                popupWindow.dismiss();
            }
        });


        popupWindow.showAsDropDown(btChooseUser);
    }

    /**
     * 保存SGA诊断结果
     */
    private void sgasaveresult(String patientId, String patientName, String patientGender,
                               String patientBirthday, String patientAdmissionDate,
                               String recordDetail, String inputhight, String newweight,
                               String nextPatientCode, String recordId, final String score, final String scoreResult) {
        // score and scoreResult are final because the anonymous subscriber reads them after the
        // request completes.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().sgasaveresult(patientId, patientName, patientGender,
                patientBirthday, patientAdmissionDate, recordDetail, inputhight, newweight, nextPatientCode, recordId, score, scoreResult),
                new ProgressSubscriber<SaveresultInfo>(SGAActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(SGAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(SaveresultInfo info) {
                        // Takes the patient id the server returns, both in this field and in
                        // preferences, so later saves refer to that patient.
                        SGAActivity.this.patientId = info.getPatientId();
                        SharedPreConfig.getInstance().setValueByKey(SGAActivity.this, "patientId", SGAActivity.this.patientId, "SP");
                        // The returned record id is what the submit path reads back into recordId
                        // on the next press.
                        SharedPreConfig.getInstance().setValueByKey(SGAActivity.this, "recordId", info.getRecordId(), "SP");

                        // Opens the result screen with the same extras as the offline path, only
                        // after the save succeeded.
                        Intent intent = new Intent(SGAActivity.this, SGAResultActivity.class);
                        intent.putExtra("score", score);
                        intent.putExtra("score_result", scoreResult);
                        startActivity(intent);
                        overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                    }
                }, lifecycleSubject);
    }
}
