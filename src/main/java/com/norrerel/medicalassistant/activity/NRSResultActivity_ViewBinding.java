/*
 * Connects NRSResultActivity's @BindView fields and @OnClick handler to the views of its layout,
 * following ButterKnife's binding contract. The constructor looks up each view by id under a root
 * view, assigns it to the matching activity field, and on the three buttons installs listeners
 * that forward clicks to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the listeners, and it may be called only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NRSResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it to mark the bindings as released.
   */
  private NRSResultActivity target;

  /**
   * The button views are kept here so unbind can detach their listeners after the activity's own
   * fields have been nulled.
   */
  private View btNrsNutrisupportView;
  private View btNrsCountView;
  private View btNrsBackView;

  @UiThread
  public NRSResultActivity_ViewBinding(NRSResultActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NRSResultActivity_ViewBinding(final NRSResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the
    // description string names the field and handler for that error message.
    view = Utils.findRequiredView(source, R.id.bt_nrs_nutrisupport, "field 'btNrsNutrisupport' and method 'onClick'");
    target.btNrsNutrisupport = Utils.castView(view, R.id.bt_nrs_nutrisupport, "field 'btNrsNutrisupport'", Button.class);
    btNrsNutrisupportView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nrs_count, "field 'btNrsCount' and method 'onClick'");
    target.btNrsCount = Utils.castView(view, R.id.bt_nrs_count, "field 'btNrsCount'", Button.class);
    btNrsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nrs_back, "field 'btNrsBack' and method 'onClick'");
    target.btNrsBack = Utils.castView(view, R.id.bt_nrs_back, "field 'btNrsBack'", Button.class);
    btNrsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views get no listeners, so lookup and cast happen in one call; a view of the wrong
    // type throws IllegalStateException.
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.tvFengxainContent = Utils.findRequiredViewAsType(source, R.id.tv_fengxain_content, "field 'tvFengxainContent'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tvFood'", TextView.class);
    target.tvFengxianTxt = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_txt, "field 'tvFengxianTxt'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.rlBmi = Utils.findRequiredViewAsType(source, R.id.rl_bmi, "field 'rlBmi'", RelativeLayout.class);
    target.tvBmiTitle = Utils.findRequiredViewAsType(source, R.id.tv_bmi_title, "field 'tvBmiTitle'", TextView.class);
    target.tvFoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_food_tittle, "field 'tvFoodTitle'", TextView.class);
    target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
    target.rlBingQing = Utils.findRequiredViewAsType(source, R.id.rl_bing_qing, "field 'rlBingQing'", RelativeLayout.class);
    target.rlFengxian = Utils.findRequiredViewAsType(source, R.id.rl_fengxian, "field 'rlFengxian'", RelativeLayout.class);
    target.tvRiskCalculateBmiUnit = Utils.findRequiredViewAsType(source, R.id.tv_risk_calculate_bmi_unit, "field 'tvRiskCalculateBmiUnit'", TextView.class);
    target.tvRiskCalculateAccessUnit = Utils.findRequiredViewAsType(source, R.id.tv_risk_calculate_access_unit, "field 'tvRiskCalculateAccessUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NRSResultActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.btNrsNutrisupport = null;
    target.btNrsCount = null;
    target.btNrsBack = null;
    target.tvTotalPoint = null;
    target.tvFengxainContent = null;
    target.tvAge = null;
    target.tvBmi = null;
    target.tvFood = null;
    target.tvFengxianTxt = null;
    target.llTitleContent = null;
    target.rlAge = null;
    target.rlBmi = null;
    target.tvBmiTitle = null;
    target.tvFoodTitle = null;
    target.ivWaring = null;
    target.rlBingQing = null;
    target.rlFengxian = null;
    target.tvRiskCalculateBmiUnit = null;
    target.tvRiskCalculateAccessUnit = null;

    // Listeners are removed through the kept view references because the activity's fields are
    // already null at this point.
    btNrsNutrisupportView.setOnClickListener(null);
    btNrsNutrisupportView = null;
    btNrsCountView.setOnClickListener(null);
    btNrsCountView = null;
    btNrsBackView.setOnClickListener(null);
    btNrsBackView = null;
  }
}
