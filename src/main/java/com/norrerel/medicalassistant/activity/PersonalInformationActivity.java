/*
 * Shows the signed-in doctor's profile and saves edits to it. On creation the views are bound, the
 * title is set and the profile is fetched once; each non-empty value from the response fills its
 * field. The code button checks the phone and connectivity, then starts a 60-second countdown that
 * locks the button and requests an SMS code. Save checks name and email and sends name, email,
 * phone and the typed code, closing the screen on success. Every request goes through
 * HttpUtil.toSubscribe with a ProgressSubscriber and the activity's lifecycleSubject.
 */
package com.norrerel.medicalassistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.InformationInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R.id.et_person_code)
    EditText etPersonCode;
    @BindView(R.id.tv_person_code)
    TextView tvPersonCode;
    @BindView(R.id.et_person_email)
    EditText etPersonEmail;
    @BindView(R.id.et_person_hospital)
    EditText etPersonHospital;
    @BindView(R.id.et_person_room)
    EditText etPersonRoom;
    @BindView(R.id.ll_person_save)
    LinearLayout llPersonSave;
    /**
     * Holds only the latest countdown, so onDestroy can cancel it and no tick touches the views
     * after the activity is gone.
     */
    private CountDownTimer mTimer;
    /**
     * These three fields are overwritten from the inputs on each click; the response handler in
     * getdoctorinfo uses locals and never changes them.
     */
    private String email;
    private String phone;
    private String username;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind runs, because binding looks up every annotated
        // view id in it.
        setContent(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_person_information));
        getdoctorinfo();
    }

    @OnClick({R.id.tv_person_code, R.id.ll_person_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person_code:
                phone = etPersonPhone.getText().toString();
                // Only emptiness is checked here, so any non-empty text is sent as the phone.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请先输入手机号");
                } else if (TDevice.hasInternet()) {
                    requestSmsCode(phone);
                } else {
                    showToast(getString(R.string.footer_type_net_error));
                }

                break;
            case R.id.ll_person_save:
                username = etPersonName.getText().toString();
                email = etPersonEmail.getText().toString();
                phone = etPersonPhone.getText().toString();
                // Name is checked before email and only the first missing one is reported; phone
                // and code are not checked and may go out empty.
                if (TextUtils.isEmpty(username)) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱");
                } else {
                    editdoctorinfo(username, email, phone, etPersonCode.getText().toString());
                }

                break;
        }
    }


    private void getdoctorinfo() {
        // The response type is InformationInfo; the error callback only shows the server message,
        // leaving the fields as laid out.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getdoctorinfo(),
                new ProgressSubscriber<InformationInfo>(PersonalInformationActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(PersonalInformationActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(InformationInfo info) {
                        // These locals shadow the phone and email fields, so filling the form does
                        // not change the values kept for the next click.
                        String userName = info.getDoctorName();
                        String phone = info.getPhoneNumber();
                        String email = info.getEmail();
                        String hospitalName = info.getHospitalName();
                        String departmentName = info.getDepartmentName();
                        // Each field is set only when its value is non-empty, so a blank or null
                        // value from the server leaves that field untouched.
                        if (!TextUtils.isEmpty(userName)) {
                            etPersonName.setText(userName);
                        }

                        if (!TextUtils.isEmpty(phone)) {
                            etPersonPhone.setText(phone);
                        }
                        if (!TextUtils.isEmpty(email)) {
                            etPersonEmail.setText(email);
                        }
                        if (!TextUtils.isEmpty(hospitalName)) {
                            etPersonHospital.setText(hospitalName);
                        }
                        if (!TextUtils.isEmpty(departmentName)) {
                            etPersonRoom.setText(departmentName);
                        }

                    }
                }, lifecycleSubject);
    }

    private void editdoctorinfo(String username, String email, String phone, String verifyCode) {
        // All four values are sent as read at save time, including a code typed before or without
        // a code request.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().editdoctorinfo(username,email,phone,verifyCode),
                new ProgressSubscriber<Object>(PersonalInformationActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(PersonalInformationActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Object info) {
                        // The response body is ignored; any success shows the toast and closes the
                        // screen.
                        showToast("修改成功");
                        finish();
                    }
                }, lifecycleSubject);
    }


    private void requestSmsCode(String phone) {
        // The button's tag acts as a lock: null means no countdown is running, true means one is,
        // and onFinish clears it. A second tap within 60 seconds takes the else branch and only
        // shows the wait hint.
        if (tvPersonCode.getTag() == null) {
            tvPersonCode.setAlpha(0.6f);
            tvPersonCode.setTag(true);
            /**
             * 开启计时器
             */
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // Builds hint + "(" + seconds + ")" with integer division, so 59000 ms shows
                    // 59 and 58999 ms shows 58.
                    tvPersonCode.setText(String.format("%s%s%d%s", getResources().getString(R.string.register_sms_hint), "(", millisUntilFinished / 1000, ")"));
                }

                @Override
                public void onFinish() {
                    // Clearing the tag before resetting text and alpha lets the next tap start a
                    // new countdown.
                    tvPersonCode.setTag(null);
                    tvPersonCode.setText(getResources().getString(R.string.register_refrese_sms_hint));
                    tvPersonCode.setAlpha(1.0f);

                }
            }.start();
            //接口
            getCode(phone);
        } else {
            showToast(getString(R.string.register_sms_wait_hint));
        }
    }

    /**
     * 获取验证码接口
     */
    private void getCode(String phone) {
        // The countdown has already started; neither callback stops it, so after a failed request
        // the button stays locked until the 60 seconds end.
        HttpUtil.getInstance().toSubscribe(Api.getDefault().getverifycode(phone),
                new ProgressSubscriber<Object>(PersonalInformationActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(PersonalInformationActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Object object) {
                        Toast.makeText(PersonalInformationActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();

                    }
                }, lifecycleSubject);
    }

    @Override
    protected void onDestroy() {
        // mTimer stays null when no code was requested, so the check avoids cancelling nothing.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
