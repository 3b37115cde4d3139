/*
 * Checks the rules of the patient screens against the stub server's store. It covers the
 * required-field order of the base-information form, the whole-year age it stores, the order in
 * which assessment values are saved and read back, and the record list's paging and search.
 * loggedIn creates a doctor and stores its token before any screen starts. manage and age fill in
 * and save the base-information form, and age returns what the form stored.
 */
package com.norrerel.medicalassistant;

import static com.norrerel.medicalassistant.PatientRecordTest.pickDate;
import static com.norrerel.medicalassistant.PatientRecordTest.stubStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrerel.medicalassistant.activity.NutritionEntryActivity;
import com.norrerel.medicalassistant.activity.NutritionManageActivity;
import com.norrerel.medicalassistant.activity.NutritionalAssessmentActivity;
import com.norrerel.medicalassistant.stub.Store;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of the patient jobs: the checks of the base information, the age it keeps, the record values' order,
 * the record list's pages.
 */
public class PatientRecordRulesTest extends AppTest {

    /** The switches, then the text fields, in the order of savehealthyrecord's param1..param41. */
    private static final int[] SWITCHES = {R.id.st_kouqiang, R.id.st_tengtou, R.id.st_tunye, R.id.st_exin,
            R.id.st_fuxie, R.id.st_shiyu};
    /**
     * 35 fields. With the date and the six switches, that makes 42 saved values, and field i is
     * typed as i + 7 so that it matches its own position.
     */
    private static final int[] FIELDS = {R.id.et_entry_weight, R.id.et_input_shangtun, R.id.et_input_sndtou,
            R.id.et_input_shangzhi, R.id.et_feihuo, R.id.et_input_zuida, R.id.et_ipput_danbai, R.id.et_zhauntie,
            R.id.qianbai, R.id.et_shihuang, R.id.et_input_xianwei, R.id.et_input_yidao, R.id.et_input_cfanying,
            R.id.et_input_xuehong, R.id.et_input_white_cell, R.id.et_input_hongxibao, R.id.et_input_linba,
            R.id.et_input_gubing, R.id.et_input_gucao, R.id.et_input_guan, R.id.et_input_total_bilirubin,
            R.id.et_input_direct_bilirubin, R.id.et_input_niaoshu, R.id.et_input_jihan, R.id.et_input_zongdan,
            R.id.et_input_gaoyou, R.id.et_input_gaomidu, R.id.et_input_dimidu, R.id.et_input_na, R.id.et_input_k,
            R.id.et_input_cl, R.id.et_input_ca, R.id.et_input_mg, R.id.et_input_p, R.id.et_input_glucose};

    private static Store.Doctor loggedIn() {
        Store.Doctor d = freshDoctor("规则");
        // The token the stub store issues is stored where the app reads it, so screens started
        // afterwards act as this doctor.
        store("token", stubStore().issueToken(d));
        return d;
    }

    private static Activity manage() {
        Activity manage = start(NutritionManageActivity.class);
        type(manage, R.id.et_input_username, "规则");
        type(manage, R.id.et_input_diagnosis, "诊断");
        type(manage, R.id.et_hight, "170");
        // Fills the four fields the form requires and leaves the birthday to age().
        type(manage, R.id.et_weight, "60");
        return manage;
    }

    /** Saves the form with that birthday; the age it keeps for the energy formula. */
    private static String age(Activity manage, LocalDate birthday) {
        // The stored age is read only after the save.
        pickDate(manage, R.id.tv_birth_date, birthday);
        submit(manage, R.id.ll_next);
        return stored("age");
    }

    @Test
    public void baseInformationIsCheckedInTheCodesOrder() {
        Store.Doctor d = loggedIn();
        Activity manage = start(NutritionManageActivity.class);
        // each check names the first empty field in the code's order, not the screen's
        String[] toasts = {"请输入患者姓名", "请输入入院诊断", "请输入身高", "请输入体重"};
        int[] fields = {R.id.et_input_username, R.id.et_input_diagnosis, R.id.et_hight, R.id.et_weight};
        for (int i = 0; i < toasts.length; i++) {
            // Clicking next with a field empty only shows a toast. Each round then fills that
            // field with "1", so the next click names the following field.
            click(manage, R.id.ll_next);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(manage, fields[i], "1");
        }
        // Four refused clicks save no patient, and the save with every field filled saves exactly
        // one.
        assertTrue(stubStore().patients(d).isEmpty());
        submit(manage, R.id.ll_next);
        assertEquals(1, stubStore().patients(d).size());
    }

