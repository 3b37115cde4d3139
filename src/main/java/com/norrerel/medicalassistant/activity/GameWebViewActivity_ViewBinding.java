/*
 * Binds GameWebViewActivity's WebView from a root view into its field and clears it on unbind.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class GameWebViewActivity_ViewBinding implements Unbinder {
  private GameWebViewActivity target;

  @UiThread
  public GameWebViewActivity_ViewBinding(GameWebViewActivity target) {
    // With no explicit root, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameWebViewActivity_ViewBinding(GameWebViewActivity target, View source) {
    this.target = target;

    target.wv_common = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_common'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebViewActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_common = null;
  }
}
