/*
 * Registers a new account from a phone number, password and SMS code. The code button checks for
 * an 11-character phone and connectivity, then starts a 60-second countdown that locks the button
 * and requests a code. The register button checks each input in turn and sends phone, password and
 * code. On success it stores the returned phone, overwrites several cached profile keys with empty
 * strings, stores the account and hands the password to WriteDetailInformationActivity through a
 * static field, then opens that screen. The countdown is cancelled in onDestroy.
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
import com.norrerel.medicalassistant.entity.Register;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;
import com.norrerel.medicalassistant.utils.TDevice;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.et_regist_phone)
    EditText etRegistPhone;
    @BindView(R.id.et_regist_pwd)
    EditText etRegistPwd;
    @BindView(R.id.et_regist_code)
    EditText etRegistCode;
    @BindView(R.id.tv_regist_getcode)
    TextView tvRegistGetcode;
    @BindView(R.id.ll_regist)
    LinearLayout llRegist;
    /**
     * Holds only the latest countdown so onDestroy can cancel it before the views go away.
     */
    private CountDownTimer mTimer;
    /**
     * Package-private and overwritten from the inputs on every click.
     */
    String phone;
    String pwd;
    String yzcode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_regist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_Regist_activity));
    }

    @OnClick({R.id.tv_regist_getcode, R.id.ll_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_regist_getcode:
                phone = etRegistPhone.getText().toString();
                pwd = etRegistPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");

                } else {
                    // Only the length is checked, not the characters: a 10-character entry is
                    // rejected and any 11 characters pass.
                    if (phone.length() != 11) {
                        showToast("请输入11位手机号");
                    } else {
                        if (TDevice.hasInternet()) {
                            requestSmsCode(phone);

                        } else {
                            showToast(getString(R.string.footer_type_net_error));
                        }
                    }
                }

                break;
            case R.id.ll_regist:
                phone = etRegistPhone.getText().toString();
                pwd = etRegistPwd.getText().toString();
                yzcode = etRegistCode.getText().toString();
                // Checks run in order: phone empty, phone length, password empty, password length,
                // code empty. Only the first failure is shown.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");

                } else {
                    if (phone.length() != 11) {
                        showToast("请输入11位手机号");
                    } else {
                        if (TextUtils.isEmpty(pwd)) {
                            showToast("请设置密码");

                        } else {
                            // The range is inclusive: 5 characters are rejected, 6 and 16 pass, 17
                            // are rejected.
                            if (pwd.length() < 6 || pwd.length() > 16) {
                                showToast("密码位数为6-16位");
                            } else {
                                if(TextUtils.isEmpty(yzcode)){
                                    showToast("验证码不能为空");
                                } else {
                                    register(phone,pwd,yzcode);
                                }

                            }

                        }
                    }
                }
                break;
        }
    }

    private void requestSmsCode(String phone) {
        // The tag is the lock: null lets a countdown start and true blocks one, so a tap within 60
        // seconds only shows the wait hint.
        if (tvRegistGetcode.getTag() == null) {
            tvRegistGetcode.setAlpha(0.6f);
            tvRegistGetcode.setTag(true);
            /**
             * 开启计时器
             */
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // Integer division of the remaining milliseconds gives the seconds shown, so
                    // 42000 becomes "(42)".
                    tvRegistGetcode.setText(String.format("%s%s%d%s", getResources().getString(R.string.register_sms_hint), "(", millisUntilFinished / 1000, ")"));
                }

                @Override
                public void onFinish() {
                    // Clearing the tag first unlocks the button for the next request.
                    tvRegistGetcode.setTag(null);
                    tvRegistGetcode.setText(getResources().getString(R.string.register_refrese_sms_hint));
                    tvRegistGetcode.setAlpha(1.0f);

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
        // The countdown is already running; neither callback stops it, so after a failed request
        // the button stays locked until the timer ends.
        HttpUtil.getInstance().toSubscribe(Api.getDefault().getverifycode(phone),
                new ProgressSubscriber<Object>(RegistActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(RegistActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Object object) {
                        Toast.makeText(RegistActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();

                    }
                }, lifecycleSubject);
    }

    /**
     * useraccount and pwd are final because the response handler reads them after the request
     * returns.
     */
    private void register(final String useraccount,final String pwd,String yzcode) {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().register(useraccount,pwd,yzcode),
                new ProgressSubscriber<Register>(RegistActivity.this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(RegistActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Register info) {
                        String phone = info.getPhone();
                        // The returned phone is saved only when non-empty, so an earlier stored
                        // value survives a blank response.
                        if(!TextUtils.isEmpty(phone)&&phone!=null){
                            SharedPreConfig.getInstance().setValueByKey(RegistActivity.this, "phone",phone, "SP");
                        }
                        // The preference writes and the password handoff below run after this
                        // call, still within the same success callback.
                        startActivity(WriteDetailInformationActivity.class);
                        // These profile keys are overwritten with empty strings, so values stored
                        // earlier under them do not show up for the new account.
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "username","","SP");
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "hospitalName","","SP");
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "hospitalId","","SP");
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "departmentName","","SP");
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "departmentId","","SP");
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this,
                                "useremail","","SP");
                        // The account stored is the phone as typed, not the phone from the
                        // response.
                        SharedPreConfig.getInstance().setValueByKey(RegistActivity.this, "useraccount",useraccount, "SP");
                        // The password is passed through a static field on the next screen rather
                        // than stored in preferences; it stays there until overwritten.
                        WriteDetailInformationActivity.userpwd = pwd;


                    }
                }, lifecycleSubject);
    }

    @Override
    protected void onDestroy() {
        // mTimer is null when no code was requested, so the check avoids calling cancel on
        // nothing.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
