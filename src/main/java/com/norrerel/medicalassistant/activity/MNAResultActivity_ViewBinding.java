/*
 * Connects MNAResultActivity's annotated fields to the views in its layout and routes clicks on
 * its two buttons to onClick. The one-argument constructor binds against the activity's window
 * decor view, so the content layout must already be set. Each lookup throws if the id is absent or
 * the view has the wrong type. The two button views are kept in this object so that unbind can
 * detach their listeners after nulling every field in the target.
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

public class MNAResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private MNAResultActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the activity's own fields are nulled
   * before these are used.
   */
  private View btMnaCountView;
  private View btNrsBackView;

  @UiThread
  public MNAResultActivity_ViewBinding(MNAResultActivity target) {
    // The decor view is the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNAResultActivity_ViewBinding(final MNAResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception thrown when
    // the id is missing. castView then checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.bt_mna_count, "field 'btMnaCount' and method 'onClick'");
    target.btMnaCount = Utils.castView(view, R.id.bt_mna_count, "field 'btMnaCount'", Button.class);
    btMnaCountView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nrs_back, "field 'btNrsBack' and method 'onClick'");
    target.btNrsBack = Utils.castView(view, R.id.bt_nrs_back, "field 'btNrsBack'", Button.class);
    btNrsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.tvMnaBmi = Utils.findRequiredViewAsType(source, R.id.tv_mna_bmi, "field 'tvMnaBmi'", TextView.class);
    target.rlMnaBmi = Utils.findRequiredViewAsType(source, R.id.rl_mna_bmi, "field 'rlMnaBmi'", RelativeLayout.class);
    target.tvMnaWeightChange = Utils.findRequiredViewAsType(source, R.id.tv_mna_weight_change, "field 'tvMnaWeightChange'", TextView.class);
    target.rlMnaWeightChange = Utils.findRequiredViewAsType(source, R.id.rl_mna_weight_change, "field 'rlMnaWeightChange'", RelativeLayout.class);
    target.tvMnaActivity = Utils.findRequiredViewAsType(source, R.id.tv_mna_activity, "field 'tvMnaActivity'", TextView.class);
    target.rlMnaActivity = Utils.findRequiredViewAsType(source, R.id.rl_mna_activity, "field 'rlMnaActivity'", RelativeLayout.class);
    target.tvMnaTeeth = Utils.findRequiredViewAsType(source, R.id.tv_mna_teeth, "field 'tvMnaTeeth'", TextView.class);
    target.rlMnaTeeth = Utils.findRequiredViewAsType(source, R.id.rl_mna_teeth, "field 'rlMnaTeeth'", RelativeLayout.class);
    target.tvMnaShenjing = Utils.findRequiredViewAsType(source, R.id.tv_mna_shenjing, "field 'tvMnaShenjing'", TextView.class);
    target.rlMnaShenjing = Utils.findRequiredViewAsType(source, R.id.rl_mna_shenjing, "field 'rlMnaShenjing'", RelativeLayout.class);
    target.tvMnaFood = Utils.findRequiredViewAsType(source, R.id.tv_mna_food, "field 'tvMnaFood'", TextView.class);
    target.rlMnaFood = Utils.findRequiredViewAsType(source, R.id.rl_mna_food, "field 'rlMnaFood'", RelativeLayout.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
    target.tvFengxianTxt = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_txt, "field 'tvFengxianTxt'", TextView.class);
    target.tvMnaresultContent = Utils.findRequiredViewAsType(source, R.id.tv_mnaresult_content, "field 'tvMnaresultContent'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MNAResultActivity target = this.target;
    // Calling unbind a second time fails here instead of reaching the listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMnaCount = null;
    target.btNrsBack = null;
    target.tvMnaBmi = null;
    target.rlMnaBmi = null;
    target.tvMnaWeightChange = null;
    target.rlMnaWeightChange = null;
    target.tvMnaActivity = null;
    target.rlMnaActivity = null;
    target.tvMnaTeeth = null;
    target.rlMnaTeeth = null;
    target.tvMnaShenjing = null;
    target.rlMnaShenjing = null;
    target.tvMnaFood = null;
    target.rlMnaFood = null;
    target.tvTotalPoint = null;
    target.ivWaring = null;
    target.tvFengxianTxt = null;
    target.tvMnaresultContent = null;
    target.llTitleContent = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    btMnaCountView.setOnClickListener(null);
    btMnaCountView = null;
    btNrsBackView.setOnClickListener(null);
    btNrsBackView = null;
  }
}
