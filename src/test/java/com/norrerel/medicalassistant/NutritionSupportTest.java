/*
 * Drives each nutrition-support job end to end under Robolectric. menuWithPatient logs in, saves a
 * new patient through the base-information form and returns the menu. From the menu a tile opens
 * one of three target screens, and that screen hands the PN remainder to the three-chamber-bag or
 * all-in-one screen. Saves land in the stub server's store and are read back by savedRegimen
 * through the stored record id. Reports open in the PDF viewer, and its file is parsed with
 * PdfTextExtractor. select and rows are package-visible and are reused by
 * NutritionSupportRulesTest.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.norrerel.medicalassistant.bean.MedicineInfo;
import com.norrerel.medicalassistant.http.Url;
import com.norrerel.medicalassistant.stub.Store;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The nutrition-support jobs, each from log-in with a patient saved through the base-information form. */
public class NutritionSupportTest extends AppTest {

    /**
     * Set by each menuWithPatient call. The all-in-one test uses it to check that the log-in
     * screen outlives the screens it finishes.
     */
    private Activity main;

    @Test
    public void menuTilesOpenTheThreeWaysToSetTheTarget() {
        Activity menu = menuWithPatient("周营养");
        // The menu stays open after each tile starts its screen, so all three tiles are clicked on
        // the same menu.
        click(menu, R.id.ll_btfirst);
        assertEquals(".activity.NutrSupportTreatmentActivity", nextName(menu));
        click(menu, R.id.ll_btscend);
        assertEquals(".activity.NutrSupportUnitActivity", nextName(menu));
        click(menu, R.id.ll_btthird);
        assertEquals(".activity.NutrSupportBedActivity", nextName(menu));
    }

    @Test
    public void harrisBenedictTargetLeavesThePnRemainderForBothRegimens() {
        Activity menu = menuWithPatient("吴能量");
        click(menu, R.id.ll_btfirst);
        Activity hb = next(menu);
        // the form saved a man of 175 cm, 70 kg, born 1980-01-01
        double basal = 66.5 + 13.7 * 70 + 5.0 * 175 - 6.8 * Double.parseDouble(stored("age"));
        // ".##" drops a zero integer part and trailing zeros and keeps at most two decimals, which
        // matches what the screen shows.
        DecimalFormat df = new DecimalFormat(".##");
        assertEquals(df.format(basal), text(hb, R.id.tv_energy1));
        type(hb, R.id.et_factor1, "1.2");
        type(hb, R.id.et_factor2, "1.3");
        String total = df.format(1.3 * basal * 1.2);
        assertEquals(total, text(hb, R.id.tv_energy4));
        type(hb, R.id.et_changdao, "500");
        // The PN is computed from the already rounded total, as the screen shows it.
        String pn = df.format(Double.parseDouble(total) - 500);
        assertEquals(pn, text(hb, R.id.tv_pn));

        click(hb, R.id.ll_gongye_three);
        Intent bag = started(hb, "NutrSupportTreatmentFirstActivity");
        // param2 carries the enteral amount to the bag screen, and param4 carries the PN
        // remainder.
        assertEquals("500", bag.getStringExtra("param2"));
        assertEquals(pn, bag.getStringExtra("param4"));
        click(hb, R.id.ll_peizhi_one);
        Intent allInOne = started(hb, "NutrSupportTreatmentScendActivity");
        assertEquals(pn, allInOne.getStringExtra("myEnergy"));
        // The all-in-one screen gets the PN twice: as myEnergy for the formula search and as
        // param4.
        assertEquals(pn, allInOne.getStringExtra("param4"));
    }

    @Test
    public void kcalPerKgAndTypedTotalTargetsGoOnWithThePnRemainder() {
        Activity menu = menuWithPatient("郑单位");
        click(menu, R.id.ll_btscend);
        Activity unit = next(menu);
        // The weight is prefilled from the stored 70 kg, so 25 kcal/kg gives 1750.0.
        assertEquals("70", text(unit, R.id.et_unit_weight));
        type(unit, R.id.et_unit_entry, "25");
        assertEquals("1750.0", text(unit, R.id.tv_unit_total));
        type(unit, R.id.et_unit_changdao, "600");
        // 1750 − 600 = 1150.0, and that value goes on as the all-in-one target.
        assertEquals("1150.0", text(unit, R.id.tv_unit_pn));
        click(unit, R.id.ll_unit_two);
        Intent allInOne = started(unit, "NutrSupportTreatmentScendActivity");
        assertEquals("1150.0", allInOne.getStringExtra("myEnergy"));

        click(menu, R.id.ll_btthird);
        Activity bed = next(menu);
        type(bed, R.id.et_bed_enery, "1800");
        type(bed, R.id.et_bed_chang, "300");
        // 1800 − 300 = 1500.0.
        assertEquals("1500.0", text(bed, R.id.tv_pn));
        click(bed, R.id.ll_bed_one);
        Intent bag = started(bed, "NutrSupportTreatmentFirstActivity");
        assertEquals("1500.0", bag.getStringExtra("param4"));
    }

