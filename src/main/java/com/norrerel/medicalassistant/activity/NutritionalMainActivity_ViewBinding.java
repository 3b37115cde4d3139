/*
 * Connects NutritionalMainActivity's layout to its fields and its click handler, and undoes that
 * on unbind. The constructor looks up every required view by id under the given root and casts it
 * into the target field. For the four tile views it also installs a listener that forwards to
 * target.onClick and keeps the view in a private field. unbind clears the target fields, then
 * detaches those four listeners through the kept views, and it may run only once per binding.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutritionalMainActivity_ViewBinding implements Unbinder {
  private NutritionalMainActivity target;

  private View llNutmainFirstView;

  private View llNutmainScendView;

  private View llNutmainThirdView;

  private View llNutmainFourView;

  @UiThread
  public NutritionalMainActivity_ViewBinding(NutritionalMainActivity target) {
    // The decor view is the root that is searched, so the activity's content must be set before
    // binding, as onCreate does by calling setContent before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionalMainActivity_ViewBinding(final NutritionalMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.ll_nutmain_first, "field 'llNutmainFirst' and method 'onClick'");
    target.llNutmainFirst = Utils.castView(view, R.id.ll_nutmain_first, "field 'llNutmainFirst'", LinearLayout.class);
    llNutmainFirstView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nutmain_scend, "field 'llNutmainScend' and method 'onClick'");
    target.llNutmainScend = Utils.castView(view, R.id.ll_nutmain_scend, "field 'llNutmainScend'", LinearLayout.class);
    llNutmainScendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nutmain_third, "field 'llNutmainThird' and method 'onClick'");
    target.llNutmainThird = Utils.castView(view, R.id.ll_nutmain_third, "field 'llNutmainThird'", LinearLayout.class);
    llNutmainThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nutmain_four, "field 'llNutmainFour' and method 'onClick'");
    target.llNutmainFour = Utils.castView(view, R.id.ll_nutmain_four, "field 'llNutmainFour'", LinearLayout.class);
    llNutmainFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so no listener is installed and no view reference is kept
    // for unbind.
    target.llNrs2002Note = Utils.findRequiredViewAsType(source, R.id.ll_nrs2002_note, "field 'llNrs2002Note'", LinearLayout.class);
    target.frNutmainFirst = Utils.findRequiredViewAsType(source, R.id.fr_nutmain_first, "field 'frNutmainFirst'", FrameLayout.class);
    target.tvNrs = Utils.findRequiredViewAsType(source, R.id.tv_nrs, "field 'tvNrs'", TextView.class);
    target.tvNrsText = Utils.findRequiredViewAsType(source, R.id.tv_nrs_text, "field 'tvNrsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionalMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any second unbind fail with the exception above.
    this.target = null;

    target.llNutmainFirst = null;
    target.llNutmainScend = null;
    target.llNutmainThird = null;
    target.llNutmainFour = null;
    target.llNrs2002Note = null;
    target.frNutmainFirst = null;
    target.tvNrs = null;
    target.tvNrsText = null;

    // Each listener captures target, so removing it stops the views from holding the activity
    // after unbind.
    llNutmainFirstView.setOnClickListener(null);
    llNutmainFirstView = null;
    llNutmainScendView.setOnClickListener(null);
    llNutmainScendView = null;
    llNutmainThirdView.setOnClickListener(null);
    llNutmainThirdView = null;
    llNutmainFourView.setOnClickListener(null);
    llNutmainFourView = null;
  }
}