    @Test
    public void ageCountsWholeYearsAroundTheBirthday() {
        loggedIn();
        LocalDate today = LocalDate.now();
        // a birthday still to come gives no age (not -1)
        assertEquals("0", age(manage(), today.plusDays(1)));

        // One form is saved repeatedly with different birthdays.
        Activity manage = manage();
        // Exactly 40 years ago today counts as a birthday already reached.
        assertEquals("40", age(manage, today.minusYears(40)));
        // One day later, the 40th birthday is tomorrow, so the age is 39.
        assertEquals("39", age(manage, today.minusYears(40).plusDays(1)));
        assertEquals("39", age(manage, today.minusYears(40).plusMonths(1)));
        // One month earlier, the birthday passed a month ago, so the age is 40.
        assertEquals("40", age(manage, today.minusYears(40).minusMonths(1)));
    }

    @Test
    public void recordValuesComeBackInTheirOrder() {
        Store.Doctor d = loggedIn();
        Store.Patient p = PatientRecordTest.patient(d, "顺序", "2", "1975-07-07");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NutritionalAssessmentActivity.class)
                .putExtra("patientId", p.id);
        Activity form = start(intent);
        List<String> expected = new ArrayList<>(Arrays.asList(LocalDate.now().toString(),
                "是", "否", "是", "否", "是", "否"));
        for (int i = 0; i < SWITCHES.length; i += 2) {
            // Clicking switches 0, 2 and 4 gives the alternating 是/否 values that follow the date
            // in the expected list.
            click(form, SWITCHES[i]);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            // Field i gets i + 7, so it lands at index i + 7 of the saved list, up to 41 for
            // glucose.
            type(form, FIELDS[i], String.valueOf(i + 7));
            expected.add(String.valueOf(i + 7));
        }
        click(form, R.id.ll_save);
        waitUntil(form::isFinishing);
        Store.Record r = stubStore().records(d).get(0);
        // The saved map's values must come back in insertion order, with the date first.
        assertEquals(expected, new ArrayList<>(r.values.get("healthy").values()));
        assertEquals("param41", new ArrayList<>(r.values.get("healthy").keySet()).get(41));

        Activity edit = start(intent.putExtra("record_id", r.id));
        // Reopening with record_id loads the saved values. The glucose field showing 41 marks the
        // load as done.
        waitUntil(() -> "41".equals(text(edit, R.id.et_input_glucose)));
        assertEquals(expected.get(0), text(edit, R.id.tv_entry_date));
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals("switch " + (i + 1), i % 2 == 0, checked(edit, SWITCHES[i]));
        }
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals("param" + (i + 7), expected.get(i + 7), text(edit, FIELDS[i]));
        }
    }

    @Test
    public void recordListAddsTheNextPageAndASearchStartsAtPageOne() {
        Store.Doctor d = loggedIn();
        Store.Patient p = PatientRecordTest.patient(d, "翻页", "1", "1970-01-01");
        // 1001 records, one more than the first page holds.
        for (int i = 0; i < 1001; i++) {
            stubStore().saveRecord(p, "", "base", new HashMap<>());
        }
        Activity entry = start(NutritionEntryActivity.class);
        ListView list = entry.findViewById(R.id.clv_nutrionentry_list);
        waitUntil(() -> answered() && PatientRecordTest.rows(list).size() == 1000);
        TextView footer = footer(list);
        // Tapping the footer asks for the next page. The footer shows the loading text until the
        // answer has been applied.
        footer.performClick();
        waitUntil(() -> answered() && !"正在加载...".equals(footer.getText().toString()));
        // Once the last record is loaded, the footer reports that there is nothing more.
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals(1001, PatientRecordTest.rows(list).size());

        // records 100, 1000 and 1001 match, all on the search's first page
        EditText search = entry.findViewById(R.id.et_user_serch);
        search.setText("记录100");
        // The search action replaces the 1001 rows with the first page of matches instead of
        // adding to them.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(AppTest::answered);
        assertEquals(3, PatientRecordTest.rows(list).size());
    }
}
