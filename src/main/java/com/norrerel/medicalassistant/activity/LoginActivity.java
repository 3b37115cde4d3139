/*
 * Login screen that either forwards a user who is already signed in or takes an account and
 * password and submits them. On creation it reads "status" and "token" from SharedPreConfig, and
 * when a token is stored the status string picks the next activity. A tap on the login row checks
 * both fields, then sends them to the login API through HttpUtil with a ProgressSubscriber. On
 * success, the response's status, token and account are written back to SharedPreConfig and the
 * same status-to-activity mapping is applied. The back key sends the user to the home screen
 * instead of closing this activity.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.User;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before that call.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetPwd;
    @BindView(R.id.rl_regist)
    RelativeLayout rlRegist;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Copied from the input fields on each login tap; the success callback reads the login
     * parameters, which hold the same values.
     */
    private String phone;
    private String pwd;
    /**
     * Filled from SharedPreConfig in initView only; the login response is stored in preferences
     * but not copied into these fields.
     */
    private String token;
    private String status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_login);
        // Binding must follow setContent, or the @BindView lookups cannot find the layout's views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.app_name));
        showLeftIcon();
        showRightIcon();

        //判断sp中是否有值

        status = SharedPreConfig.getInstance().getValueByKey(this, "status");
        token = SharedPreConfig.getInstance().getValueByKey(this, "token");
        if (!TextUtils.isEmpty(token) && token != null) {
            if ("3".equals(status)) {
                //审核失败
                Intent intent = new Intent(this, AuditFaildActivity.class);
                startActivityWithAnim(intent);
            } else if ("2".equals(status)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivityWithAnim(intent);
            } else if ("1".equals(status)) {
                Intent intent = new Intent(this, WriteDetailInformationActivity.class);
                startActivityWithAnim(intent);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_forget_pwd, R.id.rl_regist, R.id.ll_login, R.id.tv_forget_pwd, R.id.tv_regist})
    @Override
    public void onClick(View view) {
        // Forgot-password and register each have a row and a text view, and both ids of a pair
        // fall into the same case, so tapping either one works.
        switch (view.getId()) {
            case R.id.rl_forget_pwd:
            case R.id.tv_forget_pwd:
                //忘记密码
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivityWithAnim(intent);
                break;
            case R.id.rl_regist:
            case R.id.tv_regist:
                //注册
                Intent registIntent = new Intent(this, RegistActivity.class);
                startActivityWithAnim(registIntent);
                break;
            case R.id.ll_login:
                // The account is checked before the password, so with both empty only the account
                // prompt shows; the request is sent only when both are non-empty, and whitespace
                // is not trimmed.
                phone = etAccount.getText().toString();
                pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(phone, pwd);
                break;
        }
    }

    /**
     * 登录接口
     */

    private void login(String phone, String pwd) {

        // The request observable goes to HttpUtil.toSubscribe together with lifecycleSubject;
        // results come back in _onError or _onNext below.
        HttpUtil.getInstance().toSubscribe(
                Api.getDefault().login(phone, pwd),
                new ProgressSubscriber<User>(this) {
                    @Override
                    protected void _onError(String code, String message) {

                        // A failure only shows the returned message; stored preferences are left
                        // as they were.
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(User user) {

                        // These locals shadow the activity fields of the same names.
                        String status = user.getStatus();
                        String token = user.getToken();
                        String account = user.getAccount();

                        // Status, token and account are saved only when non-empty, so an empty
                        // value keeps the previous entry, while the typed account is saved under
                        // "useraccount" every time.
                        if (!TextUtils.isEmpty(status) && (status != null)) {
                            SharedPreConfig.getInstance().setValueByKey(LoginActivity.this, "status", status, "SP");
                        }

                        if (!TextUtils.isEmpty(token) && (token != null)) {
                            SharedPreConfig.getInstance().setValueByKey(LoginActivity.this, "token", token, "SP");
                        }
                        SharedPreConfig.getInstance().setValueByKey(LoginActivity.this, "useraccount", phone, "SP");
                        // A static field, so WriteDetailInformationActivity can read the typed
                        // password without it being passed in the Intent.
                        WriteDetailInformationActivity.userpwd = pwd;


                        if (!TextUtils.isEmpty(account) && (account != null)) {
                            SharedPreConfig.getInstance().setValueByKey(LoginActivity.this, "phone", account, "SP");
                        }

                        // Same mapping as initView, but it uses this response's status even when
                        // that status was empty and not saved.
                        if ("3".equals(status)) {
                            //审核失败
                            Intent intent = new Intent(LoginActivity.this, AuditFaildActivity.class);
                            startActivityWithAnim(intent);
                        } else if ("2".equals(status)) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivityWithAnim(intent);
                        } else if ("1".equals(status)) {
                            Intent intent = new Intent(LoginActivity.this, WriteDetailInformationActivity.class);
                            startActivityWithAnim(intent);
                        }
                    }
                }, lifecycleSubject);
    }



    /**
     * 用返回键直接回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, and the home-category intent puts the app in the
        // background, so back never leads to an earlier screen from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
