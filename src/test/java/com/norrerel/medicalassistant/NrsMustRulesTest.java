/*
 * Pins the NRS 2002 and MUST scoring edges by typing straight into the forms and submitting
 * through NrsMustTest.submit. Each check reads three places: the result screen, the values the
 * store saved for the record (saved) and SP (stored). A form stays open across several submissions
 * in one test: each submit uploads its current inputs and starts a new result screen, so fields
 * are changed between submits without refilling the rest. pointOrZeroHeight is static and sets up
 * its own SP, so it can run from any test.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.norrerel.medicalassistant.activity.MUSTActivity;
import com.norrerel.medicalassistant.activity.NRSActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The scoring rules of NRS 2002 and MUST, on their forms and result screens. */
public class NrsMustRulesTest extends AppTest {

    @Before
    public void newPatientOfTheApprovedDoctor() {
        // Puts in SP a token the store issued for the approved doctor, plus newtype "1", so forms
        // can be started directly without the log-in flow.
        store("token", server().store().issueToken(doctor()));
        store("newtype", "1");
    }

    /** An NRS form filled in with a BMI of 22.5 (scores 0) and a birthday of 1980. */
    private static Activity nrs() {
        // 65 / 1.70² = 22.49, shown as 22.5, which scores 0.
        Activity nrs = start(NRSActivity.class);
        type(nrs, R.id.et_input_username, "规则");
        type(nrs, R.id.et_input_diagnosis, "诊断");
        type(nrs, R.id.et_hight, "170");
        type(nrs, R.id.et_weight, "65");
        return nrs;
    }

    private static void pickBirthday(Activity activity, LocalDate date) {
        click(activity, R.id.tv_birth_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so May is 4.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the date-set callback fills the field before the ISO yyyy-MM-dd text is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date.toString(), text(activity, R.id.tv_birth_date));
    }

    private static String risk(Activity result) {
        // For example "3 高风险": the total, a space, then the risk text.
        return text(result, R.id.tv_total_point) + " " + text(result, R.id.tv_fengxian_txt);
    }

    @Test
    public void nrsTotalIsHighRiskFromThree() {
        Activity nrs = nrs();
        // Food level 1 and low severity give 2 with BMI and age scoring 0, below the high-risk
        // line of 3.
        click(nrs, R.id.ll_food_level1);
        click(nrs, R.id.ll_degree_low);
        assertEquals("2 没有风险", risk(NrsMustTest.submit(nrs)));
        // The store keeps the total as a decimal string, "2.0".
        assertEquals("2.0 没有风险", saved("nrs").get("totalScore") + " " + saved("nrs").get("scoreResult"));
        assertEquals("2.0 0", stored("newtotalScore") + " " + stored("ageScore"));

        // nutrition counts its worst item: weight level 2 over food level 1
        click(nrs, R.id.ll_weight_level2);
        // Weight level 2 takes the place of food level 1 rather than adding to it: 2 + 1 = 3.
        assertEquals("3 高风险", risk(NrsMustTest.submit(nrs)));
        assertEquals("3.0 高风险", saved("nrs").get("totalScore") + " " + saved("nrs").get("scoreResult"));

        // tapping the chosen severity again clears it
        click(nrs, R.id.ll_degree_low);
        // With severity cleared, 2 + 0 = 2.
        assertEquals("2 没有风险", risk(NrsMustTest.submit(nrs)));
    }

    @Test
    public void nrsAgeScoresFromSeventy() {
        Activity nrs = nrs();
        LocalDate today = LocalDate.now();
        // Exactly 70 today, so the age point applies.
        pickBirthday(nrs, today.minusYears(70));
        Activity result = NrsMustTest.submit(nrs);
        assertEquals("1 1", text(result, R.id.tv_age) + " " + saved("nrs").get("ageScore"));
        click(result, R.id.bt_nrs_nutrisupport);
        assertEquals(".activity.NutritionalSupportActivity", nextName(result));
        // Opening nutritional support stores the age in SP.
        assertEquals("70", stored("age"));

        // One day short of 70 means age 69: no point, and the age row is hidden.
        pickBirthday(nrs, today.minusYears(70).plusDays(1));
        result = NrsMustTest.submit(nrs);
        assertEquals("0 0", text(result, R.id.tv_age) + " " + saved("nrs").get("ageScore"));
        assertEquals(View.GONE, result.findViewById(R.id.rl_age).getVisibility());

        // a birthday still to come gives no age (not -1)
        pickBirthday(nrs, today.plusDays(1));
        // The form still submits with a birthday in the future, and SP gets age "0".
        result = NrsMustTest.submit(nrs);
        click(result, R.id.bt_nrs_nutrisupport);
        assertEquals(".activity.NutritionalSupportActivity", nextName(result));
        assertEquals("0", stored("age"));
    }

