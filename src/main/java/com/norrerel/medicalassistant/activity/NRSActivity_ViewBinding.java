/*
 * Connects NRSActivity's form views to its fields with ButterKnife and wires eighteen clickable
 * views to four activity handlers: onDegreeSelected, onDatePickerClicked, nutritionSelected and
 * seeResult. The constructor looks up each view by id in a fixed order and assigns the activity
 * field. For each clickable view it also stores the view in a private field of this class, so
 * unbind can still reach it after the activity's field has been cleared. unbind works once: it
 * nulls thirty activity fields, then removes and drops all eighteen listeners.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NRSActivity_ViewBinding implements Unbinder {
  private NRSActivity target;

  /**
   * One field per listener set in the constructor. The two date icons have no activity field at
   * all, and the rest have their activity fields nulled before unbind removes the listeners, so
   * these are the only references left for that step.
   */
  private View llDegreeLowView;
  private View llDegreeMidView;
  private View llDegreeHighView;
  private View tvBirthDateView;
  private View tvHospitalView;
  private View btnResultView;
  private View btChooseUserView;
  private View tvNumberView;
  private View llWeightLevel0View;
  private View llWeightLevel1View;
  private View llWeightLevel2View;
  private View llWeightLevel3View;
  private View llFoodLevel0View;
  private View llFoodLevel1View;
  private View llFoodLevel2View;
  private View llFoodLevel3View;
  private View ivBirthDateView;
  private View ivHospitalDateView;

  @UiThread
  public NRSActivity_ViewBinding(NRSActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NRSActivity_ViewBinding(final NRSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a ScrollView; the
    // quoted text names the field in that exception message.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // The three degree rows share onDegreeSelected and pass the clicked view, so the activity can
    // tell which row was tapped only from that argument.
    View view = Utils.findRequiredView(source, R.id.ll_degree_low, "field 'llDegreeLow' and method 'onDegreeSelected'");
    target.llDegreeLow = Utils.castView(view, R.id.ll_degree_low, "field 'llDegreeLow'", LinearLayout.class);
    llDegreeLowView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main thread has looped once, so a quick double tap calls the handler a
    // single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDegreeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_degree_mid, "field 'llDegreeMid' and method 'onDegreeSelected'");
    target.llDegreeMid = Utils.castView(view, R.id.ll_degree_mid, "field 'llDegreeMid'", LinearLayout.class);
    llDegreeMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDegreeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_degree_high, "field 'llDegreeHigh' and method 'onDegreeSelected'");
    target.llDegreeHigh = Utils.castView(view, R.id.ll_degree_high, "field 'llDegreeHigh'", LinearLayout.class);
    llDegreeHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDegreeSelected(p0);
      }
    });
    // The date text and its icon, which is bound near the end, both call onDatePickerClicked, each
    // passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onDatePickerClicked'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // The view is chosen by the id tv_hospital_date; the field name tvHospital plays no part in
    // the lookup.
    view = Utils.findRequiredView(source, R.id.tv_hospital_date, "field 'tvHospital' and method 'onDatePickerClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital_date, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'seeResult'");
    target.btnResult = Utils.castView(view, R.id.btn_result, "field 'btnResult'", Button.class);
    btnResultView = view;
    // seeResult takes no argument, so the clicked view is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeResult();
      }
    });
    // btChooseUser also goes to onDatePickerClicked, so any per-view behaviour in that handler
    // depends on the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_choose_user, "field 'btChooseUser' and method 'onDatePickerClicked'");
    target.btChooseUser = Utils.castView(view, R.id.bt_choose_user, "field 'btChooseUser'", Button.class);
    btChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // Fields without click handling are only looked up and cast, so nothing for them is stored in
    // this class and unbind only nulls the activity field.
    target.tvNrsAssess = Utils.findRequiredViewAsType(source, R.id.tv_nrs_assess, "field 'tvNrsAssess'", TextView.class);
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    target.tvInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_info_no, "field 'tvInfoNo'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rg_userSex, "field 'rgUserSex'", RadioGroup.class);
    target.etInputDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_input_diagnosis, "field 'etInputDiagnosis'", EditText.class);
    target.etHight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'etHight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // tvNumber is a fourth source for onDatePickerClicked, alongside the two date texts and
    // btChooseUser.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onDatePickerClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // The severity icon and text are plain display fields between the clickable groups; the lookup
    // order follows the listing and has no effect on behaviour.
    target.ivSeriousDegree = Utils.findRequiredViewAsType(source, R.id.iv_serious_degree, "field 'ivSeriousDegree'", ImageView.class);
    target.tvSeriousDegree = Utils.findRequiredViewAsType(source, R.id.tv_serious_degree, "field 'tvSeriousDegree'", TextView.class);
    // The four weight rows and the four food rows below all feed nutritionSelected, so eight views
    // share one handler and differ only by the view argument.
    view = Utils.findRequiredView(source, R.id.ll_weight_level0, "field 'llWeightLevel0' and method 'nutritionSelected'");
    target.llWeightLevel0 = Utils.castView(view, R.id.ll_weight_level0, "field 'llWeightLevel0'", LinearLayout.class);
    llWeightLevel0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    // Same pattern as level0: the cast field for the activity, the raw view kept for unbind, and a
    // debounced click that forwards the view.
    view = Utils.findRequiredView(source, R.id.ll_weight_level1, "field 'llWeightLevel1' and method 'nutritionSelected'");
    target.llWeightLevel1 = Utils.castView(view, R.id.ll_weight_level1, "field 'llWeightLevel1'", LinearLayout.class);
    llWeightLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight_level2, "field 'llWeightLevel2' and method 'nutritionSelected'");
    target.llWeightLevel2 = Utils.castView(view, R.id.ll_weight_level2, "field 'llWeightLevel2'", LinearLayout.class);
    llWeightLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight_level3, "field 'llWeightLevel3' and method 'nutritionSelected'");
    target.llWeightLevel3 = Utils.castView(view, R.id.ll_weight_level3, "field 'llWeightLevel3'", LinearLayout.class);
    llWeightLevel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    // Food icon and text are read-only fields set between the weight and food row groups.
    target.ivNrsFood = Utils.findRequiredViewAsType(source, R.id.iv_nrs_food, "field 'ivNrsFood'", ImageView.class);
    target.tvNrsFood = Utils.findRequiredViewAsType(source, R.id.tv_nrs_food, "field 'tvNrsFood'", TextView.class);
    // The food rows use the same nutritionSelected handler as the weight rows, so that handler
    // sees all eight row views.
    view = Utils.findRequiredView(source, R.id.ll_food_level0, "field 'llFoodLevel0' and method 'nutritionSelected'");
    target.llFoodLevel0 = Utils.castView(view, R.id.ll_food_level0, "field 'llFoodLevel0'", LinearLayout.class);
    llFoodLevel0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_level1, "field 'llFoodLevel1' and method 'nutritionSelected'");
    target.llFoodLevel1 = Utils.castView(view, R.id.ll_food_level1, "field 'llFoodLevel1'", LinearLayout.class);
    llFoodLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_level2, "field 'llFoodLevel2' and method 'nutritionSelected'");
    target.llFoodLevel2 = Utils.castView(view, R.id.ll_food_level2, "field 'llFoodLevel2'", LinearLayout.class);
    llFoodLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_level3, "field 'llFoodLevel3' and method 'nutritionSelected'");
    target.llFoodLevel3 = Utils.castView(view, R.id.ll_food_level3, "field 'llFoodLevel3'", LinearLayout.class);
    llFoodLevel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nutritionSelected(p0);
      }
    });
    // The date icons are bound only for their click and have no activity field, so their views
    // exist here and nowhere else for unbind to use.
    view = Utils.findRequiredView(source, R.id.iv_birth_date, "method 'onDatePickerClicked'");
    ivBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
    // Like the birth-date icon, this shares onDatePickerClicked with the matching date text.
    view = Utils.findRequiredView(source, R.id.iv_hospital_date, "method 'onDatePickerClicked'");
    ivHospitalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NRSActivity target = this.target;
    // Reading the target into a local lets the method clear this.target first; a second unbind
    // call then fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor so the activity no longer holds the
    // views; the two date icons have no entry here.
    target.svContainer = null;
    target.llDegreeLow = null;
    target.llDegreeMid = null;
    target.llDegreeHigh = null;
    target.tvBirthDate = null;
    target.tvHospital = null;
    target.btnResult = null;
    target.btChooseUser = null;
    target.tvNrsAssess = null;
    target.etInputUsername = null;
    target.tvInfoNo = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgUserSex = null;
    target.etInputDiagnosis = null;
    target.etHight = null;
    target.etWeight = null;
    target.tvNumber = null;
    target.ivSeriousDegree = null;
    target.tvSeriousDegree = null;
    target.llWeightLevel0 = null;
    target.llWeightLevel1 = null;
    target.llWeightLevel2 = null;
    target.llWeightLevel3 = null;
    target.ivNrsFood = null;
    target.tvNrsFood = null;
    target.llFoodLevel0 = null;
    target.llFoodLevel1 = null;
    target.llFoodLevel2 = null;
    target.llFoodLevel3 = null;

    // Listeners are removed through the stored views because the activity fields for these same
    // views are already null at this point.
    llDegreeLowView.setOnClickListener(null);
    llDegreeLowView = null;
    llDegreeMidView.setOnClickListener(null);
    llDegreeMidView = null;
    llDegreeHighView.setOnClickListener(null);
    llDegreeHighView = null;
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    btnResultView.setOnClickListener(null);
    btnResultView = null;
    btChooseUserView.setOnClickListener(null);
    btChooseUserView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    llWeightLevel0View.setOnClickListener(null);
    llWeightLevel0View = null;
    llWeightLevel1View.setOnClickListener(null);
    llWeightLevel1View = null;
    llWeightLevel2View.setOnClickListener(null);
    llWeightLevel2View = null;
    llWeightLevel3View.setOnClickListener(null);
    llWeightLevel3View = null;
    llFoodLevel0View.setOnClickListener(null);
    llFoodLevel0View = null;
    llFoodLevel1View.setOnClickListener(null);
    llFoodLevel1View = null;
    llFoodLevel2View.setOnClickListener(null);
    llFoodLevel2View = null;
    llFoodLevel3View.setOnClickListener(null);
    llFoodLevel3View = null;
    // The icons come last and rely only on these private fields, since they were never assigned to
    // the activity.
    ivBirthDateView.setOnClickListener(null);
    ivBirthDateView = null;
    ivHospitalDateView.setOnClickListener(null);
    ivHospitalDateView = null;
  }
}
