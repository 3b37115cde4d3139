/*
 * Shows the personal center. The app version is set once in onCreate, while the doctor name and
 * the hospital with its department are fetched from the server by index on every onResume. onClick
 * opens each settings screen, and the exit row clears every value in the "SP" preferences before
 * going to login and finishing this screen. The rl_version row is bound and listed for clicks, but
 * the switch has no case for it, so tapping it does nothing.
 */
package com.norrerel.medicalassistant.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.IndexInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.rl_setinformation)
    RelativeLayout rlSetinformation;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_data_collection)
    RelativeLayout rlDataCollection;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_hostial)
    TextView tvPersonHostial;
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private String versionName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_personlcenter);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_person_center));
        // The version comes from this app's own package info; if the lookup throws, versionName is
        // reset to "" and the version text is shown empty.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
           versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        tvVersion.setText(versionName);
    }

    @OnClick({R.id.rl_setinformation, R.id.rl_message, R.id.rl_data_collection, R.id.rl_feedback, R.id.rl_change_pwd, R.id.rl_game, R.id.ll_exit, R.id.rl_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setinformation:
                startActivity(PersonalInformationActivity.class);
                break;
            case R.id.rl_message:
                startActivity(MessAgeActivity.class);
                break;
            case R.id.rl_data_collection:
                startActivity(CollectionDataActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.rl_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.rl_game:
                startActivity(GameWebViewActivity.class);
                break;
            case R.id.ll_exit:
                // Clearing "SP" also removes values stored by other screens, such as "newtype"
                // from NutritionalMainActivity, and finish then removes only this screen from the
                // back stack.
                SharedPreConfig.getInstance().clear(this, "SP");
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    private void index() {
        // Subscribes to the index request through HttpUtil with a ProgressSubscriber and passes
        // lifecycleSubject from BaseActivity as the third argument. An error only shows its
        // message as a toast and leaves the texts unchanged.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().index(), new ProgressSubscriber<IndexInfo>(this, false) {
            @Override
            protected void _onError(String code, String message) {
                Toast.makeText(PersonalCenterActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(IndexInfo info) {
                String userName = info.getDoctorName();
                String hospitalName = info.getHospitalName();
                String departmentName = info.getDepartmentName();
                // An empty doctor name keeps whatever text the view already had.
                if (!TextUtils.isEmpty(userName)) {
                    tvPersonName.setText(userName);
                }
                // Hospital and department are joined by three spaces, for example "City Hospital
                // Surgery"; a null part appears as the text "null" through string concatenation.
                tvPersonHostial.setText(hospitalName + "   "+departmentName);
            }
        }, lifecycleSubject);
    }

    @Override
    protected void onResume() {
        // Fetching on each resume rather than in onCreate refreshes the header every time this
        // screen returns to the foreground, including after a sub-screen closes.
        super.onResume();
        index();
    }
}
