/*
 * Connects NutrSupportTreatmentFirstActivity to its layout through ButterKnife. The constructor
 * looks up nineteen views by id and stores them in the activity's fields. It also gives each of
 * the three LinearLayouts a debounced click listener that forwards to the activity's
 * onClick(View). unbind reverses all of this, clearing every field and removing the listeners, and
 * may run only once per binding.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class NutrSupportTreatmentFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private NutrSupportTreatmentFirstActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View llNutSavaView;

  private View llNutPdfView;

  private View llNutJisuanView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  @UiThread
  public NutrSupportTreatmentFirstActivity_ViewBinding(NutrSupportTreatmentFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutrSupportTreatmentFirstActivity_ViewBinding(final NutrSupportTreatmentFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing. The typed variant also throws if the view has another class. So a layout change
    // breaks binding at once instead of leaving a null field.
    target.lvNutr = Utils.findRequiredViewAsType(source, R.id.lv_nutr, "field 'lvNutr'", ListView.class);
    target.stIsStyle = Utils.findRequiredViewAsType(source, R.id.st_isStyle, "field 'stIsStyle'", Switch.class);
    target.spKwstyle = Utils.findRequiredViewAsType(source, R.id.sp_kwstyle, "field 'spKwstyle'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ll_nut_sava, "field 'llNutSava' and method 'onClick'");
    target.llNutSava = Utils.castView(view, R.id.ll_nut_sava, "field 'llNutSava'", LinearLayout.class);
    llNutSavaView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches onClick once. All three listeners pass the clicked view, which
    // lets the activity tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nut_pdf, "field 'llNutPdf' and method 'onClick'");
    target.llNutPdf = Utils.castView(view, R.id.ll_nut_pdf, "field 'llNutPdf'", LinearLayout.class);
    llNutPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nut_jisuan, "field 'llNutJisuan' and method 'onClick'");
    target.llNutJisuan = Utils.castView(view, R.id.ll_nut_jisuan, "field 'llNutJisuan'", LinearLayout.class);
    llNutJisuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num, "field 'tvDanNum'", TextView.class);
    target.tvNpc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
    target.tvPutaotang = Utils.findRequiredViewAsType(source, R.id.tv_putaotang, "field 'tvPutaotang'", TextView.class);
    target.tvZhifang = Utils.findRequiredViewAsType(source, R.id.tv_zhifang, "field 'tvZhifang'", TextView.class);
    target.tvTangzhibi = Utils.findRequiredViewAsType(source, R.id.tv_tangzhibi, "field 'tvTangzhibi'", TextView.class);
    target.tvShentouya = Utils.findRequiredViewAsType(source, R.id.tv_shentouya, "field 'tvShentouya'", TextView.class);
    target.tvAllKcal = Utils.findRequiredViewAsType(source, R.id.tv_all_kcal, "field 'tvAllKcal'", TextView.class);
    target.tvZhiAn = Utils.findRequiredViewAsType(source, R.id.tv_zhi_an, "field 'tvZhiAn'", TextView.class);
    target.tvAllYeti = Utils.findRequiredViewAsType(source, R.id.tv_all_yeti, "field 'tvAllYeti'", TextView.class);
    target.tvMaxNacl = Utils.findRequiredViewAsType(source, R.id.tv_max_nacl, "field 'tvMaxNacl'", TextView.class);
    target.tvMaxKcl = Utils.findRequiredViewAsType(source, R.id.tv_max_kcl, "field 'tvMaxKcl'", TextView.class);
    target.tvMaxMg = Utils.findRequiredViewAsType(source, R.id.tv_max_mg, "field 'tvMaxMg'", TextView.class);
    target.tvMaxMl = Utils.findRequiredViewAsType(source, R.id.tv_max_ml, "field 'tvMaxMl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutrSupportTreatmentFirstActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNutr = null;
    target.stIsStyle = null;
    target.spKwstyle = null;
    target.llNutSava = null;
    target.llNutPdf = null;
    target.llNutJisuan = null;
    target.tvDanNum = null;
    target.tvNpc = null;
    target.tvPutaotang = null;
    target.tvZhifang = null;
    target.tvTangzhibi = null;
    target.tvShentouya = null;
    target.tvAllKcal = null;
    target.tvZhiAn = null;
    target.tvAllYeti = null;
    target.tvMaxNacl = null;
    target.tvMaxKcl = null;
    target.tvMaxMg = null;
    target.tvMaxMl = null;

    // The anonymous listeners capture the activity, so removing them from the retained views stops
    // those views from holding the activity after unbinding.
    llNutSavaView.setOnClickListener(null);
    llNutSavaView = null;
    llNutPdfView.setOnClickListener(null);
    llNutPdfView = null;
    llNutJisuanView.setOnClickListener(null);
    llNutJisuanView = null;
  }
}
