/*
 * Butter Knife binding for PersonalCenterActivity. For eight clickable views (seven RelativeLayout
 * rows and the LinearLayout exit view) it looks the view up, stores it in the activity, keeps a
 * copy here and attaches a debounced listener that passes the view to target.onClick(View). Three
 * TextViews, tvPersonName, tvPersonHostial and tvVersion, are stored without listeners. Every id
 * is required, so the first missing one stops binding with an IllegalStateException and leaves the
 * later fields unset. unbind() nulls all eleven activity fields and then detaches the eight
 * listeners, and may run only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * Binds the profile hub. Every row and the exit button go to onClick(View), which branches on
 * the clicked view's id.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null afterwards marks the bindings as released.
   */
  private PersonalCenterActivity target;

  private View rlSetinformationView;

  private View rlMessageView;

  private View rlDataCollectionView;

  private View rlFeedbackView;

  private View rlChangePwdView;

  private View rlGameView;

  private View llExitView;

  private View rlVersionView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // The decor view is the root, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and castView fails if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_setinformation, "field 'rlSetinformation' and method 'onClick'");
    target.rlSetinformation = Utils.castView(view, R.id.rl_setinformation, "field 'rlSetinformation'", RelativeLayout.class);
    rlSetinformationView = view;
    // The debounced listener drops a tap arriving before the previous one is handled, so a double
    // tap on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_collection, "field 'rlDataCollection' and method 'onClick'");
    target.rlDataCollection = Utils.castView(view, R.id.rl_data_collection, "field 'rlDataCollection'", RelativeLayout.class);
    rlDataCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onClick'");
    target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels are plain typed lookups with no listener, so no binder copy is kept for
    // them.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonHostial = Utils.findRequiredViewAsType(source, R.id.tv_person_hostial, "field 'tvPersonHostial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_game, "field 'rlGame' and method 'onClick'");
    target.rlGame = Utils.castView(view, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    rlGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit view is a LinearLayout, unlike the rows, so castView is given LinearLayout.class; a
    // changed view type in the layout must be matched here.
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onClick'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_version row is clickable, while tv_version, bound just after it, is a plain TextView.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, so a missing tv_version fails only after all eight listeners are already
    // attached.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because target was nulled by the first.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The TextView fields are cleared too, though they have no listener to remove.
    target.rlSetinformation = null;
    target.rlMessage = null;
    target.rlDataCollection = null;
    target.rlFeedback = null;
    target.rlChangePwd = null;
    target.tvPersonName = null;
    target.tvPersonHostial = null;
    target.rlGame = null;
    target.llExit = null;
    target.rlVersion = null;
    target.tvVersion = null;

    // The order matches construction; each view drops its listener, which held the activity.
    rlSetinformationView.setOnClickListener(null);
    rlSetinformationView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlDataCollectionView.setOnClickListener(null);
    rlDataCollectionView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlGameView.setOnClickListener(null);
    rlGameView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
  }
}
