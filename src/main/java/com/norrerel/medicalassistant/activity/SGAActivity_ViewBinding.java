/*
 * Wires an SGAActivity to its layout with ButterKnife. The constructor looks up each required view
 * by id and stores it in the activity's field. It also attaches debounced click listeners to six
 * views, and every one of them forwards the tapped view to the activity's onDatePickerClicked.
 * Views that carry a listener are also kept in this object's own fields so unbind can detach them
 * later. The activity's layout must already be in place, because every lookup is required. unbind
 * then clears every field set here and every listener, and it may run only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class SGAActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SGAActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove it. The two date icons
   * have no activity field of their own and are reachable only through these.
   */
  private View birthDateTextView;
  private View hospitalDateTextView;
  private View chooseUserButton;
  private View sgaResultButton;
  private View birthDateIconView;
  private View hospitalDateIconView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * hierarchy. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public SGAActivity_ViewBinding(SGAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SGAActivity_ViewBinding(final SGAActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field or method name if
    // the id is missing. The AsType variants also throw when the view has a different class, so a
    // layout mismatch fails here at bind time rather than as a null later.
    View view;
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // A view with both a field and a click handler is found once as a plain View and then cast for
    // the field. The same instance is kept in the local so it is also the one that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onDatePickerClicked'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    birthDateTextView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable task posted on the first click runs. A fast double tap therefore reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_date, "field 'tvHospital' and method 'onDatePickerClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital_date, "field 'tvHospital'", TextView.class);
    hospitalDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_info_no, "field 'tvInfoNo'", TextView.class);
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    // The choose-user and result buttons go to the same handler as the date fields. The only
    // argument passed to it is the tapped view.
    view = Utils.findRequiredView(source, R.id.bt_choose_user, "field 'btChooseUser' and method 'onDatePickerClicked'");
    target.btChooseUser = Utils.castView(view, R.id.bt_choose_user, "field 'btChooseUser'", Button.class);
    chooseUserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.bt_sga_result, "field 'btSgaResult' and method 'onDatePickerClicked'");
    target.btSgaResult = Utils.castView(view, R.id.bt_sga_result, "field 'btSgaResult'", Button.class);
    sgaResultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    target.rgOneMonthWeight = Utils.findRequiredViewAsType(source, R.id.rg_one_month_weight, "field 'rgOneMonthWeight'", RadioGroup.class);
    target.rgSixMonthWeight = Utils.findRequiredViewAsType(source, R.id.rg_six_month_weight, "field 'rgSixMonthWeight'", RadioGroup.class);
    target.swWeekWeight = Utils.findRequiredViewAsType(source, R.id.sw_week_weight, "field 'swWeekWeight'", Switch.class);
    target.rgOneMonthFood = Utils.findRequiredViewAsType(source, R.id.rg_one_month_food, "field 'rgOneMonthFood'", RadioGroup.class);
    target.llCurrentFood = Utils.findRequiredViewAsType(source, R.id.ll_current_food, "field 'llCurrentFood'", LinearLayout.class);
    target.llSymptom = Utils.findRequiredViewAsType(source, R.id.ll_symptom, "field 'llSymptom'", LinearLayout.class);
    target.rgOneMonthExercise = Utils.findRequiredViewAsType(source, R.id.rg_one_month_exercise, "field 'rgOneMonthExercise'", RadioGroup.class);
    target.llDisease = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'llDisease'", LinearLayout.class);
    target.swAge = Utils.findRequiredViewAsType(source, R.id.sw_age, "field 'swAge'", Switch.class);
    target.rgStressFever = Utils.findRequiredViewAsType(source, R.id.rg_stress_fever, "field 'rgStressFever'", RadioGroup.class);
    target.rgStressFeverContinue = Utils.findRequiredViewAsType(source, R.id.rg_stress_fever_continue, "field 'rgStressFeverContinue'", RadioGroup.class);
    target.rgStressHormone = Utils.findRequiredViewAsType(source, R.id.rg_stress_hormone, "field 'rgStressHormone'", RadioGroup.class);
    // Seven radio groups numbered 0 to 6 are bound one by one. An eighth would need a new id, a
    // new activity field, a line here and a matching null in unbind.
    target.rgMedicalExamination0 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination0, "field 'rgMedicalExamination0'", RadioGroup.class);
    target.rgMedicalExamination1 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination1, "field 'rgMedicalExamination1'", RadioGroup.class);
    target.rgMedicalExamination2 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination2, "field 'rgMedicalExamination2'", RadioGroup.class);
    target.rgMedicalExamination3 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination3, "field 'rgMedicalExamination3'", RadioGroup.class);
    target.rgMedicalExamination4 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination4, "field 'rgMedicalExamination4'", RadioGroup.class);
    target.rgMedicalExamination5 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination5, "field 'rgMedicalExamination5'", RadioGroup.class);
    target.rgMedicalExamination6 = Utils.findRequiredViewAsType(source, R.id.rg_medical_examination6, "field 'rgMedicalExamination6'", RadioGroup.class);
    // The two icons are bound only for clicks, so the description names just the method and
    // nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_birth_date, "method 'onDatePickerClicked'");
    birthDateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hospital_date, "method 'onDatePickerClicked'");
    hospitalDateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
  }

  /**
   * Clears the target before anything else, so a repeat call hits the null check and throws
   * instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SGAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the window even if the
    // activity object stays alive. Any activity code that touches these fields afterwards sees
    // null.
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
    target.btSgaResult = null;
    target.rgOneMonthWeight = null;
    target.rgSixMonthWeight = null;
    target.swWeekWeight = null;
    target.rgOneMonthFood = null;
    target.llCurrentFood = null;
    target.llSymptom = null;
    target.rgOneMonthExercise = null;
    target.llDisease = null;
    target.swAge = null;
    target.rgStressFever = null;
    target.rgStressFeverContinue = null;
    target.rgStressHormone = null;
    target.rgMedicalExamination0 = null;
    target.rgMedicalExamination1 = null;
    target.rgMedicalExamination2 = null;
    target.rgMedicalExamination3 = null;
    target.rgMedicalExamination4 = null;
    target.rgMedicalExamination5 = null;
    target.rgMedicalExamination6 = null;

    // Each listener holds the activity through the captured target, so it is removed before its
    // view reference is dropped.
    birthDateTextView.setOnClickListener(null);
    birthDateTextView = null;
    hospitalDateTextView.setOnClickListener(null);
    hospitalDateTextView = null;
    chooseUserButton.setOnClickListener(null);
    chooseUserButton = null;
    sgaResultButton.setOnClickListener(null);
    sgaResultButton = null;
    birthDateIconView.setOnClickListener(null);
    birthDateIconView = null;
    hospitalDateIconView.setOnClickListener(null);
    hospitalDateIconView = null;
  }
}
