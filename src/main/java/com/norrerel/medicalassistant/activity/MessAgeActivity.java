/*
 * Shows a paged list of messages fetched through Api.getApiService().getmessage, 15 per page. The
 * list's pull-to-refresh calls onRefresh, which resets to page 1, and its load-more calls
 * onLoadMore, which moves to the next page. Both end in getmessage, whose response handler
 * replaces or appends to mlist and refreshes the adapter that shares that list. Without a
 * connection, the no-network panel is shown instead, and the reload view retries the current page.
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
import com.norrerel.medicalassistant.adapter.MessAgeAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.MessAgeInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.TDevice;
import com.norrerel.medicalassistant.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒
 */

public class MessAgeActivity extends BaseActivity  implements CustomListView.OnLoadMoreListener, CustomListView.OnRefreshListener{
	
	@BindView(R.id.clv_invoicefee_list) CustomListView clvInvoicefeeList;
	/*** 分页索引 **/
	private int pageIndex = 1;
	/*** 分页条数 **/
	private String pageCount = "15";

	/*** 获取到的数据集 **/
	private List<MessAgeInfo.MessAge> mlist = new ArrayList<MessAgeInfo.MessAge>();
	private Context mContext;
	/**
	 * Holds the same list object as mlist, so any change to mlist appears after
	 * notifyDataSetChanged.
	 */
	private MessAgeAdapter messAgeAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_message);
		ButterKnife.bind(this);

		mContext = this;
		// initView must run before onRefresh, because onRefresh calls notifyDataSetChanged on the
		// adapter created in initView.
		initUI();
		initView();
		onRefresh();
	}

	private void initView() {
		setTitleText(getString(R.string.title_message));

		clvInvoicefeeList.setOnRefreshListener(this);
		clvInvoicefeeList.setOnLoadListener(this);
		messAgeAdapter = new MessAgeAdapter(mContext, mlist);
		clvInvoicefeeList.setAdapter(messAgeAdapter);

		tvReLoad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				getmessage();
			}
		});
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying first empties the visible list at once, before the new page
		// arrives.
		mlist.clear();
		pageIndex = 1;
		messAgeAdapter.notifyDataSetChanged();
		getmessage();
	}

	@Override
	public void onLoadMore() {
		// pageIndex is advanced before the request, and getmessage reads it when building the
		// call.
		pageIndex++;
		getmessage();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// This also runs on first start, so opening the screen issues two requests for page 1:
		// one from onRefresh in onCreate and one here. A return reloads from page 1, as later
		// pages are appended to the list.
		onRefresh();
	}
	private void getmessage(){
		if (TDevice.hasInternet()) {
			llNoNetWork.setVisibility(View.GONE);
			llNoData.setVisibility(View.GONE);
			clvInvoicefeeList.setVisibility(View.VISIBLE);

			// The page number is sent as a string, with pageCount as the page size.
			HttpUtil.getInstance().toSubscribe(Api.getApiService().getmessage(String.valueOf(pageIndex), pageCount), new ProgressSubscriber<MessAgeInfo>(this) {

				@Override
				protected void _onError(String code, String message) {
					// A failed request hides the list behind the no-data panel and shows the
					// server's message in a toast.
					llNoData.setVisibility(View.VISIBLE);
					clvInvoicefeeList.setVisibility(View.GONE);
					Toast.makeText(MessAgeActivity.this, message, Toast.LENGTH_SHORT).show();
				}

				@Override
				protected void _onNext(MessAgeInfo info) {
					// Page 1 replaces the list; a later page is appended to it.
					if (pageIndex == 1) {
						mlist.clear();
					}
					complete(clvInvoicefeeList);
					mlist.addAll(info.getMessageList());

					// This 15 matches pageCount, so change both together. A shorter page means the
					// last page was reached, and load-more is turned off.
					if (info.getMessageList().size() < 15) {
						clvInvoicefeeList.onNoLoadMore();
					}

					// Only an empty first page shows the no-data panel; an empty later page keeps
					// the items already loaded.
					if (mlist.size() == 0 && pageIndex == 1) {
						clvInvoicefeeList.setVisibility(View.GONE);
						llNoData.setVisibility(View.VISIBLE);
					}
					messAgeAdapter.notifyDataSetChanged();
				}
			}, lifecycleSubject);

		} else {
			// No request is made offline; the list stays hidden until a reload or refresh.
			clvInvoicefeeList.setVisibility(View.GONE);
			llNoNetWork.setVisibility(View.VISIBLE);
		}
	}
}