    @Test
    public void threeChamberBagShowsSavesMakesItsPdfAndCalculatesAgain() {
        // A total of 1200 less 200 enteral leaves a PN of 1000.0, which is what gets saved as
        // param4.
        Activity first = bagFor("王三腔", "1200", "200");
        select(first, R.id.sp_kwstyle, 1);
        click(first, R.id.st_isStyle);
        assertEquals("1112", text(first, R.id.tv_all_kcal));
        List<String> rows = rows(first, R.id.lv_nutr);
        assertEquals(6, rows.size());
        assertEquals("W-3鱼油脂肪乳注射液（尤文®、ml）=100", rows.get(1));

        click(first, R.id.ll_nut_sava);
        waitForToast("保存成功");
        Map<String, String> saved = savedRegimen();
        // formulaNo 3 is bag size 1 × 2 + fish oil 1, the same index the rules test uses for its
        // kcal table.
        assertEquals("3", saved.get("formulaNo"));
        assertEquals("1112", saved.get("param6"));
        assertEquals("1000.0", saved.get("param4"));

        click(first, R.id.ll_nut_pdf);
        // The report link comes back from the server, so the test polls until the viewer has been
        // started.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent report = started(first, "OpenPdfActivity");
        assertTrue(report.getStringExtra("url").startsWith(Url.BASE_URL + "reports/"));

        click(first, R.id.ll_nut_jisuan);
        // Calculating again returns to the nutrition main screen and clears the stored record id.
        assertEquals(".activity.NutritionalMainActivity", nextName(first));
        assertEquals("", stored("recordId"));
    }

