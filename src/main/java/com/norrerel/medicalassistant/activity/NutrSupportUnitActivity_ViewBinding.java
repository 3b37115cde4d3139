/*
 * Wires the views and click handlers of NutrSupportUnitActivity. The constructor looks up each
 * view in the given root, assigns it to the activity's fields and routes clicks on the two header
 * rows to its onClick; unbind reverses this once.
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

public class NutrSupportUnitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private NutrSupportUnitActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View llNuitOneView;
  private View llUnitTwoView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public NutrSupportUnitActivity_ViewBinding(NutrSupportUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutrSupportUnitActivity_ViewBinding(final NutrSupportUnitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_nuit_one, "field 'llNuitOne' and method 'onClick'");
    target.llNuitOne = Utils.castView(view, R.id.ll_nuit_one, "field 'llNuitOne'", LinearLayout.class);
    llNuitOneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap does
    // not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit_two, "field 'llUnitTwo' and method 'onClick'");
    target.llUnitTwo = Utils.castView(view, R.id.ll_unit_two, "field 'llUnitTwo'", LinearLayout.class);
    llUnitTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUnitEntry = Utils.findRequiredViewAsType(source, R.id.et_unit_entry, "field 'etUnitEntry'", EditText.class);
    target.tvUnitWeight = Utils.findRequiredViewAsType(source, R.id.tv_unit_weight, "field 'tvUnitWeight'", TextView.class);
    target.tvUnitTotal = Utils.findRequiredViewAsType(source, R.id.tv_unit_total, "field 'tvUnitTotal'", TextView.class);
    target.etUnitChangdao = Utils.findRequiredViewAsType(source, R.id.et_unit_changdao, "field 'etUnitChangdao'", EditText.class);
    target.etUnitPn = Utils.findRequiredViewAsType(source, R.id.et_unit_pn, "field 'etUnitPn'", EditText.class);
    target.tvUnitPn = Utils.findRequiredViewAsType(source, R.id.tv_unit_pn, "field 'tvUnitPn'", TextView.class);
    target.etUnitWeight = Utils.findRequiredViewAsType(source, R.id.et_unit_weight, "field 'etUnitWeight'", EditText.class);
    target.etUnitDabaizhi = Utils.findRequiredViewAsType(source, R.id.et_unit_dabaizhi, "field 'etUnitDabaizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutrSupportUnitActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNuitOne = null;
    target.llUnitTwo = null;
    target.etUnitEntry = null;
    target.tvUnitWeight = null;
    target.tvUnitTotal = null;
    target.etUnitChangdao = null;
    target.etUnitPn = null;
    target.tvUnitPn = null;
    target.etUnitWeight = null;
    target.etUnitDabaizhi = null;

    // Listeners are removed so the views no longer call into the released activity.
    llNuitOneView.setOnClickListener(null);
    llNuitOneView = null;
    llUnitTwoView.setOnClickListener(null);
    llUnitTwoView = null;
  }
}
