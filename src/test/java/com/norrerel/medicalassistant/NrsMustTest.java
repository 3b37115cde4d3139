/*
 * Drives the screening hub, NRS 2002 and MUST as a person would, from log-in through tool() to the
 * result screens. Each test checks what the screens show and what the backend replacement stored
 * for the patient and record. submit(Activity) chains AppTest.submit, which taps and waits for the
 * started screen, with start, so each call returns a live result screen; NrsMustRulesTest reuses
 * it. All tests share the approved doctor, so they rely on fresh patient codes and unique names
 * rather than an empty store. Mode "2" of the hub, reached from results with newtype "2", carries
 * the current patient into the next tool.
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

import com.norrerel.medicalassistant.activity.NRSActivity;
import com.norrerel.medicalassistant.activity.NutritionalMainActivity;
import com.norrerel.medicalassistant.stub.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screening hub, NRS 2002 and MUST, through their screens against the backend replacement. */
public class NrsMustTest extends AppTest {

    /** Taps the form's button, waits for the upload and starts the result screen. */
    static Activity submit(Activity form) {
        // The inner overload returns the Intent the form asked for, which start then builds.
        return start(submit(form, R.id.btn_result));
    }


    @Test
    public void hubTilesOpenTheirTools() {
        Activity home = logIn(APPROVED, PASSWORD);
        click(home, R.id.ll_main_first);
        Activity hub = next(home);
        assertEquals("NRS 2002", text(hub, R.id.tv_nrs));
        click(hub, R.id.ll_nutmain_first);
        // nextClass consumes the Intent, so each tile's screen is checked on its own.
        assertEquals(NRSActivity.class.getName(), nextClass(hub));
        click(hub, R.id.ll_nutmain_scend);
        assertTrue(nextClass(hub).endsWith(".MUSTActivity"));
        click(hub, R.id.ll_nutmain_third);
        assertTrue(nextClass(hub).endsWith(".SGAActivity"));
        click(hub, R.id.ll_nutmain_four);
        assertTrue(nextClass(hub).endsWith(".MNAActivity"));

        // mode "2": tile 1 is the data entry of the current patient
        Activity entry = start(new Intent(RuntimeEnvironment.getApplication(), NutritionalMainActivity.class)
                .putExtra("newtype", "2").putExtra("patientId", "7"));
        // In mode "2" the first tile is relabelled and opens the assessment form, passing the
        // patientId extra through.
        assertEquals("数据录入", text(entry, R.id.tv_nrs));
        click(entry, R.id.ll_nutmain_first);
        Intent form = shadowOf(entry).getNextStartedActivity();
        assertTrue(form.getComponent().getClassName().endsWith(".NutritionalAssessmentActivity"));
        assertEquals("7", form.getStringExtra("patientId"));
    }

    @Test
    public void nrsScreensANewPatient() {
        Activity nrs = tool(R.id.ll_nutmain_first);
        String code = text(nrs, R.id.tv_info_no);

        // the checks, in order
        click(nrs, R.id.btn_result);
        // Each empty required field stops the submit with a toast, checked in this order: name,
        // diagnosis, height, weight.
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
        type(nrs, R.id.et_input_username, "张兰");
        click(nrs, R.id.btn_result);
        assertEquals("请输入入院诊断", ShadowToast.getTextOfLatestToast());
        type(nrs, R.id.et_input_diagnosis, "肺炎");
        click(nrs, R.id.btn_result);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        type(nrs, R.id.et_hight, "160");
        click(nrs, R.id.btn_result);
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());

        type(nrs, R.id.et_weight, "45");
        // 45 / 1.6² = 17.58, shown as 17.6.
        assertEquals("17.6", text(nrs, R.id.tv_number));
        click(nrs, R.id.rb_woman);
        click(nrs, R.id.ll_degree_low);
        Activity result = submit(nrs);

