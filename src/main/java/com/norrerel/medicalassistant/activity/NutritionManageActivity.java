/*
 * Collects a patient's base record, either typed in or copied from a picked history patient, saves
 * it to the server, and then opens NutritionalSupportActivity. On create, it fetches the next
 * patient code and clears the stored recordId and patientId. The next button validates the form,
 * computes the age, stores sex, weight and height, and then calls saveresult, whose callback
 * stores the returned ids and the age. birthDate, hospitalDate, patientGender and patientId are
 * shared state, changed by the date picker, the radio group, the history popup and the save
 * callback.
 */
package com.norrerel.medicalassistant.activity;

import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NutritionManageActivity extends BaseActivity {


    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_info_no)
    TextView tvInfoNo;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_userSex)
    RadioGroup rgUserSex;
    @BindView(R.id.tv_hospital_date)
    TextView tvHospital;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.iv_birth_date)
    ImageView ivBirthDate;
    @BindView(R.id.iv_hospital_date)
    ImageView ivHospitalDate;
    @BindView(R.id.et_hight)
    EditText etHight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_input_diagnosis)
    EditText etInputDiagnosis;
    @BindView(R.id.bt_choose_user)
    Button btChooseUser;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Both dates start as the current time. initView then resets birthDate to 1980-01-01, while
     * hospitalDate stays as today.
     */
    private Date birthDate = new Date();
    private Date hospitalDate = new Date();
    /**
     * One Calendar is reused by every date dialog and is reseeded from the chosen date each time a
     * dialog opens.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Filled by getHistoryPatients and read by position in the popup's item listener. clear
     * followed by addAll replaces earlier results instead of appending to them.
     */
    private List<HistoryPatientInfo.HistoryPatient> mlist = new ArrayList<>();
    private PopupWindow popupWindow;
    private ChooseUserAdapter madapter;
    private ListView lv_user;
    /**
     * These fields are snapshots of the form, taken when next is pressed and handed to saveresult.
     */
    private String patientName;
    private String patientBirthday;
    private String patientAdmissionDate;
    private String nextPatientCode;
    private String recordDetail;
    private String patientHeight;
    private String patientWeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView reads the bound views.
        setContent(R.layout.activity_nutrition_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * patientId stays empty until a history patient is picked or a save returns one. Gender "1"
     * matches rb_man and "2" matches rb_woman. patientAge stays "0" until getAge succeeds.
     */
    private String patientId = "";
    private String patientGender = "1";
    private String patientAge = "0";
    private void initView() {
        setTitleText(getString(R.string.title_rns_activity));
        // The request runs asynchronously. Whichever arrives last, this reply or a history pick,
        // decides what tvInfoNo shows.
        doctorpatientcode();
        // Clearing both keys means a fresh screen has no stored record or patient until a pick or
        // a save writes new ones.
        SharedPreConfig.getInstance().setValueByKey(this,"recordId","","SP");
        SharedPreConfig.getInstance().setValueByKey(this,"patientId","","SP");
        birthDate = DateUtil.parse("1980-01-01");
        tvBirthDate.setText(DateUtil.format(birthDate));
        tvHospital.setText(DateUtil.format(hospitalDate));
        // Keeps patientGender in step with the buttons, including when the history popup checks
        // them from code.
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
    }

    @OnClick({R.id.tv_birth_date, R.id.iv_birth_date, R.id.tv_hospital_date, R.id.iv_hospital_date, R.id.bt_choose_user, R.id.ll_next})
    public void onClick(View view) {
        // The icon and the text of each date open the same picker: tag 0 edits birthDate and tag 1
        // edits hospitalDate.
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
            case R.id.ll_next:
                // Values are read at press time, so any edits made after a history pick are what
                // get sent.
                patientName = etInputUsername.getText().toString();
                patientBirthday = DateUtil.format(birthDate);
                patientAdmissionDate = DateUtil.format(hospitalDate);
                // Holds either the server's next code or the picked patient's code, whichever was
                // written last.
                nextPatientCode = tvInfoNo.getText().toString();
                recordDetail = etInputDiagnosis.getText().toString();
                patientHeight=etHight.getText().toString();
                patientWeight=etWeight.getText().toString();
                // The checks stop at the first empty field, so each press shows at most one toast.
                // Gender and both dates always have values and are not checked.
                if (TextUtils.isEmpty(patientName)) {
                    showToast("请输入患者姓名");
                    return;
                }
                if (TextUtils.isEmpty(recordDetail)) {
                    showToast("请输入入院诊断");
                    return;
                }
                if (TextUtils.isEmpty(patientHeight)){
                    showToast("请输入身高");
                    return;
                }
                if (TextUtils.isEmpty(patientWeight)){
                    showToast("请输入体重");
                    return;
                }
                // getAge must run before saveresult, because it sets patientAge, which the save
                // callback stores as "age". If parsing fails, patientAge keeps its previous value.
                getAge(patientBirthday);
                // These three values are stored before the request, so they remain even when the
                // save fails.
                SharedPreConfig.getInstance().setValueByKey(this,"sex",patientGender,"SP");
                SharedPreConfig.getInstance().setValueByKey(this,"weight",patientWeight,"SP");
                SharedPreConfig.getInstance().setValueByKey(this,"hight",patientHeight,"SP");
                // patientId is empty for a new patient; otherwise it is the picked id or the id
                // from an earlier save.
                saveresult(patientId, patientName, patientGender, patientBirthday, patientAdmissionDate, recordDetail,patientHeight,patientWeight, nextPatientCode);
                break;
            default:
                break;

        }
    }


    /**
     * tag chooses which date seeds the dialog and which field the result replaces. Any value other
     * than 0 means the admission date.
     */
    private void showDatePicker(final int tag) {
        if (tag == 0) {
            calendar.setTime(birthDate);
        } else {
            calendar.setTime(hospitalDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The month comes zero-based from the dialog, which matches Calendar.set. The time
                // of day already held by calendar is kept.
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


    private void showPopupWindow() {
        // Inflated with a null parent, so the root's layout params are ignored. The size comes
        // from WRAP_CONTENT below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        lv_user = contentView.findViewById(R.id.lv_user);

        // A new adapter and popup are built each time the history list is fetched.
        madapter = new ChooseUserAdapter(this, mlist);
        lv_user.setAdapter(madapter);
        madapter.notifyDataSetChanged();


        // Making the window focusable and giving it a background drawable lets a touch outside the
        // popup dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the picked patient into every field. The two date strings go through
                // DateUtil.parse and format, so the shown text follows DateUtil's format.
                etInputUsername.setText(mlist.get(i).getPatientName());
                tvInfoNo.setText(mlist.get(i).getPatientCode());
                patientId=mlist.get(i).getPatientId();
                // Any gender other than "1" checks the woman button. Through the group listener,
                // that sets patientGender to "2".
                if (mlist.get(i).getGender().equals("1")){
                    rbMan.setChecked(true);
                    rbWoman.setChecked(false);
                }else {
                    rbWoman.setChecked(true);
                    rbMan.setChecked(false);
                }
                String birthday = mlist.get(i).getBirthday();
                String admissionDate=mlist.get(i).getAdmissionDate();
                birthDate=DateUtil.parse(birthday);
                hospitalDate=DateUtil.parse(admissionDate);
                tvBirthDate.setText(DateUtil.format(birthDate));
                tvHospital.setText(DateUtil.format(hospitalDate));
                etHight.setText(mlist.get(i).getHeight());
                etWeight.setText(mlist.get(i).getWeight());
                etInputDiagnosis.setText(mlist.get(i).getRecordDetail());
                // The picked id is stored at once, before any save happens.
                SharedPreConfig.getInstance().setValueByKey(NutritionManageActivity.this,"patientId",patientId,"SP");
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(btChooseUser);
    }

    private void getHistoryPatients() {
        // The popup opens only after a successful reply. On error, only the message is shown, and
        // mlist keeps its earlier contents.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().historypatient(), new ProgressSubscriber<HistoryPatientInfo>(this) {
            @Override
            protected void _onError(String code, String message) {
                Toast.makeText(NutritionManageActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(HistoryPatientInfo info) {
                mlist.clear();
                mlist.addAll(info.getPatientList());
                showPopupWindow();
            }
        }, lifecycleSubject);
    }

    private void doctorpatientcode() {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().doctorpatientcode(), new ProgressSubscriber<DoctorCode>(this,false) {
            @Override
            protected void _onError(String code, String message) {
                Toast.makeText(NutritionManageActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(DoctorCode info) {
                tvInfoNo.setText(info.getNextPatientCode());
            }
        }, lifecycleSubject);
    }

    /**
     * The nine strings are passed to savebaseinfo in the same order they arrive.
     */
    private void saveresult(String patientId, String patientName, String patientGender, String patientBirthday, String patientAdmissionDate, String recordDetail, String patientHeight, String patientWeight, String nextPatientCode) {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().savebaseinfo(patientId, patientName, patientGender, patientBirthday, patientAdmissionDate, recordDetail, patientHeight, patientWeight, nextPatientCode), new ProgressSubscriber<SaveresultInfo>(this) {
            @Override
            protected void _onError(String code, String message) {
                Toast.makeText(NutritionManageActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(SaveresultInfo info) {
                // The server's id replaces the local one, so a later press on next sends this id
                // instead of an empty one.
                NutritionManageActivity.this.patientId = info.getPatientId();
                String recordId = info.getRecordId();
                SharedPreConfig.getInstance().setValueByKey(NutritionManageActivity.this, "patientId", NutritionManageActivity.this.patientId, "SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionManageActivity.this, "recordId", recordId, "SP");
                startActivity(NutritionalSupportActivity.class);
                // patientAge holds the age computed on the most recent press of next.
                SharedPreConfig.getInstance().setValueByKey(NutritionManageActivity.this,"age",patientAge,"SP");
            }
        }, lifecycleSubject);
    }

    /**
     * 根据出生日期获得年龄
     */
    public void getAge(String birthday) {
        // The string must match yyyy-MM-dd. Text in any other shape throws inside the try and is
        // only logged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date birthDay = dateFormat.parse(birthday);
            // The return value is only printed. The lasting effect is patientAge.
            int age = getAge(birthDay);
            System.out.println(age);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whole years lived. Example: birth month 5, day 15, and today month 5, day 10. The
     * months are equal and 10 is less than 15, so the year difference is reduced by one.
     */
    public int getAge(Date birthDay) throws Exception {

        Calendar cal = Calendar.getInstance();

        // A birth date later than now is rejected. The exception is caught by the String overload,
        // so patientAge is left unchanged.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("出生日期不能比今天早");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // cal is reused: today's parts are read first, and then it is reset to the birth date.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // One year less while this year's birthday has not been reached yet
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            }
            else {
                age--;
            }
        }
        // This is the value that saveresult's callback writes as age.
        patientAge=String.valueOf(age);
        return age;
    }
}
