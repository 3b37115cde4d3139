/*
 * Binds SGAResultActivity's five view fields by id and sends debounced clicks on the back button
 * to backToMain. unbind undoes both, and a second unbind throws.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class SGAResultActivity_ViewBinding implements Unbinder {
  private SGAResultActivity target;

  /**
   * The back button has no activity field, so its view is kept here only so unbind can detach the
   * listener.
   */
  private View backToMainView;

  @UiThread
  public SGAResultActivity_ViewBinding(SGAResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SGAResultActivity_ViewBinding(final SGAResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so layout mismatches fail at bind time.
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.tvFengxianTxt = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_txt, "field 'tvFengxianTxt'", TextView.class);
    target.tvRiskAdvise = Utils.findRequiredViewAsType(source, R.id.tv_risk_advise, "field 'tvRiskAdvise'", TextView.class);
    target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sgaback_result, "method 'backToMain'");
    backToMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToMain(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call fails the null check instead of nulling the fields
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SGAResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPoint = null;
    target.tvFengxianTxt = null;
    target.tvRiskAdvise = null;
    target.ivWaring = null;
    target.llTitleContent = null;

    backToMainView.setOnClickListener(null);
    backToMainView = null;
  }
}
