/*
 * Connects MessAgeActivity to its layout by looking up its one list view by id and storing it in
 * clvInvoicefeeList. unbind clears that field and the stored activity, and it throws if called a
 * second time.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.view.CustomListView;

public class MessAgeActivity_ViewBinding implements Unbinder {
  private MessAgeActivity target;

  @UiThread
  public MessAgeActivity_ViewBinding(MessAgeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessAgeActivity_ViewBinding(MessAgeActivity target, View source) {
    this.target = target;

    target.clvInvoicefeeList = Utils.findRequiredViewAsType(source, R.id.clv_invoicefee_list, "field 'clvInvoicefeeList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessAgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clvInvoicefeeList = null;

  }
}
