/*
 * Connects MUSTActivity's annotated fields to the views in its layout and attaches click handlers.
 * Five views (the birth and hospital date texts, their two icons and the choose-user button) call
 * onDatePickerClicked with the clicked view as the argument, so that view is what distinguishes
 * them. The result button calls seeResult with no argument. Lookups throw when an id is absent or
 * a view has the wrong type. unbind nulls the fields, then detaches the six stored listeners, and
 * refuses a second call.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class MUSTActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as released.
   */
  private MUSTActivity target;

  /**
   * Every view with a listener is kept here so that unbind can clear it, including the two icons
   * and the result button, which have no field in the activity.
   */
  private View tvBirthDateView;
  private View tvHospitalDateView;
  private View btChooseUserView;
  private View ivBirthDateView;
  private View ivHospitalDateView;
  private View btnResultView;

  @UiThread
  public MUSTActivity_ViewBinding(MUSTActivity target) {
    // Searches from the activity's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MUSTActivity_ViewBinding(final MUSTActivity target, View source) {
    this.target = target;

    View view;
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onDatePickerClicked'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // The view with id tv_hospital_date is stored in the field tvHospital, whose name differs from
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_hospital_date, "field 'tvHospital' and method 'onDatePickerClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital_date, "field 'tvHospital'", TextView.class);
    tvHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    target.tvInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_info_no, "field 'tvInfoNo'", TextView.class);
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    // The choose-user button is routed to the same handler as the date views and arrives as the
    // handler's argument.
    view = Utils.findRequiredView(source, R.id.bt_choose_user, "field 'btChooseUser' and method 'onDatePickerClicked'");
    target.btChooseUser = Utils.castView(view, R.id.bt_choose_user, "field 'btChooseUser'", Button.class);
    btChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // Plain fields: each view is found and type-checked, with no listener attached.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rg_userSex, "field 'rgUserSex'", RadioGroup.class);
    target.etInputDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_input_diagnosis, "field 'etInputDiagnosis'", EditText.class);
    target.etHight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'etHight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etChangeWeight = Utils.findRequiredViewAsType(source, R.id.et_change_weight, "field 'etChangeWeight'", EditText.class);
    target.tvWeight3 = Utils.findRequiredViewAsType(source, R.id.tv_weight_3, "field 'tvWeight3'", TextView.class);
    target.scPatientState = Utils.findRequiredViewAsType(source, R.id.sc_patient_state, "field 'scPatientState'", Switch.class);
    // The icons beside the date fields have no activity field; only their listeners are bound, and
    // each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_birth_date, "method 'onDatePickerClicked'");
    ivBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hospital_date, "method 'onDatePickerClicked'");
    ivHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // The result button calls seeResult without passing the view, unlike the other handlers.
    view = Utils.findRequiredView(source, R.id.btn_result, "method 'seeResult'");
    btnResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MUSTActivity target = this.target;
    // A second unbind throws here rather than reaching the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
    target.tvBirthDate = null;
    target.tvHospital = null;
    target.tvInfoNo = null;
    target.etInputUsername = null;
    target.btChooseUser = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgUserSex = null;
    target.etInputDiagnosis = null;
    target.etHight = null;
    target.etWeight = null;
    target.tvNumber = null;
    target.etChangeWeight = null;
    target.tvWeight3 = null;
    target.scPatientState = null;

    // Detaching the listeners drops the references each anonymous listener holds to the activity.
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    tvHospitalDateView.setOnClickListener(null);
    tvHospitalDateView = null;
    btChooseUserView.setOnClickListener(null);
    btChooseUserView = null;
    ivBirthDateView.setOnClickListener(null);
    ivBirthDateView = null;
    ivHospitalDateView.setOnClickListener(null);
    ivHospitalDateView = null;
    btnResultView.setOnClickListener(null);
    btnResultView = null;
  }
}
