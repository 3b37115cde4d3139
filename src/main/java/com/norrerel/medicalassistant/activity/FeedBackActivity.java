/*
 * Feedback screen. onCreate sets the layout, binds the two views and sets the title. A tap on the
 * submit view checks the text and, if any is present, posts it through HttpUtil with a progress
 * subscriber tied to the activity's lifecycleSubject. A server error shows its message as a toast,
 * and success shows a thank-you toast and closes the screen.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;

/**
 * 意见反馈. Sends the typed text with no image (feedbackImageUrl empty) and closes on success.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.ll_feedback_commit)
    LinearLayout llFeedbackCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_feedback);
        // This runs after setContent because the @BindView lookups need the layout's ids to be in
        // the window.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.title_feedback));
    }

    @OnClick(R.id.ll_feedback_commit)
    public void onClick() {
        String content = etFeedbackContent.getText().toString();
        // Only an empty string is rejected; text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
        } else {
            feedback(content);
        }
    }

    private void feedback(String content) {
        // The lifecycleSubject handed to toSubscribe ties the request to this activity's
        // lifecycle.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().feedback(content, ""), new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onError(String code, String message) {
                // The text stays in the field for another try.
                showToast(message);
            }

            @Override
            protected void _onNext(Object object) {
                showToast("提交成功，感谢您的反馈");
                // The response object is not read; any successful result closes the activity.
                finish();
            }
        }, lifecycleSubject);
    }
}
