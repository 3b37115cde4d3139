package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerel.medicalassistant.activity.NutritionalMainActivity;
import com.norrerel.medicalassistant.stub.Store;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SGA, the MNA screening and the full MNA, through their screens against the backend replacement. */
public class SgaMnaTest extends AppTest {

    /** Taps the option at that position of the group (the SGA options carry no ids, only tags). */
    static void option(Activity activity, int group, int index) {
        ((ViewGroup) activity.findViewById(group)).getChildAt(index).performClick();
    }

    /**
     * Returns the raw visibility constant, so callers compare it with View.VISIBLE or View.GONE.
     */
    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** A worked example: 4 + 3 + 4 + 2 + 3 + 3 + 2 = 21. */
    @Test
    public void sgaScoresANewPatient() {
        Activity sga = tool(R.id.ll_nutmain_third);
        String code = text(sga, R.id.tv_info_no);
        // Submitting before a name is typed must stop at the name check and show its toast.
        click(sga, R.id.bt_sga_result);
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
        type(sga, R.id.et_input_username, "赵伟");
        type(sga, R.id.et_input_diagnosis, "胃癌");
        type(sga, R.id.et_hight, "170");
        type(sga, R.id.et_weight, "65");
        // 65 kg / (1.70 m)² = 22.49, which the form shows as "22.5".
        assertEquals("22.5", text(sga, R.id.tv_number));

        option(sga, R.id.rg_one_month_weight, 3);
        option(sga, R.id.rg_six_month_weight, 2);
        click(sga, R.id.sw_week_weight);
        option(sga, R.id.rg_one_month_food, 2);
        // Two taps in the same group, as with ll_symptom and ll_disease below, select two of its
        // options.
        option(sga, R.id.ll_current_food, 1);
        option(sga, R.id.ll_current_food, 2);
        option(sga, R.id.ll_symptom, 2);
        option(sga, R.id.ll_symptom, 3);
        option(sga, R.id.rg_one_month_exercise, 2);
        option(sga, R.id.ll_disease, 0);
        option(sga, R.id.ll_disease, 1);
        click(sga, R.id.sw_age);
        option(sga, R.id.rg_stress_fever, 1);
        option(sga, R.id.rg_stress_fever_continue, 2);
        // Each entry is an option index for the group at the same position in groups, so both
        // arrays must keep the same length and order.
        int[] exam = {2, 2, 1, 1, 3, 0};
        int[] groups = {R.id.rg_medical_examination0, R.id.rg_medical_examination1, R.id.rg_medical_examination2,
                R.id.rg_medical_examination3, R.id.rg_medical_examination4, R.id.rg_medical_examination5};
        for (int i = 0; i < exam.length; i++) {
            option(sga, groups[i], exam[i]);
        }
        // submit hands back the result screen's Intent, as it does further down, and start opens
        // that screen.
        Activity result = start(submit(sga, R.id.bt_sga_result));

        assertEquals("21", text(result, R.id.tv_total_point));
        assertEquals("重度营养不良", text(result, R.id.tv_fengxian_txt));
        assertEquals("急需进行症状改善和/或同时进行营养干预", text(result, R.id.tv_risk_advise));
        assertEquals(View.VISIBLE, shown(result, R.id.iv_waring));
        Store.Patient p = patient();
        // Gender and birthday were never entered, yet they reach the store as 1 and 1980-01-01.
        assertEquals("赵伟 " + code + " 1 1980-01-01 胃癌 170 65", p.name + " " + p.code + " " + p.gender + " "
                + p.birthday + " " + p.recordDetail + " " + p.height + " " + p.weight);
        assertEquals("21 重度营养不良", saved("sga").get("score") + " " + saved("sga").get("scoreResult"));

        click(result, R.id.bt_sgaback_result);
        assertEquals(MainActivity.class.getName(), nextClass(result));
    }

