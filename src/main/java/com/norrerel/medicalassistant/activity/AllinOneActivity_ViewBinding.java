/*
 * Copies the views of an AllinOneActivity layout into the activity's fields and sends clicks on
 * three LinearLayouts to the activity's onClick. The unbind method later undoes both. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches
 * whatever root it is given. Every lookup is a required one, so a missing id or a view of the
 * wrong type fails during construction rather than leaving a null field. A binding can be unbound
 * only once, and a second unbind call throws.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class AllinOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null in unbind, which is how unbind detects that it has
   * already run.
   */
  private AllinOneActivity target;

  /**
   * Kept apart from target.llAlloneSava so that unbind can still reach the view and detach its
   * listener after the activity's fields are nulled.
   */
  private View llAlloneSavaView;

  private View llAllonePdfView;

  private View llAlloneJisuanView;

  @UiThread
  public AllinOneActivity_ViewBinding(AllinOneActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllinOneActivity_ViewBinding(final AllinOneActivity target, View source) {
    this.target = target;

    View view;
    target.ivBtfirstTrean = Utils.findRequiredViewAsType(source, R.id.iv_btfirst_trean, "field 'ivBtfirstTrean'", ImageView.class);
    target.ivBtfirstShuoming = Utils.findRequiredViewAsType(source, R.id.iv_btfirst_shuoming, "field 'ivBtfirstShuoming'", ImageView.class);
    target.tvZhongneng = Utils.findRequiredViewAsType(source, R.id.tv_zhongneng, "field 'tvZhongneng'", TextView.class);
    target.tvFeidanbai = Utils.findRequiredViewAsType(source, R.id.tv_feidanbai, "field 'tvFeidanbai'", TextView.class);
    target.tvZhongyeti = Utils.findRequiredViewAsType(source, R.id.tv_zhongyeti, "field 'tvZhongyeti'", TextView.class);
    target.tvZongdan = Utils.findRequiredViewAsType(source, R.id.tv_zongdan, "field 'tvZongdan'", TextView.class);
    target.tvRedanbi = Utils.findRequiredViewAsType(source, R.id.tv_redanbi, "field 'tvRedanbi'", TextView.class);
    target.putaot = Utils.findRequiredViewAsType(source, R.id.putaot, "field 'putaot'", TextView.class);
    target.tvZhif = Utils.findRequiredViewAsType(source, R.id.tv_zhif, "field 'tvZhif'", TextView.class);
    target.tvZhifangbi = Utils.findRequiredViewAsType(source, R.id.tv_zhifangbi, "field 'tvZhifangbi'", TextView.class);
    target.shentou = Utils.findRequiredViewAsType(source, R.id.shentou, "field 'shentou'", TextView.class);
    target.tvZuida = Utils.findRequiredViewAsType(source, R.id.tv_zuida, "field 'tvZuida'", TextView.class);
    target.tvZuida10 = Utils.findRequiredViewAsType(source, R.id.tv_zuida10, "field 'tvZuida10'", TextView.class);
    target.tvZuida25 = Utils.findRequiredViewAsType(source, R.id.tv_zuida25, "field 'tvZuida25'", TextView.class);
    target.tvZuidaml = Utils.findRequiredViewAsType(source, R.id.tv_zuidaml, "field 'tvZuidaml'", TextView.class);
    target.tvHuanzhequn = Utils.findRequiredViewAsType(source, R.id.tv_huanzhequn, "field 'tvHuanzhequn'", TextView.class);
    // The view is fetched untyped first because the same instance is both cast into the field and
    // given a listener. The description names both the field and the method so a failure message
    // points to both bindings.
    view = Utils.findRequiredView(source, R.id.ll_allone_sava, "field 'llAlloneSava' and method 'onClick'");
    target.llAlloneSava = Utils.castView(view, R.id.ll_allone_sava, "field 'llAlloneSava'", LinearLayout.class);
    llAlloneSavaView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks that arrive before the
    // previous one has been handled, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts call the same target.onClick with the tapped view, so the activity
        // must tell them apart by the view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allone_pdf, "field 'llAllonePdf' and method 'onClick'");
    target.llAllonePdf = Utils.castView(view, R.id.ll_allone_pdf, "field 'llAllonePdf'", LinearLayout.class);
    llAllonePdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allone_jisuan, "field 'llAlloneJisuan' and method 'onClick'");
    target.llAlloneJisuan = Utils.castView(view, R.id.ll_allone_jisuan, "field 'llAlloneJisuan'", LinearLayout.class);
    llAlloneJisuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHuanzhe = Utils.findRequiredViewAsType(source, R.id.iv_huanzhe, "field 'ivHuanzhe'", ImageView.class);
    target.lvAllinoneList = Utils.findRequiredViewAsType(source, R.id.lv_allinone_list, "field 'lvAllinoneList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllinOneActivity target = this.target;
    // Prevents a second unbind from running on a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind call hits the check above.
    this.target = null;

    target.ivBtfirstTrean = null;
    target.ivBtfirstShuoming = null;
    target.tvZhongneng = null;
    target.tvFeidanbai = null;
    target.tvZhongyeti = null;
    target.tvZongdan = null;
    target.tvRedanbi = null;
    target.putaot = null;
    target.tvZhif = null;
    target.tvZhifangbi = null;
    target.shentou = null;
    target.tvZuida = null;
    target.tvZuida10 = null;
    target.tvZuida25 = null;
    target.tvZuidaml = null;
    target.tvHuanzhequn = null;
    target.llAlloneSava = null;
    target.llAllonePdf = null;
    target.llAlloneJisuan = null;
    target.ivHuanzhe = null;
    target.lvAllinoneList = null;

    // The listeners capture target. Detaching them through the kept view references drops that
    // reference, so the views no longer keep the activity reachable.
    llAlloneSavaView.setOnClickListener(null);
    llAlloneSavaView = null;
    llAllonePdfView.setOnClickListener(null);
    llAllonePdfView = null;
    llAlloneJisuanView.setOnClickListener(null);
    llAlloneJisuanView = null;
  }
}
