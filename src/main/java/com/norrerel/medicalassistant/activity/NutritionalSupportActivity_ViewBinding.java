/*
 * Connects NutritionalSupportActivity's layout to its fields and click handler. The constructor
 * looks up each tile by id, stores it in the activity's field and in a private field here, and
 * gives it a forwarding listener. unbind may run only once: it clears the activity's fields, then
 * uses the private copies to detach the listeners.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * Binds the three tiles of NutritionalSupportActivity and routes their clicks to its
 * onClick(View). unbind() reverses each step.
 */
public class NutritionalSupportActivity_ViewBinding implements Unbinder {
  private NutritionalSupportActivity target;

  /**
   * Kept here so that unbind can still reach the view after the activity's field is set to null.
   */
  private View llBtscendView;

  private View llBtthirdView;

  private View llBtfirstView;

  @UiThread
  public NutritionalSupportActivity_ViewBinding(NutritionalSupportActivity target) {
    // Uses the decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionalSupportActivity_ViewBinding(final NutritionalSupportActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks this id. The text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_btscend, "field 'llBtscend' and method 'onClick'");
    target.llBtscend = Utils.castView(view, R.id.ll_btscend, "field 'llBtscend'", LinearLayout.class);
    llBtscendView = view;
    // All three listeners call the same onClick(View), which tells them apart by view id.
    // Debouncing drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btthird, "field 'llBtthird' and method 'onClick'");
    target.llBtthird = Utils.castView(view, R.id.ll_btthird, "field 'llBtthird'", LinearLayout.class);
    llBtthirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btfirst, "field 'llBtfirst' and method 'onClick'");
    target.llBtfirst = Utils.castView(view, R.id.ll_btfirst, "field 'llBtfirst'", LinearLayout.class);
    llBtfirstView = view;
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
    NutritionalSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call stops at the check above.
    this.target = null;

    target.llBtscend = null;
    target.llBtthird = null;
    target.llBtfirst = null;

    // Each listener holds the activity as its target, so removing it drops that reference from the
    // view.
    llBtscendView.setOnClickListener(null);
    llBtscendView = null;
    llBtthirdView.setOnClickListener(null);
    llBtthirdView = null;
    llBtfirstView.setOnClickListener(null);
    llBtfirstView = null;
  }
}