    /**
     * MNA screening (5 of 14) -> full MNA (9.5 of 30) -> continue to the hub in mode "2" with the
     * patient -> SGA restores that woman and saves her on the same record.
     */
    @Test
    public void mnaScreensThenAssessesInFullAndTheVisitGoesOn() {
        Activity mna = tool(R.id.ll_nutmain_four);
        type(mna, R.id.et_input_username, "孙丽");
        type(mna, R.id.et_input_diagnosis, "肺癌");
        type(mna, R.id.et_hight, "170");
        type(mna, R.id.et_weight, "65");
        click(mna, R.id.rb_woman);
        click(mna, R.id.rb_weight2);
        click(mna, R.id.rb_activity3);
        click(mna, R.id.rb_teeth1);
        click(mna, R.id.rb_monthfood1);
        Activity result = start(submit(mna, R.id.bt_mna_result));

        assertEquals("5", text(result, R.id.tv_total_point));
        assertEquals("高风险", text(result, R.id.tv_fengxian_txt));
        assertEquals("2", text(result, R.id.tv_mna_bmi));
        assertEquals(View.VISIBLE, shown(result, R.id.rl_mna_weight_change));
        assertEquals(View.GONE, shown(result, R.id.rl_mna_teeth));
        assertEquals(View.GONE, shown(result, R.id.rl_mna_shenjing));
        assertEquals(View.GONE, shown(result, R.id.rl_mna_food));
        assertEquals(View.VISIBLE, shown(result, R.id.bt_mna_count));
        Store.Patient p = patient();
        // Kept now so the later SGA save can be checked against this record.
        String recordId = stored("recordId");
        assertEquals("孙丽 2 170 65", p.name + " " + p.gender + " " + p.height + " " + p.weight);
        assertEquals("5 高风险", saved("mna").get("score") + " " + saved("mna").get("scoreResult"));

        click(result, R.id.bt_mna_count);
        Activity full = next(result);
        assertEquals("腰围是否大于80厘米", text(full, R.id.tv_waist_text));
        click(full, R.id.sc_chronic);
        click(full, R.id.sc_medicinetime);
        click(full, R.id.rb_economics2);
        click(full, R.id.ll_mnacount_result);
        // Tapping the result finishes the full-MNA form, so it is not left on the back stack.
        assertTrue(full.isFinishing());
        Activity total = next(full);
        assertEquals("9", text(total, R.id.tv_total_point));
        assertEquals("高风险", text(total, R.id.tv_fengxian_txt));
        assertEquals(View.VISIBLE, shown(total, R.id.bt_mnacount_count));

        click(total, R.id.bt_mnacount_count);
        // The intent is taken without opening the screen, so its class and extras can be checked
        // first.
        Intent toHub = shadowOf(total).getNextStartedActivity();
        assertEquals(NutritionalMainActivity.class.getName(), toHub.getComponent().getClassName());
        assertEquals("2", toHub.getStringExtra("newtype"));
        assertEquals(p.id, toHub.getStringExtra("patientId"));
        Activity hub = start(toHub);
        click(hub, R.id.ll_nutmain_first);
        Intent form = shadowOf(hub).getNextStartedActivity();
        // Only the intent is checked here; the assessment screen itself is never opened.
        assertTrue(form.getComponent().getClassName().endsWith(".NutritionalAssessmentActivity"));
        assertEquals(p.id, form.getStringExtra("patientId"));

        click(hub, R.id.ll_nutmain_third);
        Activity sga = next(hub);
        // The SGA form reopens with this patient's name, BMI and gender, taken from the hub's
        // patientId.
        assertEquals("孙丽", text(sga, R.id.et_input_username));
        assertEquals("22.5", text(sga, R.id.tv_number));
        assertTrue(((CompoundButton) sga.findViewById(R.id.rb_woman)).isChecked());
        Intent sgaResult = submit(sga, R.id.bt_sga_result);
        // Nothing was answered on the SGA form, so the score is 0.
        assertEquals("0 营养良好", sgaResult.getStringExtra("score") + " " + sgaResult.getStringExtra("score_result"));
        assertEquals(p.id + " " + recordId, stored("patientId") + " " + stored("recordId"));
        assertEquals("2 2", p.gender + " " + stored("sex"));
        assertEquals("2", saved("sga").get("patientGender"));
        // The MNA score is still on the record after the SGA save.
        assertEquals("5", saved("mna").get("score"));
    }
}
