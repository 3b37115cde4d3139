/*
 * Collects a patient's details and the inputs for a MUST score on one form, scores them, and opens
 * MUSTResultActivity. init either restores the previous patient from SharedPreConfig (when
 * "newtype" is "2") or clears the stored ids and asks the server for the next patient code. Text
 * watchers on height, weight and earlier weight keep the BMI and the weight-loss band current as
 * the user types. seeResult checks the form, writes it and the score into SharedPreConfig, then
 * uploads through saveresult when online or opens the result screen directly when offline. A
 * successful upload stores patientId and recordId for the next submission, and the history popup
 * fills the form from an earlier patient.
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.norrerel.medicalassistant.utils.DateUtil;
import com.norrerel.medicalassistant.utils.SharedPreConfig;
import com.norrerel.medicalassistant.utils.TDevice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * String fields hold the values that are sent or stored under SharedPreConfig keys, while the
 * doubles hold intermediate BMI and weight-loss numbers.
 */
public class MUSTActivity extends BaseActivity{

    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @BindView(R.id.et_input_diagnosis)
    EditText etInputDiagnosis;
    @BindView(R.id.bt_choose_user)
    Button btChooseUser;
    @BindView(R.id.rg_userSex)
    RadioGroup rgUserSex;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.tv_hospital_date)
    TextView tvHospital;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_hight)
    EditText etHight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_change_weight)
    EditText etChangeWeight;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.tv_info_no)
    TextView tvInfoNo;
    @BindView(R.id.tv_weight_3)
    TextView tvWeight3;
    @BindView(R.id.sc_patient_state)
    Switch scPatientState;

    /**
     * A new popup and adapter are built each time the history list arrives, so these fields only
     * point at the latest ones.
     */
    private PopupWindow popupWindow;
    private ListView lv_user;
    private ChooseUserAdapter madapter;
    /**
     * Replaced with 1980-01-01 in init, while hospitalDate keeps the moment the activity was
     * created until it is restored, picked or chosen.
     */
    private Date birthDate = new Date();
    private Date hospitalDate = new Date();
    /**
     * Shared by both date pickers and reseeded from the matching Date each time showDatePicker
     * opens.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * The same list instance is handed to ChooseUserAdapter, so getHistoryPatients refills it in
     * place rather than replacing it.
     */
    private List<HistoryPatientInfo.HistoryPatient> mlist = new ArrayList<>();

    // 上传
    private String patientId = "";
    private String patientName;
    /**
     * "1" for man and "2" for woman, kept in step with the radio buttons by the listener
     * registered in init.
     */
    private String patientGender = "1";
    private String patientBirthday;
    private String patientAdmissionDate;
    private String nextPatientCode;
    private String inputhight;
    private String newweight;
    private double height = 0;
    private double weight = 0;
    private double number = 0;
    /**
     * BMI text with one decimal from the watchers, while bmiScore is the same figure read back
     * from tvNumber at submit time.
     */
    private String inputnumber = "0.0";
    private String bmiScore = "0";
    /**
     * Filled from the stored "recordId" key in seeResult when that key is non-empty; cleared when
     * a different history patient is chosen.
     */
    private String recordId = "";
    private String recordDetail;
    private int score = 0;
    private String scoreResult = "";

    // 输入
    private String inputheight;
    private String inputweight;
    private String inputchangeweight;


    /**
     * changeweight is the percentage lost, and newchangeweight is its text rounded to two
     * decimals, "0" when there was no loss.
     */
    private double changeweight = 0;
    private String newchangeweight = "0";
    /**
     * "0" or "2"; the text is added directly into the total score, so a checked switch is worth
     * two points.
     */
    private String patientState="0";
    /**
     * Points from 0 to 2 for the BMI band and the weight-loss band, recomputed on each submit.
     */
    private String newbmiScore="0";
    private String newchangeweightScore="0";
    private String newtype = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_must);
        // Binding has to happen before init, because init reads and writes the bound views.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        setTitleText(getString(R.string.title_must_activity));
        birthDate = DateUtil.parse("1980-01-01");
        tvBirthDate.setText(DateUtil.format(birthDate));
        tvHospital.setText(DateUtil.format(hospitalDate));
        //RadioGroup选中状态改变监听
        // Registered before the restore below, so that a restored gender goes through it.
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

        // "2" means the previous patient is restored from the keys seeResult writes; any other
        // value starts a new patient.
        newtype = SharedPreConfig.getInstance().getValueByKey(this, "newtype");
        if (newtype.equals("2")) {

            // These locals shadow the fields of the same names and only feed the views; seeResult
            // reads every field back from the views, and patientId is the one field set here.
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

            if (patientGender.equals("1")) {
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else {
                rbWoman.setChecked(true);
                rbMan.setChecked(false);
            }
            // The restored admission date replaces the default of today, and the restored birth
            // date replaces 1980-01-01.
            birthDate = DateUtil.parse(birthday);
            hospitalDate = DateUtil.parse(patientAdmissionDate);
            tvBirthDate.setText(DateUtil.format(birthDate));
            tvHospital.setText(DateUtil.format(hospitalDate));

            etInputDiagnosis.setText(recordDetail);
            // Setting height and weight fires the watchers registered below only if they are
            // already attached; here they are not, so tvNumber is set from the stored BMI instead.
            etHight.setText(hight);
            etWeight.setText(weight);
            tvNumber.setText(bmiScore);
            patientId = SharedPreConfig.getInstance().getValueByKey(this, "patientId");
        }else {
            //新用户由服务器获取最新用户编号并显示出来
            SharedPreConfig.getInstance().setValueByKey(this, "recordId", "","SP");
            SharedPreConfig.getInstance().setValueByKey(this, "patientId", "","SP");
            // Asynchronous: tvInfoNo stays as laid out until the server answers.
            doctorpatientcode();
        }

        //计算BMI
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
                // Height must contain a digit 1 to 9 so the division below never uses a zero
                // height; for example, "0" or an empty field shows 0.0.
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                } else {
                    // Height is entered in centimetres, so for example 170 and 65 give 1.7, then
                    // 65 / 2.89 = 22.49, shown as "22.5".
                    height = Double.valueOf(inputheight) / 100;
                    weight = Double.valueOf(inputweight);
                    number = weight / (height * height);
                    // The ".#" pattern gives one decimal and no forced leading zero, so a value
                    // below 1 prints as ".5", which parseDouble still reads.
                    DecimalFormat df = new DecimalFormat(".#");
                    inputnumber = df.format(number);
                    tvNumber.setText(inputnumber);
                    // 18.5 is the same boundary seeResult uses to award two BMI points, and the
                    // red error background marks values below it.
                    if (Double.parseDouble(inputnumber) >= 18.5) {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    } else {
                        tvNumber.setTextColor(getResources().getColor(R.color.white));
                        tvNumber.setBackgroundResource(R.drawable.btn_radius_error);
                    }
                }

            }
        });

        //计算BMI
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same BMI computation as the height watcher, but this watcher also drives the
                // earlier-weight field in both branches.
                inputheight = etHight.getText().toString();
                inputweight = etWeight.getText().toString();
                if (!inputheight.matches(".*[1-9].*") || !inputweight.matches(".*\\d.*")) {
                    tvNumber.setText("0.0");
                    tvNumber.setBackgroundResource(R.drawable.btn_radius);
                    // Clearing etChangeWeight fires its own watcher, which, with the weight empty,
                    // shows the 请先输入体重 toast. inputchangeweight then becomes empty, so
                    // seeResult refuses to submit.
                    etChangeWeight.setText("");
                    tvWeight3.setText("0%");
                } else {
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
                    // 重算体重降低: the earlier weight's watcher works the loss out again against
                    // this weight.
                    etChangeWeight.setText(etChangeWeight.getText().toString());
                }
            }
        });

        //计算分数
        etChangeWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The weight entered for 3 to 6 months ago, compared with the current weight from
                // etWeight.
                inputchangeweight = etChangeWeight.getText().toString();
                inputweight = etWeight.getText().toString();
                // With no current weight, only a toast is shown; inputchangeweight has still been
                // updated above.
                if (TextUtils.isEmpty(inputweight)) {
                    showToast("请先输入体重");
                } else {
                    // If either text lacks a digit, newchangeweight and tvWeight3 keep whatever
                    // they held from the last full calculation.
                    if (inputweight.matches(".*\\d.*") && inputchangeweight.matches(".*\\d.*")) {
                        // A gain or no change counts as zero loss, which falls in the lowest band.
                        if (Double.valueOf(inputchangeweight) <= Double.valueOf(inputweight)) {
                            changeweight = 0;
                            newchangeweight = "0";
                            tvWeight3.setText("小于5%");
                        } else {
                            // The loss is taken relative to the earlier weight; for example, 80
                            // then 74 gives 6 / 80 = 0.075, so the loss is 7.5%.
                            double weightLoss = Double.valueOf(inputchangeweight) - Double.valueOf(inputweight);
                            double lossRatio = weightLoss / Double.valueOf(inputchangeweight);
                            changeweight = lossRatio * 100;
                            DecimalFormat df = new DecimalFormat(".##");
                            newchangeweight = df.format(changeweight);
                            // Bands use the rounded text, so a loss of 4.996 becomes "5" and falls
                            // in 5%-10%, and 10.004 becomes "10" and stays there too.
                            if (Double.valueOf(newchangeweight) >= 5 && Double.valueOf(newchangeweight) <= 10) {
                                tvWeight3.setText("5%-10%");
                            } else if (Double.valueOf(newchangeweight) > 10) {
                                tvWeight3.setText("大于10%");
                            } else {
                                tvWeight3.setText("小于5%");
                            }
                        }
                    }

                }
            }
        });

        //患者是否处于脏变疾病或者是应激状态
        scPatientState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    patientState = "2";
                } else {
                    patientState = "0";
                }
            }
        });

    }


    /**
     * The icons and the date texts open the same picker, with 0 for the birth date and 1 for the
     * admission date.
     */
    @OnClick({R.id.bt_choose_user,R.id.iv_birth_date, R.id.iv_hospital_date, R.id.tv_birth_date, R.id.tv_hospital_date})
    public void onDatePickerClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_user:
                getHistoryPatients();
                break;
            case R.id.iv_birth_date:
                showDatePicker(0);
                break;
            case R.id.iv_hospital_date:
                showDatePicker(1);
                break;
            case R.id.tv_birth_date:
                showDatePicker(0);
                break;
            case R.id.tv_hospital_date:
                showDatePicker(1);
                break;
        }
    }

    @OnClick(R.id.btn_seeResult)
    public void seeResult() {
        // Most values are read from the views at click time, but inputchangeweight and
        // newchangeweight come from the watcher's last run.
        patientName = etInputUsername.getText().toString();
        patientBirthday = DateUtil.format(birthDate);
        patientAdmissionDate = DateUtil.format(hospitalDate);
        nextPatientCode = tvInfoNo.getText().toString();
        recordDetail = etInputDiagnosis.getText().toString();
        inputhight = etHight.getText().toString();
        newweight = etWeight.getText().toString();
        bmiScore = tvNumber.getText().toString();
        // When the stored id is empty, recordId keeps its field value, which is "" unless an
        // earlier stored id was read in this activity.
        String storedRecordId = SharedPreConfig.getInstance().getValueByKey(this, "recordId");
        if (!TextUtils.isEmpty(storedRecordId) && storedRecordId != null) {
            recordId = storedRecordId;
        }
        //判断数据是否填写完整
        if (TextUtils.isEmpty(patientName)) {
            //患者姓名不能为空
            showToast("请输入患者姓名");
        } else if (TextUtils.isEmpty(inputhight)) {
            //身高不能为空
            showToast("请输入身高");
        } else if (TextUtils.isEmpty(newweight)) {
            //体重不能为空
            showToast("请输入体重");
        } else if (TextUtils.isEmpty(inputchangeweight)) {
            //过去3-6个月体重不能为空
            showToast("请输入过去3-6个月体重");
        } else {
            // These keys match the ones init reads back when "newtype" is "2", so the form can be
            // restored later.
            SharedPreConfig.getInstance().setValueByKey(this, "patientName", patientName,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "nextPatientCode", nextPatientCode,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "newpatientBirthday", patientBirthday,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "newpatientAdmissionDate", patientAdmissionDate,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "recordDetail", recordDetail,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "sex", patientGender,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "weight", newweight,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "hight", inputhight,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "bmiScore", bmiScore,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "newchangeweight", newchangeweight,"SP");
            SharedPreConfig.getInstance().setValueByKey(this, "patientState", patientState,"SP");
            //计算BMI评分
            if (Double.valueOf(bmiScore) > 20) {
                newbmiScore = "0";
            }
            if (Double.valueOf(bmiScore) >= 18.5 && Double.valueOf(bmiScore) <= 20) {
                newbmiScore = "1";
            }
            if (Double.valueOf(bmiScore) < 18.5) {
                newbmiScore = "2";
            }
            //计算体间体重降低评分
            if (Double.valueOf(newchangeweight) < 5) {
                newchangeweightScore = "0";
            }
            if (Double.valueOf(newchangeweight) >= 5 && Double.valueOf(newchangeweight) <= 10) {
                newchangeweightScore = "1";
            }
            if (Double.valueOf(newchangeweight) > 10) {
                newchangeweightScore = "2";
            }
            //总评分
            score = Integer.valueOf(newbmiScore)+Integer.valueOf(newchangeweightScore)+Integer.valueOf(patientState);
            //计算MUST评分结果
            if (score == 0) {
                scoreResult = "低度风险";
            }else if (score == 1) {
                scoreResult = "中度风险";
            }else if (score >= 2) {
                scoreResult = "高度风险";
            }

            //存放本地
            SharedPreConfig.getInstance().setValueByKey(this, "mustscoreResult", scoreResult,"SP");


            // Offline, no upload happens and the result screen opens with only the values written
            // to SharedPreConfig above.
            if (TDevice.hasInternet()) {
                saveresult(patientId, patientName, patientGender, patientBirthday, patientAdmissionDate,
                        recordDetail, inputhight, newweight, nextPatientCode, recordId, String.valueOf(score), scoreResult);
            } else {
                Intent intent = new Intent(MUSTActivity.this, MUSTResultActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
            }
        }
    }

    /**
     * @param tag 0 生日日期 1 就诊日期
     */
    private void showDatePicker(int tag) {
        // The calendar is seeded with the chosen date so the dialog opens on the value currently
        // shown.
        if (tag == 0) {
            calendar.setTime(birthDate);
        } else {
            calendar.setTime(hospitalDate);
        }
        // Theme 0 is passed, and the listener captures tag, so one dialog updates only the date it
        // was opened for.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The zero-based month from the dialog goes straight back into Calendar.set, and
                // the time of day keeps the seeded date's value.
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

    //新用户，请求编号
    private void doctorpatientcode() {
        // On success the server's next patient code fills tvInfoNo; on error the server message is
        // shown as a toast.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().doctorpatientcode(),
                new ProgressSubscriber<DoctorCode>(this, false) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(MUSTActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(DoctorCode info) {
                        tvInfoNo.setText(info.getNextPatientCode());
                    }
                }, lifecycleSubject);
    }

    //请求历史用户
    private void getHistoryPatients() {
        HttpUtil.getInstance().toSubscribe(
                Api.getApiService().historypatient(),
                new ProgressSubscriber<HistoryPatientInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(MUSTActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(HistoryPatientInfo info) {
                        // Clearing and refilling keeps the list instance the adapter is given,
                        // then the popup is built around it.
                        mlist.clear();
                        mlist.addAll(info.getPatientList());
                        showPopupWindow();
                    }
                }, lifecycleSubject);
    }

    //显示历史用户选择框
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        lv_user = contentView.findViewById(R.id.lv_user);

        madapter = new ChooseUserAdapter(this, mlist);

        lv_user.setAdapter(madapter);
        madapter.notifyDataSetChanged();

        // The fourth argument makes the popup focusable.
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen id is compared with the current patientId before patientId is
                // overwritten, so the record id is only cleared for a different patient.
                etInputUsername.setText(mlist.get(position).getPatientName());
                tvInfoNo.setText(mlist.get(position).getPatientCode());
                // Another patient's record id is not sent with this one.
                if (!mlist.get(position).getPatientId().equals(patientId)) {
                    recordId = "";
                    SharedPreConfig.getInstance().setValueByKey(MUSTActivity.this, "recordId", "", "SP");
                }
                patientId = mlist.get(position).getPatientId();
                // Checking a radio button fires the gender listener from init, so patientGender
                // follows the chosen patient.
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
                // Setting height and weight fires their watchers, which recompute BMI and rerun
                // the weight-loss band against the new weight.
                etHight.setText(mlist.get(position).getHeight());
                etWeight.setText(mlist.get(position).getWeight());
                etInputDiagnosis.setText(mlist.get(position).getRecordDetail());

                // The chosen patient's id is stored; another patient's record id was cleared above.
                SharedPreConfig.getInstance().setValueByKey(MUSTActivity.this,"patientId",patientId,"SP");

                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(btChooseUser);
    }

    // 上传MUST结果
    private void saveresult(final String patientId, final String patientName, final String patientGender, final String patientBirthday,
                            final String patientAdmissionDate, final String recordDetail, final String inputhight, final String newweight,
                            final String nextPatientCode, final String recordId, final String score, final String scoreResult) {
        // The parameters shadow the fields, so the success handler reaches the patientId field
        // through MUSTActivity.this.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().mustsaveresult(patientId, patientName,
                patientGender,  patientBirthday, patientAdmissionDate, recordDetail, inputhight, newweight, nextPatientCode,
                recordId, score, scoreResult),
                new ProgressSubscriber<SaveresultInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(MUSTActivity.this, message, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    protected void _onNext(SaveresultInfo info) {
                        // The server's patient id replaces the current one. The record id is
                        // written only to SharedPreConfig, where seeResult reads it on the next
                        // submit, so a repeated submission sends it back.
                        MUSTActivity.this.patientId = info.getPatientId();
                        SharedPreConfig.getInstance().setValueByKey(MUSTActivity.this, "patientId", MUSTActivity.this.patientId, "SP");
                        SharedPreConfig.getInstance().setValueByKey(MUSTActivity.this, "recordId", info.getRecordId(), "SP");
                        Intent intent = new Intent(MUSTActivity.this, MUSTResultActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                    }
                },lifecycleSubject);

    }
}
