/*
 * Connects an MNAActivity to its layout: the constructor finds each view by id under a source
 * view, casts it and stores it in the activity's fields. Six clickable views get a
 * DebouncingOnClickListener that forwards the click to the activity's onDatePickerClicked. Those
 * six views are also kept in private fields so that unbind can detach their listeners. unbind
 * clears every field it set on the activity, then drops its own references; it can succeed only
 * once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * As a ButterKnife Unbinder, it can be held by the activity, which calls unbind when its views are
 * no longer needed.
 */
public class MNAActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MNAActivity target;

  /**
   * Kept only so unbind can remove the listeners; the two icon views have no activity field, so
   * these references are the only handle on them.
   */
  private View tvBirthDateView;
  private View tvHospitalDateView;
  private View btChooseUserView;
  private View btMnaResultView;
  private View ivBirthDateView;
  private View ivHospitalDateView;

  @UiThread
  public MNAActivity_ViewBinding(MNAActivity target) {
    // Uses the window's decor view as the lookup root, so every id must already be in the
    // activity's content; if the content view is not set yet, the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNAActivity_ViewBinding(final MNAActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast
    // into the field and the reference kept for unbinding.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails here at bind time rather than later
    // as a null.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onDatePickerClicked'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    // The debouncing listener ignores extra clicks that arrive before it is re-enabled after the
    // first one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
    // The hospital date text view is stored in the field tvHospital, not in a field named after
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_hospital_date, "field 'tvHospital' and method 'onDatePickerClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital_date, "field 'tvHospital'", TextView.class);
    tvHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_info_no, "field 'tvInfoNo'", TextView.class);
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    // The choose-user and result buttons go to the same onDatePickerClicked as the date views, so
    // that method has to tell callers apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_choose_user, "field 'btChooseUser' and method 'onDatePickerClicked'");
    target.btChooseUser = Utils.castView(view, R.id.bt_choose_user, "field 'btChooseUser'", Button.class);
    btChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rg_userSex, "field 'rgUserSex'", RadioGroup.class);
    target.etInputDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_input_diagnosis, "field 'etInputDiagnosis'", EditText.class);
    target.tvBmiIndex = Utils.findRequiredViewAsType(source, R.id.tv_bmi_index, "field 'tvBmiIndex'", TextView.class);
    target.etHight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'etHight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_mna_result, "field 'btMnaResult' and method 'onDatePickerClicked'");
    target.btMnaResult = Utils.castView(view, R.id.bt_mna_result, "field 'btMnaResult'", Button.class);
    btMnaResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
    // Each answer set is bound as separate buttons plus their RadioGroup, four for weight and
    // three each for activity, teeth, neuropathy and monthfood; reading the chosen answer is left
    // to the activity.
    target.rbWeight1 = Utils.findRequiredViewAsType(source, R.id.rb_weight1, "field 'rbWeight1'", RadioButton.class);
    target.rbWeight2 = Utils.findRequiredViewAsType(source, R.id.rb_weight2, "field 'rbWeight2'", RadioButton.class);
    target.rbWeight3 = Utils.findRequiredViewAsType(source, R.id.rb_weight3, "field 'rbWeight3'", RadioButton.class);
    target.rbWeight4 = Utils.findRequiredViewAsType(source, R.id.rb_weight4, "field 'rbWeight4'", RadioButton.class);
    target.rgWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'rgWeight'", RadioGroup.class);
    target.rbActivity1 = Utils.findRequiredViewAsType(source, R.id.rb_activity1, "field 'rbActivity1'", RadioButton.class);
    target.rbActivity2 = Utils.findRequiredViewAsType(source, R.id.rb_activity2, "field 'rbActivity2'", RadioButton.class);
    target.rbActivity3 = Utils.findRequiredViewAsType(source, R.id.rb_activity3, "field 'rbActivity3'", RadioButton.class);
    target.rgActivity = Utils.findRequiredViewAsType(source, R.id.rg_activity, "field 'rgActivity'", RadioGroup.class);
    target.rbTeeth1 = Utils.findRequiredViewAsType(source, R.id.rb_teeth1, "field 'rbTeeth1'", RadioButton.class);
    target.rbTeeth2 = Utils.findRequiredViewAsType(source, R.id.rb_teeth2, "field 'rbTeeth2'", RadioButton.class);
    target.rbTeeth3 = Utils.findRequiredViewAsType(source, R.id.rb_teeth3, "field 'rbTeeth3'", RadioButton.class);
    target.rgTeeth = Utils.findRequiredViewAsType(source, R.id.rg_teeth, "field 'rgTeeth'", RadioGroup.class);
    target.rbNeuropathy1 = Utils.findRequiredViewAsType(source, R.id.rb_neuropathy1, "field 'rbNeuropathy1'", RadioButton.class);
    target.rbNeuropathy2 = Utils.findRequiredViewAsType(source, R.id.rb_neuropathy2, "field 'rbNeuropathy2'", RadioButton.class);
    target.rbNeuropathy3 = Utils.findRequiredViewAsType(source, R.id.rb_neuropathy3, "field 'rbNeuropathy3'", RadioButton.class);
    target.rgNeuropathy = Utils.findRequiredViewAsType(source, R.id.rg_neuropathy, "field 'rgNeuropathy'", RadioGroup.class);
    target.rbMonthfood1 = Utils.findRequiredViewAsType(source, R.id.rb_monthfood1, "field 'rbMonthfood1'", RadioButton.class);
    target.rbMonthfood2 = Utils.findRequiredViewAsType(source, R.id.rb_monthfood2, "field 'rbMonthfood2'", RadioButton.class);
    target.rbMonthfood3 = Utils.findRequiredViewAsType(source, R.id.rb_monthfood3, "field 'rbMonthfood3'", RadioButton.class);
    target.rgMonthfood = Utils.findRequiredViewAsType(source, R.id.rg_monthfood, "field 'rgMonthfood'", RadioGroup.class);
    // The two date icons bind a listener but no field, yet the ids are still required, so removing
    // them from the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.iv_birth_date, "method 'onDatePickerClicked'");
    ivBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hospital_date, "method 'onDatePickerClicked'");
    ivHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDatePickerClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MNAActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MNAActivity code that touches these views sees null.
    target.svContainer = null;
    target.tvBirthDate = null;
    target.tvHospital = null;
    target.tvBaseInfo = null;
    target.tvInfoNo = null;
    target.etInputUsername = null;
    target.btChooseUser = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgUserSex = null;
    target.etInputDiagnosis = null;
    target.tvBmiIndex = null;
    target.etHight = null;
    target.etWeight = null;
    target.tvNumber = null;
    target.btMnaResult = null;
    target.rbWeight1 = null;
    target.rbWeight2 = null;
    target.rbWeight3 = null;
    target.rbWeight4 = null;
    target.rgWeight = null;
    target.rbActivity1 = null;
    target.rbActivity2 = null;
    target.rbActivity3 = null;
    target.rgActivity = null;
    target.rbTeeth1 = null;
    target.rbTeeth2 = null;
    target.rbTeeth3 = null;
    target.rgTeeth = null;
    target.rbNeuropathy1 = null;
    target.rbNeuropathy2 = null;
    target.rbNeuropathy3 = null;
    target.rgNeuropathy = null;
    target.rbMonthfood1 = null;
    target.rbMonthfood2 = null;
    target.rbMonthfood3 = null;
    target.rgMonthfood = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity and would otherwise keep it reachable through its view.
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    tvHospitalDateView.setOnClickListener(null);
    tvHospitalDateView = null;
    btChooseUserView.setOnClickListener(null);
    btChooseUserView = null;
    btMnaResultView.setOnClickListener(null);
    btMnaResultView = null;
    ivBirthDateView.setOnClickListener(null);
    ivBirthDateView = null;
    ivHospitalDateView.setOnClickListener(null);
    ivHospitalDateView = null;
  }
}
