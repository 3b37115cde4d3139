package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.NutrSupportTreatmentFirstAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.NutrSupportTreatmentFirstInfo;
import com.norrerel.medicalassistant.entity.SaveformulaInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.http.Url;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养支持方案
 */

public class NutrSupportTreatmentFirstActivity extends BaseActivity {
    @BindView(R.id.lv_nutr)
    ListView lvNutr;
    @BindView(R.id.sp_kwstyle)
    Spinner spKwstyle;
    @BindView(R.id.st_isStyle)
    Switch stIsStyle;
    @BindView(R.id.tv_all_kcal)
    TextView tvAllKcal;
    @BindView(R.id.tv_zhi_an)
    TextView tvZhiAn;
    @BindView(R.id.tv_tangzhibi)
    TextView tvTangzhibi;
    @BindView(R.id.tv_all_yeti)
    TextView tvAllYeti;
    @BindView(R.id.tv_dan_num)
    TextView tvDanNum;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.tv_putaotang)
    TextView tvPutaotang;
    @BindView(R.id.tv_zhifang)
    TextView tvZhifang;
    @BindView(R.id.tv_shentouya)
    TextView tvShentouya;
    @BindView(R.id.tv_max_nacl)
    TextView tvMaxNacl;
    @BindView(R.id.tv_max_kcl)
    TextView tvMaxKcl;
    @BindView(R.id.tv_max_mg)
    TextView tvMaxMg;
    @BindView(R.id.tv_max_ml)
    TextView tvMaxMl;
    @BindView(R.id.ll_nut_sava)
    LinearLayout llNutSava;
    @BindView(R.id.ll_nut_pdf)
    LinearLayout llNutPdf;
    @BindView(R.id.ll_nut_jisuan)
    LinearLayout llNutJisuan;
    private List<NutrSupportTreatmentFirstInfo> mlist = new ArrayList<>();
    private NutrSupportTreatmentFirstAdapter madapter;
    private String isyouwen = "2";
    private String index;
    private String infoval;
    private String infoval0, infoval1, infoval2, infoval3, infoval4, infoval5, infoval6, infoval7, infoval8, infoval9, infoval10, infoval11, infoval12, infoval13, infoval14, infoval15, infoval16, infoval17;
    private String param1 = "";
    private String param2 = "";
    private String param3 = "";
    private String param4 = "";
    private String param5 = "";
    private String param6 = "";
    private String param7 = "";
    private String newindex = "0";
    private String type;
    private String patientId;
    private String recordId;
    private String height;
    private String weight;
    private String bmi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrsupport_first);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param2")) && getIntent().getStringExtra("param2") != null) {
            param2 = getIntent().getStringExtra("param2");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param3")) && getIntent().getStringExtra("param3") != null) {
            param3 = getIntent().getStringExtra("param3");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param4")) && getIntent().getStringExtra("param4") != null) {
            param4 = getIntent().getStringExtra("param4");
        }
        madapter = new NutrSupportTreatmentFirstAdapter(this, mlist);
        lvNutr.setAdapter(madapter);
        stIsStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isyouwen = "1";
                    index = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "index");
                    getData(isyouwen, index);
                } else {
                    isyouwen = "2";
                    index = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "index");
                    getData(isyouwen, index);
                }
            }
        });
        spKwstyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (isyouwen.equals("1") && position == 0) {
                    getData(isyouwen, String.valueOf(position));
                } else if (isyouwen.equals("2") && position == 0) {
                    getData(isyouwen, String.valueOf(position));
                } else if (isyouwen.equals("1") && position == 1) {
                    getData(isyouwen, String.valueOf(position));
                } else if (isyouwen.equals("2") && position == 1) {
                    getData(isyouwen, String.valueOf(position));
                } else if (isyouwen.equals("1") && position == 2) {
                    getData(isyouwen, String.valueOf(position));
                } else if (isyouwen.equals("2") && position == 2) {
                    getData(isyouwen, String.valueOf(position));
                }
                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "index", String.valueOf(position), "SP");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getData(String isyouwen, String num) {
        if (isyouwen.equals("2") && num.equals("0")) {
            infoval = "900";
            infoval0 = "800";
            infoval1 = "1026";
            infoval2 = "";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "1056";
            infoval8 = "63";
            infoval9 = "37";
            infoval10 = "3";
            infoval11 = "8";
            infoval12 = "5.4";
            infoval13 = "148";
            infoval14 = "100";
            infoval15 = "40";
            infoval16 = "1.1:1";
            infoval17 = "947";
            newindex = "0";
        } else if (isyouwen.equals("1") && num.equals("0")) {
            infoval = "1024";
            infoval0 = "912";
            infoval1 = "1026";
            infoval2 = "100";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "1156";
            infoval8 = "69";
            infoval9 = "40";
            infoval10 = "3";
            infoval11 = "9";
            infoval12 = "5.4";
            infoval13 = "169";
            infoval14 = "100";
            infoval15 = "50";
            infoval16 = "1:1.1";
            infoval17 = "960";
            newindex = "1";
        } else if (isyouwen.equals("2") && num.equals("1")) {
            infoval = "1000";
            infoval0 = "900";
            infoval1 = "1440";
            infoval2 = "";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "1470";
            infoval8 = "88";
            infoval9 = "51";
            infoval10 = "4";
            infoval11 = "12";
            infoval12 = "5.4";
            infoval13 = "167";
            infoval14 = "97";
            infoval15 = "51";
            infoval16 = "1:1.2";
            infoval17 = "734";
            newindex = "2";
        } else if (isyouwen.equals("1") && num.equals("1")) {
            infoval = "1112";
            infoval0 = "1012";
            infoval1 = "1440";
            infoval2 = "100";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "1570";
            infoval8 = "94";
            infoval9 = "55";
            infoval10 = "5";
            infoval11 = "13";
            infoval12 = "5.4";
            infoval13 = "187";
            infoval14 = "97";
            infoval15 = "61";
            infoval16 = "1:1.4";
            infoval17 = "654";
            newindex = "3";
        } else if (isyouwen.equals("2") && num.equals("2")) {
            infoval = "1400";
            infoval0 = "1200";
            infoval1 = "1920";
            infoval2 = "";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "1950";
            infoval8 = "117";
            infoval9 = "68";
            infoval10 = "6";
            infoval11 = "16";
            infoval12 = "7.2";
            infoval13 = "167";
            infoval14 = "130";
            infoval15 = "68";
            infoval16 = "1:1.2";
            infoval17 = "745";
            newindex = "4";
        } else if (isyouwen.equals("1") && num.equals("2")) {
            infoval = "1512";
            infoval0 = "1312";
            infoval1 = "1920";
            infoval2 = "100";
            infoval3 = "1支";
            infoval4 = "10";
            infoval5 = "10";
            infoval6 = "10";
            infoval7 = "2050";
            infoval8 = "123";
            infoval9 = "72";
            infoval10 = "6";
            infoval11 = "16";
            infoval12 = "7.2";
            infoval13 = "182";
            infoval14 = "130";
            infoval15 = "78";
            infoval16 = "1:1.4";
            infoval17 = "752";
            newindex = "5";
        }
        mlist.clear();
        NutrSupportTreatmentFirstInfo mVedio = new NutrSupportTreatmentFirstInfo();
        mVedio.setNutrName("脂肪乳氨基酸（17）葡萄糖(11%)\n注射液（卡文®、ml）");
        mVedio.setNutrNum(infoval1);
        mlist.add(mVedio);
        if (isyouwen.equals("1")) {
            NutrSupportTreatmentFirstInfo mVedio1 = new NutrSupportTreatmentFirstInfo();
            mVedio1.setNutrName("W-3鱼油脂肪乳注射液（尤文®、ml）");
            mVedio1.setNutrNum(infoval2);
            mlist.add(mVedio1);
        }
        NutrSupportTreatmentFirstInfo mVedio2 = new NutrSupportTreatmentFirstInfo();
        mVedio2.setNutrName("注射用水溶性维生素（水乐维他®）");
        mVedio2.setNutrNum(infoval3);
        mlist.add(mVedio2);
        NutrSupportTreatmentFirstInfo mVedio3 = new NutrSupportTreatmentFirstInfo();
        mVedio3.setNutrName("脂溶性维生素注射液（II）（维他利匹特®）");
        mVedio3.setNutrNum(infoval4);
        mlist.add(mVedio3);
        NutrSupportTreatmentFirstInfo mVedio4 = new NutrSupportTreatmentFirstInfo();
        mVedio4.setNutrName("多种微量元素注射液（II）（安达美®）");
        mVedio4.setNutrNum(infoval5);
        mlist.add(mVedio4);
        NutrSupportTreatmentFirstInfo mVedio5 = new NutrSupportTreatmentFirstInfo();
        mVedio5.setNutrName("甘油磷酸钠注射液 (格利福斯®）");
        mVedio5.setNutrNum(infoval6);
        mlist.add(mVedio5);
        madapter.notifyDataSetChanged();
        //解决ListView与ScrollView嵌套使用不显示完整item的问题
        int totalHeight = 0;
        for (int i = 0; i < madapter.getCount(); i++) {
            View listItem = madapter.getView(i, null, lvNutr);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvNutr.getLayoutParams();
        params.height = totalHeight + lvNutr.getDividerHeight() * (lvNutr.getCount() - 1);
        lvNutr.setLayoutParams(params);
        tvAllKcal.setText(infoval);
        tvZhiAn.setText(infoval0);
        tvAllYeti.setText(infoval7);
        tvDanNum.setText(infoval12);
        tvNpc.setText(infoval13);
        tvPutaotang.setText(infoval14);
        tvZhifang.setText(infoval15);
        tvTangzhibi.setText(infoval16);
        tvShentouya.setText(infoval17);
        tvMaxNacl.setText(infoval8);
        tvMaxKcl.setText(infoval9);
        tvMaxMg.setText(infoval10);
        tvMaxMl.setText(infoval11);
        param6 = infoval;

    }

    @OnClick({R.id.ll_nut_sava, R.id.ll_nut_pdf, R.id.ll_nut_jisuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nut_sava:
                type = "1";
                patientId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "recordId");
                index = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "index");
                height = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "bmiScore");
                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "1", newindex, "", height, weight, bmi);
                break;
            case R.id.ll_nut_pdf:
                type = "2";
                patientId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "recordId");
                index = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "index");
                height = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "bmiScore");
                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "1", newindex, "", height, weight, bmi);
                break;
            case R.id.ll_nut_jisuan:
                startActivity(NutritionalMainActivity.class);
                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "recordId", "", "SP");
                break;
        }
    }

    //保存结果和生成pdf文档
    private void saveresultandmakepdf(String patientId, String recordId, String isUW, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String formulaType, String formulaNo, String drugId, String height, String weight, String bmi) {
        // The reply follows the tap that sent this request, even if another comes before it.
        final String type = this.type;
        HttpUtil.getInstance().toSubscribe(Api.getApiService()
                .saveresultandmakepdf(patientId, recordId, isUW, param1, param2, param3, param4, param5, param6, param7, formulaType, formulaNo, "", "", drugId, height, weight, bmi),
                new ProgressSubscriber<SaveformulaInfo>(this) {
                    @Override
                    protected void _onNext(SaveformulaInfo result) {
                        String drugId = result.getDrugId();
                        String url = result.getUrl();
                        if (type.equals("1")) {
                            if (!TextUtils.isEmpty(drugId) && drugId != null) {
                                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "drugId", drugId, "SP");
                            }
                            showToast("保存成功");
                        } else if (type.equals("2")) {
                            if (!TextUtils.isEmpty(url) && url != null) {
                                String pdfUrl = Url.BASE_URL + url;
                                Intent mIntent = new Intent(NutrSupportTreatmentFirstActivity.this, OpenPdfActivity.class);
                                mIntent.putExtra("url", pdfUrl);
                                startActivity(mIntent);
                                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NutrSupportTreatmentFirstActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, lifecycleSubject);
    }
}
