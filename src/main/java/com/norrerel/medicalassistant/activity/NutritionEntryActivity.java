/*
 * Lists patient assessment records from the server and opens NutritionalAssessmentActivity for the
 * tapped record. Records are fetched page by page through getPatientRecords, which
 * pull-to-refresh, load-more, the reload button and the search key all call. pageIndex and keyWord
 * are the shared state that decides which page and filter a request asks for; page 1 replaces the
 * list and later pages append to it. A separate popup, filled by getHistoryPatients, lets a past
 * patient be picked, and that choice also stores the patient's age, sex, weight and height in
 * SharedPreConfig for later screens.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.ChooseUserAdapter;
import com.norrerel.medicalassistant.adapter.PatientDataAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.HistoryPatientDataInfo;
import com.norrerel.medicalassistant.bean.HistoryPatientInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.SharedPreConfig;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 *@描述 营养评估入口页面
 */

public class NutritionEntryActivity extends BaseActivity implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener {
    @BindView(R.id.clv_nutrionentry_list)
    CustomListView clvNutrionentryList;
    @BindView(R.id.tv_choose_user)
    TextView tvChooseUser;
    @BindView(R.id.et_user_serch)
    EditText etUserSerch;

    //记录页数
    private int pageIndex = 1;
    /**
     * Kept as text because it is sent as a request parameter; it is parsed back to 1000 to detect
     * the last page.
     */
    private String pageSize = "1000";
    private List<HistoryPatientDataInfo.PatientData> recordList = new ArrayList<HistoryPatientDataInfo.PatientData>();
    private PatientDataAdapter recordAdapter;
    private List<HistoryPatientInfo.HistoryPatient> patientList = new ArrayList<HistoryPatientInfo.HistoryPatient>();
    private ChooseUserAdapter patientAdapter;

    private Context mContext;
    private ListView lv_user;
    private PopupWindow popupWindow;
    /**
     * Search term sent with every record request. It is empty until the search key is used, and it
     * then stays in effect for refreshes and load-more.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutritionentry);
        ButterKnife.bind(this);
        initUI();
        initView();
        // Loads the first page as soon as the screen is built.
        onRefresh();
    }

    private void initView() {
        // Keeps the keyboard hidden on entry so the search field does not raise it straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitleText(getString(R.string.title_nutritiob_enty));
        mContext = this;
        clvNutrionentryList.setOnRefreshListener(this);
        clvNutrionentryList.setOnLoadListener(this);
        recordAdapter = new PatientDataAdapter(mContext, recordList);
        clvNutrionentryList.setAdapter(recordAdapter);
        clvNutrionentryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(NutritionEntryActivity.this, NutritionalAssessmentActivity.class);
                // Positions are shifted by one: position 0 of this list is not a data row, while
                // recordList starts at 0.
                intent.putExtra("patientId", recordList.get(i - 1).getPatientId());
                intent.putExtra("record_id", recordList.get(i - 1).getRecordId());
                startActivityWithAnim(intent);
            }
        });
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current pageIndex and keyWord.
                getPatientRecords();
            }
        });
        etUserSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter; any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyWord = etUserSerch.getText().toString().trim();
                    // Reset so the results replace the list instead of being appended.
                    pageIndex = 1;
                    getPatientRecords();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_choose_user)
    public void onClick() {
        getHistoryPatients();
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes the old rows vanish at once; _onNext clears again for
        // page 1.
        recordList.clear();
        pageIndex = 1;
        recordAdapter.notifyDataSetChanged();
        getPatientRecords();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching; the rows that come back are appended in _onNext.
        pageIndex = pageIndex + 1;
        getPatientRecords();
    }

    /**
     * 方法说明：获取病人记录列表
     */
    private void getPatientRecords() {
        // Without a network, the list is hidden, the no-network view is shown and no request is
        // made.
        if (TDevice.hasInternet()) {//网络正常
            llNoNetWork.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            clvNutrionentryList.setVisibility(View.VISIBLE);
        } else {
            clvNutrionentryList.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
            return;
        }
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getHistoryPatient(String.valueOf(pageIndex), pageSize, keyWord),
                new ProgressSubscriber<HistoryPatientDataInfo>(this) {

                    @Override
                    protected void _onError(String code, String message) {
                        // Any error, on the first or a later page, hides the list, shows the
                        // no-data view and shows the server message as a toast.
                        llNoData.setVisibility(View.VISIBLE);
                        clvNutrionentryList.setVisibility(View.GONE);
                        Toast.makeText(NutritionEntryActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(HistoryPatientDataInfo info) {
                        //第1页清空集合，后续页追加
                        if (pageIndex == 1) {
                            recordList.clear();
                        }
                        complete(clvNutrionentryList);
                        //将数据添加进集合
                        recordList.addAll(info.getPatientList());
                        // Fewer rows than the page size is taken as the last page and stops further loading.
                        if (info.getPatientList().size() < Integer.parseInt(pageSize)) {
                            clvNutrionentryList.onNoLoadMore();
                        }

                        // Example: a search that matches nothing returns 0 rows on page 1, so the
                        // list is replaced by the no-data view.
                        if (recordList.size() == 0 && pageIndex == 1) {
                            clvNutrionentryList.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        //刷新适配器
                        recordAdapter.notifyDataSetChanged();
                    }
                }, lifecycleSubject);
    }

    /**
     * 方法说明：显示历史病人选择弹窗
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        lv_user = contentView.findViewById(R.id.lv_user);
        // A new adapter and popup are built on every open, over the patientList that
        // getHistoryPatients has just filled.
        patientAdapter = new ChooseUserAdapter(this, patientList);
        lv_user.setAdapter(patientAdapter);
        patientAdapter.notifyDataSetChanged();
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(NutritionEntryActivity.this, NutritionalAssessmentActivity.class);
                // Unlike the record list, only the patient id is sent, with no record id.
                intent.putExtra("patientId", patientList.get(i).getPatientId());
                startActivityWithAnim(intent);
                String age = patientList.get(i).getAge();
                String sex = patientList.get(i).getGender();
                String weight = patientList.get(i).getWeight();
                String height = patientList.get(i).getHeight();
                // Stored for later screens; NutrSupportUnitActivity reads "weight" to prefill its
                // weight fields. The height key is "hight", and readers must use the same key.
                SharedPreConfig.getInstance().setValueByKey(NutritionEntryActivity.this,"age",age,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionEntryActivity.this,"sex",sex,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionEntryActivity.this,"weight",weight,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionEntryActivity.this,"hight",height,"SP");
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(tvChooseUser);
    }

    /**
     * 方法说明：查询历史病人
     */
    private void getHistoryPatients() {
        // Fetches the full history list each time the choose-user label is tapped; an error shows
        // a toast and no popup.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().historypatient(),
                new ProgressSubscriber<HistoryPatientInfo>(this) {

                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NutritionEntryActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(HistoryPatientInfo info) {
                        //清空集合
                        patientList.clear();
                        //将数据添加进集合
                        patientList.addAll(info.getPatientList());
                        // The popup opens only after patientList has been replaced with the new
                        // response.
                        showPopupWindow();

                    }
                }, lifecycleSubject);
    }
}
