/*
 * Butter Knife binding for LoginActivity. It stores two EditText fields and five clickable views
 * (two RelativeLayouts, one LinearLayout and two TextViews), each with a debounced listener that
 * calls target.onClick(View) with the tapped view. The ids come in pairs, rl_forget_pwd with
 * tv_forget_pwd and rl_regist with tv_regist, so either view of a pair reaches the same handler
 * but passes a different view. The five views are kept here so unbind() can detach their listeners
 * after the activity's fields are cleared.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * Binds the login form. All five clickable views go to onClick(View), which branches on the
 * clicked view's id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second call is caught.
   */
  private LoginActivity target;

  private View rlForgetPwdView;

  private View rlRegistView;

  private View llLoginView;

  private View tvForgetPwdView;

  private View tvRegistView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The lookup root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields are only looked up; they get no listeners and no binder copies.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_forget_pwd, "field 'rlForgetPwd' and method 'onClick'");
    target.rlForgetPwd = Utils.castView(view, R.id.rl_forget_pwd, "field 'rlForgetPwd'", RelativeLayout.class);
    rlForgetPwdView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a double
    // tap on the login view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_regist, "field 'rlRegist' and method 'onClick'");
    target.rlRegist = Utils.castView(view, R.id.rl_regist, "field 'rlRegist'", RelativeLayout.class);
    rlRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is required just like rl_forget_pwd, so the layout must contain both ids or
    // binding stops here with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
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
    LoginActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.rlForgetPwd = null;
    target.rlRegist = null;
    target.llLogin = null;
    target.tvForgetPwd = null;
    target.tvRegist = null;

    // These use the binder's copies, since the seven activity fields were nulled above.
    rlForgetPwdView.setOnClickListener(null);
    rlForgetPwdView = null;
    rlRegistView.setOnClickListener(null);
    rlRegistView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
  }
}
