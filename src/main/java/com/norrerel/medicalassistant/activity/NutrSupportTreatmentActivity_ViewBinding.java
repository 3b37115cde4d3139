/*
 * Connects NutrSupportTreatmentActivity's annotated fields to views in its layout and routes taps
 * to its onClick. ButterKnife.bind(activity) constructs it with the activity. The constructor
 * looks up each required view by id, casts it and assigns it to the matching field. The three
 * clickable views also get listeners that forward to onClick. unbind reverses this by nulling the
 * fields and detaching the listeners.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutrSupportTreatmentActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null in unbind; a second unbind call then throws.
	 */
	private NutrSupportTreatmentActivity target;

	/**
	 * The clickable views are kept here so unbind can remove their listeners after the activity's
	 * own fields are nulled.
	 */
	private View llGongyeThreeView;
	private View llPeizhiOneView;
	private View ivEnergyView;

	@UiThread
	public NutrSupportTreatmentActivity_ViewBinding(NutrSupportTreatmentActivity target) {
		// Searches the whole window, so every id must exist in activity_nutrsupporttreatment or
		// lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NutrSupportTreatmentActivity_ViewBinding(final NutrSupportTreatmentActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or wrong view type throws an IllegalStateException whose message includes
		// the quoted field description.
		target.ivBtfirst = Utils.findRequiredViewAsType(source, R.id.iv_btfirst, "field 'ivBtfirst'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_gongye_three, "field 'llGongyeThree' and method 'onClick'");
		target.llGongyeThree = Utils.castView(view, R.id.ll_gongye_three, "field 'llGongyeThree'", LinearLayout.class);
		llGongyeThreeView = view;
		// DebouncingOnClickListener drops a second tap that arrives before the first has been
		// handled, so one gesture starts only one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_peizhi_one, "field 'llPeizhiOne' and method 'onClick'");
		target.llPeizhiOne = Utils.castView(view, R.id.ll_peizhi_one, "field 'llPeizhiOne'", LinearLayout.class);
		llPeizhiOneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_energy, "field 'ivEnergy' and method 'onClick'");
		target.ivEnergy = Utils.castView(view, R.id.iv_energy, "field 'ivEnergy'", ImageView.class);
		ivEnergyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvEnergy1 = Utils.findRequiredViewAsType(source, R.id.tv_energy1, "field 'tvEnergy1'", TextView.class);
		target.tvEnergy2 = Utils.findRequiredViewAsType(source, R.id.tv_energy2, "field 'tvEnergy2'", TextView.class);
		target.tvEnergy3 = Utils.findRequiredViewAsType(source, R.id.tv_energy3, "field 'tvEnergy3'", TextView.class);
		target.etFactor1 = Utils.findRequiredViewAsType(source, R.id.et_factor1, "field 'etFactor1'", EditText.class);
		target.etFactor2 = Utils.findRequiredViewAsType(source, R.id.et_factor2, "field 'etFactor2'", EditText.class);
		target.etChangdao = Utils.findRequiredViewAsType(source, R.id.et_changdao, "field 'etChangdao'", EditText.class);
		target.etPn = Utils.findRequiredViewAsType(source, R.id.et_pn, "field 'etPn'", EditText.class);
		target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
		target.tvEnergy4 = Utils.findRequiredViewAsType(source, R.id.tv_energy4, "field 'tvEnergy4'", TextView.class);
		target.etDabaizhi = Utils.findRequiredViewAsType(source, R.id.et_dabaizhi, "field 'etDabaizhi'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NutrSupportTreatmentActivity target = this.target;
		// Guards against double unbind; target is cleared first so a repeat call hits this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBtfirst = null;
		target.llGongyeThree = null;
		target.llPeizhiOne = null;
		target.ivEnergy = null;
		target.tvEnergy1 = null;
		target.tvEnergy2 = null;
		target.tvEnergy3 = null;
		target.etFactor1 = null;
		target.etFactor2 = null;
		target.etChangdao = null;
		target.etPn = null;
		target.tvPn = null;
		target.tvEnergy4 = null;
		target.etDabaizhi = null;

		// Removing the listeners drops their references to the activity, so the views no longer
		// call onClick after unbinding.
		llGongyeThreeView.setOnClickListener(null);
		llGongyeThreeView = null;
		llPeizhiOneView.setOnClickListener(null);
		llPeizhiOneView = null;
		ivEnergyView.setOnClickListener(null);
		ivEnergyView = null;
	}
}
