/*
 * Butter Knife binding that mirrors the @BindView and @OnClick annotations in FeedBackActivity. It
 * fills etFeedbackContent and llFeedbackCommit, and makes the submit view's debounced click call
 * onClick(). ButterKnife.bind(this) in onCreate builds it with the decor view as source, and
 * unbind() reverses it once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * Binds the feedback form. The submit view goes to the no-argument onClick().
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View llFeedbackCommitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The text field gets no listener; FeedBackActivity reads it on submit.
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback_commit, "field 'llFeedbackCommit' and method 'onClick'");
    target.llFeedbackCommit = Utils.castView(view, R.id.ll_feedback_commit, "field 'llFeedbackCommit'", LinearLayout.class);
    llFeedbackCommitView = view;
    // Debouncing drops a second tap before the first is handled, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call because target is already null.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.llFeedbackCommit = null;

    // The binder's copy is needed because the activity field was nulled just above.
    llFeedbackCommitView.setOnClickListener(null);
    llFeedbackCommitView = null;
  }
}
