/*
 * Resets a password by phone number. One button checks the phone number and requests an SMS code,
 * which starts a 60-second cooldown on that button; the other checks phone, code and new password
 * and submits the reset. On success it clears the "SP" preferences, opens LoginActivity and
 * finishes. The phone, yzcode and pwd fields are re-read from the inputs on every click.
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
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;
import com.norrerel.medicalassistant.utils.TDevice;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.tv_forget_getcode)
    TextView tvForgetGetcode;
    @BindView(R.id.et_regist_code)
    EditText etRegistCode;
    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.ll_forget_pwd)
    LinearLayout llForgetPwd;
    private CountDownTimer mTimer;
    String phone;
    String yzcode;
    String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_forgetpwd_activity));
    }

    @OnClick({R.id.tv_forget_getcode, R.id.ll_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_getcode:
                phone = etForgetPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // Only the length is checked, exactly 11 characters; the content is not
                    // checked for digits.
                    if (phone.length() != 11) {
                        showToast("请输入11位手机号");
                    } else {
                        // Without a connection, only a toast is shown and no cooldown starts.
                        if (TDevice.hasInternet()) {
                            requestSmsCode(phone);
                        } else {
                            showToast(getString(R.string.footer_type_net_error));
                        }
                    }
                }
                break;
            // The ll_forget_pwd layout acts as the submit button. Checks run in order (phone
            // present, 11 characters, code, password) and stop at the first failure with a toast.
            // There is no connectivity check on this path.
            case R.id.ll_forget_pwd:
                phone = etForgetPhone.getText().toString();
                yzcode = etRegistCode.getText().toString();
                pwd = etForgetPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    if (phone.length() != 11) {
                        showToast("请输入11位手机号");
                    } else {
                        if (TextUtils.isEmpty(yzcode)) {
                            showToast("请输入验证码");
                        } else {
                            if (TextUtils.isEmpty(pwd)) {
                                showToast("请输入新密码");
                            } else {
                                resetpassword(phone, yzcode, pwd);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestSmsCode(String phone) {
        // The view's tag is the cooldown flag: null means idle, true means a countdown is running.
        // onFinish resets it, and a tap meanwhile only shows the wait hint.
        if (tvForgetGetcode.getTag() == null) {
            tvForgetGetcode.setAlpha(0.6f);
            tvForgetGetcode.setTag(true);
            // 60,000 ms counting down in 1,000 ms ticks. The label shows whole seconds left, e.g.
            // 42,500 ms remaining displays as 42.
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    tvForgetGetcode.setText(String.format("%s%s%d%s",
                            getResources().getString(R.string.register_sms_hint), "(",
                            millisUntilFinished / 1000, ")"));
                }

                @Override
                public void onFinish() {
                    tvForgetGetcode.setTag(null);

                    tvForgetGetcode.setText(getResources().getString(R.string.register_refrese_sms_hint));

                    tvForgetGetcode.setAlpha(1.0f);
                }
            }.start();
            // The cooldown starts before the request, so it runs even when the code request fails.
            getCode(phone);
        } else {
            showToast(getString(R.string.register_sms_wait_hint));
        }
    }

    private void getCode(String phone) {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().getverifycode(phone),
                new ProgressSubscriber<Object>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(ForgetPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Object object) {
                        Toast.makeText(ForgetPwdActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                    }
                }, lifecycleSubject);
    }

    private void resetpassword(String phone, String yzcode, String pwd) {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().resetpassword(phone, yzcode,pwd),
                new ProgressSubscriber<Object>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(ForgetPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Object object) {
                        Toast.makeText(ForgetPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // Stored preferences under "SP" are wiped before going to login, so no old
                        // saved values carry over to the new password.
                        SharedPreConfig.getInstance().clear(ForgetPwdActivity.this,"SP");
                        startActivity(LoginActivity.class);
                        finish();

                    }
                }, lifecycleSubject);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the label after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
