/*
 * Collects a patient's details and five nutrition-screening answers, computes a BMI from height
 * and weight, and turns them into a total score with a risk label. onCreate binds the views and
 * calls init. init either refills the form from values kept in SharedPreConfig or asks the server
 * for a new patient code, then attaches the listeners that keep the gender, the answer indices and
 * the BMI text up to date. The submit button validates the form, writes every value and the score
 * to SharedPreConfig, and then either saves them through the API or, with no connection, opens
 * MNAResultActivity directly. A successful save puts the returned patientId and recordId back into
 * SharedPreConfig so the next submit reuses them. Picking a history patient from the popup refills
 * the form and clears the stored recordId when the patient changes.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MNAActivity extends BaseActivity {
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_hospital_date)
    TextView tvHospital;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @BindView(R.id.et_input_diagnosis)
    EditText etInputDiagnosis;
    @BindView(R.id.et_hight)
    EditText etHight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_bmi_index)
    TextView tvBmiIndex;
    @BindView(R.id.tv_info_no)
    TextView tvInfoNo;
    @BindView(R.id.bt_choose_user)
    Button btChooseUser;
    @BindView(R.id.bt_mna_result)
    Button btMnaResult;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rb_weight1)
    RadioButton rbWeight1;
    @BindView(R.id.rb_weight2)
    RadioButton rbWeight2;
    @BindView(R.id.rb_weight3)
    RadioButton rbWeight3;
    @BindView(R.id.rb_weight4)
    RadioButton rbWeight4;
    @BindView(R.id.rb_activity1)
    RadioButton rbActivity1;
    @BindView(R.id.rb_activity2)
    RadioButton rbActivity2;
    @BindView(R.id.rb_activity3)
    RadioButton rbActivity3;
    @BindView(R.id.rb_teeth1)
    RadioButton rbTeeth1;
    @BindView(R.id.rb_teeth2)
    RadioButton rbTeeth2;
    @BindView(R.id.rb_teeth3)
    RadioButton rbTeeth3;
    @BindView(R.id.rb_neuropathy1)
    RadioButton rbNeuropathy1;
    @BindView(R.id.rb_neuropathy2)
    RadioButton rbNeuropathy2;
    @BindView(R.id.rb_neuropathy3)
    RadioButton rbNeuropathy3;
    @BindView(R.id.rb_monthfood1)
    RadioButton rbMonthfood1;
    @BindView(R.id.rb_monthfood2)
    RadioButton rbMonthfood2;
    @BindView(R.id.rb_monthfood3)
    RadioButton rbMonthfood3;
    @BindView(R.id.rg_weight)
    RadioGroup rgWeight;
    @BindView(R.id.rg_activity)
    RadioGroup rgActivity;
    @BindView(R.id.rg_teeth)
    RadioGroup rgTeeth;
    @BindView(R.id.rg_neuropathy)
    RadioGroup rgNeuropathy;
    @BindView(R.id.rg_monthfood)
    RadioGroup rgMonthfood;
    @BindView(R.id.rg_userSex)
    RadioGroup rgUserSex;


    /**
     * Replaced in init by 1 January 1980 before it is shown; showDatePicker and the history popup
     * overwrite it later.
     */
    private Date birthDate = new Date();
    /**
     * Starts as the moment the activity is built, so the admission date shows today unless it is
     * restored or picked.
     */
    private Date hospitalDate = new Date();
    /**
     * One Calendar serves both date pickers; showDatePicker reseeds it from the chosen date each
     * time, so the two dates do not mix.
     */
    private Calendar calendar = Calendar.getInstance();
    private PopupWindow popupWindow;
    private ListView lv_user;
    private ChooseUserAdapter madapter;
    /**
     * The same list instance is handed to the adapter; getHistoryPatients refills it in place with
     * clear and addAll.
     */
    private List<HistoryPatientInfo.HistoryPatient> mlist = new ArrayList<>();
    /**
     * Empty for a new patient; set from a picked history patient or from the save response, and
     * mirrored under the patientId key.
     */
    private String patientId = "";
    /**
     * "1" for rb_man and "2" for rb_woman, as set by the gender listener and by the restore in
     * init; sent as the gender parameter.
     */
    private String patientGender = "1";
    /**
     * Height in metres (the cm input divided by 100), weight as entered, and number as the raw
     * BMI; the text watchers are the only code that writes these three.
     */
    private double height = 0;
    private double weight = 0;
    private double number = 0;
    /**
     * BMI rounded to one decimal by DecimalFormat(".#"), the same text shown in tvNumber.
     */
    private String inputnumber = "0.0";
    /**
     * inputheight and inputweight are read by the watchers; inputhight is the raw height text that
     * the submit stores and sends.
     */
    private String inputheight, inputhight, inputweight;
    private String bmiScore = "0.0";
    /**
     * Empty until a save returns one; the submit copies any non-empty stored recordId here so a
     * repeat save sends it.
     */
    private String recordId = "";
    private String patientName, patientBirthday, patientAdmissionDate, nextPatientCode, recordDetail;
    /**
     * Answer indices from the five radio groups, 0 for the first option; threeMonthWeight runs 0
     * to 3 and the others 0 to 2. They start at 0, so an untouched group adds nothing to the
     * score.
     */
    private int threeMonthWeight = 0, activity = 0, teethState = 0, neuropathy = 0, threeMonthFood = 0;
    /**
     * newbmiScore holds the BMI band as a string from "0" to "3", set on each submit and parsed
     * back to an int for the total.
     */
    private String newbmiScore = "0", newweight, mentalScore, dietDrop, weightDrop, actionScore, diseaseScore;
    /**
     * The band plus the five indices, so it ranges from 0 to 14; a total below 12 gets the "高风险"
     * label.
     */
    private int score = 0;
    private String scoreResult;
    /**
     * Read from the "newtype" key in init; only "2" makes init restore the stored form.
     */
    private String newtype = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_mna);
        // The bound views are null until this call, which is why init runs after it.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        AndroidBug5497Workaround.assistActivity(this);
        setTitleText(getString(R.string.title_mna_activity));
        // The birth-date picker starts at 1 January 1980 rather than today; the restore branch
        // below may replace it.
        birthDate = DateUtil.parse("1980-01-01");
        tvBirthDate.setText(DateUtil.format(birthDate));
        tvHospital.setText(DateUtil.format(hospitalDate));


        newtype = SharedPreConfig.getInstance().getValueByKey(this, "newtype");
        //保存过数据主动传值
        if (newtype.equals("2")) {
            // These locals shadow the fields of the same names, so those fields keep their
            // defaults; of the values read here, only patientGender and patientId are copied into
            // fields below.
            String nextPatientCode = SharedPreConfig.getInstance().getValueByKey(this, "nextPatientCode");
            String patientName = SharedPreConfig.getInstance().getValueByKey(this, "patientName");
            String patientGender = SharedPreConfig.getInstance().getValueByKey(this, "sex");
            String birthday = SharedPreConfig.getInstance().getValueByKey(this, "newpatientBirthday");
            String patientAdmissionDate = SharedPreConfig.getInstance().getValueByKey(this, "newpatientAdmissionDate");
            String recordDetail = SharedPreConfig.getInstance().getValueByKey(this, "recordDetail");
            String hight = SharedPreConfig.getInstance().getValueByKey(this, "hight");
            String weight = SharedPreConfig.getInstance().getValueByKey(this, "weight");
            String bmiScore = SharedPreConfig.getInstance().getValueByKey(this, "bmiScore");
            tvInfoNo.setText(nextPatientCode);
            etInputUsername.setText(patientName);
            // The gender listener is attached only after this branch, so checking the buttons here
            // does not update the field; it is set by hand through this.patientGender. Any stored
            // value other than "1" is treated as woman.
            if (patientGender.equals("1")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                this.patientGender = "1";
            } else {
                rbWoman.setChecked(true);
                rbMan.setChecked(false);
                this.patientGender = "2";
            }
            birthDate = DateUtil.parse(birthday);
            hospitalDate = DateUtil.parse(patientAdmissionDate);
            tvBirthDate.setText(DateUtil.format(birthDate));
            tvHospital.setText(DateUtil.format(hospitalDate));

            etInputDiagnosis.setText(recordDetail);
            // The text watchers are attached after this point, so these setText calls do not
            // recompute the BMI; tvNumber takes the stored BMI text instead, and its colours are
            // left unchanged.
            etHight.setText(hight);
            etWeight.setText(weight);
            tvNumber.setText(bmiScore);
            patientId = SharedPreConfig.getInstance().getValueByKey(this, "patientId");
        } else {
            //没有用户使用主动请求得到值
            SharedPreConfig.getInstance().setValueByKey(this, "recordId", "","SP");
            SharedPreConfig.getInstance().setValueByKey(this, "patientId", "","SP");
            // Fills the patient number asynchronously; the form can be used before the reply
            // arrives.
            doctorpatientcode();
        }

        // From here on, checking rbMan or rbWoman, by hand or from the history popup, keeps
        // patientGender at "1" or "2".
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
                    default:
                        break;
                }
            }
        });



        etHight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both texts are read fresh, so this watcher and the weight watcher give the same
                // result whichever field changed.
                inputheight = etHight.getText().toString();
                inputweight = etWeight.getText().toString();
                // Height must contain a digit from 1 to 9, so a height of "0" or "00" never
                // reaches the division; weight only needs any digit. Example: 170 and 65 give 65 /
                // (1.7 × 1.7) ≈ 22.49, formatted as "22.5".
                if (inputheight.matches(".*[1-9].*") && inputweight.matches(".*\\d.*")) {
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                    // The check uses the rounded text, so 18.46 shows as "18.5" and counts as
                    // normal; lower values get the error background.
                    if (Double.parseDouble(inputnumber) >= 18.5) {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    } else {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius_error);
                    }
                } else {
                    // With either field empty or only a point, or a height of zero, the BMI resets to
                    // "0.0". A submit would then score that as band 0; it refuses empty fields.
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                }
            }
        });

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same computation as in the height watcher, with the same input rule.
                inputheight = etHight.getText().toString();
                inputweight = etWeight.getText().toString();
                if (inputheight.matches(".*[1-9].*") && inputweight.matches(".*\\d.*")) {
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                    if (Double.parseDouble(inputnumber) >= 18.5) {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    } else {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius_error);
                    }
                } else {
                    // Unlike the computing branch, this one leaves the text colour as it was.
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                }
            }
        });

        rgWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Maps the four weight-change options to 0 through 3 in layout order; any other id
                // leaves the value as it was.
                switch (checkedId) {
                    case R.id.rb_weight1:
                        threeMonthWeight = 0;
                        break;
                    case R.id.rb_weight2:
                        threeMonthWeight = 1;
                        break;
                    case R.id.rb_weight3:
                        threeMonthWeight = 2;
                        break;
                    case R.id.rb_weight4:
                        threeMonthWeight = 3;
                        break;
                    default:
                        break;
                }
            }
        });


        rgActivity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // This group and the three after it each map their options to 0, 1 or 2 in layout
                // order.
                switch (checkedId) {
                    case R.id.rb_activity1:
                        activity = 0;
                        break;
                    case R.id.rb_activity2:
                        activity = 1;
                        break;
                    case R.id.rb_activity3:
                        activity = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        rgTeeth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_teeth1:
                        teethState = 0;
                        break;
                    case R.id.rb_teeth2:
                        teethState = 1;
                        break;
                    case R.id.rb_teeth3:
                        teethState = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        rgNeuropathy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_neuropathy1:
                        neuropathy = 0;
                        break;
                    case R.id.rb_neuropathy2:
                        neuropathy = 1;
                        break;
                    case R.id.rb_neuropathy3:
                        neuropathy = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        rgMonthfood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_monthfood1:
                        threeMonthFood = 0;
                        break;
                    case R.id.rb_monthfood2:
                        threeMonthFood = 1;
                        break;
                    case R.id.rb_monthfood3:
                        threeMonthFood = 2;
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger movement, such as a scroll of svContainer, hides the keyboard; the event is
        // then passed on unchanged, so scrolling and taps still work.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(svContainer.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.tv_birth_date, R.id.iv_birth_date, R.id.tv_hospital_date, R.id.iv_hospital_date,
            R.id.bt_choose_user, R.id.bt_mna_result})
    public void onDatePickerClicked(View view) {
        // One handler serves all six bound views: the image and the text of each date share a
        // picker tag, 0 for birth and 1 for admission.
        switch (view.getId()) {
            case R.id.bt_choose_user:
                getHistoryPatients();
                break;
            case R.id.iv_birth_date:
            case R.id.tv_birth_date:
                showDatePicker(0);
                break;
            case R.id.iv_hospital_date:
            case R.id.tv_hospital_date:
                showDatePicker(1);
                break;
            case R.id.bt_mna_result:
                // The submit reads the views rather than the fields, so the values restored in
                // init or set by the popup are what gets stored and sent.
                patientName = etInputUsername.getText().toString();
                patientBirthday = DateUtil.format(birthDate);
                patientAdmissionDate = DateUtil.format(hospitalDate);
                nextPatientCode = tvInfoNo.getText().toString();
                recordDetail = etInputDiagnosis.getText().toString();
                inputhight = etHight.getText().toString();
                newweight = etWeight.getText().toString();
                bmiScore = tvNumber.getText().toString();
                // A recordId left by an earlier successful save replaces the field, so saving
                // twice targets the same record; an empty stored value leaves the field as it is.
                String storedRecordId = SharedPreConfig.getInstance().getValueByKey(this, "recordId");
                if (!TextUtils.isEmpty(storedRecordId) && storedRecordId != null) {
                    recordId = storedRecordId;
                }
                // The checks run in this order, and the first failure shows its toast and leaves
                // the switch, so nothing is stored or sent. The birth and admission dates always
                // hold a value and are not checked.
                if (TextUtils.isEmpty(patientName)) {
                    showToast("请输入患者姓名");
                    break;
                }
                if (TextUtils.isEmpty(recordDetail)) {
                    showToast("请输入入院诊断");
                    break;
                }
                if (TextUtils.isEmpty(inputhight)) {
                    showToast("请输入身高");
                    break;
                }
                if (TextUtils.isEmpty(newweight)) {
                    showToast("请输入体重");
                    break;
                }
                // init reads these same keys back when newtype is "2"; the birthday is written
                // under both newpatientBirthday and patientBirthday.
                SharedPreConfig.getInstance().setValueByKey(this, "patientName", patientName,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "nextPatientCode", nextPatientCode,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "newpatientBirthday", patientBirthday,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "newpatientAdmissionDate", patientAdmissionDate,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "recordDetail", recordDetail,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "patientBirthday", patientBirthday,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "sex", patientGender,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "weight", newweight,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "hight", inputhight,"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "bmiScore", bmiScore,"SP");
                // The five answer indices are stored as decimal strings, for example "3" when
                // rb_weight4 was checked.
                SharedPreConfig.getInstance().setValueByKey(this, "weightchange", String.valueOf(threeMonthWeight),"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "activitystate", String.valueOf(activity),"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "teethState", String.valueOf(teethState),"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "neuropathy", String.valueOf(neuropathy),"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "threeMonthFood", String.valueOf(threeMonthFood),"SP");
                //BMI
                if (Double.valueOf(bmiScore) < 19 || Double.valueOf(bmiScore) > 28) {
                    newbmiScore = "0";
                }
                if ((Double.valueOf(bmiScore) >= 19 && Double.valueOf(bmiScore) < 21) || (Double.valueOf(bmiScore) > 26 && Double.valueOf(bmiScore) <= 28)) {
                    newbmiScore = "1";
                }
                if ((Double.valueOf(bmiScore) >= 21 && Double.valueOf(bmiScore) < 23) || (Double.valueOf(bmiScore) > 24 && Double.valueOf(bmiScore) <= 26)) {
                    newbmiScore = "2";
                }
                if (Double.valueOf(bmiScore) >= 23 && Double.valueOf(bmiScore) <= 24) {
                    newbmiScore = "3";
                }
                // Example: band 2 with answers 3, 1, 2, 2 and 2 gives 12, which is not below 12
                // and so gets "没有风险". With every answer left at 0, the total is just the band.
                score = Integer.valueOf(newbmiScore) + threeMonthWeight + activity + teethState + neuropathy + threeMonthFood;
                if (score < 12) {
                    scoreResult = "高风险";
                } else {
                    scoreResult = "没有风险";
                }
                // The score and label are stored before the network check, so both are in the
                // preferences on either path.
                SharedPreConfig.getInstance().setValueByKey(this, "newmnascore", String.valueOf(score),"SP");
                SharedPreConfig.getInstance().setValueByKey(this, "mnascoreresult", scoreResult,"SP");
                // Without a connection no save is made, and the stored patientId and recordId stay
                // as they were.
                if(TDevice.hasInternet()) {
                    savefirstpartresult(patientId, patientName, patientGender, patientBirthday, patientAdmissionDate, recordDetail,
                            inputhight, newweight, nextPatientCode, recordId, String.valueOf(score), scoreResult);
                } else {
                    Intent intent=new Intent(this,MNAResultActivity.class);
                    startActivityWithAnim(intent);
                }
                break;
            default:
                break;
        }
    }

    private void showDatePicker(final int tag) {
        // Tag 0 edits the birth date; any other tag edits the admission date.
        if (tag == 0) {
            // Seeding the shared calendar from the current date makes the dialog open on that
            // date.
            calendar.setTime(birthDate);
        } else {
            calendar.setTime(hospitalDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Calendar months are zero-based like the picker's, so the month passes straight
                // through; the time of day from the seeded date is kept.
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
        dialog.show();
    }

    private void doctorpatientcode() {
        // Only the success path touches the form, writing the server's next patient code into
        // tvInfoNo; an error only shows a toast and leaves the number view as it was.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().doctorpatientcode(),
                new ProgressSubscriber<DoctorCode>(this, false) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(MNAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(DoctorCode info) {
                        tvInfoNo.setText(info.getNextPatientCode());
                    }
                }, this.lifecycleSubject);
    }

    private void getHistoryPatients() {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().historypatient(),
                new ProgressSubscriber<HistoryPatientInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(MNAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(HistoryPatientInfo info) {
                        // Clearing and refilling the same list keeps it shared with any adapter
                        // built from it; the popup is built only after the data arrives.
                        mlist.clear();
                        mlist.addAll(info.getPatientList());
                        showPopupWindow();
                    }
                }, this.lifecycleSubject);
    }

    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        lv_user = contentView.findViewById(R.id.lv_user);
        madapter = new ChooseUserAdapter(this, mlist);
        lv_user.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        // The true flag makes the popup focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                etInputUsername.setText(mlist.get(position).getPatientName());
                tvInfoNo.setText(mlist.get(position).getPatientCode());
                // Another patient's record id is not sent with this one.
                if (!mlist.get(position).getPatientId().equals(patientId)) {
                    recordId = "";
                    SharedPreConfig.getInstance().setValueByKey(MNAActivity.this, "recordId", "", "SP");
                }
                // This must come after the comparison above, which needs the previously chosen id.
                patientId = mlist.get(position).getPatientId();
                // The gender listener is attached by now, so these checks also update
                // patientGender; any gender other than "1" selects woman.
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
                // Each setText fires a text watcher: the height one first computes with the old
                // weight, then the weight one produces the final BMI.
                etHight.setText(mlist.get(position).getHeight());
                etWeight.setText(mlist.get(position).getWeight());
                etInputDiagnosis.setText(mlist.get(position).getRecordDetail());
                // The new patientId is stored at once, so the next submit and a later restore both
                // see it.
                SharedPreConfig.getInstance().setValueByKey(MNAActivity.this, "patientId", patientId,"SP");
                popupWindow.dismiss();
            }
        });
        // Shown under the choose-user button; tapping a row fills the form and dismisses the
        // popup.
        popupWindow.showAsDropDown(btChooseUser);
    }

    private void savefirstpartresult(String patientId, String patientName,String gender,String birthday,String admissionDate,String recordDetail,
                                     String height,String weight,String nextPatientCode,String recordId,String score,String scoreResult) {
        // All values travel as strings; score is the decimal total, and recordId may be empty for
        // a first save.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().savefirstpartresult(patientId, patientName,gender,birthday,admissionDate,
                recordDetail,height,weight,nextPatientCode,recordId,score,scoreResult),
                new ProgressSubscriber<SaveresultInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        // On failure the form stays open and the stored ids are unchanged.
                        Toast.makeText(MNAActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(SaveresultInfo info) {
                        // The parameter patientId shadows the field, so the qualified name is
                        // needed to update the field. Storing the returned ids lets the next
                        // submit reuse the same record.
                        MNAActivity.this.patientId = info.getPatientId();
                        SharedPreConfig.getInstance().setValueByKey(MNAActivity.this, "patientId", MNAActivity.this.patientId,"SP");
                        SharedPreConfig.getInstance().setValueByKey(MNAActivity.this, "recordId", info.getRecordId(),"SP");
                        Intent intent = new Intent(MNAActivity.this, MNAResultActivity.class);
                        startActivityWithAnim(intent);
                    }
                }, this.lifecycleSubject);
    }
}
