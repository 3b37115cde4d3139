/*
 * Connects TestActivity's eight buttons to its click methods. The constructor finds each button
 * under a root view, stores it in a field and sets a listener that calls the matching method.
 * unbind later removes those listeners and clears every reference. The stored fields exist so that
 * unbind can reach the same views. Create it once per bound activity and call unbind at most once.
 */
package com.norrerel.medicalassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View btnNrs;
  private View btnNrsResult;
  private View btnMust;
  private View btnMustResult;
  private View btnSga;
  private View btnSgaResult;
  private View btnMna;
  private View btnMnaResult;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // With no root given, the search starts at the window's decor view, so setContent must already
    // have installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the last argument only describes
    // this binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_nrs, "method 'toNrsActivity'");
    btnNrs = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so a quick double
    // tap does not normally launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNrsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nrs_result, "method 'toNrsResultActivity'");
    btnNrsResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNrsResultActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_must, "method 'toMustActivity'");
    btnMust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMustActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_must_result, "method 'toMustResultActivity'");
    btnMustResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMustResultActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sga, "method 'toSgaActivity'");
    btnSga = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSgaActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sga_result, "method 'toSgaResultActivity'");
    btnSgaResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSgaResultActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mna, "method 'toMnaActivity'");
    btnMna = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMnaActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mna_result, "method 'toMnaResultActivity'");
    btnMnaResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMnaResultActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind fails here instead of touching fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer keep the activity reachable.
    btnNrs.setOnClickListener(null);
    btnNrs = null;
    btnNrsResult.setOnClickListener(null);
    btnNrsResult = null;
    btnMust.setOnClickListener(null);
    btnMust = null;
    btnMustResult.setOnClickListener(null);
    btnMustResult = null;
    btnSga.setOnClickListener(null);
    btnSga = null;
    btnSgaResult.setOnClickListener(null);
    btnSgaResult = null;
    btnMna.setOnClickListener(null);
    btnMna = null;
    btnMnaResult.setOnClickListener(null);
    btnMnaResult = null;
  }
}
