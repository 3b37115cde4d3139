/*
 * Wires NutritionEntryActivity to its layout. The constructor finds three required views by id and
 * puts them in the activity's fields. It gives the choose-user text a click handler that calls the
 * activity's no-argument onClick. unbind undoes this by nulling the fields and the listener, and
 * it can run only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.view.CustomListView;

public class NutritionEntryActivity_ViewBinding implements Unbinder {
  private NutritionEntryActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  private View tvChooseUserView;

  @UiThread
  public NutritionEntryActivity_ViewBinding(NutritionEntryActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionEntryActivity_ViewBinding(final NutritionEntryActivity target, View source) {
    this.target = target;

    View view;
    target.etUserSerch = Utils.findRequiredViewAsType(source, R.id.et_user_serch, "field 'etUserSerch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_user, "field 'tvChooseUser' and method 'onClick'");
    target.tvChooseUser = Utils.castView(view, R.id.tv_choose_user, "field 'tvChooseUser'", TextView.class);
    tvChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.clvNutrionentryList = Utils.findRequiredViewAsType(source, R.id.clv_nutrionentry_list, "field 'clvNutrionentryList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionEntryActivity target = this.target;
    // A second unbind call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserSerch = null;
    target.tvChooseUser = null;
    target.clvNutrionentryList = null;

    tvChooseUserView.setOnClickListener(null);
    tvChooseUserView = null;
  }
}
