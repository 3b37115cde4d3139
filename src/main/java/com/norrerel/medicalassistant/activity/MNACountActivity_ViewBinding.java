/*
 * Connects MNACountActivity's annotated fields to views in a given root view and routes taps on
 * the result layout to its onClick. The constructor must run before the activity uses any bound
 * field. It looks up each id, checks the view's type and assigns it, throwing if a view is missing
 * or of the wrong type. unbind reverses this by nulling every field and detaching the click
 * listener, and it may be called only once.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class MNACountActivity_ViewBinding implements Unbinder
{
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private MNACountActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View llMnacountResultView;

  @UiThread
  public MNACountActivity_ViewBinding(MNACountActivity target)
  {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNACountActivity_ViewBinding(final MNACountActivity target, View source)
  {
    this.target = target;

    View view;
    // Each lookup fails fast with the quoted field name in the error message if the id is absent
    // or the view is not of the requested class.
    target.scChronic = Utils.findRequiredViewAsType(source, R.id.sc_chronic, "field 'scChronic'", Switch.class);
    target.scMedicinetime = Utils.findRequiredViewAsType(source, R.id.sc_medicinetime, "field 'scMedicinetime'", Switch.class);
    target.scLive = Utils.findRequiredViewAsType(source, R.id.sc_live, "field 'scLive'", Switch.class);
    target.scSleeptime = Utils.findRequiredViewAsType(source, R.id.sc_sleeptime, "field 'scSleeptime'", Switch.class);
    target.scActivity = Utils.findRequiredViewAsType(source, R.id.sc_activity, "field 'scActivity'", Switch.class);
    target.scKnowledge = Utils.findRequiredViewAsType(source, R.id.sc_knowledge, "field 'scKnowledge'", Switch.class);
    target.rbEconomics1 = Utils.findRequiredViewAsType(source, R.id.rb_economics1, "field 'rbEconomics1'", RadioButton.class);
    target.rbEconomics2 = Utils.findRequiredViewAsType(source, R.id.rb_economics2, "field 'rbEconomics2'", RadioButton.class);
    target.rbEconomics3 = Utils.findRequiredViewAsType(source, R.id.rb_economics3, "field 'rbEconomics3'", RadioButton.class);
    target.rgEconomics = Utils.findRequiredViewAsType(source, R.id.rg_economics, "field 'rgEconomics'", RadioGroup.class);
    target.rbFood1 = Utils.findRequiredViewAsType(source, R.id.rb_food1, "field 'rbFood1'", RadioButton.class);
    target.rbFood2 = Utils.findRequiredViewAsType(source, R.id.rb_food2, "field 'rbFood2'", RadioButton.class);
    target.rbFood3 = Utils.findRequiredViewAsType(source, R.id.rb_food3, "field 'rbFood3'", RadioButton.class);
    target.rgFood = Utils.findRequiredViewAsType(source, R.id.rg_food, "field 'rgFood'", RadioGroup.class);
    target.rbFoodtimes1 = Utils.findRequiredViewAsType(source, R.id.rb_foodtimes1, "field 'rbFoodtimes1'", RadioButton.class);
    target.rbFoodtimes2 = Utils.findRequiredViewAsType(source, R.id.rb_foodtimes2, "field 'rbFoodtimes2'", RadioButton.class);
    target.rbFoodtimes3 = Utils.findRequiredViewAsType(source, R.id.rb_foodtimes3, "field 'rbFoodtimes3'", RadioButton.class);
    target.rgFoodtimes = Utils.findRequiredViewAsType(source, R.id.rg_foodtimes, "field 'rgFoodtimes'", RadioGroup.class);
    target.rbFoodkind1 = Utils.findRequiredViewAsType(source, R.id.rb_foodkind1, "field 'rbFoodkind1'", RadioButton.class);
    target.rbFoodkind2 = Utils.findRequiredViewAsType(source, R.id.rb_foodkind2, "field 'rbFoodkind2'", RadioButton.class);
    target.rbFoodkind3 = Utils.findRequiredViewAsType(source, R.id.rb_foodkind3, "field 'rbFoodkind3'", RadioButton.class);
    target.rgFoodkind = Utils.findRequiredViewAsType(source, R.id.rg_foodkind, "field 'rgFoodkind'", RadioGroup.class);
    target.scOil = Utils.findRequiredViewAsType(source, R.id.sc_oil, "field 'scOil'", Switch.class);
    target.scVegetables = Utils.findRequiredViewAsType(source, R.id.sc_vegetables, "field 'scVegetables'", Switch.class);
    target.scLeg = Utils.findRequiredViewAsType(source, R.id.sc_leg, "field 'scLeg'", Switch.class);
    target.scWaist = Utils.findRequiredViewAsType(source, R.id.sc_waist, "field 'scWaist'", Switch.class);
    // The result layout is fetched once as a plain View because it serves both as a field and as
    // the click source; the cast to LinearLayout is checked separately.
    view = Utils.findRequiredView(source, R.id.ll_mnacount_result, "field 'llMnacountResult' and method 'onClick'");
    target.llMnacountResult = Utils.castView(view, R.id.ll_mnacount_result, "field 'llMnacountResult'", LinearLayout.class);
    llMnacountResultView = view;
    // The debouncing listener suppresses repeated clicks delivered before the first is handled, so
    // a double tap does not run onClick, with its writes, activity start and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick();
      }
    });
    target.tvWaistText = Utils.findRequiredViewAsType(source, R.id.tv_waist_text, "field 'tvWaistText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MNACountActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's fields stop holding the view hierarchy.
    target.scChronic = null;
    target.scMedicinetime = null;
    target.scLive = null;
    target.scSleeptime = null;
    target.scActivity = null;
    target.scKnowledge = null;
    target.rbEconomics1 = null;
    target.rbEconomics2 = null;
    target.rbEconomics3 = null;
    target.rgEconomics = null;
    target.rbFood1 = null;
    target.rbFood2 = null;
    target.rbFood3 = null;
    target.rgFood = null;
    target.rbFoodtimes1 = null;
    target.rbFoodtimes2 = null;
    target.rbFoodtimes3 = null;
    target.rgFoodtimes = null;
    target.rbFoodkind1 = null;
    target.rbFoodkind2 = null;
    target.rbFoodkind3 = null;
    target.rgFoodkind = null;
    target.scOil = null;
    target.scVegetables = null;
    target.scLeg = null;
    target.scWaist = null;
    target.llMnacountResult = null;
    target.tvWaistText = null;

    // The listener's anonymous class captures the target, so it is detached to release that
    // reference from the view.
    llMnacountResultView.setOnClickListener(null);
    llMnacountResultView = null;
  }
}
