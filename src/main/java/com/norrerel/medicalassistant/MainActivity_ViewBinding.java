/*
 * Butter Knife binding for MainActivity: it looks up four LinearLayout tiles in the given root,
 * stores each in the activity and attaches a debounced listener that hands the tapped view to
 * target.onClick. Each view is also kept in a private field of this binder, because unbind() nulls
 * the activity's fields first and still needs the views to remove their listeners. Build it only
 * after the layout is in the root. unbind() may be called just once.
 */
package com.norrerel.medicalassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the four home tiles. Each goes to onClick(View), which branches on the tile's id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(), then null; a null here is how a second unbind() is detected.
   */
  private MainActivity target;

  private View llMainFirstView;

  private View llMainScendView;

  private View llMainThirdView;

  private View llMainFourView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the first
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_main_first, "field 'llMainFirst' and method 'onClick'");
    target.llMainFirst = Utils.castView(view, R.id.ll_main_first, "field 'llMainFirst'", LinearLayout.class);
    llMainFirstView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_scend, "field 'llMainScend' and method 'onClick'");
    target.llMainScend = Utils.castView(view, R.id.ll_main_scend, "field 'llMainScend'", LinearLayout.class);
    llMainScendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_third, "field 'llMainThird' and method 'onClick'");
    target.llMainThird = Utils.castView(view, R.id.ll_main_third, "field 'llMainThird'", LinearLayout.class);
    llMainThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_four, "field 'llMainFour' and method 'onClick'");
    target.llMainFour = Utils.castView(view, R.id.ll_main_four, "field 'llMainFour'", LinearLayout.class);
    llMainFourView = view;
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
    // The target is copied and cleared first, so a later unbind() finds null and throws instead of
    // touching views that were already released.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainFirst = null;
    target.llMainScend = null;
    target.llMainThird = null;
    target.llMainFour = null;

    // Removing the listener drops the anonymous class's reference to the activity from a view that
    // may outlive it.
    llMainFirstView.setOnClickListener(null);
    llMainFirstView = null;
    llMainScendView.setOnClickListener(null);
    llMainScendView = null;
    llMainThirdView.setOnClickListener(null);
    llMainThirdView = null;
    llMainFourView.setOnClickListener(null);
    llMainFourView = null;
  }
}
