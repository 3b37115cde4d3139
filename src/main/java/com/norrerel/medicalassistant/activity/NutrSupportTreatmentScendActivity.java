/*
 * Second step of a nutrition support calculation. It reads a target energy and three pass-through
 * strings from the launching intent, then fills two spinners from the medicine list service.
 * Spinner selections set fatIndex and aminoIndex, which pick one table each from fatMap and
 * aminoMap, and the youwen switch adds a third filter. Tapping the examine row finds the table
 * index whose energy is nearest the target. It then sends that index, both medicine ids, both
 * positions, the youwen flag and the pass-through strings to AllinOneActivity.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.FatEmulsionAdapter;
import com.norrerel.medicalassistant.adapter.AminoAcidAdapter;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.MedicineInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :营养支持第二个首先模拟计算页面
 */

public class NutrSupportTreatmentScendActivity extends BaseActivity {
    @BindView(R.id.sp_fatbreasts_ratio)
    Spinner spFatbreastsRatio;
    @BindView(R.id.sp_aminoacid_ratio)
    Spinner spAminoacidRatio;
    @BindView(R.id.ll_nut_examine)
    LinearLayout llNutExamine;
    @BindView(R.id.st_isyouwen)
    Switch stIsyouwen;
    @BindView(R.id.ll_youwen_content)
    LinearLayout llYouwenContent;
    /**
     * These lists hold each spinner's items in order, so a spinner position is also an index into
     * its list. Each response refills the list rather than replacing it.
     */
    private List<MedicineInfo.Medicine> fatList = new ArrayList<>();
    private List<MedicineInfo.AminoAcid> aminoList = new ArrayList<>();
    private FatEmulsionAdapter fatEmulsionAdapter;
    private AminoAcidAdapter aminoAcidAdapter;

    /**
     * Spinner positions, 0 until a selection arrives, used as keys into fatMap and aminoMap.
     * calculate needs a table for the current key, and tables exist only for fat positions 0–4 and
     * amino positions 0–2.
     */
    private int fatIndex;
    private int aminoIndex;


    /**
     * Each fat table matches one fat spinner position and has 22 entries that line up with energy
     * by index. A nonzero entry marks that index as usable. fat0 allows only even indexes 0–12,
     * and fat4 allows only 14–21.
     */
    private Integer[] fat0 = {250, 0, 250, 0, 250, 0, 250, 0, 250, 0, 250, 0, 250, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private Integer[] fat1 = {250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 0, 0, 0, 0, 0, 0, 0, 0};
    private Integer[] fat2 = {250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 0, 0, 0, 0, 0, 0, 0, 0};
    private Integer[] fat3 = {250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 250, 0, 0, 0, 0, 0, 0, 0, 0};
    private Integer[] fat4 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 250, 250, 250, 250, 250, 250, 250, 250};
    private Map<Integer, Integer[]> fatMap = new HashMap<>();


    /**
     * One table per amino spinner position, laid out like the fat tables, where a nonzero entry
     * marks an index as usable. For example, amino0 allows indexes 0, 1, 6, 7, 14 and 15.
     */
    private Integer[] amino0 = {500, 500, 0, 0, 0, 0, 750, 750, 0, 0, 0, 0, 0, 0, 750, 750, 0, 0, 0, 0, 0, 0};
    private Integer[] amino1 = {0, 0, 500, 500, 0, 0, 0, 0, 750, 750, 750, 750, 0, 0, 0, 0, 750, 750, 750, 750, 0, 0};
    private Integer[] amino2 = {0, 0, 0, 0, 500, 500, 0, 0, 0, 0, 0, 0, 500, 500, 0, 0, 0, 0, 0, 0, 500, 500};
    private Map<Integer, Integer[]> aminoMap = new HashMap<>();


    /**
     * Nonzero only at odd indexes, so with the switch on, calculate can choose only odd indexes.
     */
    private int[] youwen = {
            0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100
    };
    /**
     * Holds 22 energy values indexed the same way as the tables above; calculate compares each
     * usable one with myEnergy.
     */
    private Integer[] energy = {
            1175, 1287,
            1225, 1337,
            1280, 1392,
            1463, 1475,
            1538, 1650,
            1635, 1747,
            1480, 1492,
            1683, 1795,
            1758, 1870,
            1855, 1967,
            1700, 1842};
    /**
     * Ids of the medicines at the current spinner positions. Each stays null until its spinner
     * reports a selection and is sent unchanged to the next screen.
     */
    private String medicineId1;
    private String medicineId2;

    /**
     * Target energy taken from the intent; stays 0 when that extra is missing or empty.
     */
    private double myEnergy = 0;
    private boolean isYouwen = false;
    /**
     * String form of the switch state sent as an extra, "1" when on and "2" when off; the switch
     * listener keeps it in step with isYouwen.
     */
    private String isyouwen = "2";


