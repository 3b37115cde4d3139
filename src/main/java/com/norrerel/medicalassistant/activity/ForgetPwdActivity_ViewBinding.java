/*
 * Butter Knife binding for ForgetPwdActivity. It stores three EditText fields and two clickable
 * views, a TextView and a LinearLayout, and both get debounced listeners that call
 * target.onClick(View). Because the two views share one handler, the tapped view is passed through
 * unchanged so the handler can tell them apart. Each clickable view is also kept in a binder
 * field, so unbind() can remove its listener after the activity's fields are nulled.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * Binds the forget-password form. Get-code and submit both go to onClick(View).
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvForgetGetcodeView;

  private View llForgetPwdView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    // castView throws IllegalStateException if tv_forget_getcode is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_forget_getcode, "field 'tvForgetGetcode' and method 'onClick'");
    target.tvForgetGetcode = Utils.castView(view, R.id.tv_forget_getcode, "field 'tvForgetGetcode'", TextView.class);
    tvForgetGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field uses the id et_regist_code, the same id RegistActivity_ViewBinding looks up, so
    // both layouts must define it.
    target.etRegistCode = Utils.findRequiredViewAsType(source, R.id.et_regist_code, "field 'etRegistCode'", EditText.class);
    target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_forget_pwd, "field 'llForgetPwd' and method 'onClick'");
    target.llForgetPwd = Utils.castView(view, R.id.ll_forget_pwd, "field 'llForgetPwd'", LinearLayout.class);
    llForgetPwdView = view;
    // This is the same handler as the get-code view; only the p0 argument distinguishes the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A repeated unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.tvForgetGetcode = null;
    target.etRegistCode = null;
    target.etForgetPwd = null;
    target.llForgetPwd = null;

    // The listeners are removed through binder fields because the matching activity fields are
    // already null.
    tvForgetGetcodeView.setOnClickListener(null);
    tvForgetGetcodeView = null;
    llForgetPwdView.setOnClickListener(null);
    llForgetPwdView = null;
  }
}
