/*
 * Binds DepartmentActivity's search field, search button and list from a root view into its
 * fields, and routes taps on the search button to its onClick. unbind reverses this: it nulls the
 * fields and detaches the listener, and it may run only once per binding.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.view.CustomListView;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View tvChooseUserView;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    // With no explicit root, views are looked up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    target.etSerchHostial = Utils.findRequiredViewAsType(source, R.id.et_serch_hostial, "field 'etSerchHostial'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_choose_user, "field 'tvChooseUser' and method 'onClick'");
    target.tvChooseUser = Utils.castView(view, R.id.tv_choose_user, "field 'tvChooseUser'", TextView.class);
    tvChooseUserView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps starts one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.clvHostipalList = Utils.findRequiredViewAsType(source, R.id.clv_hostipal_list, "field 'clvHostipalList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerchHostial = null;
    target.tvChooseUser = null;
    target.clvHostipalList = null;

    tvChooseUserView.setOnClickListener(null);
    tvChooseUserView = null;
  }
}
