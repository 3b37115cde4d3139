/*
 * Opens the game centre page in a WebView, with the stored "token" preference appended to the
 * page's token query parameter. JavaScript is enabled, zoom is off, and text defaults to UTF-8.
 * The chrome client overrides only forward to the default behaviour.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

public class GameWebViewActivity extends BaseActivity {
    @BindView(R.id.wv_web)
    WebView wv_common;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_game_webview);
        ButterKnife.bind(this);
        setTitleText("游戏中心");
        String url = "https://games.example/doctor/?token=";
        token = SharedPreConfig.getInstance().getValueByKey(GameWebViewActivity.this, "token");
        // The token is concatenated as stored, with no encoding.
        url += token;
        WebSettings mWebSettings = wv_common.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setAllowContentAccess(true);
        wv_common.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_common.requestFocus();
        // Both overrides only call super, so progress and page titles are not shown anywhere.
        wv_common.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//newProgress:取值范围0~100
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        wv_common.loadUrl(url);
    }


}
