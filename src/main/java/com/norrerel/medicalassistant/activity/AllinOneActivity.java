package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.adapter.AllioneAdapter;
import com.norrerel.medicalassistant.base.AppActivityManager;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.bean.AllioneInfo;
import com.norrerel.medicalassistant.entity.SaveformulaInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.http.Url;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of 22 fixed formulas chosen by the "index" extra. The top list holds ingredient rows,
 * the views below hold summary figures, and the buttons save the result, request a PDF, or return
 * to MainActivity.
 */
public class AllinOneActivity extends BaseActivity {

    @BindView(R.id.iv_btfirst_trean)
    ImageView ivBtfirstTrean;
    @BindView(R.id.iv_btfirst_shuoming)
    ImageView ivBtfirstShuoming;
    @BindView(R.id.iv_huanzhe)
    ImageView ivHuanzhe;
    @BindView(R.id.tv_huanzhequn)
    TextView tvHuanzhequn;
    @BindView(R.id.tv_zhongneng)
    TextView tvZhongneng;
    @BindView(R.id.tv_feidanbai)
    TextView tvFeidanbai;
    @BindView(R.id.tv_zhongyeti)
    TextView tvZhongyeti;
    @BindView(R.id.tv_zongdan)
    TextView tvZongdan;
    @BindView(R.id.tv_redanbi)
    TextView tvRedanbi;
    @BindView(R.id.putaot)
    TextView putaot;
    @BindView(R.id.tv_zhif)
    TextView tvZhif;
    @BindView(R.id.tv_zhifangbi)
    TextView tvZhifangbi;
    @BindView(R.id.shentou)
    TextView shentou;
    @BindView(R.id.tv_zuida)
    TextView tvZuida;
    @BindView(R.id.tv_zuida10)
    TextView tvZuida10;
    @BindView(R.id.tv_zuida25)
    TextView tvZuida25;
    @BindView(R.id.tv_zuidaml)
    TextView tvZuidaml;
    @BindView(R.id.lv_allinone_list)
    ListView lvAllinoneList;
    @BindView(R.id.ll_allone_jisuan)
    LinearLayout llAlloneJisuan;
    @BindView(R.id.ll_allone_pdf)
    LinearLayout llAllonePdf;
    @BindView(R.id.ll_allone_sava)
    LinearLayout llAlloneSava;
    /**
     * This list is rebuilt from scratch in initView; the adapter holds this same list object.
     */
    private List<AllioneInfo> mlist = new ArrayList<>();
    private AllioneAdapter madapter;
    private String aminoIndex;
    private String fatIndex;
    /**
     * Defaults to 0, so a missing "index" extra shows formula 0.
     */
    private int index = 0;
    private String patientId;
    private String recordId;
    private String newindex;
    private String height;
    private String weight;
    private String bmi;
    /**
     * param1, param5 and param7 are never assigned here, so requests always send "" for them.
     */
    private String param1 = "";
    private String param2 = "";
    private String param3 = "";
    private String param4 = "";
    private String param5 = "";
    private String param6 = "";
    private String param7 = "";
    /**
     * "1" means save and "2" means PDF. It is set by onClick and taken by the request it sends.
     */
    private String type;
    private String isyouwen;
    /**
     * Slots vaue0 to vaue4 are the fat row amounts chosen by fatIndex. vaue5 is the isyouwen row,
     * vaue6 and vaue7 are aminoIndex "0" and "1", vaue8 is the index-driven row, and vaue9 is
     * aminoIndex "2". vaue10 to vaue15 feed the six fixed rows, vaue16 to vaue28 feed the summary
     * views, and vaue29 feeds tvHuanzhequn.
     */
    private String vaue0;
    private String vaue1;
    private String vaue2;
    private String vaue3;
    private String vaue4;
    private String vaue5;
    private String vaue6;
    private String vaue7;
    private String vaue8;
    private String vaue9;
    private String vaue10;
    private String vaue11;
    private String vaue12;
    private String vaue13;
    private String vaue14;
    private String vaue15;
    private String vaue16;
    private String vaue17;
    private String vaue18;
    private String vaue19;
    private String vaue20;
    private String vaue21;
    private String vaue22;
    private String vaue23;
    private String vaue24;
    private String vaue25;
    private String vaue26;
    private String vaue27;
    private String vaue28;
    private String vaue29;
    private String medicineId1;
    private String medicineId2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_allinone);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        setTitleText(getString(R.string.title_nutrition_support));

        madapter = new AllioneAdapter(this, mlist);

        lvAllinoneList.setAdapter(madapter);

        // An extra is taken only when non-empty. param2 to param4 otherwise keep "", and the other
        // fields stay null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param2")) && getIntent().getStringExtra("param2") != null) {
            param2 = getIntent().getStringExtra("param2");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param3")) && getIntent().getStringExtra("param3") != null) {
            param3 = getIntent().getStringExtra("param3");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param4")) && getIntent().getStringExtra("param4") != null) {
            param4 = getIntent().getStringExtra("param4");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("index")) && getIntent().getStringExtra("index") != null) {
            // Integer.valueOf throws NumberFormatException on non-numeric text. Without this
            // extra, index stays 0 and formula 0 is shown.
            index = Integer.valueOf(getIntent().getStringExtra("index"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isyouwen")) && getIntent().getStringExtra("isyouwen") != null) {
            isyouwen = getIntent().getStringExtra("isyouwen");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("medicineId1")) && getIntent().getStringExtra("medicineId1") != null) {
            medicineId1 = getIntent().getStringExtra("medicineId1");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("medicineId2")) && getIntent().getStringExtra("medicineId2") != null) {
            medicineId2 = getIntent().getStringExtra("medicineId2");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fatIndex")) && getIntent().getStringExtra("fatIndex") != null) {
            fatIndex = getIntent().getStringExtra("fatIndex");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aminoIndex")) && getIntent().getStringExtra("aminoIndex") != null) {
            aminoIndex = getIntent().getStringExtra("aminoIndex");
        }

        // Only 0 to 21 match a branch. Any other index leaves every vaue field null, so rows and
        // summary views get null. In each table, slots 0 to 9 follow the row logic below, and an
        // empty slot means that product has no amount in this formula. Index 0, for example, fills
        // slots 0 to 3 with 250 and slot 6 with 500, and leaves slots 4, 5, 7, 8 and 9 empty.
        if (index == 0) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "500";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1175";
            vaue17 = "1000";
            vaue18 = "1680";
            vaue19 = "7.0";
            vaue20 = "143";
            vaue21 = "125";
            vaue22 = "50";
            vaue23 = "1:1";
            vaue24 = "677";
            vaue25 = "101";
            vaue26 = "59";
            vaue27 = "5";
            vaue28 = "13";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 1) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "500";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1287";
            vaue17 = "1112";
            vaue18 = "1530";
            vaue19 = "7.0";
            vaue20 = "159";
            vaue21 = "125";
            vaue22 = "60";
            vaue23 = "1:1.2";
            vaue24 = "753";
            vaue25 = "92";
            vaue26 = "54";
            vaue27 = "5";
            vaue28 = "12";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 2) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "500";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1225";
            vaue17 = "1000";
            vaue18 = "1680";
            vaue19 = "9.0";
            vaue20 = "111";
            vaue21 = "125";
            vaue22 = "50";
            vaue23 = "1:1";
            vaue24 = "751";
            vaue25 = "101";
            vaue26 = "59";
            vaue27 = "5";
            vaue28 = "13";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 3) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "500";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1337";
            vaue17 = "1112";
            vaue18 = "1530";
            vaue19 = "9.0";
            vaue20 = "124";
            vaue21 = "125";
            vaue22 = "60";
            vaue23 = "1:1.2";
            vaue24 = "835";
            vaue25 = "92";
            vaue26 = "54";
            vaue27 = "5";
            vaue28 = "12";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 4) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1280";
            vaue17 = "1000";
            vaue18 = "1680";
            vaue19 = "11.2";
            vaue20 = "89";
            vaue21 = "125";
            vaue22 = "50";
            vaue23 = "1:1";
            vaue24 = "833";
            vaue25 = "101";
            vaue26 = "59";
            vaue27 = "5";
            vaue28 = "13";
            vaue29 = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 5) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "150";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1392";
            vaue17 = "1112";
            vaue18 = "1530";
            vaue19 = "11.2";
            vaue20 = "99";
            vaue21 = "125";
            vaue22 = "60";
            vaue23 = "1:1.2";
            vaue24 = "925";
            vaue25 = "92";
            vaue26 = "54";
            vaue27 = "5";
            vaue28 = "12";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 6) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "750";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1463";
            vaue17 = "1200";
            vaue18 = "2030";
            vaue19 = "10.5";
            vaue20 = "114";
            vaue21 = "175";
            vaue22 = "50";
            vaue23 = "1.4:1";
            vaue24 = "791";
            vaue25 = "122";
            vaue26 = "71";
            vaue27 = "6";
            vaue28 = "16";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 7) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "750";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "200";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1475";
            vaue17 = "1212";
            vaue18 = "1830";
            vaue19 = "10.5";
            vaue20 = "115";
            vaue21 = "150";
            vaue22 = "60";
            vaue23 = "1:1";
            vaue24 = "818";
            vaue25 = "110";
            vaue26 = "64";
            vaue27 = "5";
            vaue28 = "15";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 8) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1538";
            vaue17 = "1200";
            vaue18 = "2030";
            vaue19 = "13.5";
            vaue20 = "89";
            vaue21 = "175";
            vaue22 = "50";
            vaue23 = "1.4:1";
            vaue24 = "884";
            vaue25 = "122";
            vaue26 = "71";
            vaue27 = "6";
            vaue28 = "16";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 9) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1650";
            vaue17 = "1312";
            vaue18 = "1880";
            vaue19 = "13.5";
            vaue20 = "97";
            vaue21 = "175";
            vaue22 = "60";
            vaue23 = "1.1:1";
            vaue24 = "962";
            vaue25 = "113";
            vaue26 = "66";
            vaue27 = "6";
            vaue28 = "15";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 10) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "100";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1635";
            vaue17 = "1200";
            vaue18 = "2130";
            vaue19 = "17.4";
            vaue20 = "69";
            vaue21 = "175";
            vaue22 = "50";
            vaue23 = "1.4:1";
            vaue24 = "957";
            vaue25 = "128";
            vaue26 = "75";
            vaue27 = "6";
            vaue28 = "17";
            vaue29 = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 11) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "100";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1747";
            vaue17 = "1312";
            vaue18 = "1980";
            vaue19 = "17.4";
            vaue20 = "75";
            vaue21 = "175";
            vaue22 = "60";
            vaue23 = "1.1:1";
            vaue24 = "1037";
            vaue25 = "119";
            vaue26 = "69";
            vaue27 = "6";
            vaue28 = "16";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 12) {
            vaue0 = "250";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1480";
            vaue17 = "1200";
            vaue18 = "1780";
            vaue19 = "11.2";
            vaue20 = "107";
            vaue21 = "175";
            vaue22 = "50";
            vaue23 = "1.4:1";
            vaue24 = "927";
            vaue25 = "107";
            vaue26 = "62";
            vaue27 = "5";
            vaue28 = "14";
            vaue29 = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 13) {
            vaue0 = "";
            vaue1 = "250";
            vaue2 = "250";
            vaue3 = "250";
            vaue4 = "";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "200";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1492";
            vaue17 = "1212";
            vaue18 = "1580";
            vaue19 = "11.2";
            vaue20 = "108";
            vaue21 = "150";
            vaue22 = "60";
            vaue23 = "1:1";
            vaue24 = "975";
            vaue25 = "95";
            vaue26 = "55";
            vaue27 = "5";
            vaue28 = "13";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 14) {
            // Indices 14 to 21 fill only slot vaue4, so only fatIndex "4" shows an amount here.
            // Indices 0 to 13 leave vaue4 empty.
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "";
            vaue6 = "750";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1683";
            vaue17 = "1420";
            vaue18 = "1780";
            vaue19 = "10.5";
            vaue20 = "135";
            vaue21 = "175";
            vaue22 = "75";
            vaue23 = "1:1";
            vaue24 = "923";
            vaue25 = "107";
            vaue26 = "62";
            vaue27 = "5";
            vaue28 = "14";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 15) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "100";
            vaue6 = "750";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1795";
            vaue17 = "1532";
            vaue18 = "1880";
            vaue19 = "10.5";
            vaue20 = "146";
            vaue21 = "175";
            vaue22 = "85";
            vaue23 = "1:1.2";
            vaue24 = "882";
            vaue25 = "113";
            vaue26 = "66";
            vaue27 = "6";
            vaue28 = "15";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 16) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1758";
            vaue17 = "1420";
            vaue18 = "1780";
            vaue19 = "13.5";
            vaue20 = "105";
            vaue21 = "175";
            vaue22 = "75";
            vaue23 = "1:1";
            vaue24 = "1029";
            vaue25 = "107";
            vaue26 = "62";
            vaue27 = "5";
            vaue28 = "14";
            vaue29 = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 17) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1870";
            vaue17 = "1532";
            vaue18 = "1880";
            vaue19 = "13.5";
            vaue20 = "113";
            vaue21 = "175";
            vaue22 = "85";
            vaue23 = "1:1.2";
            vaue24 = "982";
            vaue25 = "113";
            vaue26 = "66";
            vaue27 = "6";
            vaue28 = "15";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 18) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "100";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1855";
            vaue17 = "1420";
            vaue18 = "1880";
            vaue19 = "17.4";
            vaue20 = "82";
            vaue21 = "175";
            vaue22 = "75";
            vaue23 = "1:1";
            vaue24 = "1104";
            vaue25 = "113";
            vaue26 = "66";
            vaue27 = "6";
            vaue28 = "15";
            vaue29 = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 19) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "750";
            vaue8 = "100";
            vaue9 = "";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1967";
            vaue17 = "1532";
            vaue18 = "1980";
            vaue19 = "17.4";
            vaue20 = "88";
            vaue21 = "175";
            vaue22 = "85";
            vaue23 = "1:1.2";
            vaue24 = "1056";
            vaue25 = "119";
            vaue26 = "69";
            vaue27 = "6";
            vaue28 = "16";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 20) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1700";
            vaue17 = "1420";
            vaue18 = "1530";
            vaue19 = "11.2";
            vaue20 = "127";
            vaue21 = "175";
            vaue22 = "75";
            vaue23 = "1:1";
            vaue24 = "1103";
            vaue25 = "92";
            vaue26 = "54";
            vaue27 = "5";
            vaue28 = "12";
            vaue29 = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 21) {
            vaue0 = "";
            vaue1 = "";
            vaue2 = "";
            vaue3 = "";
            vaue4 = "250";
            vaue5 = "100";
            vaue6 = "";
            vaue7 = "";
            vaue8 = "";
            vaue9 = "500";
            vaue10 = "250";
            vaue11 = "500";
            vaue12 = "1支";
            vaue13 = "10";
            vaue14 = "10";
            vaue15 = "10";
            vaue16 = "1842";
            vaue17 = "1562";
            vaue18 = "1630";
            vaue19 = "11.2";
            vaue20 = "139";
            vaue21 = "175";
            vaue22 = "85";
            vaue23 = "1:1.2";
            vaue24 = "1044";
            vaue25 = "98";
            vaue26 = "57";
            vaue27 = "5";
            vaue28 = "13";
            vaue29 = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        }

        // Clearing first keeps rows from an earlier build out of the list.
        mlist.clear();
        // fatIndex, isyouwen and aminoIndex must arrive as extras. They stay null otherwise, and
        // equals would throw here. A fatIndex other than "0" to "4" adds no fat row.
        if (fatIndex.equals("0")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("多种油脂肪乳注射液(C6-24)\n(20%合文®、ml)");
            row.setAllioneNum(vaue0);
            mlist.add(row);
        } else if (fatIndex.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("结构脂肪乳注射液(C6-24)\n(20%力文®、ml)");
            row.setAllioneNum(vaue1);
            mlist.add(row);
        } else if (fatIndex.equals("2")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("中/长链脂肪乳注射液(C6-24)\n(20%力能®、ml)");
            row.setAllioneNum(vaue2);
            mlist.add(row);
        } else if (fatIndex.equals("3")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("脂肪乳注射液(C14-24)\n(20%英脱利匹特®、ml)");
            row.setAllioneNum(vaue3);
            mlist.add(row);
        } else if (fatIndex.equals("4")) {

            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("脂肪乳注射液(C14-24)\n(30%英脱利匹特®、ml)");
            row.setAllioneNum(vaue4);
            mlist.add(row);
        }
        // Only "1" adds the row; "0", any other text or an empty value omits it. Odd indices carry
        // "100" in vaue5 and even indices leave it empty, so this row shows an amount only when
        // the flag matches the index.
        if (isyouwen.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("W-3鱼油脂肪乳注射液(尤文®、ml)");
            row.setAllioneNum(vaue5);
            mlist.add(row);
        }

        // "0" and "1" select slots vaue6 and vaue7. "2" is handled further down, and any other
        // value adds no amino row.
        if (aminoIndex.equals("0")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸注射液(18AA-II)\n(8.5%乐凡命®、ml)");
            row.setAllioneNum(vaue6);
            mlist.add(row);
        } else if (aminoIndex.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸注射液(18AA-II)\n(11.4%乐凡命®、ml)");
            row.setAllioneNum(vaue7);
            mlist.add(row);
        }
        // These are exactly the indices whose vaue8 is "100". This row depends on index alone, not
        // on any extra.
        if (index == 10 || index == 11 || index == 18 || index == 19) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("丙氨酰谷氨酰胺注射液(10%力太®、ml)");
            row.setAllioneNum(vaue8);
            mlist.add(row);
        }
        // This check sits after the index-driven row, so for aminoIndex "2" that row lands between
        // the amino rows of "0"/"1" and this one. Moving it changes the list order.
        if (aminoIndex.equals("2")) {

            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸(15)双肽(2)注射液\n(13.4%谷安光®、ml)");
            row.setAllioneNum(vaue9);
            mlist.add(row);
        }

        // These six rows are added for every index, in this order, with amounts from vaue10 to
        // vaue15.
        AllioneInfo glucose50Row = new AllioneInfo();
        glucose50Row.setAllioneName("葡萄糖注射液(50%、ml)");
        glucose50Row.setAllioneNum(vaue10);
        mlist.add(glucose50Row);

        AllioneInfo glucose10Row = new AllioneInfo();
        glucose10Row.setAllioneName("葡萄糖注射液(10%、ml)");
        glucose10Row.setAllioneNum(vaue11);
        mlist.add(glucose10Row);

        AllioneInfo waterVitaminRow = new AllioneInfo();
        // vaue12 is "1支" rather than a number, so the amount column holds free text.
        waterVitaminRow.setAllioneName("注射用水溶性维生素(水乐维他®)");
        waterVitaminRow.setAllioneNum(vaue12);
        mlist.add(waterVitaminRow);

        AllioneInfo fatVitaminRow = new AllioneInfo();
        fatVitaminRow.setAllioneName("脂溶性维生素注射液(II)(维他利匹特®)");
        fatVitaminRow.setAllioneNum(vaue13);
        mlist.add(fatVitaminRow);

        AllioneInfo traceElementRow = new AllioneInfo();
        traceElementRow.setAllioneName("多种微量元素注射液(II)(安达美®)");
        traceElementRow.setAllioneNum(vaue14);
        mlist.add(traceElementRow);

        AllioneInfo glycerophosphateRow = new AllioneInfo();
        glycerophosphateRow.setAllioneName("甘油磷酸钠注射液(格利福斯®)");
        glycerophosphateRow.setAllioneNum(vaue15);
        mlist.add(glycerophosphateRow);

        // The loop below asks the adapter for its rows, so the list must be complete before this
        // call.
        madapter.notifyDataSetChanged();

        // Size the list to its full content height so it shows every item
        int totalHeight = 0;
        // measure(0, 0) passes UNSPECIFIED specs, so rows are measured without a width limit. Each
        // height then counts only explicit line breaks, such as the \n in the names.
        for (int i = 0; i < madapter.getCount(); i++) {
            View listItem = madapter.getView(i, null, lvAllinoneList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvAllinoneList.getLayoutParams();
        // Example: 9 rows of 60 px with a 1 px divider give 540 + 8 = 548 px. The six fixed rows
        // above keep the count at six or more, so (count - 1) is never negative.
        params.height = totalHeight + (lvAllinoneList.getDividerHeight() * (lvAllinoneList.getCount() - 1));
        lvAllinoneList.setLayoutParams(params);


        // vaue16 to vaue28 go to the views as text, unformatted. Ratios such as "1:1.2" are shown
        // as written.
        tvZhongneng.setText(vaue16);

        tvFeidanbai.setText(vaue17);

        tvZhongyeti.setText(vaue18);

        tvZongdan.setText(vaue19);

        tvRedanbi.setText(vaue20);

        putaot.setText(vaue21);

        tvZhif.setText(vaue22);

        tvZhifangbi.setText(vaue23);

        shentou.setText(vaue24);

        tvZuida.setText(vaue25);

        tvZuida10.setText(vaue26);

        tvZuida25.setText(vaue27);

        tvZuidaml.setText(vaue28);

        // This text can span several lines; its numbered items are separated by \n.
        tvHuanzhequn.setText(vaue29);

        // The total shown in tvZhongneng is also sent as param6 on save and PDF requests.
        param6 = vaue16;

    }


    /**
     * Save and PDF both re-read the patient values from SharedPreConfig on every click, so they
     * always send the current stored values.
     */
    @OnClick({R.id.ll_allone_sava, R.id.ll_allone_pdf, R.id.ll_allone_jisuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allone_sava:
                type = "1";
                patientId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "recordId");
                newindex = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "index");
                // The key is spelled "hight". Renaming it here would read a different entry.
                height = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "bmiScore");

                // Argument order must match the API's parameter order. formulaType is fixed at "2",
                // formulaNo is the index as text, and drugId is sent as "".
                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "2", String.valueOf(index), "", height, weight, bmi);
                break;
            case R.id.ll_allone_pdf:
                type = "2";
                patientId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "recordId");
                newindex = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "index");
                height = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "bmiScore");


                // This sends the same request as save; only type differs, and that changes what
                // _onNext does with the reply.
                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "2", String.valueOf(index), "", height, weight, bmi);
                break;
            case R.id.ll_allone_jisuan:
                // This closes every activity except MainActivity, then empties the stored
                // recordId. A later save reading "recordId" then gets "".
                AppActivityManager.finishAllExcept("MainActivity");
                SharedPreConfig.getInstance().setValueByKey(AllinOneActivity.this, "recordId", "", "SP");
                break;
            default:
                break;
        }
    }

    /**
     * The request sends the drugId passed in, which both callers give as "". medicineId1 and
     * medicineId2 are not parameters; they are read from the fields set in initView.
     */
    private void saveresultandmakepdf(String patientId, String recordId, String isyouwen, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String formulaType, String formulaNo, String drugId, String height, String weight, String bmi) {
        final String type = this.type;
        HttpUtil.getInstance().toSubscribe(Api.getApiService().saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, formulaType, formulaNo, medicineId1, medicineId2, drugId, height, weight, bmi),
                new ProgressSubscriber<SaveformulaInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        // The server's message is shown as given.
                        Toast.makeText(AllinOneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(SaveformulaInfo response) {
                        // type is the one taken when this request was sent, so each reply follows
                        // its own tap even if the other button is tapped before it arrives.
                        String drugid = response.getDrugId();
                        String url = response.getUrl();
                        if (type.equals("1")) {

                            // Only a non-empty drugId is stored. Otherwise the previously stored
                            // "drugId" is left as it was.
                            if (!TextUtils.isEmpty(drugid) && drugid != null) {

                                SharedPreConfig.getInstance().setValueByKey(AllinOneActivity.this, "drugId", drugid, "SP");
                            }
                            // The success toast shows whether or not a drugId came back.
                            showToast("保存成功");
                        } else if (type.equals("2")) {

                            // An empty url does nothing and shows no message.
                            if (!TextUtils.isEmpty(url) && url != null) {
                                // The server returns a path relative to its base URL.
                                String newUrl = Url.BASE_URL + url;
                                Intent intent = new Intent(AllinOneActivity.this, OpenPdfActivity.class);
                                intent.putExtra("url", newUrl);
                                startActivity(intent);
                                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                            }
                        }
                    }
                }, lifecycleSubject);

    }
}
