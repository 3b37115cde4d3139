/*
 * Connects MnaCountResultActivity's layout views to its fields with ButterKnife, and sends clicks
 * on its two buttons to the activity's onClick. The constructor fills five display fields and both
 * button fields. It also keeps the two buttons' views in this class so that unbind can reach them
 * later. unbind undoes all of this and can run only once: it drops the stored target, nulls every
 * field the constructor set, then detaches both listeners.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class MnaCountResultActivity_ViewBinding implements Unbinder {
  private MnaCountResultActivity target;

  /**
   * These views are kept here because unbind nulls the activity's button fields before it removes
   * the listeners.
   */
  private View btMnacountCountView;
  private View btMnacountBackView;

  @UiThread
  public MnaCountResultActivity_ViewBinding(MnaCountResultActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MnaCountResultActivity_ViewBinding(final MnaCountResultActivity target, View source) {
    this.target = target;

    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
    target.tvFengxianTxt = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_txt, "field 'tvFengxianTxt'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    target.tvMnacountresultContent =
        Utils.findRequiredViewAsType(source, R.id.tv_mnacountresult_content, "field 'tvMnacountresultContent'", TextView.class);
    // The quoted text is used only in the exception message when the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.bt_mnacount_count, "field 'btMnacountCount' and method 'onClick'");
    target.btMnacountCount = Utils.castView(view, R.id.bt_mnacount_count, "field 'btMnacountCount'", Button.class);
    btMnacountCountView = view;
    // Both buttons call the same onClick with the clicked view, so the activity can tell them
    // apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mnacount_back, "field 'btMnacountBack' and method 'onClick'");
    target.btMnacountBack = Utils.castView(view, R.id.bt_mnacount_back, "field 'btMnacountBack'", Button.class);
    btMnacountBackView = view;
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
    MnaCountResultActivity target = this.target;
    // A second unbind call fails here rather than dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPoint = null;
    target.ivWaring = null;
    target.tvFengxianTxt = null;
    target.llTitleContent = null;
    target.tvMnacountresultContent = null;
    target.btMnacountCount = null;
    target.btMnacountBack = null;

    // Uses the views saved in this class because the matching activity fields are already null.
    btMnacountCountView.setOnClickListener(null);
    btMnacountCountView = null;
    btMnacountBackView.setOnClickListener(null);
    btMnacountBackView = null;
  }
}
