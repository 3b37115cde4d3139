/*
 * Lists collection records in a CustomListView with pull-to-refresh, load-more and keyword search.
 * All three paths set pageIndex or keyWord and then call getdatacollection, which requests one
 * page and merges it into mlist. mlist is the same list the adapter was given, so it is always
 * changed in place and followed by notifyDataSetChanged. Tapping a row opens
 * CollectionDataDetailActivity with that row's patientId. The no-network and no-data views
 * inherited from BaseActivity are switched on and off around each request.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.CollectionDataAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.CollectionDataInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataActivity extends BaseActivity implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener {

    @BindView(R.id.et_collection_serch)
    EditText etCollectionSerch;
    @BindView(R.id.clv_collection_list)
    CustomListView clvCollectionList;

    private Context mContext;
    private CollectionDataAdapter madapter;
    /**
     * One-based page number. It is reset to 1 by refresh and search and incremented by load-more.
     * _onNext reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Requested page size; a shorter page is the last one.
     */
    private String pageSize = "1000";
    /**
     * Shared with madapter by reference. Replacing this list object would leave the adapter
     * showing the old one.
     */
    private List<CollectionDataInfo.CollectionData> mlist = new ArrayList<>();
    /**
     * Trimmed search text, set only by the search action. It is sent with every request, so
     * refresh and load-more keep the last search.
     */
    private String keyWord = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_collection_data);
        // Keeps the soft keyboard closed when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        initUI();
        initView();
        // Called only after initView has created madapter, because onRefresh notifies it.
        onRefresh();
    }

    private void initView() {
        setTitleText(getString(R.string.title_collection_data));
        mContext = this;


        clvCollectionList.setOnRefreshListener(this);
        clvCollectionList.setOnLoadListener(this);
        madapter = new CollectionDataAdapter(mContext, mlist);
        clvCollectionList.setAdapter(madapter);
        // Retry uses the current pageIndex and keyWord, repeating whichever request last failed or
        // was skipped.
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdatacollection();
            }
        });

        clvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(CollectionDataActivity.this, CollectionDataDetailActivity.class);
                // Row positions run one ahead of mlist indexes, so position 3 opens mlist.get(2).
                intent.putExtra("patientId", mlist.get(i - 1).getPatientId());
                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                startActivity(intent);
            }
        });

        etCollectionSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or an Enter key. The event is null for
                // some editor actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyWord = etCollectionSerch.getText().toString().trim();
                    // mlist is not cleared here. _onNext clears it when the page-1 result arrives,
                    // so the old rows stay visible until then.
                    pageIndex = 1;
                    getdatacollection();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter notified before the request, so stale rows disappear
        // at once.
        mlist.clear();
        pageIndex = 1;
        madapter.notifyDataSetChanged();
        getdatacollection();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested while existing rows are kept. _onNext appends to them because
        // pageIndex is above 1.
        pageIndex++;
        getdatacollection();
    }

    private void getdatacollection() {
        // Without internet no request is made, the list is hidden and the no-network view is
        // shown. tvReLoad retries later.
        if (TDevice.hasInternet()) {
            llNoNetWork.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            clvCollectionList.setVisibility(View.VISIBLE);

            HttpUtil.getInstance().toSubscribe(Api.getApiService().getdatacollection(String.valueOf(pageIndex), pageSize, keyWord), new ProgressSubscriber<CollectionDataInfo>(this) {

                @Override
                protected void _onError(String code, String message) {
                    // Any failure, including a failed load-more, hides the list and shows the
                    // no-data view.
                    llNoData.setVisibility(View.VISIBLE);
                    clvCollectionList.setVisibility(View.GONE);
                    Toast.makeText(CollectionDataActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void _onNext(CollectionDataInfo info) {
                    // Page 1 replaces mlist; a later page is appended to it.
                    if (pageIndex == 1) {
                        mlist.clear();
                    }
                    // complete is called before the rows are added, for successes only.
                    complete(clvCollectionList);
                    mlist.addAll(info.getDataList());
                    // A page shorter than pageSize is the last page and disables load-more.
                    if (info.getDataList().size() < Integer.parseInt(pageSize)) {
                        clvCollectionList.onNoLoadMore();
                    }
                    // The empty view appears only when the first page itself is empty. An empty
                    // later page leaves the earlier rows shown.
                    if (mlist.size() == 0 && pageIndex == 1) {
                        clvCollectionList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    madapter.notifyDataSetChanged();
                }
            }, lifecycleSubject);

        } else {
            clvCollectionList.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
        }
    }

}
