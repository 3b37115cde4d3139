/*
 * Connects the views of NutritionalAssessmentActivity's layout to the activity's fields, and sends
 * clicks on its LinearLayout rows to the activity's onClick. The constructor looks up each view by
 * resource id under a source view and casts it to the declared widget type. It stores the result
 * in a target field and, for each clickable row, attaches a debouncing listener that calls
 * target.onClick. The clickable rows are also kept in this object so unbind can later detach their
 * listeners. The constructor needs the layout to be in place already, and unbind may be called
 * only once afterwards, since a second call throws.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

/**
 * As an Unbinder, its unbind method is the single way to release what the constructor set up: the
 * activity's view fields and the click listeners on its rows.
 */
public class NutritionalAssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect that it
   * is being called a second time.
   */
  private NutritionalAssessmentActivity target;

  /**
   * The row views below are kept apart from the activity's fields so unbind can still remove their
   * click listeners after it has nulled those fields; each one is set in the constructor together
   * with its listener.
   */
  private View llSavaCountView;

  private View llSavaNutrView;

  private View llTunView;

  private View llTsfView;

  private View llShouView;

  private View llHuxiView;

  private View llBigView;

  private View llDanbaiView;

  private View llZhuantieView;

  private View llQiandanView;

  private View llShihuangdanView;

  private View llXainweidanView;

  private View llYidaoView;

  private View llCfanyingView;

  private View llEntryDataView;

  private View llSaveView;

  @UiThread
  public NutritionalAssessmentActivity_ViewBinding(NutritionalAssessmentActivity target) {
    // Binds against the decor view, the root of the activity's whole window, so any id in its
    // content layout can be found; the content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field of target from views found under source. Each lookup is required, so a
   * missing id or a view of the wrong type raises IllegalStateException instead of leaving a field
   * null; after a normal return, every field bound here is non-null.
   */
  @UiThread
  public NutritionalAssessmentActivity_ViewBinding(final NutritionalAssessmentActivity target,
      View source) {
    // Stored so unbind can clear the same activity's fields later; the anonymous listeners below
    // capture the final target parameter, not this field.
    this.target = target;

    // One scratch variable is reused for each clickable row: it holds the found view long enough
    // to cast it, record it for unbind and attach the listener.
    View view;
    // The view is looked up without a type check. The description string names both the field and
    // the click method, so a layout without ll_sava_count fails right here with a message naming
    // llSavaCount and onClick.
    view = Utils.findRequiredView(source, R.id.ll_sava_count, "field 'llSavaCount' and method 'onClick'");
    // The cast is checked: a view with this id that is not a LinearLayout fails here with the
    // field's description, rather than with a bare ClassCastException at some later use.
    target.llSavaCount = Utils.castView(view, R.id.ll_sava_count, "field 'llSavaCount'", LinearLayout.class);
    // Keeps the uncast view so unbind can still remove its listener after target.llSavaCount has
    // been set to null.
    llSavaCountView = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set. It then clears the flag and posts a reset to the view, so a second tap on this row or
    // any other bound row is dropped until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound row calls the same target.onClick with the clicked view, so the view it
        // receives is the only thing that tells the activity which row was tapped.
        target.onClick(p0);
      }
    });
    // Same four steps as the row above: required lookup, checked cast to LinearLayout, reference
    // kept for unbind, and a debounced listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.ll_sava_nutr, "field 'llSavaNutr' and method 'onClick'");
    target.llSavaNutr = Utils.castView(view, R.id.ll_sava_nutr, "field 'llSavaNutr'", LinearLayout.class);
    llSavaNutrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields, with no click method, are looked up and cast in one call; they
    // have no entry among the row fields of this class, and unbind only nulls them.
    target.ivTun = Utils.findRequiredViewAsType(source, R.id.iv_tun, "field 'ivTun'", ImageView.class);
    target.ivGantan = Utils.findRequiredViewAsType(source, R.id.iv_gantan, "field 'ivGantan'", ImageView.class);
    target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    target.ivHuxi = Utils.findRequiredViewAsType(source, R.id.iv_huxi, "field 'ivHuxi'", ImageView.class);
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.ivDanbai = Utils.findRequiredViewAsType(source, R.id.iv_danbai, "field 'ivDanbai'", ImageView.class);
    target.ivZhuantie = Utils.findRequiredViewAsType(source, R.id.iv_zhuantie, "field 'ivZhuantie'", ImageView.class);
    target.ivQiandan = Utils.findRequiredViewAsType(source, R.id.iv_qiandan, "field 'ivQiandan'", ImageView.class);
    target.ivShihuangdan = Utils.findRequiredViewAsType(source, R.id.iv_shihuangdan, "field 'ivShihuangdan'", ImageView.class);
    target.ivXainweidan = Utils.findRequiredViewAsType(source, R.id.iv_xainweidan, "field 'ivXainweidan'", ImageView.class);
    target.ivYidao = Utils.findRequiredViewAsType(source, R.id.iv_yidao, "field 'ivYidao'", ImageView.class);
    target.ivCfanying = Utils.findRequiredViewAsType(source, R.id.iv_cfanying, "field 'ivCfanying'", ImageView.class);
    target.ivWeight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'ivWeight'", ImageView.class);
    target.ivXunhong = Utils.findRequiredViewAsType(source, R.id.iv_xunhong, "field 'ivXunhong'", ImageView.class);
    target.ivXuexi = Utils.findRequiredViewAsType(source, R.id.iv_xuexi, "field 'ivXuexi'", ImageView.class);
    target.ivHong = Utils.findRequiredViewAsType(source, R.id.iv_hong, "field 'ivHong'", ImageView.class);
    target.ivZong = Utils.findRequiredViewAsType(source, R.id.iv_zong, "field 'ivZong'", ImageView.class);
    target.ivXueqing = Utils.findRequiredViewAsType(source, R.id.iv_xueqing, "field 'ivXueqing'", ImageView.class);
    target.ivWeisheng = Utils.findRequiredViewAsType(source, R.id.iv_weisheng, "field 'ivWeisheng'", ImageView.class);
    // Each row from here to ll_cfanying follows the same pattern; taking any of these ids out of
    // the layout, or changing its type, makes the constructor throw at that row.
    view = Utils.findRequiredView(source, R.id.ll_tun, "field 'llTun' and method 'onClick'");
    target.llTun = Utils.castView(view, R.id.ll_tun, "field 'llTun'", LinearLayout.class);
    llTunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tsf, "field 'llTsf' and method 'onClick'");
    target.llTsf = Utils.castView(view, R.id.ll_tsf, "field 'llTsf'", LinearLayout.class);
    llTsfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou, "field 'llShou' and method 'onClick'");
    target.llShou = Utils.castView(view, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    llShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huxi, "field 'llHuxi' and method 'onClick'");
    target.llHuxi = Utils.castView(view, R.id.ll_huxi, "field 'llHuxi'", LinearLayout.class);
    llHuxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big, "field 'llBig' and method 'onClick'");
    target.llBig = Utils.castView(view, R.id.ll_big, "field 'llBig'", LinearLayout.class);
    llBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danbai, "field 'llDanbai' and method 'onClick'");
    target.llDanbai = Utils.castView(view, R.id.ll_danbai, "field 'llDanbai'", LinearLayout.class);
    llDanbaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuantie, "field 'llZhuantie' and method 'onClick'");
    target.llZhuantie = Utils.castView(view, R.id.ll_zhuantie, "field 'llZhuantie'", LinearLayout.class);
    llZhuantieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandan, "field 'llQiandan' and method 'onClick'");
    target.llQiandan = Utils.castView(view, R.id.ll_qiandan, "field 'llQiandan'", LinearLayout.class);
    llQiandanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shihuangdan, "field 'llShihuangdan' and method 'onClick'");
    target.llShihuangdan = Utils.castView(view, R.id.ll_shihuangdan, "field 'llShihuangdan'", LinearLayout.class);
    llShihuangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xainweidan, "field 'llXainweidan' and method 'onClick'");
    target.llXainweidan = Utils.castView(view, R.id.ll_xainweidan, "field 'llXainweidan'", LinearLayout.class);
    llXainweidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yidao, "field 'llYidao' and method 'onClick'");
    target.llYidao = Utils.castView(view, R.id.ll_yidao, "field 'llYidao'", LinearLayout.class);
    llYidaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cfanying, "field 'llCfanying' and method 'onClick'");
    target.llCfanying = Utils.castView(view, R.id.ll_cfanying, "field 'llCfanying'", LinearLayout.class);
    llCfanyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Switch fields get no listener from this class; reading their state or reacting to it is
    // left to the activity.
    target.stKouqiang = Utils.findRequiredViewAsType(source, R.id.st_kouqiang, "field 'stKouqiang'", Switch.class);
    target.stTengtou = Utils.findRequiredViewAsType(source, R.id.st_tengtou, "field 'stTengtou'", Switch.class);
    target.stTunye = Utils.findRequiredViewAsType(source, R.id.st_tunye, "field 'stTunye'", Switch.class);
    target.stExin = Utils.findRequiredViewAsType(source, R.id.st_exin, "field 'stExin'", Switch.class);
    target.stFuxie = Utils.findRequiredViewAsType(source, R.id.st_fuxie, "field 'stFuxie'", Switch.class);
    target.stShiyu = Utils.findRequiredViewAsType(source, R.id.st_shiyu, "field 'stShiyu'", Switch.class);
    // The EditText fields are likewise only looked up and cast; each id must exist in the layout
    // as an EditText, and nothing here reads or sets their text.
    target.etEntryWeight = Utils.findRequiredViewAsType(source, R.id.et_entry_weight, "field 'etEntryWeight'", EditText.class);
    target.etInputShangtun = Utils.findRequiredViewAsType(source, R.id.et_input_shangtun, "field 'etInputShangtun'", EditText.class);
    target.etInputSndtou = Utils.findRequiredViewAsType(source, R.id.et_input_sndtou, "field 'etInputSndtou'", EditText.class);
    target.etInputShangzhi = Utils.findRequiredViewAsType(source, R.id.et_input_shangzhi, "field 'etInputShangzhi'", EditText.class);
    target.etFeihuo = Utils.findRequiredViewAsType(source, R.id.et_feihuo, "field 'etFeihuo'", EditText.class);
    target.etInputZuida = Utils.findRequiredViewAsType(source, R.id.et_input_zuida, "field 'etInputZuida'", EditText.class);
    target.etIpputDanbai = Utils.findRequiredViewAsType(source, R.id.et_ipput_danbai, "field 'etIpputDanbai'", EditText.class);
    target.etZhauntie = Utils.findRequiredViewAsType(source, R.id.et_zhauntie, "field 'etZhauntie'", EditText.class);
    // qianbai is bound by the same rule as the surrounding fields, using the id and field name
    // exactly as written.
    target.qianbai = Utils.findRequiredViewAsType(source, R.id.qianbai, "field 'qianbai'", EditText.class);
    target.etShihuang = Utils.findRequiredViewAsType(source, R.id.et_shihuang, "field 'etShihuang'", EditText.class);
    target.etInputXianwei = Utils.findRequiredViewAsType(source, R.id.et_input_xianwei, "field 'etInputXianwei'", EditText.class);
    target.etInputYidao = Utils.findRequiredViewAsType(source, R.id.et_input_yidao, "field 'etInputYidao'", EditText.class);
    target.etInputCfanying = Utils.findRequiredViewAsType(source, R.id.et_input_cfanying, "field 'etInputCfanying'", EditText.class);
    target.etInputXuehong = Utils.findRequiredViewAsType(source, R.id.et_input_xuehong, "field 'etInputXuehong'", EditText.class);
    target.etInputWhiteCell = Utils.findRequiredViewAsType(source, R.id.et_input_white_cell, "field 'etInputWhiteCell'", EditText.class);
    target.etInputHongxibao = Utils.findRequiredViewAsType(source, R.id.et_input_hongxibao, "field 'etInputHongxibao'", EditText.class);
    target.etInputLinba = Utils.findRequiredViewAsType(source, R.id.et_input_linba, "field 'etInputLinba'", EditText.class);
    target.etInputGubing = Utils.findRequiredViewAsType(source, R.id.et_input_gubing, "field 'etInputGubing'", EditText.class);
    target.etInputGucao = Utils.findRequiredViewAsType(source, R.id.et_input_gucao, "field 'etInputGucao'", EditText.class);
    target.etInputGuan = Utils.findRequiredViewAsType(source, R.id.et_input_guan, "field 'etInputGuan'", EditText.class);
    target.etInputTotalBilirubin = Utils.findRequiredViewAsType(source, R.id.et_input_total_bilirubin, "field 'etInputTotalBilirubin'", EditText.class);
    target.etInputDirectBilirubin = Utils.findRequiredViewAsType(source, R.id.et_input_direct_bilirubin, "field 'etInputDirectBilirubin'", EditText.class);
    target.etInputNiaoshu = Utils.findRequiredViewAsType(source, R.id.et_input_niaoshu, "field 'etInputNiaoshu'", EditText.class);
    target.etInputJihan = Utils.findRequiredViewAsType(source, R.id.et_input_jihan, "field 'etInputJihan'", EditText.class);
    target.etInputZongdan = Utils.findRequiredViewAsType(source, R.id.et_input_zongdan, "field 'etInputZongdan'", EditText.class);
    target.etInputGaoyou = Utils.findRequiredViewAsType(source, R.id.et_input_gaoyou, "field 'etInputGaoyou'", EditText.class);
    target.etInputGaomidu = Utils.findRequiredViewAsType(source, R.id.et_input_gaomidu, "field 'etInputGaomidu'", EditText.class);
    target.etInputDimidu = Utils.findRequiredViewAsType(source, R.id.et_input_dimidu, "field 'etInputDimidu'", EditText.class);
    target.etInputNa = Utils.findRequiredViewAsType(source, R.id.et_input_na, "field 'etInputNa'", EditText.class);
    target.etInputK = Utils.findRequiredViewAsType(source, R.id.et_input_k, "field 'etInputK'", EditText.class);
    target.etInputCl = Utils.findRequiredViewAsType(source, R.id.et_input_cl, "field 'etInputCl'", EditText.class);
    target.etInputCa = Utils.findRequiredViewAsType(source, R.id.et_input_ca, "field 'etInputCa'", EditText.class);
    target.etInputMg = Utils.findRequiredViewAsType(source, R.id.et_input_mg, "field 'etInputMg'", EditText.class);
    target.etInputP = Utils.findRequiredViewAsType(source, R.id.et_input_p, "field 'etInputP'", EditText.class);
    target.etInputGlucose = Utils.findRequiredViewAsType(source, R.id.et_input_glucose, "field 'etInputGlucose'", EditText.class);
    // tvEntryDate is bound only as a TextView field; the row llEntryData that follows carries the
    // click listener.
    target.tvEntryDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date, "field 'tvEntryDate'", TextView.class);
    // Bound with the same required lookup, checked cast, kept reference and debounced onClick
    // forwarding as the rows above.
    view = Utils.findRequiredView(source, R.id.ll_entry_data, "field 'llEntryData' and method 'onClick'");
    target.llEntryData = Utils.castView(view, R.id.ll_entry_data, "field 'llEntryData'", LinearLayout.class);
    llEntryDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These TextView and ImageView fields, ivBtsend among them, get no listener from this class,
    // so a tap on them does not reach onClick through this binding.
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvJihan = Utils.findRequiredViewAsType(source, R.id.tv_jihan, "field 'tvJihan'", TextView.class);
    target.ivBtsend = Utils.findRequiredViewAsType(source, R.id.iv_btsend, "field 'ivBtsend'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvShihuangdan = Utils.findRequiredViewAsType(source, R.id.tv_shihuangdan, "field 'tvShihuangdan'", TextView.class);
    target.tvGubing = Utils.findRequiredViewAsType(source, R.id.tv_gubing, "field 'tvGubing'", TextView.class);
    target.tvInputTotalBilirubin = Utils.findRequiredViewAsType(source, R.id.tv_input_total_bilirubin, "field 'tvInputTotalBilirubin'", TextView.class);
    // The last clickable row; like the others, it is recorded in llSaveView and its clicks pass
    // through the shared debounce to target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: clear the stored target, null the activity's view
   * fields, then remove the listeners from the rows kept here. It may be called only once per
   * instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the field can be cleared at once, while the local still
    // gives access to the activity's fields below.
    NutritionalAssessmentActivity target = this.target;
    // A repeated call finds the field already null and throws, so callers must not unbind the same
    // instance twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is released, so any later call fails at the check above even if a
    // step below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they are not used after
    // unbinding; the list follows the order in which the constructor bound them.
    target.llSavaCount = null;
    target.llSavaNutr = null;
    target.ivTun = null;
    target.ivGantan = null;
    target.ivShou = null;
    target.ivHuxi = null;
    target.ivBig = null;
    target.ivDanbai = null;
    target.ivZhuantie = null;
    target.ivQiandan = null;
    target.ivShihuangdan = null;
    target.ivXainweidan = null;
    target.ivYidao = null;
    target.ivCfanying = null;
    target.ivWeight = null;
    target.ivXunhong = null;
    target.ivXuexi = null;
    target.ivHong = null;
    target.ivZong = null;
    target.ivXueqing = null;
    target.ivWeisheng = null;
    target.llTun = null;
    target.llTsf = null;
    target.llShou = null;
    target.llHuxi = null;
    target.llBig = null;
    target.llDanbai = null;
    target.llZhuantie = null;
    target.llQiandan = null;
    target.llShihuangdan = null;
    target.llXainweidan = null;
    target.llYidao = null;
    target.llCfanying = null;
    target.stKouqiang = null;
    target.stTengtou = null;
    target.stTunye = null;
    target.stExin = null;
    target.stFuxie = null;
    target.stShiyu = null;
    target.etEntryWeight = null;
    target.etInputShangtun = null;
    target.etInputSndtou = null;
    target.etInputShangzhi = null;
    target.etFeihuo = null;
    target.etInputZuida = null;
    target.etIpputDanbai = null;
    target.etZhauntie = null;
    target.qianbai = null;
    target.etShihuang = null;
    target.etInputXianwei = null;
    target.etInputYidao = null;
    target.etInputCfanying = null;
    target.etInputXuehong = null;
    target.etInputWhiteCell = null;
    target.etInputHongxibao = null;
    target.etInputLinba = null;
    target.etInputGubing = null;
    target.etInputGucao = null;
    target.etInputGuan = null;
    target.etInputTotalBilirubin = null;
    target.etInputDirectBilirubin = null;
    target.etInputNiaoshu = null;
    target.etInputJihan = null;
    target.etInputZongdan = null;
    target.etInputGaoyou = null;
    target.etInputGaomidu = null;
    target.etInputDimidu = null;
    target.etInputNa = null;
    target.etInputK = null;
    target.etInputCl = null;
    target.etInputCa = null;
    target.etInputMg = null;
    target.etInputP = null;
    target.etInputGlucose = null;
    target.tvEntryDate = null;
    target.llEntryData = null;
    target.tvMac = null;
    target.tvJihan = null;
    target.ivBtsend = null;
    target.tvWeight = null;
    target.tvShihuangdan = null;
    target.tvGubing = null;
    target.tvInputTotalBilirubin = null;
    target.llSave = null;

    // Listeners are removed through the views kept in this object, not through the activity's
    // fields, which are already null; this also drops the anonymous listeners that capture the
    // activity.
    llSavaCountView.setOnClickListener(null);
    // Each row reference is nulled right after its listener is removed, so this object holds no
    // views once unbind returns.
    llSavaCountView = null;
    llSavaNutrView.setOnClickListener(null);
    llSavaNutrView = null;
    llTunView.setOnClickListener(null);
    llTunView = null;
    llTsfView.setOnClickListener(null);
    llTsfView = null;
    llShouView.setOnClickListener(null);
    llShouView = null;
    llHuxiView.setOnClickListener(null);
    llHuxiView = null;
    llBigView.setOnClickListener(null);
    llBigView = null;
    llDanbaiView.setOnClickListener(null);
    llDanbaiView = null;
    llZhuantieView.setOnClickListener(null);
    llZhuantieView = null;
    llQiandanView.setOnClickListener(null);
    llQiandanView = null;
    llShihuangdanView.setOnClickListener(null);
    llShihuangdanView = null;
    llXainweidanView.setOnClickListener(null);
    llXainweidanView = null;
    llYidaoView.setOnClickListener(null);
    llYidaoView = null;
    llCfanyingView.setOnClickListener(null);
    llCfanyingView = null;
    llEntryDataView.setOnClickListener(null);
    llEntryDataView = null;
    // llSave's listener is removed last, matching its place as the last row bound in the
    // constructor.
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