    @Test
    public void nrsScoresTheRoundedBmi() {
        Activity nrs = nrs();
        // 47.3 / 1.6² = 18.48, shown as 18.5 and scoring 0; 47 / 2.56 = 18.36, shown as 18.4 and
        // scoring 3.
        type(nrs, R.id.et_hight, "160");
        type(nrs, R.id.et_weight, "47.3");
        assertEquals("18.5", text(nrs, R.id.tv_number));
        assertEquals("0 没有风险", risk(NrsMustTest.submit(nrs)));
        type(nrs, R.id.et_weight, "47");
        assertEquals("18.4", text(nrs, R.id.tv_number));
        assertEquals("3 高风险", risk(NrsMustTest.submit(nrs)));
        assertEquals("18.4", saved("nrs").get("bmiScore"));
    }

    @Test
    public void mustBandsAtTheirEdges() {
        Activity must = start(MUSTActivity.class);
        type(must, R.id.et_input_username, "规则");
        // At 1 m, BMI = weight / 1² = weight.
        type(must, R.id.et_hight, "100");   // BMI = weight
        int red = ContextCompat.getColor(must, R.color.colorFengxian);
        int blue = ContextCompat.getColor(must, R.color.blue);

        // weight loss against an earlier 100 kg, the current weight typed last (BMI over 20 scores 0)
        type(must, R.id.et_weight, "95");
        type(must, R.id.et_change_weight, "100");
        // Against 100 kg: 95 is a 5% loss and counts as 5%-10%; 95.01 loses 4.99%; 90 is 10% and
        // is still 5%-10%; 89.99 loses 10.01% and passes 10%.
        String[][] losses = {{"95", "5%-10%", "1 中度风险"}, {"95.01", "小于5%", "0 低度风险"},
                {"90", "5%-10%", "1 中度风险"}, {"89.99", "大于10%", "2 高度风险"}};
        for (String[] c : losses) {
            type(must, R.id.et_weight, c[0]);
            assertEquals(c[0], c[1], text(must, R.id.tv_weight_3));
            Activity result = NrsMustTest.submit(must);
            assertEquals(c[0], c[2], risk(result));
            // substring(2) drops the score digit and the space, leaving the risk word.
            assertEquals(c[0], c[2].substring(2), stored("mustscoreResult"));
            // A score of 0 shows blue, any other score red.
            assertEquals(c[0], c[2].startsWith("0") ? blue : red,
                    ((TextView) result.findViewById(R.id.tv_fengxian_txt)).getCurrentTextColor());
            assertEquals(c[0], c[2].substring(0, 1), saved("must").get("score"));
        }

        // BMI with no loss: over 20 scores 0, 18.5 to 20 scores 1, below 18.5 scores 2 (on the rounded value)
        String[][] bmis = {{"20.1", "0"}, {"20", "1"}, {"18.46", "1"}, {"18.44", "2"}};
        // Earlier weight equal to current means no loss. 20.1 scores 0; 20 is not over 20 and
        // scores 1; 18.46 rounds to 18.5 and scores 1; 18.44 rounds to 18.4 and scores 2.
        for (String[] c : bmis) {
            type(must, R.id.et_weight, c[0]);
            type(must, R.id.et_change_weight, c[0]);
            Activity result = NrsMustTest.submit(must);
            assertEquals(c[0], c[1], text(result, R.id.tv_total_point));
            assertEquals(c[0], c[1], saved("must").get("score"));
        }

        // the disease switch adds 2
        click(must, R.id.sc_patient_state);
        // The last BMI, 18.44, scores 2, and the switch adds 2, giving 4.
        assertEquals("4 高度风险", risk(NrsMustTest.submit(must)));
    }

    /** A lone point in either field, or a height of zero, shows no BMI until both hold numbers. */
    static Activity pointOrZeroHeight(Class<? extends Activity> screen) {
        // The same SP setup as @Before, so the helper works from a test without it.
        store("token", server().store().issueToken(doctor()));
        store("newtype", "1");
        Activity form = start(screen);
        type(form, R.id.et_hight, "170");
        // A lone "." shows 0.0.
        type(form, R.id.et_weight, ".");
        assertEquals("0.0", text(form, R.id.tv_number));
        type(form, R.id.et_weight, "65");
        // Both "." and "0" as height show 0.0 rather than a quotient.
        for (String height : new String[]{".", "0"}) {
            type(form, R.id.et_hight, height);
            assertEquals(height, "0.0", text(form, R.id.tv_number));
        }
        type(form, R.id.et_hight, "170");
        assertEquals("22.5", text(form, R.id.tv_number));
        return form;
    }

    @Test
    public void bmiWaitsForNumbers() {
        pointOrZeroHeight(NRSActivity.class);
        Activity must = pointOrZeroHeight(MUSTActivity.class);
        // "." then 70 as earlier weight: 65 against 70 is a 7.1% loss, inside 5%-10%.
        type(must, R.id.et_change_weight, ".");
        type(must, R.id.et_change_weight, "70");
        assertEquals("5%-10%", text(must, R.id.tv_weight_3));
    }

    @Test
    public void anotherPatientStartsItsOwnRecord() {
        // Runs SgaMnaRulesTest.ownRecord on each form with its submit button and the kind its
        // values are saved under, the same keys saved() reads.
        SgaMnaRulesTest.ownRecord(start(NRSActivity.class), R.id.btn_result, "nrs");
        Activity must = start(MUSTActivity.class);
        type(must, R.id.et_change_weight, "60");
        SgaMnaRulesTest.ownRecord(must, R.id.btn_result, "must");
    }
}
