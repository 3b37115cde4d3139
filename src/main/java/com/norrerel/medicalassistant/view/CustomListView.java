/*
 * Turns a downward drag that starts with the first row visible into a refresh callback. The footer
 * coming into view at rest, or a tap on it, becomes a load-more callback. Touch handling drives
 * the header's text and visibility. The refreshing, loading and canLoadMore flags keep the two
 * callbacks from overlapping. The owner clears them through onRefreshComplete, onLoadMoreComplete
 * or onNoLoadMore.
 */
package com.norrerel.medicalassistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a pull-to-refresh header (one header view, so row p is item p - 1) and a
 * load-more footer that loads the next page when it scrolls into view or is tapped.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Drag distance, in the pixel units of touch-event y values, that arms a refresh.
     */
    private static final int PULL_DISTANCE = 120;

    private final TextView header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean canLoadMore = true;
    /**
     * Y of the ACTION_DOWN that may start a pull. -1 means the gesture began with the list
     * scrolled past position 0, so it cannot refresh.
     */
    private float downY = -1;

    public CustomListView(Context context) {
        this(context, null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = newLabel(context, "下拉刷新");
        header.setVisibility(View.GONE);
        footer = newLabel(context, "加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore();
            }
        });
        // A list lays out a gone header at its full height, so the header sits in a frame that
        // takes no space while the header is hidden.
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        addHeaderView(headerFrame, null, false);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView newLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 24, 0, 24);
        return label;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The last page has arrived: no more pages to load until the next answer offers them. */
    public void onNoLoadMore() {
        canLoadMore = false;
        footer.setText("没有更多了");
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(View.GONE);
    }

    public void onLoadMoreComplete() {
        loading = false;
        canLoadMore = true;
        footer.setText("加载更多");
    }

    private void refresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(View.VISIBLE);
        footer.setText("加载更多");
        refreshListener.onRefresh();
    }

    private void loadMore() {
        // A load is refused while either request is pending, and after onNoLoadMore until
        // onLoadMoreComplete runs again.
        if (loading || refreshing || !canLoadMore || loadMoreListener == null) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        loadMoreListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at y 50 and a move to 200 give 150, above 120, so the header asks
                // the user to release. The text changes only while no refresh runs.
                if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE && !refreshing) {
                    header.setText("松开刷新");
                    header.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE) {
                    refresh();
                } else if (!refreshing) {
                    header.setVisibility(View.GONE);
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The event still goes to the list, so pulling does not stop normal scrolling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header frame and the footer, so the last visible position equals
        // getCount() - 1 only when the footer is on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
