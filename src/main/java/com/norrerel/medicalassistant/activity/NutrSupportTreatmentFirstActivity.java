/*
 * Shows a nutrition support plan picked from six fixed sets of values, keyed by the switch flag
 * isyouwen and the spinner position, and sends the chosen plan to the server either to save it or
 * to get a PDF. Spinner selections and switch toggles both call getData, which fills the plan
 * fields, rebuilds the ListView rows, resizes the list to fit every row and writes the totals into
 * the text views. The spinner stores its position under the shared-preference key "index", and a
 * switch toggle reads that key back so the same position stays selected when the flag flips. Save
 * and PDF taps read patient data from shared preferences and pass the current fields, including
 * newindex and param6 set by getData, to saveresultandmakepdf, whose reply handler acts on the
 * type captured at the tap.
 */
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
    /**
     * Backing list shared with madapter; getData clears and refills this same instance, so the
     * adapter must keep holding this reference for notifyDataSetChanged to show new rows.
     */
    private List<NutrSupportTreatmentFirstInfo> mlist = new ArrayList<>();
    private NutrSupportTreatmentFirstAdapter madapter;
    /**
     * Only "1" (switch checked) or "2" (default, unchecked) is ever assigned; it picks half of the
     * value table in getData and decides whether the extra second row is added.
     */
    private String isyouwen = "2";
    private String index;
    private String totalKcal;
    /**
     * Plan values held as display strings; each branch of getData assigns all of them together and
     * none is parsed as a number here.
     */
    private String nonProteinKcal, kabiven, fishOil, waterVitamins, fatVitamins, traceElements, glycerophosphate, totalVolume, maxNacl, maxKcl, maxMg, maxMl, nitrogen, npcRatio, glucose, fat, glucoseFatRatio, osmolality;
    /**
     * param1 to param7 are forwarded in order to the save request; param2 to param4 may be
     * replaced by intent extras and param6 by getData, while the rest stay empty strings in this
     * class.
     */
    private String param1 = "";
    private String param2 = "";
    private String param3 = "";
    private String param4 = "";
    private String param5 = "";
    private String param6 = "";
    private String param7 = "";
    /**
     * Sent as formulaNo; getData sets it to one of 0 to 5, one per flag and position pair, and it
     * stays "0" until getData first runs.
     */
    private String newindex = "0";
    /**
     * "1" means save and "2" means open a PDF; onClick sets it before each request so the reply
     * handler can branch on it.
     */
    private String type;
    private String patientId;
    private String recordId;
    private String height;
    private String weight;
    private String bmi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContent so the layout's views exist before initView touches them.
        setContent(R.layout.activity_nutrsupport_first);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));
        // An extra is copied only when non-empty, so a missing or empty extra leaves the field at
        // "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param2")) && getIntent().getStringExtra("param2") != null) {
            param2 = getIntent().getStringExtra("param2");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param3")) && getIntent().getStringExtra("param3") != null) {
            param3 = getIntent().getStringExtra("param3");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param4")) && getIntent().getStringExtra("param4") != null) {
            param4 = getIntent().getStringExtra("param4");
        }
        // The adapter is set before any listener is attached because getData calls
        // madapter.notifyDataSetChanged and would otherwise find it null.
        madapter = new NutrSupportTreatmentFirstAdapter(this, mlist);
        lvNutr.setAdapter(madapter);
        stIsStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches reload with the position stored by the spinner, so checking the
                // switch at position 1 calls getData("1", "1") and shows the second-row-included
                // variant of that same position.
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
        // Android also reports the spinner's initial selection once it is laid out, which is what
        // first fills the screen since initView itself never calls getData.
        spKwstyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Every branch makes the same call, so the net rule is that positions 0 to 2 load
                // that position for the current flag and any other position loads nothing.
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
                // The position is stored even when no branch matched, so a later switch toggle
                // reloads with it.
                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "index", String.valueOf(position), "SP");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Selects one of six value sets by flag and position; newindex follows position * 2, plus 1
     * when the flag is "1", for example flag "1" and position 2 give newindex "5". If no branch
     * matches, every field keeps its previous value and the screen is redrawn with it.
     */
    private void getData(String isyouwen, String bagIndex) {
        if (isyouwen.equals("2") && bagIndex.equals("0")) {
            totalKcal = "900";
            nonProteinKcal = "800";
            kabiven = "1026";
            // Left empty in the flag "2" sets because the row that shows it is only added when the
            // flag is "1".
            fishOil = "";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "1056";
            maxNacl = "63";
            maxKcl = "37";
            maxMg = "3";
            maxMl = "8";
            nitrogen = "5.4";
            npcRatio = "148";
            glucose = "100";
            fat = "40";
            glucoseFatRatio = "1.1:1";
            osmolality = "947";
            newindex = "0";
        } else if (isyouwen.equals("1") && bagIndex.equals("0")) {
            totalKcal = "1024";
            nonProteinKcal = "912";
            kabiven = "1026";
            fishOil = "100";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "1156";
            maxNacl = "69";
            maxKcl = "40";
            maxMg = "3";
            maxMl = "9";
            nitrogen = "5.4";
            npcRatio = "169";
            glucose = "100";
            fat = "50";
            glucoseFatRatio = "1:1.1";
            osmolality = "960";
            newindex = "1";
        } else if (isyouwen.equals("2") && bagIndex.equals("1")) {
            totalKcal = "1000";
            nonProteinKcal = "900";
            kabiven = "1440";
            fishOil = "";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "1470";
            maxNacl = "88";
            maxKcl = "51";
            maxMg = "4";
            maxMl = "12";
            nitrogen = "5.4";
            npcRatio = "167";
            glucose = "97";
            fat = "51";
            glucoseFatRatio = "1:1.2";
            osmolality = "734";
            newindex = "2";
        } else if (isyouwen.equals("1") && bagIndex.equals("1")) {
            totalKcal = "1112";
            nonProteinKcal = "1012";
            kabiven = "1440";
            fishOil = "100";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "1570";
            maxNacl = "94";
            maxKcl = "55";
            maxMg = "5";
            maxMl = "13";
            nitrogen = "5.4";
            npcRatio = "187";
            glucose = "97";
            fat = "61";
            glucoseFatRatio = "1:1.4";
            osmolality = "654";
            newindex = "3";
        } else if (isyouwen.equals("2") && bagIndex.equals("2")) {
            totalKcal = "1400";
            nonProteinKcal = "1200";
            kabiven = "1920";
            fishOil = "";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "1950";
            maxNacl = "117";
            maxKcl = "68";
            maxMg = "6";
            maxMl = "16";
            nitrogen = "7.2";
            npcRatio = "167";
            glucose = "130";
            fat = "68";
            glucoseFatRatio = "1:1.2";
            osmolality = "745";
            newindex = "4";
        } else if (isyouwen.equals("1") && bagIndex.equals("2")) {
            totalKcal = "1512";
            nonProteinKcal = "1312";
            kabiven = "1920";
            fishOil = "100";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalVolume = "2050";
            maxNacl = "123";
            maxKcl = "72";
            maxMg = "6";
            maxMl = "16";
            nitrogen = "7.2";
            npcRatio = "182";
            glucose = "130";
            fat = "78";
            glucoseFatRatio = "1:1.4";
            osmolality = "752";
            newindex = "5";
        }
        // Clearing first keeps rows from piling up across calls; the list then holds 5 rows for
        // flag "2" and 6 for flag "1", in the fixed order below.
        mlist.clear();
        NutrSupportTreatmentFirstInfo kabivenRow = new NutrSupportTreatmentFirstInfo();
        kabivenRow.setNutrName("脂肪乳氨基酸（17）葡萄糖(11%)\n注射液（卡文®、ml）");
        kabivenRow.setNutrNum(kabiven);
        mlist.add(kabivenRow);
        // Only the flag "1" variant inserts this row, directly after the first one.
        if (isyouwen.equals("1")) {
            NutrSupportTreatmentFirstInfo fishOilRow = new NutrSupportTreatmentFirstInfo();
            fishOilRow.setNutrName("W-3鱼油脂肪乳注射液（尤文®、ml）");
            fishOilRow.setNutrNum(fishOil);
            mlist.add(fishOilRow);
        }
        NutrSupportTreatmentFirstInfo waterVitaminRow = new NutrSupportTreatmentFirstInfo();
        waterVitaminRow.setNutrName("注射用水溶性维生素（水乐维他®）");
        waterVitaminRow.setNutrNum(waterVitamins);
        mlist.add(waterVitaminRow);
        NutrSupportTreatmentFirstInfo fatVitaminRow = new NutrSupportTreatmentFirstInfo();
        fatVitaminRow.setNutrName("脂溶性维生素注射液（II）（维他利匹特®）");
        fatVitaminRow.setNutrNum(fatVitamins);
        mlist.add(fatVitaminRow);
        NutrSupportTreatmentFirstInfo traceElementRow = new NutrSupportTreatmentFirstInfo();
        traceElementRow.setNutrName("多种微量元素注射液（II）（安达美®）");
        traceElementRow.setNutrNum(traceElements);
        mlist.add(traceElementRow);
        NutrSupportTreatmentFirstInfo glycerophosphateRow = new NutrSupportTreatmentFirstInfo();
        glycerophosphateRow.setNutrName("甘油磷酸钠注射液 (格利福斯®）");
        glycerophosphateRow.setNutrNum(glycerophosphate);
        mlist.add(glycerophosphateRow);
        // Notified once after every row is in place so the adapter sees the complete list.
        madapter.notifyDataSetChanged();
        //解决ListView与ScrollView嵌套使用不显示完整item的问题
        int totalHeight = 0;
        // Each row is built fresh through getView with no recycled view and measured with a zero,
        // unspecified spec, giving its natural height to add to the sum.
        for (int i = 0; i < madapter.getCount(); i++) {
            View listItem = madapter.getView(i, null, lvNutr);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvNutr.getLayoutParams();
        // Dividers sit only between rows, so 6 rows add 5 divider heights and 5 rows add 4.
        params.height = totalHeight + lvNutr.getDividerHeight() * (lvNutr.getCount() - 1);
        lvNutr.setLayoutParams(params);
        // Values are shown exactly as stored in the fields, with no formatting or unit conversion.
        tvAllKcal.setText(totalKcal);
        tvZhiAn.setText(nonProteinKcal);
        tvAllYeti.setText(totalVolume);
        tvDanNum.setText(nitrogen);
        tvNpc.setText(npcRatio);
        tvPutaotang.setText(glucose);
        tvZhifang.setText(fat);
        tvTangzhibi.setText(glucoseFatRatio);
        tvShentouya.setText(osmolality);
        tvMaxNacl.setText(maxNacl);
        tvMaxKcl.setText(maxKcl);
        tvMaxMg.setText(maxMg);
        tvMaxMl.setText(maxMl);
        // Carries the total shown on screen into the request, for example "1512" for flag "1" at
        // position 2.
        param6 = totalKcal;

    }

    @OnClick({R.id.ll_nut_sava, R.id.ll_nut_pdf, R.id.ll_nut_jisuan})
    public void onClick(View view) {
        // Save and PDF send the same arguments; only type differs, and that decides what the reply
        // does.
        switch (view.getId()) {
            case R.id.ll_nut_sava:
                // Assigned before the request so saveresultandmakepdf can capture it for its
                // reply.
                type = "1";
                patientId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "recordId");
                index = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "index");
                // Reads the preference key spelled "hight", which must match the key the writer
                // used.
                height = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(NutrSupportTreatmentFirstActivity.this, "bmiScore");
                // formulaType is always "1", formulaNo comes from newindex and drugId is sent
                // empty.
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
                // recordId is cleared after starting NutritionalMainActivity, so a later save here
                // sends an empty record id unless it is set again.
                startActivity(NutritionalMainActivity.class);
                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "recordId", "", "SP");
                break;
        }
    }

    //保存结果和生成pdf文档
    private void saveresultandmakepdf(String patientId, String recordId, String isUW, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String formulaType, String formulaNo, String drugId, String height, String weight, String bmi) {
        // The reply follows the tap that sent this request, even if another comes before it.
        final String type = this.type;
        // Two empty strings are inserted between formulaNo and drugId in the service call, and
        // lifecycleSubject from BaseActivity is handed along with the subscriber.
        HttpUtil.getInstance().toSubscribe(Api.getApiService()
                .saveresultandmakepdf(patientId, recordId, isUW, param1, param2, param3, param4, param5, param6, param7, formulaType, formulaNo, "", "", drugId, height, weight, bmi),
                new ProgressSubscriber<SaveformulaInfo>(this) {
                    @Override
                    protected void _onNext(SaveformulaInfo result) {
                        String drugId = result.getDrugId();
                        String url = result.getUrl();
                        // For a save, drugId is stored under "drugId" only when non-empty, and the
                        // success toast shows either way.
                        if (type.equals("1")) {
                            if (!TextUtils.isEmpty(drugId) && drugId != null) {
                                SharedPreConfig.getInstance().setValueByKey(NutrSupportTreatmentFirstActivity.this, "drugId", drugId, "SP");
                            }
                            showToast("保存成功");
                        } else if (type.equals("2")) {
                            // The server's url is treated as a path and appended to Url.BASE_URL;
                            // an empty url makes the tap do nothing visible.
                            if (!TextUtils.isEmpty(url) && url != null) {
                                String pdfUrl = Url.BASE_URL + url;
                                Intent intent = new Intent(NutrSupportTreatmentFirstActivity.this, OpenPdfActivity.class);
                                intent.putExtra("url", pdfUrl);
                                startActivity(intent);
                                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Only the message is shown; the error code is not used.
                        Toast.makeText(NutrSupportTreatmentFirstActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, lifecycleSubject);
    }
}
