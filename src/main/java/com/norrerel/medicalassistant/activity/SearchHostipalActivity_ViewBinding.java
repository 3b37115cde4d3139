/*
 * Connects a SearchHostipalActivity to its views. The constructor finds the search field, the
 * choose-user text and the list by id in the source view and assigns them to the activity's
 * fields. It also routes taps on the choose-user text to the activity's onClick(). unbind() undoes
 * this once, nulling the fields and detaching the listener.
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

public class SearchHostipalActivity_ViewBinding implements Unbinder {
  private SearchHostipalActivity target;

  private View tvChooseUserView;

  @UiThread
  public SearchHostipalActivity_ViewBinding(SearchHostipalActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHostipalActivity_ViewBinding(final SearchHostipalActivity target, View source) {
    this.target = target;

    View view;
    target.etSerchHostial = Utils.findRequiredViewAsType(source, R.id.et_serch_hostial, "field 'etSerchHostial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_user, "field 'tvChooseUser' and method 'onClick'");
    target.tvChooseUser = Utils.castView(view, R.id.tv_choose_user, "field 'tvChooseUser'", TextView.class);
    // Kept here so unbind() can still remove the listener after the activity's field is nulled.
    tvChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.clvHostipalList = Utils.findRequiredViewAsType(source, R.id.clv_hostipal_list, "field 'clvHostipalList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHostipalActivity target = this.target;
    // A second unbind() call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerchHostial = null;
    target.tvChooseUser = null;
    target.clvHostipalList = null;

    tvChooseUserView.setOnClickListener(null);
    tvChooseUserView = null;
  }
}
