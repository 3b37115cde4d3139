/*
 * Butter Knife binding for ChangePwdActivity. It fills three EditText fields and a LinearLayout
 * submit view, and the submit view's debounced click calls target.onClick() with no argument. The
 * EditTexts get no listener, so only the submit view is copied into a binder field for listener
 * removal in unbind().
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
 * Binds the change-password form. The submit view goes to the no-argument onClick().
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View llChangepwdCommitView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing IllegalStateException if the
    // id is missing or the view is not an EditText.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etQueryPwd = Utils.findRequiredViewAsType(source, R.id.et_query_pwd, "field 'etQueryPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_changepwd_commit, "field 'llChangepwdCommit' and method 'onClick'");
    target.llChangepwdCommit = Utils.castView(view, R.id.ll_changepwd_commit, "field 'llChangepwdCommit'", LinearLayout.class);
    llChangepwdCommitView = view;
    // The debounced listener ignores a second tap that arrives before the first has been handled.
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
    // A second unbind() finds target null and throws.
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etQueryPwd = null;
    target.llChangepwdCommit = null;

    // The binder's copy is needed because target.llChangepwdCommit was already nulled above.
    llChangepwdCommitView.setOnClickListener(null);
    llChangepwdCommitView = null;
  }
}
