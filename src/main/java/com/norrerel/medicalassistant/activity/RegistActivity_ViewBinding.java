/*
 * Butter Knife binding for RegistActivity. It stores three EditText fields, a get-code TextView
 * and a register LinearLayout, and gives both clickable views a debounced listener that forwards
 * the tapped view to target.onClick(View). Only those two views are copied into binder fields,
 * because only they need listener removal in unbind(). unbind() runs after the activity fields are
 * nulled and may be called only once.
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
 * Binds the registration form. Get-code and register both go to onClick(View).
 */
public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View tvRegistGetcodeView;

  private View llRegistView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is missing or the view is not an
    // EditText.
    target.etRegistPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'etRegistPhone'", EditText.class);
    target.etRegistPwd = Utils.findRequiredViewAsType(source, R.id.et_regist_pwd, "field 'etRegistPwd'", EditText.class);
    // The id et_regist_code is also looked up by ForgetPwdActivity_ViewBinding, so renaming it
    // affects both screens.
    target.etRegistCode = Utils.findRequiredViewAsType(source, R.id.et_regist_code, "field 'etRegistCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_getcode, "field 'tvRegistGetcode' and method 'onClick'");
    target.tvRegistGetcode = Utils.castView(view, R.id.tv_regist_getcode, "field 'tvRegistGetcode'", TextView.class);
    tvRegistGetcodeView = view;
    // The debounced listener ignores a tap before the previous one is handled, so repeated quick
    // taps on get-code call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regist, "field 'llRegist' and method 'onClick'");
    target.llRegist = Utils.castView(view, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    llRegistView = view;
    // This is the same handler as get-code; only the p0 view tells the two apart.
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
    RegistActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegistPhone = null;
    target.etRegistPwd = null;
    target.etRegistCode = null;
    target.tvRegistGetcode = null;
    target.llRegist = null;

    // The binder's copies are used because the activity's fields are already null.
    tvRegistGetcodeView.setOnClickListener(null);
    tvRegistGetcodeView = null;
    llRegistView.setOnClickListener(null);
    llRegistView = null;
  }
}
