/*
 * Copies the one list view of a CollectionDataDetailActivity layout into its
 * clvCollectiondetailList field, and clears it in unbind. The one-argument constructor searches
 * the activity's decor view, and the other searches any root it is given.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.view.CustomListView;

public class CollectionDataDetailActivity_ViewBinding implements Unbinder {
  private CollectionDataDetailActivity target;

  @UiThread
  public CollectionDataDetailActivity_ViewBinding(CollectionDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDataDetailActivity_ViewBinding(CollectionDataDetailActivity target,
      View source) {
    this.target = target;

    // This is a required lookup, so a layout missing this id or holding another view type fails at
    // binding time.
    target.clvCollectiondetailList = Utils.findRequiredViewAsType(source, R.id.clv_collectiondetail_list, "field 'clvCollectiondetailList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDataDetailActivity target = this.target;
    // The target is used as a once-only flag, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clvCollectiondetailList = null;
  }
}
