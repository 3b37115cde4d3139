/*
 * Pins the scoring rules behind the SGA and MNA screens. The SGA test picks a newly saved patient
 * and adds one answer at a time, submitting after each one and checking the score, label, advice
 * and warning icon. The MNA tests skip the earlier screens: screening and full write the stored
 * values that the result screens read, then start those screens directly. The last two tests check
 * that each patient gets its own record. They also check that the BMI on both forms waits for
 * numbers, using a helper from NrsMustRulesTest.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norrerel.medicalassistant.activity.MNAActivity;
import com.norrerel.medicalassistant.activity.MNACountActivity;
import com.norrerel.medicalassistant.activity.MNAResultActivity;
import com.norrerel.medicalassistant.activity.SGAActivity;
import com.norrerel.medicalassistant.stub.Store;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the SGA and MNA jobs rest on: the SGA cut-offs, the screening threshold at 12, the full total. */
public class SgaMnaRulesTest extends AppTest {

    /** Each step adds to the answers of a past patient's form; score, label, advice, red style. */
    @Test
    public void sgaLabelsCutAt1And3And8() {
        logIn(APPROVED, PASSWORD);
        Store.Doctor doctor = server().store().doctorByPhone(APPROVED);
        Map<String, String> details = new HashMap<>();
        // The nanoTime suffix keeps the name unique among this doctor's patients.
        details.put("patientName", "SGA患者" + System.nanoTime());
        details.put("patientGender", "2");
        details.put("height", "160");
        details.put("weight", "50");
        details.put("recordDetail", "胃癌");
        Store.Patient picked = server().store().savePatient(doctor, details);
        int count = server().store().patients(doctor).size();
        store("newtype", "1");
        Activity sga = start(SGAActivity.class);
        click(sga, R.id.bt_choose_user);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user);
        // The popup lists patients in the store's order, so the store index is also the popup row.
        int row = server().store().patients(doctor).indexOf(picked);
        list.performItemClick(null, row, row);
        // BMI is 50 / 1.6², which is 19.53, shown to one decimal as 19.5.
        assertEquals("19.5", text(sga, R.id.tv_number));