    @Test
    public void allInOnePicksTheNearestFormulaShowsSavesAndGoesHome() {
        Activity menu = menuWithPatient("冯全合");
        click(menu, R.id.ll_btthird);
        Activity bed = next(menu);
        // No enteral amount is typed, so the whole 1640 is the PN target.
        type(bed, R.id.et_bed_enery, "1640");
        click(bed, R.id.ll_bed_two);
        Activity scend = next(bed);
        Spinner fat = scend.findViewById(R.id.sp_fatbreasts_ratio);
        Spinner amino = scend.findViewById(R.id.sp_aminoacid_ratio);
        waitUntil(() -> fat.getCount() == 5 && amino.getCount() == 3);
        assertTrue(((MedicineInfo.Medicine) fat.getItemAtPosition(1)).getMedicineName().contains("力文"));
        select(scend, R.id.sp_fatbreasts_ratio, 1);
        select(scend, R.id.sp_aminoacid_ratio, 1);
        click(scend, R.id.ll_nut_examine);
        Activity allin = next(scend);

        // candidates 2, 3, 8, 9, 10, 11: 1635 kcal (formula 10) is the nearest to 1640
        assertEquals("10", allin.getIntent().getStringExtra("index"));
        assertEquals("1635", text(allin, R.id.tv_zhongneng));
        List<String> rows = rows(allin, R.id.lv_allinone_list);
        assertEquals("结构脂肪乳注射液(C6-24)\n(20%力文®、ml)=250", rows.get(0));
        assertEquals("丙氨酰谷氨酰胺注射液(10%力太®、ml)=100", rows.get(2));
        assertTrue(text(allin, R.id.tv_huanzhequn).contains("需静脉补充谷氨酰胺的患者"));

        click(allin, R.id.ll_allone_sava);
        waitForToast("保存成功");
        Map<String, String> saved = savedRegimen();
        // formulaType "2" with formulaNo "10" is the saved all-in-one choice, and param6 holds its
        // energy.
        assertEquals("2", saved.get("formulaType"));
        assertEquals("10", saved.get("formulaNo"));
        assertEquals("1635", saved.get("param6"));
        assertEquals("102", saved.get("medicineId1"));

        click(allin, R.id.ll_allone_pdf);
        waitUntil(() -> shadowOf(allin).peekNextStartedActivity() != null);
        assertTrue(shadowOf(allin).getNextStartedActivity().getStringExtra("url").startsWith(Url.BASE_URL));

        click(allin, R.id.ll_allone_jisuan);
        // Calculating again finishes both the all-in-one screen and the choice screen, but leaves
        // the log-in screen running.
        assertTrue(allin.isFinishing());
        assertTrue(scend.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals("", stored("recordId"));
    }

    @Test
    public void reportIsDownloadedShownAndShared() throws Exception {
        // An empty enteral amount leaves the whole 1000 as PN. Bag size 0 without fish oil gives
        // the 900 kcal that the report prints.
        Activity first = bagFor("陈报告", "1000", "");
        click(first, R.id.ll_nut_pdf);
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Activity viewer = next(first);
        PDFView pdfView = viewer.findViewById(R.id.pdfView);
        // storage may not be written yet: the viewer asks, and downloads once the answer grants it
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // After the pause and the idle, no file may be loaded yet, because storage permission has
        // not been granted.
        assertNull(pdfView.getFile());
        ShadowActivity.PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED for every requested
        // permission.
        viewer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitUntil(() -> pdfView.getFile() != null);
        File file = pdfView.getFile();
        // "MyMobileDownlod" is the folder name as the code uses it.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MyMobileDownlod"), file.getParentFile());

        PdfReader reader = new PdfReader(file.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        // The reader is closed before the checks, so a failed assertion does not leave the file
        // open.
        reader.close();
        assertTrue(text, text.contains("陈报告"));
        assertTrue(text, text.contains("肠外营养（PN）：1000 kcal"));
        assertTrue(text, text.contains("方案能量：900 kcal"));
        assertTrue(text, text.contains("类型：三腔袋方案    编号：0"));
        assertTrue(text, text.contains("尤文®）：不添加"));

        click(viewer, R.id.tv_base_share);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // The share goes through a chooser, and the actual send intent is carried as its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The attachment is the downloaded file itself, as a file: URI.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the approved doctor and saves a new patient (man, 175 cm, 70 kg) through the form. */
    private Activity menuWithPatient(String name) {
        main = logIn(APPROVED, PASSWORD);
        click(main, R.id.ll_main_scend);
        Activity form = next(main);
        // Waits until the form shows its record number, which it gets from the server, before
        // typing.
        waitUntil(() -> !text(form, R.id.tv_info_no).isEmpty());
        type(form, R.id.et_input_username, name);
        type(form, R.id.et_hight, "175");
        type(form, R.id.et_weight, "70");
        type(form, R.id.et_input_diagnosis, "胃癌术后");
        click(form, R.id.ll_next);
        // Saving posts to the server, and the next screen starts only after the answer arrives.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form);
    }

    /** The three-chamber-bag screen reached through the typed-total target. */
    private Activity bagFor(String name, String total, String enteral) {
        Activity menu = menuWithPatient(name);
        click(menu, R.id.ll_btthird);
        Activity bed = next(menu);
        type(bed, R.id.et_bed_enery, total);
        type(bed, R.id.et_bed_chang, enteral);
        // The first button of the typed-total screen leads to the three-chamber bag.
        click(bed, R.id.ll_bed_one);
        return next(bed);
    }

    /** The intent of the screen the activity asked for last, which must be that screen. */
    private static Intent started(Activity from, String screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the screen's name if another activity was started. The intent is removed as
        // it is read.
        assertEquals(".activity." + screen, intent.getComponent().getShortClassName());
        return intent;
    }

    static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Idling the main looper lets the spinner's selection listener run before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The regimen last kept on the stored record. */
    private static Map<String, String> savedRegimen() {
        Store store = server().store();
        // Finds the record under the approved doctor and the record id the app stored, then
        // returns that record's formula values.
        return store.record(store.doctorByPhone(APPROVED), stored("recordId")).values.get("formula");
    }

    /** The list's rows as shown: "name=amount". */
    static List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter without a recycled view. Its first two
            // children are read as the name and the amount.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.getChildAt(0)).getText() + "=" + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }
}
