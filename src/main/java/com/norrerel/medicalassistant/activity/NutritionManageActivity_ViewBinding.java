/*
 * Connects NutritionManageActivity to its view tree. The constructor finds sixteen required views
 * by id and assigns them to the activity's fields. Six of them get a click listener that forwards
 * the clicked view to the activity's onClick: both date texts, both date icons, the choose-user
 * button and the next layout. Those six views are also kept in this object, so unbind can clear
 * the activity's fields, detach every listener and drop its own references. After that, the
 * binding cannot be used again.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutritionManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the flag showing whether the views
   * are still bound.
   */
  private NutritionManageActivity target;

  /**
   * Separate references to the clickable views, needed because unbind nulls the activity's fields
   * before it detaches the listeners.
   */
  private View tvHospitalDateView;

  private View tvBirthDateView;

  private View ivBirthDateView;

  private View ivHospitalDateView;

  private View btChooseUserView;

  private View llNextView;

  @UiThread
  public NutritionManageActivity_ViewBinding(NutritionManageActivity target) {
    // Searches from the window's decor view, which contains the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionManageActivity_ViewBinding(final NutritionManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_info_no, "field 'tvInfoNo'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rg_userSex, "field 'rgUserSex'", RadioGroup.class);
    // findRequiredView throws when the id is absent, and this description string goes into the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_hospital_date, "field 'tvHospital' and method 'onClick'");
    // castView checks that the found view really is a TextView before assigning it.
    target.tvHospital = Utils.castView(view, R.id.tv_hospital_date, "field 'tvHospital'", TextView.class);
    tvHospitalDateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable posted by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's switch on getId picks the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onClick'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_birth_date, "field 'ivBirthDate' and method 'onClick'");
    target.ivBirthDate = Utils.castView(view, R.id.iv_birth_date, "field 'ivBirthDate'", ImageView.class);
    ivBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hospital_date, "field 'ivHospitalDate' and method 'onClick'");
    target.ivHospitalDate = Utils.castView(view, R.id.iv_hospital_date, "field 'ivHospitalDate'", ImageView.class);
    ivHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are lookups only and get no listener.
    target.etHight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'etHight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etInputDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_input_diagnosis, "field 'etInputDiagnosis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_choose_user, "field 'btChooseUser' and method 'onClick'");
    target.btChooseUser = Utils.castView(view, R.id.bt_choose_user, "field 'btChooseUser'", Button.class);
    btChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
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
    NutritionManageActivity target = this.target;
    // A second unbind call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseInfo = null;
    target.tvInfoNo = null;
    target.tvLine = null;
    target.etInputUsername = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgUserSex = null;
    target.tvHospital = null;
    target.tvBirthDate = null;
    target.ivBirthDate = null;
    target.ivHospitalDate = null;
    target.etHight = null;
    target.etWeight = null;
    target.etInputDiagnosis = null;
    target.btChooseUser = null;
    target.llNext = null;

    // Detaching the listeners releases the activity, which every listener captured.
    tvHospitalDateView.setOnClickListener(null);
    tvHospitalDateView = null;
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    ivBirthDateView.setOnClickListener(null);
    ivBirthDateView = null;
    ivHospitalDateView.setOnClickListener(null);
    ivHospitalDateView = null;
    btChooseUserView.setOnClickListener(null);
    btChooseUserView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