    /**
     * Values copied from the incoming intent and forwarded unchanged; each is an empty string when
     * its extra is absent.
     */
    private String param2 = "";
    private String param3 = "";
    private String param4 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutrsupporttrement_scend);
        ButterKnife.bind(this);
        // A present, non-empty myEnergy extra must parse as a double, otherwise Double.valueOf
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("myEnergy")) && getIntent().getStringExtra("myEnergy") != null)
            myEnergy = Double.valueOf(getIntent().getStringExtra("myEnergy"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param2")) && getIntent().getStringExtra("param2") != null)
            param2 = getIntent().getStringExtra("param2");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param3")) && getIntent().getStringExtra("param3") != null)
            param3 = getIntent().getStringExtra("param3");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param4")) && getIntent().getStringExtra("param4") != null)
            param4 = getIntent().getStringExtra("param4");

        // initView starts both requests and installs the listeners. initData only fills the maps,
        // which are read solely by calculate when a click arrives after onCreate returns.
        initView();
        initData();
    }

    /**
     * Maps each spinner position to its table: fat positions 0–4 and amino positions 0–2.
     */
    private void initData() {
        fatMap.put(0, fat0);
        fatMap.put(1, fat1);
        fatMap.put(2, fat2);
        fatMap.put(3, fat3);
        fatMap.put(4, fat4);

        aminoMap.put(0, amino0);
        aminoMap.put(1, amino1);
        aminoMap.put(2, amino2);
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support));
        getFatEmulsionList();
        getAminoAcidList();
        // Selection changes only update state; nothing is computed until the examine row is
        // tapped.
        spFatbreastsRatio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the section turns the switch off, so an earlier isYouwen no longer
                // applies in calculate.
                if (String.valueOf(position).equals("0")) {
                    llYouwenContent.setVisibility(View.GONE);
                    stIsyouwen.setChecked(false);
                } else {
                    llYouwenContent.setVisibility(View.VISIBLE);
                }
                fatIndex = position;
                // The position indexes fatList, so the spinner must be backed by that same list.
                medicineId1 = fatList.get(position).getMedicineId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern as the fat spinner: the position becomes aminoIndex and selects the id from
        // aminoList.
        spAminoacidRatio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                aminoIndex = position;
                medicineId2 = aminoList.get(position).getMedicineId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps the boolean that calculate reads and the string sent as an extra in step.
        stIsyouwen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isyouwen = "1";
                    isYouwen = true;
                } else {
                    isYouwen = false;
                    isyouwen = "2";
                }
            }
        });
    }

    /**
     * Reached from the examine row's click. The index returned by calculate is unused here because
     * calculate starts the next screen itself.
     */
    @OnClick(R.id.ll_nut_examine)
    public void onClick() {
        calculate();
    }

    /*
    营养能量计算
     */
    private int calculate() {
        // Both indexes start at 0, so fat0 and amino0 are used until a selection is made.
        Integer[] fatTable = fatMap.get(fatIndex);
        // The loop scans all 22 indexes and keeps those that both tables allow, and, when the
        // switch is on, that youwen also allows. Among those it picks the index whose energy is
        // nearest myEnergy, and strict < keeps the lowest index on a tie. Example: fatIndex 1,
        // aminoIndex 1 and myEnergy 1400 leave indexes 2, 3, 8, 9, 10 and 11. Index 3 (1337, diff
        // 63) wins. With the switch on, only 3, 9 and 11 remain, and 3 still wins.
        Integer[] aminoTable = aminoMap.get(aminoIndex);
        //符合需要的热量数据
        int result = 0;
        //满足需求的热量差值
        double bestDiff = Double.MAX_VALUE;
        //遍历数据表
        for (int i = 0; i < fatTable.length; i++) {
            //判断优纹选项和优纹剂量是否控制到位
            if (fatTable[i] > 0 && aminoTable[i] > 0 && ((isYouwen && youwen[i] > 0) || isYouwen == false)) {
                //算出数据表里对应热量数据与目标热量的差值
                double diff = Math.abs(energy[i] - myEnergy);
                //与存储的差值进行比较,如果满足小于,则更新存储结果和差值.
                if (diff < bestDiff) {
                    //当前符合规格的索引
                    result = i;
                    //当前的差值结果
                    bestDiff = diff;
                }
            }
        }
        // If no index passes the filters, result stays 0 and that 0 is still sent as the index.
        Intent intent = new Intent(this, AllinOneActivity.class);
        intent.putExtra("index", String.valueOf(result));//适应症对应的结果集合位置,也就是热量索引
        intent.putExtra("isyouwen", isyouwen);//是否使用优纹
        intent.putExtra("medicineId1", medicineId1);//脂肪乳输液
        intent.putExtra("medicineId2", medicineId2);//氨基酸输液
        intent.putExtra("fatIndex", String.valueOf(fatIndex));//脂肪乳对应的索引
        intent.putExtra("aminoIndex", String.valueOf(aminoIndex));//氨基酸对应的索引
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        startActivityWithAnim(intent);
        //返回当前的数据索引
        return result;
    }


    /**
     * Requests the medicine list and keeps only its first list, for the fat spinner.
     * getAminoAcidList sends the same request separately and keeps the second list. An error only
     * shows a toast and leaves that spinner unfilled.
     */
    private void getFatEmulsionList() {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getmedicinelist(),
                new ProgressSubscriber<MedicineInfo>(this, false) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NutrSupportTreatmentScendActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(MedicineInfo medicineInfo) {
                        // Clearing before adding keeps positions aligned with the latest response
                        // if a response arrives more than once.
                        fatList.clear();
                        fatList.addAll(medicineInfo.getMedicineFirstList());
                        fatEmulsionAdapter = new FatEmulsionAdapter(NutrSupportTreatmentScendActivity.this, fatList);
                        spFatbreastsRatio.setAdapter(fatEmulsionAdapter);
                        fatEmulsionAdapter.notifyDataSetChanged();
                    }
                }, lifecycleSubject);
    }

    private void getAminoAcidList() {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getmedicinelist(),
                new ProgressSubscriber<MedicineInfo>(this, false) {
                    @Override
                    protected void _onError(String code, String message) {
                        Toast.makeText(NutrSupportTreatmentScendActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(MedicineInfo medicineInfo) {
                        aminoList.clear();
                        aminoList.addAll(medicineInfo.getMedicineSecondList());
                        aminoAcidAdapter = new AminoAcidAdapter(NutrSupportTreatmentScendActivity.this, aminoList);
                        spAminoacidRatio.setAdapter(aminoAcidAdapter);
                        aminoAcidAdapter.notifyDataSetChanged();
                    }
                }, lifecycleSubject);
    }

}
