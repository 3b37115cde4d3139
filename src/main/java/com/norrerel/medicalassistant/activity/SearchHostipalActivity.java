/*
 * Lets the user pick a hospital either from a paged, searchable server list or by typing a name
 * into a dialog. Either way it opens WriteDetailInformationActivity with that name in the
 * "hospitalName" extra and finishes itself. The keyword, page number and row list are fields
 * shared by the search button, pull-to-refresh, load-more and the reload link, and all of these
 * end in gethospitallist. That method reads pageIndex both when building the request and when the
 * reply arrives. In the reply, page 1 replaces the rows and later pages are appended.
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
import com.norrerel.medicalassistant.adapter.HospitalAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.Hospital;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SearchHostipalActivity extends BaseActivity implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener {

    @BindView(R.id.et_serch_hostial)
    EditText etSerchHostial;
    @BindView(R.id.tv_choose_user)
    TextView tvChooseUser;
    @BindView(R.id.clv_hostipal_list)
    CustomListView clvHostipalList;

    private Context mContext;
    private AlertDialog alertDialog;

    /**
     * Pages are counted from 1. A value of 1 is also what tells _onNext to replace the rows rather
     * than append.
     */
    private int pageIndex = 1;
    // 每页大小
    private String pageCount = "15";
    private HospitalAdapter madapter;
    private List<Hospital.HospitalInfo> mlist = new ArrayList<>();
    /**
     * keyWord stays empty until a search or the dialog sets it, so the first load is sent with an
     * empty keyword.
     */
    private String keyWord = "", dialogContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_search_hostipal);
        // Keeps the keyboard closed on entry even though the search field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ButterKnife.bind(this);
        initUI();
        initView();

        // Must run after initView, which creates the adapter that onRefresh notifies.
        onRefresh();


    }

    private void initView() {
        mContext = this;
        setTitleText(getString(R.string.title_hostial));
        etSerchHostial.setHint("请输入医院名称");
        showShare("手动输入");

        clvHostipalList.setOnRefreshListener(this);
        clvHostipalList.setOnLoadListener(this);

        madapter = new HospitalAdapter(mContext, mlist);
        clvHostipalList.setAdapter(madapter);

        // Reload retries the current keyword and page without resetting pageIndex.
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gethospitallist(keyWord);
            }
        });

        clvHostipalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(SearchHostipalActivity.this, WriteDetailInformationActivity.class);
                // List position maps to mlist entry position - 1, so position 1 opens the first
                // hospital.
                intent.putExtra("hospitalName", mlist.get(position - 1).getHospital());
                startActivityWithAnim(intent);
                finish();
            }
        });


    }

    @Override
    protected void sharePdf() {
        super.sharePdf();

        // Reads the search box at the moment of the call, so the dialog opens holding whatever the
        // user has typed.
        keyWord = etSerchHostial.getText().toString();
        showDialog(keyWord);
    }

    /**
     * 手动输入医院dialog
     */
    public void showDialog(String keyWord) {

        alertDialog = new AlertDialog.Builder(this).create();
        // Giving the dialog an EditText before show() keeps AlertDialog from blocking the soft
        // keyboard. The custom layout replaces this content just below.
        alertDialog.setView(new EditText(this));
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(false);

        final Window window = alertDialog.getWindow();
        // Called after show(), which sets up the window content; this call then replaces that
        // content with the custom layout.
        window.setContentView(R.layout.dialog_editext);
        TextView tv_editext_title = window.findViewById(R.id.tv_editext_title);
        tv_editext_title.setText("医院名称");
        final EditText et_dialog = window.findViewById(R.id.et_edittext);
        et_dialog.setText(keyWord);

        Button bt_close_dialog = window.findViewById(R.id.btn_editext_cacel);
        bt_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        Button bt_ok_dialog = window.findViewById(R.id.btn_editext_ok);
        bt_ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogContent = et_dialog.getText().toString();
                // An empty name only shows a toast and leaves the dialog open. Any non-empty text,
                // even spaces, is accepted.
                if (TextUtils.isEmpty(dialogContent)) {
                    showToast("请输入医院名称");
                } else {
                    Intent intent = new Intent(SearchHostipalActivity.this, WriteDetailInformationActivity.class);
                    intent.putExtra("hospitalName", dialogContent);
                    startActivityWithAnim(intent);
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.bt_go_serch)
    public void onClick() {
        keyWord = etSerchHostial.getText().toString();
        // Resetting to page 1 without clearing mlist keeps the old rows on screen until _onNext
        // clears them when the reply arrives.
        pageIndex = 1;
        gethospitallist(keyWord);

    }

    @Override
    public void onRefresh() {
        // Unlike the search button, refresh empties the rows at once and redraws before the
        // request is sent.
        mlist.clear();
        pageIndex = 1;
        madapter.notifyDataSetChanged();
        gethospitallist(keyWord);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the call asks for the next page.
        pageIndex++;
        gethospitallist(keyWord);
    }

    private void gethospitallist(String keyWord) {
        // Without a connection no request is sent: the list is hidden and the no-network panel
        // shown. pageIndex keeps any increment the caller made.
        if (TDevice.hasInternet()) {
            llNoNetWork.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            clvHostipalList.setVisibility(View.VISIBLE);

            HttpUtil.getInstance().toSubscribe(Api.getDefault().gethospitallist
                    (keyWord, String.valueOf(pageIndex), pageCount),
                    new ProgressSubscriber<Hospital>(this) {
                        @Override
                        protected void _onError(String code, String message) {
                            // On failure the no-data panel replaces the list and the server
                            // message is shown in a toast. Rows already in mlist are kept but
                            // hidden.
                            llNoData.setVisibility(View.VISIBLE);
                            clvHostipalList.setVisibility(View.GONE);
                            Toast.makeText(SearchHostipalActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void _onNext(Hospital info) {
                            // Page 1 replaces the rows; a later page is appended to them.
                            if (pageIndex == 1) {
                                mlist.clear();
                            }
                            complete(clvHostipalList);
                            mlist.addAll(info.getHospitalList());
                            // A page shorter than 15 rows is taken as the last one, so load-more
                            // is turned off. A full page leaves it on.
                            if (info.getHospitalList().size() < 15) {
                                clvHostipalList.onNoLoadMore();
                            }
                            // The empty panel appears only when page 1 brings no rows. An empty
                            // later page just stops load-more through the check above.
                            if (mlist.size() == 0 && pageIndex == 1) {
                                clvHostipalList.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            madapter.notifyDataSetChanged();

                        }
                    }, lifecycleSubject);


        } else {
            clvHostipalList.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
        }


    }
}
