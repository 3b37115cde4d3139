/*
 * Binds NutrSupportTreatmentScendActivity's two spinners, switch, youwen section and examine row
 * from its layout. Clicks on the examine row are debounced and sent to the activity's no-argument
 * onClick. unbind clears those fields, removes the listener and fails on a second call.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutrSupportTreatmentScendActivity_ViewBinding implements Unbinder {
  private NutrSupportTreatmentScendActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's field has been nulled.
   */
  private View llNutExamineView;

  @UiThread
  public NutrSupportTreatmentScendActivity_ViewBinding(NutrSupportTreatmentScendActivity target) {
    // Searches the window's decor view, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutrSupportTreatmentScendActivity_ViewBinding(final NutrSupportTreatmentScendActivity target,
      View source) {
    this.target = target;

    View view;
    target.spFatbreastsRatio = Utils.findRequiredViewAsType(source, R.id.sp_fatbreasts_ratio, "field 'spFatbreastsRatio'", Spinner.class);
    target.spAminoacidRatio = Utils.findRequiredViewAsType(source, R.id.sp_aminoacid_ratio, "field 'spAminoacidRatio'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ll_nut_examine, "field 'llNutExamine' and method 'onClick'");
    target.llNutExamine = Utils.castView(view, R.id.ll_nut_examine, "field 'llNutExamine'", LinearLayout.class);
    llNutExamineView = view;
    // The anonymous listener captures the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.stIsyouwen = Utils.findRequiredViewAsType(source, R.id.st_isyouwen, "field 'stIsyouwen'", Switch.class);
    target.llYouwenContent = Utils.findRequiredViewAsType(source, R.id.ll_youwen_content, "field 'llYouwenContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutrSupportTreatmentScendActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spFatbreastsRatio = null;
    target.spAminoacidRatio = null;
    target.llNutExamine = null;
    target.stIsyouwen = null;
    target.llYouwenContent = null;

    llNutExamineView.setOnClickListener(null);
    llNutExamineView = null;
  }
}