        // BMI 17.6 scores 3 and low severity (轻度疾病) adds 1; age scores 0 and its row is hidden, so
        // the total is 4.
        assertEquals("4", text(result, R.id.tv_total_point));
        assertEquals("高风险", text(result, R.id.tv_fengxian_txt));
        assertEquals("3", text(result, R.id.tv_bmi));
        assertEquals("轻度疾病", text(result, R.id.tv_food_tittle));
        assertEquals(View.GONE, result.findViewById(R.id.rl_age).getVisibility());
        Store.Patient p = patient();
        // Gender 2 comes from rb_woman; no birthday was picked, yet the patient holds 1980-01-01.
        assertEquals("张兰 " + code + " 2 1980-01-01 肺炎 160 45", p.name + " " + p.code + " " + p.gender + " "
                + p.birthday + " " + p.recordDetail + " " + p.height + " " + p.weight);
        assertEquals("4.0", saved("nrs").get("totalScore"));
        assertEquals("高风险", saved("nrs").get("scoreResult"));
        // The upload used up the code, so the store hands out a different one next.
        assertNotEquals(code, server().store().nextPatientCode(doctor()));

        // The count button opens the hub in mode "2" with the new patient's id.
        click(result, R.id.bt_nrs_count);
        Intent hub = shadowOf(result).getNextStartedActivity();
        assertEquals(NutritionalMainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("2", hub.getStringExtra("newtype"));
        assertEquals(p.id, hub.getStringExtra("patientId"));
        click(result, R.id.bt_nrs_nutrisupport);
        assertTrue(nextClass(result).endsWith(".NutritionalSupportActivity"));
        click(result, R.id.bt_nrs_back);
        assertEquals(MainActivity.class.getName(), nextClass(result));
        // Back goes to the main screen and finishes the result.
        assertTrue(result.isFinishing());
    }

    @Test
    public void nrsTakesAPatientFromTheList() {
        Map<String, String> details = new HashMap<>();
        // nanoTime keeps the name unique among the shared doctor's patients.
        details.put("patientName", "列表患者" + System.nanoTime());
        details.put("patientGender", "2");
        details.put("height", "170");
        details.put("weight", "65");
        details.put("recordDetail", "胃癌");
        Store.Patient picked = server().store().savePatient(doctor(), details);
        Activity nrs = tool(R.id.ll_nutmain_first);

        click(nrs, R.id.bt_choose_user);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_user);
        List<Store.Patient> patients = server().store().patients(doctor());
        // The row index is the patient's place in the store's list, which the popup is expected to
        // follow.
        int row = patients.indexOf(picked);
        list.performItemClick(null, row, row);
        assertEquals(picked.name, text(nrs, R.id.et_input_username));
        assertEquals(picked.code, text(nrs, R.id.tv_info_no));
        // The patient's 170 cm and 65 kg fill in and give 22.5.
        assertEquals("22.5", text(nrs, R.id.tv_number));
        assertTrue(checked(nrs, R.id.rb_woman));

