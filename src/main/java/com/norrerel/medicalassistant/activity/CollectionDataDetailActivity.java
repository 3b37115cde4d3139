/*
 * Lists the PDF records of the patient whose "patientId" extra was passed in, 15 per page, with
 * pull-to-refresh and load-more. onRefresh and onLoadMore only set pageIndex and call
 * getpatientpdf, which requests that page and merges the result into mlist. The adapter shares
 * mlist, so every change is followed by notifyDataSetChanged. There is no search here, and the
 * last request argument is always an empty string.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.CollectionDataDetailAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.entity.PdfInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataDetailActivity extends BaseActivity implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener {


    @BindView(R.id.clv_collectiondetail_list)
    CustomListView clvCollectiondetailList;

    /**
     * Read once from the launching intent in initView and sent unchanged with every page request.
     */
    private String patientId;
    private Context mContext;
    private CollectionDataDetailAdapter madapter;
    /**
     * One-based page number. It is reset by onRefresh and advanced by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Requested page size; a shorter page is the last one.
     */
    private String pageSize = "15";

    /**
     * The same list instance the adapter was built with, so it is cleared and filled in place.
     */
    private List<PdfInfo.Pdf> mlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_collection_detail);
        ButterKnife.bind(this);
        initUI();
        initView();
        // The first page is requested after initView has set patientId and the adapter.
        onRefresh();

    }

    private void initView() {
        mContext = this;
        setTitleText(getString(R.string.title_collection_data));
        patientId = getIntent().getStringExtra("patientId");

        clvCollectiondetailList.setOnRefreshListener(this);
        clvCollectiondetailList.setOnLoadListener(this);
        madapter = new CollectionDataDetailAdapter(mContext, mlist);
        clvCollectiondetailList.setAdapter(madapter);
        // Retry requests whichever page pageIndex currently points at.
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getpatientpdf();
            }
        });
    }

    @Override
    public void onRefresh() {
        mlist.clear();
        pageIndex = 1;
        madapter.notifyDataSetChanged();
        getpatientpdf();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getpatientpdf();
    }

    private void getpatientpdf() {
        if (TDevice.hasInternet()) {
            llNoNetWork.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            clvCollectiondetailList.setVisibility(View.VISIBLE);

            // This request goes through Api.getDefault(), not getApiService() as the list screen
            // does.
            HttpUtil.getInstance().toSubscribe(Api.getDefault().getpatientpdf(patientId, String.valueOf(pageIndex), pageSize, ""), new ProgressSubscriber<PdfInfo>(this) {

                @Override
                protected void _onError(String code, String message) {
                    // Any error, including one on a later page, hides the whole list behind the
                    // no-data view.
                    llNoData.setVisibility(View.VISIBLE);
                    clvCollectiondetailList.setVisibility(View.GONE);
                    Toast.makeText(CollectionDataDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void _onNext(PdfInfo info) {
                    // Page 1 replaces mlist; a later page is appended to it.
                    if (pageIndex == 1) {
                        mlist.clear();
                    }
                    complete(clvCollectiondetailList);
                    mlist.addAll(info.getPdfList());
                    // A page shorter than pageSize is the last one. With 15 rows another page can
                    // still load, but with 7 rows load-more stops.
                    if (info.getPdfList().size() < Integer.parseInt(pageSize)) {
                        clvCollectiondetailList.onNoLoadMore();
                    }
                    // The empty view appears only when the first page has no rows.
                    if (mlist.size() == 0 && pageIndex == 1) {
                        clvCollectiondetailList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    madapter.notifyDataSetChanged();
                }
            }, lifecycleSubject);

        } else {
            clvCollectiondetailList.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
        }
    }


}
