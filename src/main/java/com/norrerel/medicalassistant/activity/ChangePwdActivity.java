/*
 * Reads the old, new and confirmation passwords and checks them locally before any request is
 * sent. When they pass, it calls the changepassword API through HttpUtil with a ProgressSubscriber
 * tied to lifecycleSubject. On success it clears the "SP" shared preferences, opens LoginActivity
 * and finishes. On failure it shows the server's message and leaves the fields as they are.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_query_pwd)
    EditText etQueryPwd;
    @BindView(R.id.ll_changepwd_commit)
    LinearLayout llChangepwdCommit;

    /**
     * Snapshots of the three inputs, overwritten on each commit tap. Only oldpwd and newpwd are
     * sent.
     */
    private String oldpwd;
    private String newpwd;
    private String querypwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_changepwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_change_pwd));

    }

    @OnClick(R.id.ll_changepwd_commit)
    public void onClick() {
        oldpwd = etOldPwd.getText().toString();
        newpwd = etNewPwd.getText().toString();
        querypwd = etQueryPwd.getText().toString();
        // Checks run in order, and only the first failing one shows its toast. For example, old
        // "a", new "b" and confirm "c" pass the three empty checks and stop at the mismatch toast.
        // The comparison is exact, so "b" and "b " differ.
        if (TextUtils.isEmpty(oldpwd)) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(newpwd)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(querypwd)) {
            showToast("请输入确认密码");
        } else if (!newpwd.equals(querypwd)) {
            showToast("新密码与确认密码不一样");
        } else {
            changepassword(oldpwd, newpwd);
        }
    }


    private void changepassword(String oldPassword, String newPassword) {
        // The ProgressSubscriber is tied to lifecycleSubject, so the request is scoped to this
        // activity's lifecycle.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().changepassword(oldPassword, newPassword), new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onError(String code, String message) {
                // Errors show the message as received and stay on this screen, so the user can
                // correct the input and tap again.
                Toast.makeText(ChangePwdActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(Object object) {
                Toast.makeText(ChangePwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Everything stored under "SP" is cleared before LoginActivity opens, so the login
                // screen starts without the values saved earlier.
                SharedPreConfig.getInstance().clear(ChangePwdActivity.this,"SP");
                startActivity(LoginActivity.class);
                finish();
            }
        },lifecycleSubject);
    }



}
