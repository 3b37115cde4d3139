/*
 * Butter Knife binding for AuditFaildActivity with a single clickable LinearLayout. Its debounced
 * clicks call target.onClick() with no argument. unbind() may run once, and it clears both the
 * activity field and the listener.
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
 * Binds the resubmit button, which goes to the no-argument onClick().
 */
public class AuditFaildActivity_ViewBinding implements Unbinder {
  private AuditFaildActivity target;

  private View llAuditfaildView;

  @UiThread
  public AuditFaildActivity_ViewBinding(AuditFaildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFaildActivity_ViewBinding(final AuditFaildActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_auditfaild, "field 'llAuditfaild' and method 'onClick'");
    target.llAuditfaild = Utils.castView(view, R.id.ll_auditfaild, "field 'llAuditfaild'", LinearLayout.class);
    llAuditfaildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before cleanup, so a repeated call finds null and
    // throws.
    AuditFaildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAuditfaild = null;

    // This uses the binder's own reference because target.llAuditfaild is already null at this
    // point.
    llAuditfaildView.setOnClickListener(null);
    llAuditfaildView = null;
  }
}