        Runnable[] answers = {
                () -> click(sga, R.id.sw_age),
                () -> SgaMnaTest.option(sga, R.id.ll_disease, 0),
                () -> SgaMnaTest.option(sga, R.id.ll_disease, 1),
                () -> SgaMnaTest.option(sga, R.id.ll_disease, 2),
                () -> SgaMnaTest.option(sga, R.id.rg_one_month_weight, 4),
                () -> SgaMnaTest.option(sga, R.id.ll_disease, 3)};
        // Each entry holds the score, then the label, then the start of the advice text. The
        // advice is the part after the last space.
        String[] expected = {"1 营养良好 此时", "2 可疑或轻度营养不良 由营养师、护师", "3 可疑或轻度营养不良 由营养师、护师",
                "4 中度营养不良 由营养师进行", "8 中度营养不良 由营养师进行", "9 重度营养不良 急需"};
        for (int i = 0; i < answers.length; i++) {
            answers[i].run();
            Intent intent = submit(sga, R.id.bt_sga_result);
            Activity result = start(intent);
            String score = intent.getStringExtra("score");
            String advice = expected[i].substring(expected[i].lastIndexOf(' ') + 1);
            assertEquals(expected[i], score + " " + intent.getStringExtra("score_result") + " " + advice);
            assertEquals(score, text(result, R.id.tv_total_point));
            assertTrue(text(result, R.id.tv_risk_advise).startsWith(advice));
            // The warning icon is hidden only for the first score, 1. It shows for every score
            // from 2 on.
            assertEquals(i > 0, result.findViewById(R.id.iv_waring).getVisibility() == View.VISIBLE);
        }
        assertEquals(picked.id, stored("patientId"));
        // Picking an existing patient and submitting six times adds no patient.
        assertEquals(count, server().store().patients(doctor).size());
        // The record keeps the last score, 9, and the patient's gender stays "2".
        assertEquals("2 9", picked.gender + " " + server().store().record(doctor, stored("recordId")).values
                .get("sga").get("score"));
    }

    /**
     * items must hold at least five values, in key order; fewer throws
     * ArrayIndexOutOfBoundsException. With BMI 23 scoring 3, the items 3, 2, 2, 1, 0 make 8 + 3 =
     * 11.
     */
    static Activity screening(String bmi, int... items) {
        store("bmiScore", bmi);
        String[] keys = {"weightchange", "activitystate", "teethState", "neuropathy", "threeMonthFood"};
        for (int i = 0; i < keys.length; i++) {
            store(keys[i], String.valueOf(items[i]));
        }
        return start(MNAResultActivity.class);
    }

    @Test
    public void mnaScreeningIsHighRiskBelow12AndBmiScoresAreUShaped() {
        Activity eleven = screening("23", 3, 2, 2, 1, 0);
        assertEquals("11 高风险 11", text(eleven, R.id.tv_total_point) + " " + text(eleven, R.id.tv_fengxian_txt)
                + " " + stored("mnascore"));
        assertEquals(View.VISIBLE, eleven.findViewById(R.id.bt_mna_count).getVisibility());
        Activity twelve = screening("23", 3, 2, 2, 2, 0);
        assertEquals("12 没有风险 12", text(twelve, R.id.tv_total_point) + " " + text(twelve, R.id.tv_fengxian_txt)
                + " " + stored("mnascore"));
        assertEquals(View.GONE, twelve.findViewById(R.id.bt_mna_count).getVisibility());

        // Each band pairs a BMI with its point score. The scores rise to 3 at 24 and fall back to
        // 0 from 28.1 on.
        String[][] bands = {{"18.9", "0"}, {"19", "1"}, {"21", "2"}, {"24", "3"}, {"24.1", "2"}, {"26.1", "1"},
                {"28.1", "0"}};
        for (String[] band : bands) {
            Activity result = screening(band[0], 0, 0, 0, 0, 0);
            // The BMI is the failure message, so a failing band names itself.
            assertEquals(band[0], band[1], text(result, R.id.tv_total_point));
            // The BMI row is hidden exactly when the BMI scores 0.
            assertEquals(band[0], band[1].equals("0"), result.findViewById(R.id.rl_mna_bmi).getVisibility() == View.GONE);
        }
    }

    /** The full form as the screen stores it, from a screening total and a birthday. */
    static Activity full(String mnascore, LocalDate birthday, int... switches) {
        // Each id in switches is clicked once, and clicks toggle, so an id listed twice ends where
        // it started.
        store("mnascore", mnascore);
        store("patientBirthday", birthday.toString());
        store("sex", "1");
        Activity form = start(MNACountActivity.class);
        for (int id : switches) {
            click(form, id);
        }
        click(form, R.id.ll_mnacount_result);
        return next(form);
    }

    /** Untouched: 5 + six switches that score 1 when unchecked; one point from the 70th birthday on. */
    @Test
    public void fullTotalAddsTheAgePointAt70AndUntouchedSwitchesScoreAsUnchecked() {
        // The patient turns 70 today, which earns the age point: 5 + 6 + 1 = 12. One day younger
        // gives 11.
        LocalDate seventy = LocalDate.now().minusYears(70);
        Activity old = full("5", seventy);
        assertEquals("12 没有风险", text(old, R.id.tv_total_point) + " " + text(old, R.id.tv_fengxian_txt));
        assertEquals(View.GONE, old.findViewById(R.id.bt_mnacount_count).getVisibility());

        Activity younger = full("5", seventy.plusDays(1));
        assertEquals("11 高风险", text(younger, R.id.tv_total_point) + " " + text(younger, R.id.tv_fengxian_txt));
        assertEquals(View.VISIBLE, younger.findViewById(R.id.bt_mnacount_count).getVisibility());

        // Clicking a switch twice leaves it unchecked and worth 1, so the total stays 11. Clicking
        // once checks it, worth 0, which gives 10.
        assertEquals("11", text(full("5", seventy.plusDays(1), R.id.sc_knowledge, R.id.sc_knowledge), R.id.tv_total_point));
        assertEquals("10", text(full("5", seventy.plusDays(1), R.id.sc_knowledge), R.id.tv_total_point));
    }

    /** Saves a picked patient twice, then another: that save carries no record id of the first. */
    static void ownRecord(Activity form, int button, String kind) {
        // Each call saves a new patient with a unique name under the current doctor.
        Store.Patient first = listed(), second = listed();
        pick(form, first);
        submit(form, button);
        String record = stored("recordId");
        pick(form, first);
        submit(form, button);
        // Saving the same patient again reuses its record id.
        assertEquals(record, stored("recordId"));
        pick(form, second);
        submit(form, button);
        // The third save's stored values carry an empty record id, so the new patient's record is
        // created rather than taken from the first patient's.
        assertEquals(second.id + " ", stored("patientId") + " " + saved(kind).get("recordId"));
        assertNotEquals(record, stored("recordId"));
    }

    static Store.Patient listed() {
        return server().store().savePatient(doctor(), Map.of("patientName", "记录" + System.nanoTime(),
                "patientGender", "2", "height", "160", "weight", "50", "recordDetail", "胃癌"));
    }

    @Test
    public void anotherPatientStartsItsOwnRecord() {
        // A token is issued straight from the store instead of going through the login screens.
        store("token", server().store().issueToken(doctor()));
        store("newtype", "1");
        ownRecord(start(SGAActivity.class), R.id.bt_sga_result, "sga");
        ownRecord(start(MNAActivity.class), R.id.bt_mna_result, "mna");
    }

    @Test
    public void bmiWaitsForNumbers() {
        NrsMustRulesTest.pointOrZeroHeight(SGAActivity.class);
        NrsMustRulesTest.pointOrZeroHeight(MNAActivity.class);
    }
}
