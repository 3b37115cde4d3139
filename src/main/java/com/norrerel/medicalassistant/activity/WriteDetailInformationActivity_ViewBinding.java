/*
 * Connects a WriteDetailInformationActivity to its ten views. The constructor finds each view by
 * id in the source view, casts it to the field's type, assigns it and attaches listeners to three
 * of them. A tap on ll_write_query calls the no-argument onClick(), which submits the form. Taps
 * on rl_search_hostipal and rl_department both call onClick(View) with the tapped view, whose id
 * picks the branch. unbind() may run once; it nulls the fields and removes the three listeners.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class WriteDetailInformationActivity_ViewBinding implements Unbinder {
  private WriteDetailInformationActivity target;

  /**
   * The three clickable views are held apart from the activity's fields so unbind() can still
   * reach them after those fields are nulled.
   */
  private View llWriteQueryView;

  private View rlSearchHostipalView;

  private View rlDepartmentView;

  @UiThread
  public WriteDetailInformationActivity_ViewBinding(WriteDetailInformationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteDetailInformationActivity_ViewBinding(final WriteDetailInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the bound layout, so every id here must
    // exist in it.
    view = Utils.findRequiredView(source, R.id.ll_write_query, "field 'llWriteQuery' and method 'onClick'");
    target.llWriteQuery = Utils.castView(view, R.id.ll_write_query, "field 'llWriteQuery'", LinearLayout.class);
    llWriteQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etWriteName = Utils.findRequiredViewAsType(source, R.id.et_write_name, "field 'etWriteName'", EditText.class);
    target.etWriteEmail = Utils.findRequiredViewAsType(source, R.id.et_write_email, "field 'etWriteEmail'", EditText.class);
    target.spHospital = Utils.findRequiredViewAsType(source, R.id.sp_hospital, "field 'spHospital'", Spinner.class);
    target.spDepartment = Utils.findRequiredViewAsType(source, R.id.sp_department, "field 'spDepartment'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.rl_search_hostipal, "field 'rlSearchHostipal' and method 'onClick'");
    target.rlSearchHostipal = Utils.castView(view, R.id.rl_search_hostipal, "field 'rlSearchHostipal'", RelativeLayout.class);
    rlSearchHostipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick(View) can switch on its id. The same path is used for
        // rl_department below.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onClick'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHostal = Utils.findRequiredViewAsType(source, R.id.tv_hostal, "field 'tvHostal'", TextView.class);
    target.tvDepattment = Utils.findRequiredViewAsType(source, R.id.tv_depattment, "field 'tvDepattment'", TextView.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteDetailInformationActivity target = this.target;
    // A second unbind() call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWriteQuery = null;
    target.etWriteName = null;
    target.etWriteEmail = null;
    target.spHospital = null;
    target.spDepartment = null;
    target.rlSearchHostipal = null;
    target.rlDepartment = null;
    target.tvHostal = null;
    target.tvDepattment = null;
    target.etRecommend = null;

    llWriteQueryView.setOnClickListener(null);
    llWriteQueryView = null;
    rlSearchHostipalView.setOnClickListener(null);
    rlSearchHostipalView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
  }
}