        Activity result = submit(nrs);
        assertEquals("0", text(result, R.id.tv_total_point));
        assertEquals("没有风险", text(result, R.id.tv_fengxian_txt));
        assertEquals(picked.id, stored("patientId"));
        // Submitting a picked patient adds no patient to the store.
        assertEquals(patients.size(), server().store().patients(doctor()).size());
        assertEquals("2", picked.gender);
    }

    @Test
    public void mustScreensANewPatient() {
        Activity must = tool(R.id.ll_nutmain_scend);
        String code = text(must, R.id.tv_info_no);
        type(must, R.id.et_input_username, "李强");
        type(must, R.id.et_input_diagnosis, "胃癌");
        type(must, R.id.et_hight, "170");
        type(must, R.id.et_weight, "55.5");
        // 55.5 / 1.7² = 19.20, between 18.5 and 20, so the BMI scores 1.
        assertEquals("19.2", text(must, R.id.tv_number));
        type(must, R.id.et_change_weight, "60");
        // From 60 to 55.5 is a 7.5% loss, scoring 1.
        assertEquals("5%-10%", text(must, R.id.tv_weight_3));
        click(must, R.id.sc_patient_state);
        Activity result = submit(must);

        // 1 for BMI + 1 for loss + 2 for disease = 4.
        assertEquals("4", text(result, R.id.tv_total_point));
        assertEquals("高度风险", text(result, R.id.tv_fengxian_txt));
        assertEquals("1", text(result, R.id.tv_mst_bmi));
        assertEquals("1", text(result, R.id.tv_mut_change_weight));
        assertEquals("2", text(result, R.id.tv_mut_jibing));
        assertTrue(text(result, R.id.tv_fengxianjianyi).startsWith("治疗"));
        assertEquals("李强 " + code + " 胃癌 170 55.5", patient().name + " " + patient().code + " "
                + patient().recordDetail + " " + patient().height + " " + patient().weight);
        assertEquals("4", saved("must").get("score"));
        assertEquals("高度风险", saved("must").get("scoreResult"));

        click(result, R.id.bt_must_back);
        assertEquals(NutritionalMainActivity.class.getName(), nextClass(result));
        // the hub in mode "2" (as the other results and the assessment form open it) reopens MUST
        // on this patient's number
        Activity hub = start(new Intent(RuntimeEnvironment.getApplication(), NutritionalMainActivity.class)
                .putExtra("newtype", "2"));
        // Started with no patientId extra, the mode "2" hub still opens MUST on the code of the
        // patient just screened.
        click(hub, R.id.ll_nutmain_scend);
        assertEquals(code, text(next(hub), R.id.tv_info_no));
    }

    /** NRS, then MUST and NRS again in mode "2": the last patient comes back and stays that patient. */
    @Test
    public void aVisitKeepsItsPatientInModeTwo() {
        // 45 kg at 160 cm gives BMI 17.6, which scores 3; with no severity or age point the total
        // is 3.
        Activity nrs = tool(R.id.ll_nutmain_first);
        type(nrs, R.id.et_input_username, "王芳");
        type(nrs, R.id.et_input_diagnosis, "卒中");
        type(nrs, R.id.et_hight, "160");
        type(nrs, R.id.et_weight, "45");
        click(nrs, R.id.rb_woman);
        Activity nrsResult = submit(nrs);
        // Kept to prove that MUST and the second NRS write to this same patient and record.
        String patientId = stored("patientId");
        String recordId = stored("recordId");

        click(nrsResult, R.id.bt_nrs_count);
        Activity hub = next(nrsResult);
        click(hub, R.id.ll_nutmain_scend);
        Activity must = next(hub);
        // MUST opens already filled with the NRS patient's name and gender.
        assertEquals("王芳", text(must, R.id.et_input_username));
        assertTrue(checked(must, R.id.rb_woman));
        // 50 to 45 is a 10% loss, scoring 1; BMI 17.6 scores 2; total 3.
        type(must, R.id.et_change_weight, "50");
        Activity mustResult = submit(must);
        assertEquals("3", text(mustResult, R.id.tv_total_point));
        assertEquals(patientId + " " + recordId + " 2", stored("patientId") + " " + stored("recordId")
                + " " + patient().gender);

        click(mustResult, R.id.bt_must_back);
        Activity hubAgain = next(mustResult);
        click(hubAgain, R.id.ll_nutmain_first);
        Activity again = next(hubAgain);
        // The reopened NRS form is filled from the patient, so the BMI shows again without typing.
        assertEquals("17.6", text(again, R.id.tv_number));
        Activity result = submit(again);
        assertEquals("3", text(result, R.id.tv_total_point));
        assertEquals(patientId, stored("patientId"));
        assertEquals("2", patient().gender);
        // The saved NRS values now come from this second submit on the same record.
        assertEquals("17.6", saved("nrs").get("bmiScore"));
        assertEquals("3.0", saved("nrs").get("totalScore"));
    }
}
