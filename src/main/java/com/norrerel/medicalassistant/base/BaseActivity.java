package com.norrerel.medicalassistant.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.http.ActivityLifeCycleEvent;
import com.norrerel.medicalassistant.view.CustomListView;

import rx.subjects.PublishSubject;

/**
 * Every screen's base: a frame with a title bar (back arrow, left and right icons, title and a
 * text button) above the screen's own layout, the no-network and no-data panels, and the
 * lifecycle events that end a screen's requests when it is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    protected final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    protected LinearLayout llNoNetWork;
    protected LinearLayout llNoData;
    protected TextView tvReLoad;

    private Toolbar toolbar;
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.add(this);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
    }

    /**
     * Puts the screen's layout into the base frame under the title bar.
     */
    protected void setContent(int layoutResID) {
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        tvBack = findViewById(R.id.tv_base_back);
        tvTitle = findViewById(R.id.tv_base_title);
        tvShare = findViewById(R.id.tv_base_share);
        FrameLayout content = findViewById(R.id.fl_base_content);
        content.addView(LayoutInflater.from(this).inflate(layoutResID, content, false), 0);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePdf();
            }
        });
    }

    /**
     * Finds the no-network panel with its reload button and the no-data panel of the frame.
     */
    protected void initUI() {
        llNoNetWork = findViewById(R.id.ll_no_network);
        llNoData = findViewById(R.id.ll_no_data);
        tvReLoad = findViewById(R.id.tv_reload);
    }

    protected void setTitleText(String title) {
        tvTitle.setText(title);
    }

    protected void showLeftIcon() {
        findViewById(R.id.iv_base_left).setVisibility(View.VISIBLE);
    }

    protected void showRightIcon() {
        findViewById(R.id.iv_base_right).setVisibility(View.VISIBLE);
    }

    protected void hideIvBack() {
        tvBack.setVisibility(View.GONE);
    }

    protected void setIvBackListener(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    /**
     * Shows the title bar's text button; a tap on it calls sharePdf().
     */
    protected void showShare(String text) {
        tvShare.setText(text);
        tvShare.setVisibility(View.VISIBLE);
    }

    protected void sharePdf() {
    }

    /** Turns the title bar to the warning colour. */
    protected void redToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
    }

    /** Turns the status bar to the warning colour too. */
    protected void titlebackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorFengxian));
        }
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivityWithAnim(new Intent(this, cls));
    }

    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
    }

    /**
     * Shows the text in a popup under the anchor; a tap outside closes it.
     */
    protected void showPopupWindow(String text, View anchor) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundColor(getResources().getColor(R.color.commonFont));
        textView.setPadding(24, 24, 24, 24);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    /**
     * Ends the list's refresh and load-more states after a page arrives.
     */
    protected void complete(CustomListView listView) {
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        AppActivityManager.remove(this);
        super.onDestroy();
    }
}
