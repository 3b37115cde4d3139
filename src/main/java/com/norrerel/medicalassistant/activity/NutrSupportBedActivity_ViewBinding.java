/*
 * Connects NutrSupportBedActivity's @BindView fields and @OnClick handler to its layout using
 * ButterKnife. The constructor finds each view by id, assigns it to the activity field, and makes
 * the two rows forward clicks to onClick. unbind nulls the fields and removes the listeners, and
 * may be called only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutrSupportBedActivity_ViewBinding implements Unbinder {
  private NutrSupportBedActivity target;

  /**
   * Kept so unbind can detach the row listeners after the activity's fields are nulled.
   */
  private View llBedOneView;
  private View llBedTwoView;

  @UiThread
  public NutrSupportBedActivity_ViewBinding(NutrSupportBedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutrSupportBedActivity_ViewBinding(final NutrSupportBedActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not under source, naming the field and handler in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_bed_one, "field 'llBedOne' and method 'onClick'");
    target.llBedOne = Utils.castView(view, R.id.ll_bed_one, "field 'llBedOne'", LinearLayout.class);
    llBedOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bed_two, "field 'llBedTwo' and method 'onClick'");
    target.llBedTwo = Utils.castView(view, R.id.ll_bed_two, "field 'llBedTwo'", LinearLayout.class);
    llBedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The EditTexts and tvPn get no listeners here; their TextWatchers are attached by the
    // activity itself.
    target.etBedEnery = Utils.findRequiredViewAsType(source, R.id.et_bed_enery, "field 'etBedEnery'", EditText.class);
    target.etBedChang = Utils.findRequiredViewAsType(source, R.id.et_bed_chang, "field 'etBedChang'", EditText.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.etBedDabaizhi = Utils.findRequiredViewAsType(source, R.id.et_bed_dabaizhi, "field 'etBedDabaizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutrSupportBedActivity target = this.target;
    // A second unbind fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBedOne = null;
    target.llBedTwo = null;
    target.etBedEnery = null;
    target.etBedChang = null;
    target.tvPn = null;
    target.etBedDabaizhi = null;

    // Uses the kept references to clear the click listeners, because the activity fields are null
    // by now.
    llBedOneView.setOnClickListener(null);
    llBedOneView = null;
    llBedTwoView.setOnClickListener(null);
    llBedTwoView = null;
  }
}
