/*
 * Connects MUSTResultActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's fields and wires the back button to the activity's onClick. unbind
 * reverses this by clearing every stored view and the button's listener, and it may run only once
 * per binding.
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

public class MUSTResultActivity_ViewBinding implements Unbinder {
  private MUSTResultActivity target;

  private View btMustBackView;

  /**
   * Uses the window's decor view as the root to search from, so the activity's content must be set
   * first.
   */
  @UiThread
  public MUSTResultActivity_ViewBinding(MUSTResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MUSTResultActivity_ViewBinding(final MUSTResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.tvFengxianTxt = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_txt, "field 'tvFengxianTxt'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    target.tvMstBmi = Utils.findRequiredViewAsType(source, R.id.tv_mst_bmi, "field 'tvMstBmi'", TextView.class);
    target.tvMutChangeWeight = Utils.findRequiredViewAsType(source, R.id.tv_mut_change_weight, "field 'tvMutChangeWeight'", TextView.class);
    target.tvMutJibing = Utils.findRequiredViewAsType(source, R.id.tv_mut_jibing, "field 'tvMutJibing'", TextView.class);
    target.rlMstBmi = Utils.findRequiredViewAsType(source, R.id.rl_mst_bmi, "field 'rlMstBmi'", RelativeLayout.class);
    target.rlMutChangeWeight = Utils.findRequiredViewAsType(source, R.id.rl_mut_change_weight, "field 'rlMutChangeWeight'", RelativeLayout.class);
    target.rlMutJibing = Utils.findRequiredViewAsType(source, R.id.rl_mut_jibing, "field 'rlMutJibing'", RelativeLayout.class);
    target.tvFengxianjianyi = Utils.findRequiredViewAsType(source, R.id.tv_fengxianjianyi, "field 'tvFengxianjianyi'", TextView.class);
    target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
    // The button is also kept in btMustBackView, so unbind can still detach its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.bt_must_back, "field 'btMustBack' and method 'onClick'");
    target.btMustBack = Utils.castView(view, R.id.bt_must_back, "field 'btMustBack'", Button.class);
    btMustBackView = view;
    // The debouncing listener folds rapid repeated taps into a single call of target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already null.
    MUSTResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPoint = null;
    target.tvFengxianTxt = null;
    target.llTitleContent = null;
    target.tvMstBmi = null;
    target.tvMutChangeWeight = null;
    target.tvMutJibing = null;
    target.rlMstBmi = null;
    target.rlMutChangeWeight = null;
    target.rlMutJibing = null;
    target.tvFengxianjianyi = null;
    target.ivWaring = null;
    target.btMustBack = null;

    // Detaching the listener drops the listener's reference to the activity.
    btMustBackView.setOnClickListener(null);
    btMustBackView = null;
  }
}
