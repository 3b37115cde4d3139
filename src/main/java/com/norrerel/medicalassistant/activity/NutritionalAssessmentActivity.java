/*
 * Collects a patient's nutrition assessment: an entry date, six yes/no switches and thirty-five
 * text inputs for measurements and lab values, plus info rows that show fixed help text. initView
 * reads patientId and record_id from the launching intent and ties each switch to a string field.
 * When a record id is present, it also builds the ordered views list and calls getRecordDetail,
 * which writes the stored values back into the form by index. The three save buttons set
 * intentType and call saveData. saveData copies every input into fields and posts them through
 * savehealthyrecord, and on success intentType decides where the screen goes.
 */
package com.norrerel.medicalassistant.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.RecordDetailInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.utils.DateUtil;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * setContent, setTitleText, showPopupWindow, startActivityWithAnim, startActivity(Class) and
 * lifecycleSubject are not declared here, so they come from BaseActivity or its ancestors.
 */
public class NutritionalAssessmentActivity extends BaseActivity {


    @BindView(R.id.iv_tun)
    ImageView ivTun;
    @BindView(R.id.ll_tun)
    LinearLayout llTun;
    @BindView(R.id.ll_tsf)
    LinearLayout llTsf;
    @BindView(R.id.iv_gantan)
    ImageView ivGantan;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.iv_huxi)
    ImageView ivHuxi;
    @BindView(R.id.ll_huxi)
    LinearLayout llHuxi;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.ll_big)
    LinearLayout llBig;
    @BindView(R.id.iv_danbai)
    ImageView ivDanbai;
    @BindView(R.id.ll_danbai)
    LinearLayout llDanbai;
    @BindView(R.id.iv_zhuantie)
    ImageView ivZhuantie;
    @BindView(R.id.ll_zhuantie)
    LinearLayout llZhuantie;
    @BindView(R.id.iv_qiandan)
    ImageView ivQiandan;
    @BindView(R.id.ll_qiandan)
    LinearLayout llQiandan;
    @BindView(R.id.iv_shihuangdan)
    ImageView ivShihuangdan;
    @BindView(R.id.tv_shihuangdan)
    TextView tvShihuangdan;
    @BindView(R.id.ll_shihuangdan)
    LinearLayout llShihuangdan;
    @BindView(R.id.iv_xainweidan)
    ImageView ivXainweidan;
    @BindView(R.id.ll_xainweidan)
    LinearLayout llXainweidan;
    @BindView(R.id.iv_yidao)
    ImageView ivYidao;
    @BindView(R.id.ll_yidao)
    LinearLayout llYidao;
    @BindView(R.id.iv_cfanying)
    ImageView ivCfanying;
    @BindView(R.id.ll_cfanying)
    LinearLayout llCfanying;
    @BindView(R.id.iv_weisheng)
    ImageView ivWeisheng;
    /**
     * These are snapshots of the text inputs, refreshed only when saveData runs; they do not
     * follow typing and hold stale or null values before the first save.
     */
    private String cfanying;
    private String yidao;
    private String xainwei;
    private String shihuang;
    private String qianbai1;
    private String zhuantie;
    private String danbai;
    private String zuida;
    private String feihuo;
    private String shangzhi;
    private String santou;
    private String shangbi;
    private String tizhong;
    @BindView(R.id.iv_hong)
    ImageView ivHong;
    @BindView(R.id.et_input_hongxibao)
    EditText etInputHongxibao;
    @BindView(R.id.et_input_linba)
    EditText etInputLinba;
    @BindView(R.id.iv_xunhong)
    ImageView ivXunhong;
    @BindView(R.id.et_input_white_cell)
    EditText etInputWhiteCell;
    @BindView(R.id.iv_xuexi)
    ImageView ivXuexi;
    @BindView(R.id.iv_xueqing)
    ImageView ivXueqing;
    @BindView(R.id.et_input_xuehong)
    EditText etInputXuehong;
    @BindView(R.id.tv_gubing)
    TextView tvGubing;
    @BindView(R.id.et_input_gubing)
    EditText etInputGubing;
    @BindView(R.id.et_input_gucao)
    EditText etInputGucao;
    @BindView(R.id.et_input_guan)
    EditText etInputGuan;
    @BindView(R.id.tv_input_total_bilirubin)
    TextView tvInputTotalBilirubin;
    @BindView(R.id.et_input_total_bilirubin)
    EditText etInputTotalBilirubin;
    @BindView(R.id.et_input_direct_bilirubin)
    EditText etInputDirectBilirubin;
    @BindView(R.id.tv_jihan)
    TextView tvJihan;
    @BindView(R.id.et_input_jihan)
    EditText etInputJihan;
    @BindView(R.id.et_input_zongdan)
    EditText etInputZongdan;
    @BindView(R.id.et_input_niaoshu)
    EditText etInputNiaoshu;
    @BindView(R.id.iv_zong)
    ImageView ivZong;
    @BindView(R.id.et_input_gaoyou)
    EditText etInputGaoyou;

    @BindView(R.id.et_input_gaomidu)
    EditText etInputGaomidu;
    @BindView(R.id.et_input_dimidu)
    EditText etInputDimidu;
    @BindView(R.id.et_input_na)
    EditText etInputNa;
    @BindView(R.id.et_input_k)
    EditText etInputK;
    @BindView(R.id.et_input_cl)
    EditText etInputCl;
    @BindView(R.id.et_input_ca)
    EditText etInputCa;
    @BindView(R.id.et_input_mg)
    EditText etInputMg;
    @BindView(R.id.et_input_p)
    EditText etInputP;
    @BindView(R.id.et_input_glucose)
    EditText etInputGlucose;
    @BindView(R.id.iv_weight)
    ImageView ivWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.iv_btsend)
    ImageView ivBtsend;
    @BindView(R.id.et_entry_weight)
    EditText etEntryWeight;
    @BindView(R.id.et_input_shangtun)
    EditText etInputShangtun;
    @BindView(R.id.et_input_sndtou)
    EditText etInputSndtou;
    @BindView(R.id.et_input_shangzhi)
    EditText etInputShangzhi;
    @BindView(R.id.et_feihuo)
    EditText etFeihuo;
    @BindView(R.id.et_input_zuida)
    EditText etInputZuida;
    @BindView(R.id.et_ipput_danbai)
    EditText etIpputDanbai;
    @BindView(R.id.et_zhauntie)
    EditText etZhauntie;
    @BindView(R.id.qianbai)
    EditText qianbai;
    @BindView(R.id.et_shihuang)
    EditText etShihuang;
    @BindView(R.id.et_input_xianwei)
    EditText etInputXianwei;
    @BindView(R.id.et_input_yidao)
    EditText etInputYidao;
    @BindView(R.id.et_input_cfanying)
    EditText etInputCfanying;
    /**
     * The checked state of each switch is mirrored into kouqiang, tengtong, tunye, eyin, fuxie and
     * shiyu by the listeners set up in initView, and those strings are what get saved.
     */
    @BindView(R.id.st_kouqiang)
    Switch stKouqiang;
    @BindView(R.id.st_tengtou)
    Switch stTengtou;
    @BindView(R.id.st_tunye)
    Switch stTunye;
    @BindView(R.id.st_exin)
    Switch stExin;
    @BindView(R.id.st_fuxie)
    Switch stFuxie;
    @BindView(R.id.st_shiyu)
    Switch stShiyu;
    /**
     * Set by the save buttons right before saveData and read later in the success callback: "1"
     * opens NutritionalMainActivity, "2" opens NutritionalSupportActivity, and "3" finishes this
     * screen.
     */
    private String intentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrion_assesment);
        // Binding must happen after the layout is set and before initView, since initView
        // immediately uses the bound views and switches.
        ButterKnife.bind(this);
        initView();
    }

    @BindView(R.id.tv_entry_date)
    TextView tvEntryDate;
    @BindView(R.id.ll_entry_data)
    LinearLayout llEntryData;
    @BindView(R.id.ll_sava_count)
    LinearLayout llSavaCount;
    @BindView(R.id.ll_sava_nutr)
    LinearLayout llSavaNutr;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Starts at the current moment and changes only through the date picker; saving uses the text
     * shown in tvEntryDate, not this field.
     */
    private Date entryDate = new Date();
    /**
     * Reused by the picker both to split entryDate into year, month and day and to rebuild a Date
     * from the chosen values.
     */
    private Calendar calendar = Calendar.getInstance();
    private String gubing;
    private String gucao;
    private String guan;
    private String totalBilirubin;
    private String directBilirubin;
    private String zongdan;
    private String gaoyou;
    private String gaomidu;
    private String dimidu;
    private String na;
    private String k;
    private String cl;
    private String ca;
    private String mg;
    private String p;
    private String glucose;
    private String patientId;
    private String recordId;
    /**
     * Switch states are sent as the strings 是 (yes) and 否 (no); defaulting to 否 means a switch
     * that is never toggled and never loaded saves as 否.
     */
    private String kouqiang="否";
    private String tengtong="否";
    private String tunye="否";
    private String eyin="否";
    private String fuxie="否";
    private String shiyu="否";
    private String recordDate;
    private String hongxibao;
    private String linba;
    private String xuehong;
    private String whiteCell;
    /**
     * Filled only in edit mode. The position of each view is the index in the record's resultStr
     * array whose value it displays, so reordering or inserting a view shifts which stored value
     * lands where.
     */
    private List<View> views=new ArrayList<>();
    private String jihan;
    private String niaoshu;

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_pingding));
        // Shows today's date until the user picks another or a loaded record overwrites the text.
        tvEntryDate.setText(DateUtil.format(entryDate));
        // patientId stays null unless the intent carries a non-empty patientId extra; it is passed
        // unchanged to the save call and to NutritionalMainActivity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))&&getIntent().getStringExtra("patientId")!=null){
            patientId=getIntent().getStringExtra("patientId");
        }
        // Null when the extra is absent; the emptiness check below treats null and "" alike and
        // decides whether an existing record is loaded.
        recordId=getIntent().getStringExtra("record_id");
        // The listeners also fire when getRecordDetail changes a switch's state programmatically,
        // so loaded yes/no values reach the string fields that saveData sends.
        stKouqiang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked){
                            kouqiang="是";
                        }else {
                            kouqiang="否";
                        }
            }
        });
        stTengtou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    tengtong="是";
                }else {
                    tengtong="否";
                }
            }
        });
        stTunye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    tunye="是";
                }else {
                    tunye="否";
                }
            }
        });
        stExin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    eyin="是";
                }else {
                    eyin="否";
                }
            }
        });
        stFuxie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    fuxie="是";
                }else {
                    fuxie="否";
                }
            }
        });
        stShiyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    shiyu="是";
                }else {
                    shiyu="否";
                }
            }
        });
        // Edit mode: build the index map first, then fetch, because the fetch callback indexes
        // into views.
        if (!TextUtils.isEmpty(recordId)){
            //是否口腔
            views.add(tvEntryDate);
            // Indices 1 to 6 must stay these six Switches and index 0 the date TextView, because
            // getRecordDetail casts by index range and treats every index from 7 on as an
            // EditText.
            views.add(stKouqiang);
            views.add(stTengtou);
            views.add(stTunye);
            views.add(stExin);
            views.add(stFuxie);
            views.add(stShiyu);
            //其他textview
            views.add(etEntryWeight);
            // From the date onward, the list follows the argument order of savehealthyrecord after
            // patientId and recordId, so view i pairs with argument i+2; for example,
            // etEntryWeight at index 7 matches tizhong, argument 9.
            views.add(etInputShangtun);
            views.add(etInputSndtou);
            views.add(etInputShangzhi);
            views.add(etFeihuo);
            views.add(etInputZuida);
            views.add(etIpputDanbai);
            views.add(etZhauntie);
            views.add(qianbai);
            views.add(etShihuang);
            views.add(etInputXianwei);
            views.add(etInputYidao);
            views.add(etInputCfanying);
            //血常规红细胞
            views.add(etInputXuehong);
            views.add(etInputWhiteCell);
            views.add(etInputHongxibao);
            views.add(etInputLinba);
            //生化系列
            views.add(etInputGubing);
            views.add(etInputGucao);
            views.add(etInputGuan);
            views.add(etInputTotalBilirubin);
            views.add(etInputDirectBilirubin);


            views.add(etInputNiaoshu);
            views.add(etInputJihan);
            views.add(etInputZongdan);
            views.add(etInputGaoyou);
            views.add(etInputGaomidu);
            views.add(etInputDimidu);
            views.add(etInputNa);
            views.add(etInputK);
            views.add(etInputCl);
            views.add(etInputCa);
            views.add(etInputMg);
            views.add(etInputP);
            views.add(etInputGlucose);
            // Runs only after every view has been added, so that a reply of any length shorter
            // than the list can be written into it.
            getRecordDetail(recordId);
        }
    }

    private void showDatePicker() {
        // Seeds the calendar with the current entryDate so the dialog opens on the last chosen
        // date rather than on a leftover value.
        calendar.setTime(entryDate);

        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker and Calendar both use zero-based months, so the values pass straight
                // through; picking 5 March gives month 2. Calendar.set with three fields keeps the
                // time of day already in the calendar.
                calendar.set(year, month, day);
                entryDate = calendar.getTime();
                // Only the picker path updates both entryDate and the shown text; saveData reads
                // the shown text.
                tvEntryDate.setText(DateUtil.format(entryDate));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick({R.id.ll_entry_data, R.id.ll_tun, R.id.ll_tsf, R.id.ll_shou,
            R.id.ll_huxi, R.id.ll_big, R.id.ll_danbai, R.id.ll_zhuantie, R.id.ll_qiandan,
            R.id.ll_shihuangdan, R.id.ll_xainweidan, R.id.ll_yidao, R.id.ll_cfanying, R.id.ll_save, R.id.ll_sava_count, R.id.ll_sava_nutr})
    public void onClick(View view) {
        String hint;
        switch (view.getId()) {
            case R.id.ll_entry_data:
                showDatePicker();
                break;
            // The info rows only show a help text anchored to their icon and change no data;
            // ll_tsf uses ivGantan as its anchor, not a view named after tsf.
            case R.id.ll_tun:
                 hint = "用卷尺测量肩峰和尺骨鹰嘴中点手臂的围长。是体重无法测量是很好的替代指标";
                showPopupWindow(hint, ivTun);
                break;
            case R.id.ll_tsf:
                 hint = "上臂自然下垂，在左上臂背侧(左肩峰至尺骨鹰嘴的中点)上方约1~2cm处用卡尺测量，可分析出机体肌肉和脂肪的比例";
                showPopupWindow(hint, ivGantan);
                break;
            case R.id.ll_shou:
                 hint = "握力是反映肌肉功能变化的一个非常有效的指标，也反映了肌肉组织增长和减少状况，可用于监测患者手术前后变化或长期随访";
                showPopupWindow(hint, ivShou);
                break;
            case R.id.ll_huxi:
                 hint = "呼吸功能与机体蛋白质营养状况密切相关，如果机体蛋白质减少20%，呼吸能力会急剧下降";
                showPopupWindow(hint, ivHuxi);
                break;
            case R.id.ll_big:
                 hint = "又名呼气流量峰值，是指用力肺活量测定过程中，呼气流量最快时的瞬间流速";
                showPopupWindow(hint, ivBig);
                break;
            case R.id.ll_danbai:
                 hint = "血转运蛋白，维持血管液体及电解质平衡，半衰期17-20天";
                showPopupWindow(hint, ivDanbai);
                break;
            case R.id.ll_zhuantie:
                 hint="运载铁离子，半衰期8-10天";
                showPopupWindow(hint, ivZhuantie);
                break;
            case R.id.ll_qiandan:
                 hint="运载甲状腺素，半衰期2天";
                showPopupWindow(hint, ivQiandan);
                break;
            case R.id.ll_shihuangdan:
                hint="运载维生素A,半衰期12小时";
                showPopupWindow(hint, ivShihuangdan);
                break;
            case R.id.ll_xainweidan:
                hint="创伤愈合，促进细胞发育，调节细胞生长及分化，半衰期15小时";
                showPopupWindow(hint, ivXainweidan);
                break;
            case R.id.ll_yidao:
                hint="为生长激素刺激肝脏蛋白质合成的产物，在急性应激反应中更加准确反应营养状态，但并非常规检测项目";
                showPopupWindow(hint, ivYidao);
                break;
            case R.id.ll_cfanying:
                hint="在炎症反应及感染时升高，提示增加营养风险";
                showPopupWindow(hint, ivCfanying);
                break;
            // The three save buttons differ only in intentType; the value must be assigned before
            // saveData starts the request, because the success callback reads it afterward.
            case R.id.ll_save:
                intentType="3";
                saveData();
                break;
            case R.id.ll_sava_count:
                intentType="1";
                saveData();
                break;
            case R.id.ll_sava_nutr:
                intentType="2";
                saveData();
                break;
        }
    }

    private void saveData() {
         // Reads every input at click time. Empty inputs are sent as empty strings, and no value
         // is checked or parsed as a number here.
         recordDate = tvEntryDate.getText().toString();
         tizhong = etEntryWeight.getText().toString();
         shangbi = etInputShangtun.getText().toString();
         santou = etInputSndtou.getText().toString();
         shangzhi = etInputShangzhi.getText().toString();
         feihuo = etFeihuo.getText().toString();
         zuida = etInputZuida.getText().toString();
         danbai = etIpputDanbai.getText().toString();
         zhuantie = etZhauntie.getText().toString();
         qianbai1 = qianbai.getText().toString();
         shihuang = etShihuang.getText().toString();
         xainwei = etInputXianwei.getText().toString();
         yidao = etInputYidao.getText().toString();
         cfanying=etInputCfanying.getText().toString();
         xuehong=etInputXuehong.getText().toString();
         whiteCell=etInputWhiteCell.getText().toString();
         hongxibao=etInputHongxibao.getText().toString();
         linba=etInputLinba.getText().toString();
         gubing=etInputGubing.getText().toString();
         gucao=etInputGucao.getText().toString();
         guan=etInputGuan.getText().toString();
         totalBilirubin=etInputTotalBilirubin.getText().toString();
         directBilirubin=etInputDirectBilirubin.getText().toString();
         niaoshu=etInputNiaoshu.getText().toString();
         jihan=etInputJihan.getText().toString();
         zongdan=etInputZongdan.getText().toString();
         gaoyou=etInputGaoyou.getText().toString();
         gaomidu=etInputGaomidu.getText().toString();
         dimidu=etInputDimidu.getText().toString();
         na=etInputNa.getText().toString();
         k=etInputK.getText().toString();
         cl=etInputCl.getText().toString();
         ca=etInputCa.getText().toString();
         mg=etInputMg.getText().toString();
         p=etInputP.getText().toString();
         glucose=etInputGlucose.getText().toString();
        // Arguments are positional and must stay in the same order as the API method's parameters;
        // the views list in initView mirrors this order for loading.
        savehealthyrecord(patientId, recordId, recordDate,  kouqiang,  tengtong,  tunye,  eyin,  fuxie,  shiyu,  tizhong,  shangbi,  santou,  shangzhi,  feihuo,  zuida,  danbai,  zhuantie,  qianbai1,  shihuang,  xainwei,  yidao,  cfanying,  xuehong,  whiteCell,  hongxibao,  linba,  gubing,  gucao,  guan,  totalBilirubin,  directBilirubin,  niaoshu,  jihan,  zongdan,  gaoyou,  gaomidu,  dimidu,  na,  k,  cl,  ca,  mg,  p,  glucose);
    }
    /**
     * Pure pass-through of all 44 values to the API call; it also attaches the handlers that
     * either report an error or navigate based on intentType.
     */
    private void savehealthyrecord(String patientId, String recordId, String recordDate, String kouqiang, String tengtong, String tunye, String eyin, String fuxie, String shiyu, String tizhong, String shangbi, String santou, String shangzhi, String feihuo, String zuida, String danbai, String zhuantie, String qianbai1, String shihuang, String xainwei, String yidao, String cfanying, String xuehong, String whiteCell, String hongxibao, String linba, String gubing, String gucao, String guan, String totalBilirubin, String directBilirubin, String niaoshu, String jihan, String zongdan, String gaoyou, String gaomidu, String dimidu, String na, String k, String cl, String ca, String mg, String p, String glucose){
        HttpUtil.getInstance().toSubscribe(Api.getDefault().savehealthyrecord( patientId,  recordId,  recordDate,  kouqiang,  tengtong,  tunye,  eyin,  fuxie,  shiyu,  tizhong,  shangbi,  santou,  shangzhi,  feihuo,  zuida,  danbai,  zhuantie,  qianbai1,  shihuang,  xainwei,  yidao,  cfanying,  xuehong,  whiteCell,  hongxibao,  linba,  gubing,  gucao,  guan,  totalBilirubin,  directBilirubin,  niaoshu,  jihan,  zongdan,  gaoyou,  gaomidu,  dimidu,  na,  k,  cl,  ca,  mg,  p,  glucose), new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onError(String code, String message) {
// On failure, the server's message is shown and the form and fields stay as they are, so the user
// can press save again.
Toast.makeText(NutritionalAssessmentActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(Object result) {
                // intentType is never null here, because every save button assigns it before
                // saveData. Route "1" passes newtype "2" and the patientId read in initView.
                if (intentType.equals("1")){
                    Intent intent=new Intent(NutritionalAssessmentActivity.this,NutritionalMainActivity.class);
                    intent.putExtra("newtype","2");
                    intent.putExtra("patientId",patientId);
                    startActivityWithAnim(intent);
                }else if (intentType.equals("2")){
                    // Route "2" starts the support screen and does not call finish in this
                    // callback.
                    startActivity(NutritionalSupportActivity.class);
                }else {
                    // Any other value, which in practice is "3" from ll_save, closes this screen
                    // after the save succeeds.
                    finish();
                }
            }
        }, this.lifecycleSubject);

    }
    /**
     * Loads a stored record into the form and stores the patient details returned with it; it is
     * called only from initView in edit mode.
     */
    private void getRecordDetail(String recordId){
        HttpUtil.getInstance().toSubscribe(Api.getDefault().getRecordDetail( recordId), new ProgressSubscriber<RecordDetailInfo>(this){
            @Override
            protected void _onError(String code, String message) {
                Toast.makeText(NutritionalAssessmentActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(RecordDetailInfo info) {
                // A null or empty resultStr leaves every field showing its default, and the
                // patient details below are stored anyway.
                String[] resultStr = info.getResultStr();
                if (resultStr!=null){
                    if (resultStr.length>0){
                        for (int i = 0; i < resultStr.length; i++) {
                             // Each value goes to the view at the same index. Index 0 sets the
                             // date text, indices 1 to 6 set switch states, and higher indices set
                             // EditText contents; for example, resultStr[7] fills etEntryWeight.
                             if (i==0){
                                 ((TextView)views.get(i)).setText(resultStr[i]);
                             }else if (i>0&&i<7){
                                 // Only the exact string 否 unchecks the switch; 是, an empty string
                                 // or any other text checks it. For example, resultStr[1] = "是"
                                 // checks stKouqiang, and its listener then sets kouqiang to "是".
                                 if ("否".equals(resultStr[i])){
                                     ((Switch)views.get(i)).setChecked(false);
                                 }else {
                                     ((Switch)views.get(i)).setChecked(true);
                                 }
                             }else {
                                 ((EditText)views.get(i)).setText(resultStr[i]);
                             }
                        }
                    }
                }
                // Patient details returned with the record are stored through SharedPreConfig
                // under the keys age, sex, weight and hight. The weight stored is the record's
                // weight, not the value typed into etEntryWeight.
                String age = info.getAge();
                String gender = info.getGender();
                String height = info.getHeight();
                String weight = info.getWeight();
                SharedPreConfig.getInstance().setValueByKey(NutritionalAssessmentActivity.this,"age",age,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionalAssessmentActivity.this,"sex",gender,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionalAssessmentActivity.this,"weight",weight,"SP");
                SharedPreConfig.getInstance().setValueByKey(NutritionalAssessmentActivity.this,"hight",height,"SP");
            }
        },lifecycleSubject);
    }
}
