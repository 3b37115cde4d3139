/*
 * Copies the search field and the list view of a CollectionDataActivity layout into that
 * activity's fields, and nulls them again in unbind. There are no click listeners, so unbind only
 * clears the fields.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.view.CustomListView;

public class CollectionDataActivity_ViewBinding implements Unbinder {
  private CollectionDataActivity target;

  @UiThread
  public CollectionDataActivity_ViewBinding(CollectionDataActivity target) {
    // Searches the whole window hierarchy through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDataActivity_ViewBinding(CollectionDataActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here instead of producing a
    // null field.
    target.etCollectionSerch = Utils.findRequiredViewAsType(source, R.id.et_collection_serch, "field 'etCollectionSerch'", EditText.class);
    target.clvCollectionList = Utils.findRequiredViewAsType(source, R.id.clv_collection_list, "field 'clvCollectionList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDataActivity target = this.target;
    // The binding is single-use, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCollectionSerch = null;
    target.clvCollectionList = null;
  }
}
