/*
 * Lets the user pick a department of the hospital named in the "hospitalName" extra, either from a
 * paged list the server can filter by keyword or by typing a name into a dialog. Either path
 * starts WriteDetailInformationActivity with a "departmentName" extra and then finishes this
 * screen. onCreate binds the views, initView wires the list, adapter and listeners, and onRefresh
 * loads page 1. pageIndex and keyWord hold the paging state shared by search, refresh, load-more,
 * retry and the response handler. departmentInfoList is shared with the adapter, so every change
 * to it is followed by notifyDataSetChanged.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.DepartmentAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.Department;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener {
    @BindView(R.id.et_serch_hostial)
    EditText etSerchHostial;
    @BindView(R.id.tv_choose_user)
    TextView tvChooseUser;
    @BindView(R.id.clv_hostipal_list)
    CustomListView clvHostipalList;
    private Context mContext;
    private int pageIndex = 1;
    /**
     * Page size is sent as a string, but the last-page check in _onNext compares against the
     * literal 15, so the two values must stay in step.
     */
    private String pageCount = "15";
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place,
     * never replaced.
     */
    private List<Department.DepartmentInfo> departmentInfoList = new ArrayList<>();
    private DepartmentAdapter departmentAdapter;
    /**
     * Refresh, load-more and retry all reuse this, so paging keeps the filter from the last search
     * click or manual-entry action.
     */
    private String keyWord = "";
    private String hospitalName = "";
    private AlertDialog alertDialog;
    private String dialogContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_search_hostipal);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        initUI();
        initView();
        // Must run after initView because onRefresh calls notifyDataSetChanged on the adapter
        // created there.
        onRefresh();
    }

    private void initView() {
        mContext = this;
        setTitleText(getString(R.string.title_department));
        etSerchHostial.setHint("请输入科室名称");
        showShare("手动输入");
        // hospitalName keeps its empty default when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalName")) && getIntent().getStringExtra("hospitalName") != null) {
            hospitalName = getIntent().getStringExtra("hospitalName");
        }

        clvHostipalList.setOnRefreshListener(this);
        clvHostipalList.setOnLoadListener(this);
        departmentAdapter = new DepartmentAdapter(mContext, departmentInfoList);
        clvHostipalList.setAdapter(departmentAdapter);
        // Retry re-requests the current pageIndex with the current keyword and does not reset
        // paging.
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdepartmentlist(hospitalName, keyWord);
            }
        });
        clvHostipalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DepartmentActivity.this, WriteDetailInformationActivity.class);
                // Row positions are offset by one from the data, so tapping position 1 opens
                // departmentInfoList[0].
                intent.putExtra("departmentName", departmentInfoList.get(position - 1).getKeShi());
                startActivityWithAnim(intent);
                // Finishing here means Back from the detail screen skips this picker.
                finish();
            }
        });
    }

    /**
     * Here the header action opens the manual-entry dialog, prefilled with whatever is in the
     * search box.
     */
    @Override
    protected void sharePdf() {
        super.sharePdf();
        keyWord = etSerchHostial.getText().toString();
        showDialog(keyWord);

    }

    /**
     * Shows the dialog first, then swaps the window content for dialog_editext; the swap has to
     * follow show(), since showing installs the dialog's own layout over anything set earlier.
     */
    public void showDialog(String keyWord) {
        alertDialog = new AlertDialog.Builder(this).create();
        EditText editText = new EditText(this);
        alertDialog.setView(editText);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        //绑定布局
        window.setContentView(R.layout.dialog_editext);
        //设置标题内容
        TextView tv_title_dialog = window.findViewById(R.id.tv_editext_title);
        tv_title_dialog.setText("科室名称");
        //文本编辑框
        final EditText et_dialog = window.findViewById(R.id.et_edittext);
        // Prefills the dialog field with the search text the caller passed.
        et_dialog.setText(keyWord);
        //关闭
        Button bt_close_dialog = window.findViewById(R.id.btn_editext_cacel);
        bt_close_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        //确定
        Button bt_ok_dialog = window.findViewById(R.id.btn_editext_ok);
        bt_ok_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //获得输入的科室名称
                dialogContent = et_dialog.getText().toString();
                // Empty input only toasts and leaves the dialog open for another try.
                if (TextUtils.isEmpty(dialogContent)) {
                    showToast("请输入科室名称");
                } else {
                    Intent intent = new Intent(DepartmentActivity.this, WriteDetailInformationActivity.class);
                    intent.putExtra("departmentName", dialogContent);
                    startActivityWithAnim(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Resets paging to page 1 but does not clear the list itself; _onNext clears it when the
     * page-1 result arrives, so old rows stay visible until then.
     */
    @OnClick(R.id.tv_choose_user)
    public void onClick() {
        keyWord = etSerchHostial.getText().toString();
        pageIndex = 1;
        getdepartmentlist(hospitalName, keyWord);

    }

    @Override
    public void onRefresh() {
        // Clearing and notifying at once removes stale rows before the page-1 request even starts.
        departmentInfoList.clear();
        pageIndex = 1;
        departmentAdapter.notifyDataSetChanged();
        getdepartmentlist(hospitalName, keyWord);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, e.g. after page 1 this asks for page 2.
        pageIndex++;
        getdepartmentlist(hospitalName, keyWord);
    }

    /**
     * Offline, only the no-network layout is shown and no request is sent. Online, both
     * placeholders are hidden and the hospital, keyword, page number and page size go out, with
     * callbacks handled by the ProgressSubscriber below.
     */
    private void getdepartmentlist(String hospitalName, String keyWord) {
        if (TDevice.hasInternet()) {
            llNoNetWork.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            clvHostipalList.setVisibility(View.VISIBLE);
            HttpUtil.getInstance().toSubscribe(Api.getDefault().getdepartmentlist(hospitalName, keyWord,
                    String.valueOf(pageIndex), pageCount), new ProgressSubscriber<Department>(this) {
                @Override
                protected void _onError(String code, String message) {
                    // Any failure, on any page, hides the whole list behind the no-data view and
                    // toasts the server message.
                    llNoData.setVisibility(View.VISIBLE);
                    clvHostipalList.setVisibility(View.GONE);
                    Toast.makeText(DepartmentActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void _onNext(Department info) {
                    // A page-1 result replaces the list; later pages append to it.
                    if (pageIndex == 1) {
                        departmentInfoList.clear();
                    }
                    complete(clvHostipalList);
                    departmentInfoList.addAll(info.getHospitalList());

                    // A short page marks the end. For example, 7 rows stop further loads, while 15
                    // rows allow another load-more even if it then returns 0.
                    if (info.getHospitalList().size() < 15) {
                        clvHostipalList.onNoLoadMore();
                    }
                    // Only an empty first page shows the no-data view; an empty later page leaves
                    // the rows already shown.
                    if (departmentInfoList.size() == 0 && pageIndex == 1) {
                        clvHostipalList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    departmentAdapter.notifyDataSetChanged();
                }
            }, lifecycleSubject);
        } else {
            clvHostipalList.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
        }
    }
}
