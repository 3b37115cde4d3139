/*
 * Collects a user's profile (name, hospital, department, email and a recommend text), sends it to
 * the server, then logs in and opens the main screen. A picked hospital or department arrives as
 * intent extras. Those extras and any half-typed text are mirrored into the SharedPreConfig "SP"
 * store, so the form is refilled each time the activity is created. onClick() validates the form
 * and calls completeinfo(). Its success callback calls login(), whose success stores status, token
 * and account and starts MainActivity.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.DepartmentAdapter;
import com.norrerel.medicalassistant.adapter.HospitalAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.Completeinfo;
import com.norrerel.medicalassistant.entity.Department;
import com.norrerel.medicalassistant.entity.Hospital;
import com.norrerel.medicalassistant.entity.User;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.List;

public class WriteDetailInformationActivity extends BaseActivity {

    @BindView(R.id.ll_write_query)
    LinearLayout llWriteQuery;
    @BindView(R.id.et_write_name)
    EditText etWriteName;
    @BindView(R.id.et_write_email)
    EditText etWriteEmail;
    @BindView(R.id.sp_hospital)
    Spinner spHospital;
    @BindView(R.id.sp_department)
    Spinner spDepartment;
    @BindView(R.id.rl_search_hostipal)
    RelativeLayout rlSearchHostipal;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_hostal)
    TextView tvHostal;
    @BindView(R.id.tv_depattment)
    TextView tvDepattment;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    private HospitalAdapter madapter;
    private DepartmentAdapter departmentAdapter;
    private List<Hospital.HospitalInfo> mlist = new ArrayList<>();
    private List<Department.DepartmentInfo> departmentInfoList = new ArrayList<>();
    /**
     * Name, email and recommend are re-read from the views on every click. Phone comes from the
     * stored "phone" value.
     */
    private String phone, name, email,recommend;
    /** The password of the last sign-up or log-in, kept in memory only, for the log-in after the profile is sent. */
    static String userpwd = "";
    /**
     * Each is set only from a non-empty intent extra and otherwise stays an empty string.
     * hospitalName gates the department picker in onClick(View).
     */
    private String hospitalName = "", departmentName = "", hospitalId = "", departmentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_writedetal_information);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Writes any incoming extras to the store before reading the store back, so a value just
     * passed in replaces an older stored one. For example, if the intent carries only
     * departmentName, the hospital name stored on an earlier visit still fills tvHostal.
     */
    private void initView() {
        setTitleText(getString(R.string.title_detail_pingding));
        // This stored phone is what completeinfo() later sends as its phone argument.
        phone = SharedPreConfig.getInstance().getValueByKey(this, "phone");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalName")) && getIntent().getStringExtra("hospitalName") != null) {
            hospitalName = getIntent().getStringExtra("hospitalName");
            SharedPreConfig.getInstance().setValueByKey(this, "hospitalName", hospitalName, "SP");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalId")) && getIntent().getStringExtra("hospitalId") != null) {
            hospitalId = getIntent().getStringExtra("hospitalId");
            SharedPreConfig.getInstance().setValueByKey(this, "hospitalId", hospitalId, "SP");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("departmentName")) && getIntent().getStringExtra("departmentName") != null) {
            departmentName = getIntent().getStringExtra("departmentName");
            SharedPreConfig.getInstance().setValueByKey(this, "departmentName", departmentName, "SP");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("departmentId")) && getIntent().getStringExtra("departmentId") != null) {
            departmentId = getIntent().getStringExtra("departmentId");
            SharedPreConfig.getInstance().setValueByKey(this, "departmentId", departmentId, "SP");
        }
        //获取保存的值
        newUserName = SharedPreConfig.getInstance().getValueByKey(this, "username");
        // onClick() validates and submits these new* values, not the hospitalName and
        // departmentName fields.
        newHospitalName = SharedPreConfig.getInstance().getValueByKey(this, "hospitalName");
        newDepartmentName = SharedPreConfig.getInstance().getValueByKey(this, "departmentName");
        newUserEmail = SharedPreConfig.getInstance().getValueByKey(this, "useremail");
        newUserRecommend = SharedPreConfig.getInstance().getValueByKey(this, "userrecommend");

        // Only non-empty stored values are written into the views, so the layout's defaults stay
        // when nothing was saved.
        if (!TextUtils.isEmpty(newUserName) && newUserName != null) {
            etWriteName.setText(newUserName);
        }
        if (!TextUtils.isEmpty(newHospitalName) && newHospitalName != null) {
            tvHostal.setText(newHospitalName);
        }
        if (!TextUtils.isEmpty(newDepartmentName) && newDepartmentName != null) {
            tvDepattment.setText(newDepartmentName);
        }
        if (!TextUtils.isEmpty(newUserEmail) && newUserEmail != null) {
            etWriteEmail.setText(newUserEmail);
        }
        if (!TextUtils.isEmpty(newUserRecommend) && newUserRecommend != null) {
            etRecommend.setText(newUserRecommend);
        }

    }

    /**
     * A snapshot of the store taken in initView(). Nothing else here assigns these fields, so they
     * are refreshed only when the activity is created again.
     */
    private String newHospitalName,newDepartmentName,newUserName,newUserEmail,newUserRecommend;
    @OnClick(R.id.ll_write_query)
    public void onClick() {
        name = etWriteName.getText().toString();
        email = etWriteEmail.getText().toString();
        recommend = etRecommend.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(newHospitalName)) {
            showToast("请选择医院名称");
            return;
        }
        if (TextUtils.isEmpty(newDepartmentName)) {
            showToast("请选择科室名称");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }

        completeinfo(phone, name, newHospitalName, newDepartmentName, email,recommend);
    }

    /**
     * Sends the profile through HttpUtil with a ProgressSubscriber bound to lifecycleSubject. On
     * error it only shows the server's message as a toast, leaving the form and the store as they
     * were.
     */
    private void completeinfo(String phone, String name, String hospital, String department, String email,String recommend) {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().completeinfo(phone, name, hospital, department, email,recommend)
                , new ProgressSubscriber<Completeinfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(WriteDetailInformationActivity.this,message,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(Completeinfo completeinfo) {
                        // The account is read before clear(..., "SP") runs below. The login
                        // response then writes status, token and phone to the store.
                        String useraccount = SharedPreConfig.getInstance().getValueByKey(WriteDetailInformationActivity.this, "useraccount");
                        // userpwd is the static field, so whatever it holds when this callback
                        // runs is sent as the password.
                        login(useraccount,userpwd);
                        SharedPreConfig.getInstance().clear(WriteDetailInformationActivity.this,"SP");
                    }
                }, lifecycleSubject);

    }

    @OnClick({R.id.rl_search_hostipal, R.id.rl_department})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_hostipal:
                name = etWriteName.getText().toString();
                email = etWriteEmail.getText().toString();
                recommend = etRecommend.getText().toString();
                //保存已经填写的值
                if (!TextUtils.isEmpty(name) && name!= null ) {
                    SharedPreConfig.getInstance().setValueByKey(this, "username", name, "SP");
                }
                if (!TextUtils.isEmpty(email) && email != null) {
                    SharedPreConfig.getInstance().setValueByKey(this, "useremail", email, "SP");
                }
                if (!TextUtils.isEmpty(recommend) && recommend != null) {
                    SharedPreConfig.getInstance().setValueByKey(this, "userrecommend", recommend, "SP");
                }
                startActivity(SearchHostipalActivity.class);
                break;
            case R.id.rl_department:
                // The department picker needs a hospital. hospitalName is non-empty only when this
                // instance was started with a non-empty hospitalName extra.
                if(TextUtils.isEmpty(hospitalName)){
                    showToast("医院名称失效请先输入医院");
                    return;
                }
                name = etWriteName.getText().toString();
                email = etWriteEmail.getText().toString();
                recommend = etRecommend.getText().toString();
                // Same saving as the hospital branch, so typed text survives the trip to
                // DepartmentActivity.
                if (!TextUtils.isEmpty(name) && name!= null ) {
                    SharedPreConfig.getInstance().setValueByKey(this, "username", name, "SP");
                }
                if (!TextUtils.isEmpty(email) && email != null) {
                    SharedPreConfig.getInstance().setValueByKey(this, "useremail", email, "SP");
                }
                if (!TextUtils.isEmpty(recommend) && recommend != null) {
                    SharedPreConfig.getInstance().setValueByKey(this, "userrecommend", recommend, "SP");
                }
                Intent intent = new Intent(this, DepartmentActivity.class);
                // Hands hospitalName on as an extra under the same key.
                intent.putExtra("hospitalName", hospitalName);
                startActivityWithAnim(intent);
                break;
        }
    }

    /**
     * On success it stores status, token and the returned account, each only if non-empty, then
     * starts MainActivity. This activity is not finished here.
     */
    private void login(String phone, String pwd) {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().login(phone,pwd)
                , new ProgressSubscriber<User>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(WriteDetailInformationActivity.this,message,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(User user) {
                        String status = user.getStatus();
                        String token = user.getToken();
                        String account = user.getAccount();
                        // Logs only a fixed message, not the token value.
                        Log.i("MCL", "appToken received");
                        if (!TextUtils.isEmpty(status) && status != null) {
                            SharedPreConfig.getInstance().setValueByKey(WriteDetailInformationActivity.this, "status", status, "SP");
                        }
                        if (!TextUtils.isEmpty(token) && token != null) {
                            SharedPreConfig.getInstance().setValueByKey(WriteDetailInformationActivity.this, "token", token, "SP");

                        }
                        if (!TextUtils.isEmpty(account) && account != null) {
                            // The account goes under the "phone" key, which initView() reads and
                            // completeinfo() sends on a later visit.
                            SharedPreConfig.getInstance().setValueByKey(WriteDetailInformationActivity.this, "phone", account, "SP");

                        }
                        Intent intent = new Intent(WriteDetailInformationActivity.this, MainActivity.class);
                        startActivityWithAnim(intent);
                    }
                }, lifecycleSubject);
    }
}
