/*
 * Shows one of 22 hard-coded nutrition formulas, chosen by an integer index passed in the
 * launching Intent, as a list of product rows plus a block of summary values. From here the user
 * can save the formula, ask for a PDF of it, or leave through AppActivityManager. initView copies
 * the extras into fields and fills every table field from the branch that matches index. It then
 * builds mlist from those fields under the choices in fatIndex, isyouwen and aminoIndex, sizes the
 * list and fills the summary views. The Save and PDF taps read patient data from SharedPreConfig
 * and call saveresultandmakepdf, which sends the extras, the formula number and totalEnergy to the
 * server and handles the reply by type; because that state lives in fields written by initView,
 * initView must have run before any tap.
 */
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

public class AllinOneActivity extends BaseActivity {

    /**
     * All views below are filled by ButterKnife.bind in onCreate and are null before that call.
     * The summary TextViews from tvZhongneng to tvZuidaml and tvHuanzhequn are written once, at
     * the end of initView.
     */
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
    /**
     * initView sets its height to the summed height of its rows, so it shows every row at once
     * instead of scrolling inside its own frame.
     */
    @BindView(R.id.lv_allinone_list)
    ListView lvAllinoneList;
    /**
     * Tap targets for onClick: ll_allone_sava sends a save request, ll_allone_pdf sends a PDF
     * request, and ll_allone_jisuan leaves the screen.
     */
    @BindView(R.id.ll_allone_jisuan)
    LinearLayout llAlloneJisuan;
    @BindView(R.id.ll_allone_pdf)
    LinearLayout llAllonePdf;
    @BindView(R.id.ll_allone_sava)
    LinearLayout llAlloneSava;
    /**
     * Filled only in initView, with 6 to 10 rows: up to four rows chosen by the extras and index,
     * followed by six rows that every formula has.
     */
    private List<AllioneInfo> mlist = new ArrayList<>();
    private AllioneAdapter madapter;
    /**
     * aminoIndex picks the amino row ("0", "1" or "2") and fatIndex picks the fat row ("0" to
     * "4"). Both come only from extras and stay null when the extra is missing or empty.
     */
    private String aminoIndex;
    private String fatIndex;
    /**
     * Selects the table branch in initView and is sent as formulaNo. It stays 0 when the extra is
     * absent, so a launch without an index shows the index 0 formula.
     */
    private int index = 0;
    /**
     * patientId through bmi are read from SharedPreConfig again on every Save or PDF tap, so the
     * request carries whatever was stored at tap time, not at launch.
     */
    private String patientId;
    private String recordId;
    private String newindex;
    private String height;
    private String weight;
    private String bmi;
    /**
     * param1 to param7 go to the request in this order. param2 to param4 come from extras and
     * param6 is set to totalEnergy at the end of initView; the other three keep the empty string
     * they start with.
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
    /**
     * Fish oil flag from the extras. "1" adds the fishOil row in initView, and the raw value is
     * also sent to the server as its own request argument.
     */
    private String isyouwen;
    /**
     * The five fat amounts are chosen by fatIndex. fishOil is the isyouwen row, aminoAcids85 and
     * aminoAcids114 are aminoIndex "0" and "1", alanylGlutamine is the index-driven row, and
     * aminoAcidDipeptides is aminoIndex "2". glucose50 to glycerophosphate feed the six fixed rows,
     * totalEnergy to maxValueMl feed the summary views, and patientGroups feeds tvHuanzhequn.
     */
    private String multiOilFat;
    private String structuredFat;
    private String mediumLongChainFat;
    private String longChainFat20;
    private String longChainFat30;
    private String fishOil;
    private String aminoAcids85;
    private String aminoAcids114;
    private String alanylGlutamine;
    private String aminoAcidDipeptides;
    private String glucose50;
    private String glucose10;
    private String waterVitamins;
    private String fatVitamins;
    private String traceElements;
    private String glycerophosphate;
    private String totalEnergy;
    private String nonProteinEnergy;
    private String totalVolume;
    private String totalNitrogen;
    private String energyNitrogenRatio;
    private String glucose;
    private String fat;
    private String glucoseFatRatio;
    private String osmolality;
    private String maxValue;
    private String maxValue10;
    private String maxValue25;
    private String maxValueMl;
    private String patientGroups;
    /**
     * medicineId1 and medicineId2 come from extras and go directly into the request; either stays
     * null when its extra is missing or empty.
     */
    private String medicineId1;
    private String medicineId2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires this superclass call inside onCreate and throws if it is skipped.
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_allinone);

        // bind looks up the @BindView ids and wires the @OnClick method, so it must follow
        // setContent. initView must follow bind because it writes to the bound views.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Runs once, from onCreate, and does all of the screen's setup: extras, table choice, row
     * list, list height and summary text. Later taps reuse the fields it leaves behind and never
     * rebuild anything.
     */
    private void initView() {

        setTitleText(getString(R.string.title_nutrition_support));

        // The adapter is attached while mlist is still empty; the rows added further down reach
        // the ListView through the notifyDataSetChanged call after they are built.
        madapter = new AllioneAdapter(this, mlist);

        lvAllinoneList.setAdapter(madapter);

        // TextUtils.isEmpty is true for null as well as "", so a missing or empty extra leaves the
        // field at its default: "" for param2 to param4, 0 for index and null for every other
        // string.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param2")) && getIntent().getStringExtra("param2") != null) {
            param2 = getIntent().getStringExtra("param2");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param3")) && getIntent().getStringExtra("param3") != null) {
            param3 = getIntent().getStringExtra("param3");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("param4")) && getIntent().getStringExtra("param4") != null) {
            param4 = getIntent().getStringExtra("param4");
        }
        // The index extra must be plain decimal text such as "14". Integer.valueOf throws
        // NumberFormatException on anything else, for example "14a" or " 3" with a leading space.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("index")) && getIntent().getStringExtra("index") != null) {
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
        // fatIndex, isyouwen and aminoIndex must arrive as non-empty extras, because equals is
        // called on each of them when the rows are built; a missing one stays null and that call
        // throws NullPointerException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fatIndex")) && getIntent().getStringExtra("fatIndex") != null) {
            fatIndex = getIntent().getStringExtra("fatIndex");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aminoIndex")) && getIntent().getStringExtra("aminoIndex") != null) {
            aminoIndex = getIntent().getStringExtra("aminoIndex");
        }

        // Only 0 to 21 match a branch. Any other index leaves every table field null, so rows and
        // summary views get null. In each table, the first ten fields follow the row logic below,
        // and an empty one means that product has no amount in this formula. Index 0, for example,
        // gives the first four fats 250 and aminoAcids85 500, and leaves the other five empty.
        if (index == 0) {
            // Below 14, multiOilFat is "250" on even indices and "" on odd ones, while
            // structuredFat, mediumLongChainFat and longChainFat20 are "250" on all of them. So
            // fatIndex "0" shows an amount only for an even index below 14.
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            // Each index fills exactly one of aminoAcids85, aminoAcids114 and aminoAcidDipeptides.
            // The amino row therefore shows an amount only when aminoIndex names that one: for
            // index 0, aminoIndex "0" shows 500, and "1" or "2" give a row with an empty amount.
            aminoAcids85 = "500";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            // glucose follows the two glucose rows as half of glucose50 plus a tenth of glucose10.
            // Here 150 / 2 + 500 / 10 = 75 + 50 = 125; a glucose50 of 250 gives 175 and one of 200
            // gives 150.
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            // In every table, totalEnergy equals nonProteinEnergy plus 25 times totalNitrogen,
            // rounded to a whole number. Here 1000 + 25 × 7.0 = 1175; index 6 gives 1200 + 262.5,
            // stored as 1463. Change these three together when editing a table.
            totalEnergy = "1175";
            nonProteinEnergy = "1000";
            totalVolume = "1680";
            // totalNitrogen depends only on the amino amounts: 7.0 for aminoAcids85 500, 9.0 for
            // aminoAcids114 500, 11.2 for aminoAcidDipeptides 500, 10.5 and 13.5 for the two 750
            // amounts, and 17.4 when alanylGlutamine 100 is added to aminoAcids114 750.
            totalNitrogen = "7.0";
            // In every table, energyNitrogenRatio is nonProteinEnergy divided by totalNitrogen,
            // rounded to a whole number. Here 1000 / 7.0 = 142.9 is stored as 143; index 3 gives
            // 1112 / 9.0 = 123.6, stored as 124.
            energyNitrogenRatio = "143";
            glucose = "125";
            // fat is 50 for even indices below 14 and 75 from 14 on, and each index that carries
            // fishOil "100" has fat 10 higher: 60 at index 1 and 85 at index 15.
            fat = "50";
            glucoseFatRatio = "1:1";
            osmolality = "677";
            maxValue = "101";
            maxValue10 = "59";
            maxValue25 = "5";
            maxValueMl = "13";
            // patientGroups holds one to three numbered lines joined with "\n", and tvHuanzhequn
            // shows them as separate lines.
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 1) {
            // Below 14, each odd index is its even neighbour with multiOilFat emptied and fishOil
            // added. The amino amounts and totalNitrogen stay the same, while the energies,
            // volume, osmolality and maximum values change.
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "500";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1287";
            nonProteinEnergy = "1112";
            totalVolume = "1530";
            totalNitrogen = "7.0";
            energyNitrogenRatio = "159";
            glucose = "125";
            fat = "60";
            glucoseFatRatio = "1:1.2";
            osmolality = "753";
            maxValue = "92";
            maxValue10 = "54";
            maxValue25 = "5";
            maxValueMl = "12";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 2) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "500";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1225";
            nonProteinEnergy = "1000";
            totalVolume = "1680";
            totalNitrogen = "9.0";
            energyNitrogenRatio = "111";
            glucose = "125";
            fat = "50";
            glucoseFatRatio = "1:1";
            osmolality = "751";
            maxValue = "101";
            maxValue10 = "59";
            maxValue25 = "5";
            maxValueMl = "13";
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 3) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "500";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1337";
            nonProteinEnergy = "1112";
            totalVolume = "1530";
            totalNitrogen = "9.0";
            energyNitrogenRatio = "124";
            glucose = "125";
            fat = "60";
            glucoseFatRatio = "1:1.2";
            osmolality = "835";
            maxValue = "92";
            maxValue10 = "54";
            maxValue25 = "5";
            maxValueMl = "12";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 4) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1280";
            nonProteinEnergy = "1000";
            totalVolume = "1680";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "89";
            glucose = "125";
            fat = "50";
            glucoseFatRatio = "1:1";
            osmolality = "833";
            maxValue = "101";
            maxValue10 = "59";
            maxValue25 = "5";
            maxValueMl = "13";
            patientGroups = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 5) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "150";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1392";
            nonProteinEnergy = "1112";
            totalVolume = "1530";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "99";
            glucose = "125";
            fat = "60";
            glucoseFatRatio = "1:1.2";
            osmolality = "925";
            maxValue = "92";
            maxValue10 = "54";
            maxValue25 = "5";
            maxValueMl = "12";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 6) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "750";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1463";
            nonProteinEnergy = "1200";
            totalVolume = "2030";
            totalNitrogen = "10.5";
            energyNitrogenRatio = "114";
            glucose = "175";
            fat = "50";
            glucoseFatRatio = "1.4:1";
            osmolality = "791";
            maxValue = "122";
            maxValue10 = "71";
            maxValue25 = "6";
            maxValueMl = "16";
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 7) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "750";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "200";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1475";
            nonProteinEnergy = "1212";
            totalVolume = "1830";
            totalNitrogen = "10.5";
            energyNitrogenRatio = "115";
            glucose = "150";
            fat = "60";
            glucoseFatRatio = "1:1";
            osmolality = "818";
            maxValue = "110";
            maxValue10 = "64";
            maxValue25 = "5";
            maxValueMl = "15";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 8) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1538";
            nonProteinEnergy = "1200";
            totalVolume = "2030";
            totalNitrogen = "13.5";
            energyNitrogenRatio = "89";
            glucose = "175";
            fat = "50";
            glucoseFatRatio = "1.4:1";
            osmolality = "884";
            maxValue = "122";
            maxValue10 = "71";
            maxValue25 = "6";
            maxValueMl = "16";
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 9) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1650";
            nonProteinEnergy = "1312";
            totalVolume = "1880";
            totalNitrogen = "13.5";
            energyNitrogenRatio = "97";
            glucose = "175";
            fat = "60";
            glucoseFatRatio = "1.1:1";
            osmolality = "962";
            maxValue = "113";
            maxValue10 = "66";
            maxValue25 = "6";
            maxValueMl = "15";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 10) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            // The index test on the glutamine row decides whether that row appears, not this
            // value. If the set of indices carrying "100" changes, change that test too, or the
            // amount shows in an empty row or is never shown.
            alanylGlutamine = "100";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1635";
            nonProteinEnergy = "1200";
            totalVolume = "2130";
            totalNitrogen = "17.4";
            energyNitrogenRatio = "69";
            glucose = "175";
            fat = "50";
            glucoseFatRatio = "1.4:1";
            osmolality = "957";
            maxValue = "128";
            maxValue10 = "75";
            maxValue25 = "6";
            maxValueMl = "17";
            patientGroups = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 11) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "100";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1747";
            nonProteinEnergy = "1312";
            totalVolume = "1980";
            totalNitrogen = "17.4";
            energyNitrogenRatio = "75";
            glucose = "175";
            fat = "60";
            glucoseFatRatio = "1.1:1";
            osmolality = "1037";
            maxValue = "119";
            maxValue10 = "69";
            maxValue25 = "6";
            maxValueMl = "16";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 12) {
            multiOilFat = "250";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1480";
            nonProteinEnergy = "1200";
            totalVolume = "1780";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "107";
            glucose = "175";
            fat = "50";
            glucoseFatRatio = "1.4:1";
            osmolality = "927";
            maxValue = "107";
            maxValue10 = "62";
            maxValue25 = "5";
            maxValueMl = "14";
            patientGroups = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 13) {
            multiOilFat = "";
            structuredFat = "250";
            mediumLongChainFat = "250";
            longChainFat20 = "250";
            longChainFat30 = "";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "200";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1492";
            nonProteinEnergy = "1212";
            totalVolume = "1580";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "108";
            glucose = "150";
            fat = "60";
            glucoseFatRatio = "1:1";
            osmolality = "975";
            maxValue = "95";
            maxValue10 = "55";
            maxValue25 = "5";
            maxValueMl = "13";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 14) {
            // Indices 14 to 21 fill only longChainFat30, so only fatIndex "4" shows an amount here.
            // Indices 0 to 13 leave longChainFat30 empty.
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "";
            aminoAcids85 = "750";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1683";
            nonProteinEnergy = "1420";
            totalVolume = "1780";
            totalNitrogen = "10.5";
            energyNitrogenRatio = "135";
            glucose = "175";
            fat = "75";
            glucoseFatRatio = "1:1";
            osmolality = "923";
            maxValue = "107";
            maxValue10 = "62";
            maxValue25 = "5";
            maxValueMl = "14";
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 15) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "100";
            aminoAcids85 = "750";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1795";
            nonProteinEnergy = "1532";
            totalVolume = "1880";
            totalNitrogen = "10.5";
            energyNitrogenRatio = "146";
            glucose = "175";
            fat = "85";
            glucoseFatRatio = "1:1.2";
            osmolality = "882";
            maxValue = "113";
            maxValue10 = "66";
            maxValue25 = "6";
            maxValueMl = "15";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 16) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1758";
            nonProteinEnergy = "1420";
            totalVolume = "1780";
            totalNitrogen = "13.5";
            energyNitrogenRatio = "105";
            glucose = "175";
            fat = "75";
            glucoseFatRatio = "1:1";
            osmolality = "1029";
            maxValue = "107";
            maxValue10 = "62";
            maxValue25 = "5";
            maxValueMl = "14";
            patientGroups = "1、经口进食不能或不足的肠外营养患者";
        } else if (index == 17) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1870";
            nonProteinEnergy = "1532";
            totalVolume = "1880";
            totalNitrogen = "13.5";
            energyNitrogenRatio = "113";
            glucose = "175";
            fat = "85";
            glucoseFatRatio = "1:1.2";
            osmolality = "982";
            maxValue = "113";
            maxValue10 = "66";
            maxValue25 = "6";
            maxValueMl = "15";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者";
        } else if (index == 18) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "100";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1855";
            nonProteinEnergy = "1420";
            totalVolume = "1880";
            totalNitrogen = "17.4";
            energyNitrogenRatio = "82";
            glucose = "175";
            fat = "75";
            glucoseFatRatio = "1:1";
            osmolality = "1104";
            maxValue = "113";
            maxValue10 = "66";
            maxValue25 = "6";
            maxValueMl = "15";
            patientGroups = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 19) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "750";
            alanylGlutamine = "100";
            aminoAcidDipeptides = "";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1967";
            nonProteinEnergy = "1532";
            totalVolume = "1980";
            totalNitrogen = "17.4";
            energyNitrogenRatio = "88";
            glucose = "175";
            fat = "85";
            glucoseFatRatio = "1:1.2";
            osmolality = "1056";
            maxValue = "119";
            maxValue10 = "69";
            maxValue25 = "6";
            maxValueMl = "16";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        } else if (index == 20) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1700";
            nonProteinEnergy = "1420";
            totalVolume = "1530";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "127";
            glucose = "175";
            fat = "75";
            glucoseFatRatio = "1:1";
            osmolality = "1103";
            maxValue = "92";
            maxValue10 = "54";
            maxValue25 = "5";
            maxValueMl = "12";
            patientGroups = "1、经口进食不足的肠外营养患者\n" +
                    "2、需静脉补充谷氨酰胺的患者";
        } else if (index == 21) {
            multiOilFat = "";
            structuredFat = "";
            mediumLongChainFat = "";
            longChainFat20 = "";
            longChainFat30 = "250";
            fishOil = "100";
            aminoAcids85 = "";
            aminoAcids114 = "";
            alanylGlutamine = "";
            aminoAcidDipeptides = "500";
            glucose50 = "250";
            glucose10 = "500";
            waterVitamins = "1支";
            fatVitamins = "10";
            traceElements = "10";
            glycerophosphate = "10";
            totalEnergy = "1842";
            nonProteinEnergy = "1562";
            totalVolume = "1630";
            totalNitrogen = "11.2";
            energyNitrogenRatio = "139";
            glucose = "175";
            fat = "85";
            glucoseFatRatio = "1:1.2";
            osmolality = "1044";
            maxValue = "98";
            maxValue10 = "57";
            maxValue25 = "5";
            maxValueMl = "13";
            patientGroups = "1、经口进食不能或不足的肠外营养患者\n" +
                    "2、有炎症和感染患者\n" +
                    "3、需静脉补充谷氨酰胺的患者";
        }

        // Clearing first keeps the list to this build's rows only. Rows appear in the order they
        // are added: fat, fish oil, amino "0" or "1", glutamine, amino "2", then the six fixed
        // rows.
        mlist.clear();
        // Adds at most one fat row; any fatIndex other than "0" to "4" adds none. Worked case:
        // index 5 with fatIndex "1", isyouwen "1" and aminoIndex "2" gives structuredFat 250,
        // fishOil 100 and aminoAcidDipeptides 500, then the six fixed rows, for 9 rows in all.
        if (fatIndex.equals("0")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("多种油脂肪乳注射液(C6-24)\n(20%合文®、ml)");
            row.setAllioneNum(multiOilFat);
            mlist.add(row);
        } else if (fatIndex.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("结构脂肪乳注射液(C6-24)\n(20%力文®、ml)");
            row.setAllioneNum(structuredFat);
            mlist.add(row);
        } else if (fatIndex.equals("2")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("中/长链脂肪乳注射液(C6-24)\n(20%力能®、ml)");
            row.setAllioneNum(mediumLongChainFat);
            mlist.add(row);
        } else if (fatIndex.equals("3")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("脂肪乳注射液(C14-24)\n(20%英脱利匹特®、ml)");
            row.setAllioneNum(longChainFat20);
            mlist.add(row);
        } else if (fatIndex.equals("4")) {

            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("脂肪乳注射液(C14-24)\n(30%英脱利匹特®、ml)");
            row.setAllioneNum(longChainFat30);
            mlist.add(row);
        }
        // Only "1" adds the row; "0", any other text or an empty value omits it. Odd indices carry
        // "100" in fishOil and even indices leave it empty, so this row shows an amount only when
        // the flag matches the index.
        if (isyouwen.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("W-3鱼油脂肪乳注射液(尤文®、ml)");
            row.setAllioneNum(fishOil);
            mlist.add(row);
        }

        // "0" and "1" select aminoAcids85 and aminoAcids114. "2" is handled further down, and any other
        // value adds no amino row.
        if (aminoIndex.equals("0")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸注射液(18AA-II)\n(8.5%乐凡命®、ml)");
            row.setAllioneNum(aminoAcids85);
            mlist.add(row);
        } else if (aminoIndex.equals("1")) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸注射液(18AA-II)\n(11.4%乐凡命®、ml)");
            row.setAllioneNum(aminoAcids114);
            mlist.add(row);
        }
        // These are exactly the indices whose alanylGlutamine is "100". This row depends on index
        // alone, not on any extra.
        if (index == 10 || index == 11 || index == 18 || index == 19) {
            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("丙氨酰谷氨酰胺注射液(10%力太®、ml)");
            row.setAllioneNum(alanylGlutamine);
            mlist.add(row);
        }
        // This test sits after the glutamine block, so a dipeptide row always follows the
        // glutamine row. Index 10 with aminoIndex "2" gives a glutamine row of 100 and then a
        // dipeptide row with an empty amount.
        if (aminoIndex.equals("2")) {

            AllioneInfo row = new AllioneInfo();
            row.setAllioneName("复方氨基酸(15)双肽(2)注射液\n(13.4%谷安光®、ml)");
            row.setAllioneNum(aminoAcidDipeptides);
            mlist.add(row);
        }

        // These six rows are added for every index, in this order, with amounts from glucose50 to
        // glycerophosphate.
        AllioneInfo glucose50Row = new AllioneInfo();
        glucose50Row.setAllioneName("葡萄糖注射液(50%、ml)");
        glucose50Row.setAllioneNum(glucose50);
        mlist.add(glucose50Row);

        AllioneInfo glucose10Row = new AllioneInfo();
        glucose10Row.setAllioneName("葡萄糖注射液(10%、ml)");
        glucose10Row.setAllioneNum(glucose10);
        mlist.add(glucose10Row);

        AllioneInfo waterVitaminRow = new AllioneInfo();
        // waterVitamins is "1支" rather than a number, so the amount column holds free text.
        waterVitaminRow.setAllioneName("注射用水溶性维生素(水乐维他®)");
        waterVitaminRow.setAllioneNum(waterVitamins);
        mlist.add(waterVitaminRow);

        AllioneInfo fatVitaminRow = new AllioneInfo();
        fatVitaminRow.setAllioneName("脂溶性维生素注射液(II)(维他利匹特®)");
        fatVitaminRow.setAllioneNum(fatVitamins);
        mlist.add(fatVitaminRow);

        AllioneInfo traceElementRow = new AllioneInfo();
        traceElementRow.setAllioneName("多种微量元素注射液(II)(安达美®)");
        traceElementRow.setAllioneNum(traceElements);
        mlist.add(traceElementRow);

        AllioneInfo glycerophosphateRow = new AllioneInfo();
        glycerophosphateRow.setAllioneName("甘油磷酸钠注射液(格利福斯®)");
        glycerophosphateRow.setAllioneNum(glycerophosphate);
        mlist.add(glycerophosphateRow);

        // Tells the ListView that its data changed. The height loop below reads getCount, which
        // already includes the rows just added.
        madapter.notifyDataSetChanged();

        // Size the list to its full content height so it shows every item
        int totalHeight = 0;
        // Each row view is built fresh with getView(i, null, ...), so no recycled view is
        // involved. measure(0, 0) passes a spec of 0, which is UNSPECIFIED mode, so each item
        // reports its natural height.
        for (int i = 0; i < madapter.getCount(); i++) {
            View listItem = madapter.getView(i, null, lvAllinoneList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvAllinoneList.getLayoutParams();
        // Dividers sit only between rows, so there are count − 1 of them. Nine rows of 120 px with
        // a 2 px divider give 1080 + 8 × 2 = 1096 px.
        params.height = totalHeight + (lvAllinoneList.getDividerHeight() * (lvAllinoneList.getCount() - 1));
        // Setting the params again is what makes the ListView lay itself out at the new height.
        lvAllinoneList.setLayoutParams(params);


        // totalEnergy to maxValueMl go to the views as text, unformatted. Ratios such as "1:1.2" are shown
        // as written.
        tvZhongneng.setText(totalEnergy);

        tvFeidanbai.setText(nonProteinEnergy);

        tvZhongyeti.setText(totalVolume);

        tvZongdan.setText(totalNitrogen);

        tvRedanbi.setText(energyNitrogenRatio);

        putaot.setText(glucose);

        tvZhif.setText(fat);

        tvZhifangbi.setText(glucoseFatRatio);

        shentou.setText(osmolality);

        tvZuida.setText(maxValue);

        tvZuida10.setText(maxValue10);

        tvZuida25.setText(maxValue25);

        tvZuidaml.setText(maxValueMl);

        tvHuanzhequn.setText(patientGroups);

        // param6 is the only request argument taken from the table. It carries totalEnergy, for
        // example "1175" for index 0, into saveresultandmakepdf.
        param6 = totalEnergy;

    }


    /**
     * A single handler for all three tap targets: ButterKnife passes the tapped view, and the
     * switch on its id picks the action.
     */
    @OnClick({R.id.ll_allone_sava, R.id.ll_allone_pdf, R.id.ll_allone_jisuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allone_sava:
                // type has to be set before the call, because saveresultandmakepdf copies it when
                // it sends the request. Save and PDF send identical arguments, so type alone
                // decides how the reply is used.
                type = "1";
                // Keys are used exactly as they stand, including "hight". A key with no stored
                // value gives whatever SharedPreConfig returns for it, and that value is sent
                // unchanged.
                patientId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "recordId");
                newindex = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "index");
                height = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "bmiScore");

                // Argument order must match the API's parameter order. formulaType is fixed at "2",
                // formulaNo is the index as text, and drugId is sent as "".
                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "2", String.valueOf(index), "", height, weight, bmi);
                break;
            case R.id.ll_allone_pdf:
                // Same request as Save; type "2" makes the reply open the returned PDF instead of
                // storing a drugId.
                type = "2";
                patientId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "patientId");
                recordId = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "recordId");
                newindex = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "index");
                height = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "hight");
                weight = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "weight");
                bmi = SharedPreConfig.getInstance().getValueByKey(AllinOneActivity.this, "bmiScore");


                saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, "2", String.valueOf(index), "", height, weight, bmi);
                break;
            case R.id.ll_allone_jisuan:
                // Finishes activities through AppActivityManager, keeping the one named
                // "MainActivity", and then stores recordId as "" under "SP". No request is sent on
                // this path.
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
        // A final local is needed for the anonymous subscriber below to read the value.
        final String type = this.type;
        // Arguments are forwarded in the API's order, with medicineId1 and medicineId2 inserted
        // between formulaNo and drugId. The ProgressSubscriber is given this activity, and
        // lifecycleSubject is passed on to toSubscribe.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().saveresultandmakepdf(patientId, recordId, isyouwen, param1, param2, param3, param4, param5, param6, param7, formulaType, formulaNo, medicineId1, medicineId2, drugId, height, weight, bmi),
                new ProgressSubscriber<SaveformulaInfo>(this) {
                    @Override
                    protected void _onError(String code, String message) {
                        // A failed request only shows the message it carries: no field changes,
                        // nothing opens, and type is not checked.
                        Toast.makeText(AllinOneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(SaveformulaInfo response) {
                        // type is the one taken when this request was sent, so each reply follows
                        // its own tap even if the other button is tapped before it arrives.
                        String drugid = response.getDrugId();
                        String url = response.getUrl();
                        if (type.equals("1")) {

                            // drugId is stored only when the reply holds a non-empty one, but the
                            // success toast below is shown either way.
                            if (!TextUtils.isEmpty(drugid) && drugid != null) {

                                SharedPreConfig.getInstance().setValueByKey(AllinOneActivity.this, "drugId", drugid, "SP");
                            }
                            showToast("保存成功");
                        } else if (type.equals("2")) {

                            // With an empty or null url nothing happens: no activity starts and no
                            // message is shown.
                            if (!TextUtils.isEmpty(url) && url != null) {
                                // The server returns a path relative to its base URL.
                                String newUrl = Url.BASE_URL + url;
                                // The full address goes under the "url" extra. A reply url of
                                // "a.pdf" becomes Url.BASE_URL followed directly by "a.pdf", with
                                // no separator added.
                                Intent intent = new Intent(AllinOneActivity.this, OpenPdfActivity.class);
                                intent.putExtra("url", newUrl);
                                startActivity(intent);
                                // Sets the animations for the switch to OpenPdfActivity. Android
                                // applies them only when the call comes right after startActivity.
                                overridePendingTransition(R.anim.sild_in_left, R.anim.slide_in_right);
                            }
                        }
                    }
                }, lifecycleSubject);

    }
}
