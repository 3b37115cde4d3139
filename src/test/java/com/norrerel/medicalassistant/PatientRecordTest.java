/*
 * Drives the patient screens against the stub server and checks both the widgets and what the
 * server's store and the app's stored values hold afterwards. The first test covers the
 * base-information form, which creates a patient and opens a record, and then re-picks that
 * patient and updates it. The second covers the record list: its order, paging, pull-to-refresh,
 * keyboard search and the two ways it opens the assessment form. The third saves an assessment
 * record and then edits it from the list. Each test makes its own doctor with freshDoctor, logs
 * in, and goes from a home tile into the screen it tests.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrerel.medicalassistant.activity.NutritionalMainActivity;
import com.norrerel.medicalassistant.activity.NutritionalSupportActivity;
import com.norrerel.medicalassistant.bean.HistoryPatientDataInfo;
import com.norrerel.medicalassistant.stub.Store;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Patient base information, the record list and the nutrition-assessment record. */
public class PatientRecordTest extends AppTest {

    /**
     * Gives the store behind the stub server, which the tests read and fill directly to prepare
     * data and check what the app sent.
     */
    static Store stubStore() {
        return server().store();
    }

    /** A patient of the doctor, saved on the server. */
    static Store.Patient patient(Store.Doctor d, String name, String gender, String birthday) {
        // Every helper patient gets height 175 and weight 70, which the record-list test later
        // expects back as the stored hight and weight. Map.of rejects null values, so name, gender
        // and birthday must all be non-null.
        return stubStore().savePatient(d, Map.of("patientName", name, "patientGender", gender,
                "patientBirthday", birthday, "height", "175", "weight", "70"));
    }

    static void pickDate(Activity activity, int id, LocalDate date) {
        click(activity, id);
        // The click must have opened a date picker. If the latest dialog is of another kind, this
        // cast throws.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so a date in March is passed as month 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive click posted, so the caller reads the picked date rather than
        // the old one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the choose-user button and picks the row of the popup list. */
    static void choose(Activity activity, int button, int row) {
        click(activity, button);
        // The popup's rows come from a server reply, so this waits until the popup is showing and
        // the server has answered. Clicking earlier could hit an empty list.
        waitUntil(() -> popup() != null && popup().isShowing() && answered());
        ListView list = (ListView) popup().getContentView().findViewById(R.id.lv_user);
        // Callers pass an index taken from the store's patient list, so this relies on the popup
        // listing patients in that same order.
        list.performItemClick(null, row, row);
    }

    static PopupWindow popup() {
        // Stays null until some popup has been shown, which is why choose checks for null before
        // calling isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static List<String> rows(ListView list) {
        // A list with header or footer views wraps its data adapter in a HeaderViewListAdapter.
        // Unwrapping it counts only data rows, not the load-more footer. The cast fails on a list
        // without such views.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is read as the combined name, code and record label that the list
            // assertions compare against.
            rows.add(((HistoryPatientDataInfo.PatientData) adapter.getItem(i)).getPatientNameCodeRecord());
        }
        return rows;
    }

    /**
     * The first visit creates a patient and record. The second picks the same patient, which must
     * update that patient in place and add a second record.
     */
    @Test
    public void baseInformationSavesANewPatientThenAPickedOne() {
        Store.Doctor d = freshDoctor("周平");
        Activity home = logIn(d.phone, PASSWORD);
        click(home, R.id.ll_main_scend);
        Activity manage = next(home);
        // The form shows the code the server hands out next, so waiting for it also waits for the
        // server's first answer.
        String code = stubStore().nextPatientCode(d);
        waitUntil(() -> code.equals(text(manage, R.id.tv_info_no)));
        assertEquals("1980-01-01", text(manage, R.id.tv_birth_date));
        assertEquals(LocalDate.now().toString(), text(manage, R.id.tv_hospital_date));

        type(manage, R.id.et_input_username, "陈静");
        click(manage, R.id.rb_woman);
        LocalDate birthday = LocalDate.of(1990, 6, 15);
        pickDate(manage, R.id.tv_birth_date, birthday);
        pickDate(manage, R.id.iv_hospital_date, LocalDate.of(2024, 3, 2));
        type(manage, R.id.et_hight, "165");
        type(manage, R.id.et_weight, "52.5");
        type(manage, R.id.et_input_diagnosis, "胃癌");
        // submit gives back the intent the save started, which must lead to the
        // nutritional-support screen.
        Intent support = submit(manage, R.id.ll_next);
        assertEquals(NutritionalSupportActivity.class.getName(), support.getComponent().getClassName());

        Store.Patient p = stubStore().patients(d).get(0);
        // Choosing the woman radio button saves gender "2". The assessment test sees "1" for a
        // patient created with gender "1".
        assertEquals("陈静 " + code + " 2 1990-06-15 2024-03-02 胃癌 165 52.5", p.name + " " + p.code + " "
                + p.gender + " " + p.birthday + " " + p.admissionDate + " " + p.recordDetail + " " + p.height
                + " " + p.weight);
        // Age counts whole years only, so until this year's birthday arrives it is one less than
        // the difference between the years.
        String age = String.valueOf(Period.between(birthday, LocalDate.now()).getYears());
        // records(d).get(0) is the record just saved. The check after the second save shows that
        // the store lists the newest record first.
        assertEquals(p.id + " " + stubStore().records(d).get(0).id + " 2 165 52.5 " + age, stored("patientId") + " "
                + stored("recordId") + " " + stored("sex") + " " + stored("hight") + " " + stored("weight") + " "
                + stored("age"));

        // a second visit picks the same patient from the list, changes the weight and saves a new record
        click(home, R.id.ll_main_scend);
        Activity again = next(home);
        // Opening the form again starts with no patient selected, so a stale id cannot leak into a
        // new patient.
        assertEquals("", stored("patientId"));
        // Row 0 is this doctor's only patient.
        choose(again, R.id.bt_choose_user, 0);
        assertEquals("陈静 " + code + " 1990-06-15 2024-03-02 165 52.5 胃癌",
                text(again, R.id.et_input_username) + " " + text(again, R.id.tv_info_no) + " "
                        + text(again, R.id.tv_birth_date) + " " + text(again, R.id.tv_hospital_date) + " "
                        + text(again, R.id.et_hight) + " " + text(again, R.id.et_weight) + " "
                        + text(again, R.id.et_input_diagnosis));
        assertTrue(checked(again, R.id.rb_woman));
        assertEquals(p.id, stored("patientId"));
        type(again, R.id.et_weight, "50");
        submit(again, R.id.ll_next);
        assertEquals(1, stubStore().patients(d).size());
        // p is the object read before the second save. Its new weight shows the store updated that
        // patient rather than adding another.
        assertEquals("50 2", p.weight + " " + p.gender);
        assertEquals(2, stubStore().records(d).size());
        assertEquals(p.id + " " + stubStore().records(d).get(0).id, stored("patientId") + " " + stored("recordId"));
    }

    @Test
    public void recordListSearchesPagesRefreshesAndOpensTheForm() {
        Store.Doctor d = freshDoctor("吴昊");
        // One patient gets 16 records and the other gets one, saved last, so the list order and
        // the per-patient record labels can both be checked.
        Store.Patient many = patient(d, "甲患者", "1", "1970-01-01");
        for (int i = 0; i < 16; i++) {
            stubStore().saveRecord(many, "", "base", new HashMap<>());
        }
        Store.Patient one = patient(d, "乙患者", "2", "1985-05-05");
        Store.Record last = stubStore().saveRecord(one, "", "base", new HashMap<>());
        Activity home = logIn(d.phone, PASSWORD);
        click(home, R.id.ll_main_third);
        Activity entry = next(home);
        ListView list = entry.findViewById(R.id.clv_nutrionentry_list);
        // The test waits for all 17 records, which come back in a single page.
        waitUntil(() -> answered() && rows(list).size() == 17);
        // The newest record is first. Its label numbers the record within its own patient, so the
        // 16th record of the first patient reads 16 and the only record of the second reads 1.
        assertEquals("乙患者 / " + one.code + " / 记录1", rows(list).get(0));
        assertEquals("甲患者 / " + many.code + " / 记录16", rows(list).get(1));

        // 17 rows are fewer than a page: the list is complete and loading more keeps it
        TextView footer = footer(list);
        footer.performClick();
        waitUntil(AppTest::answered);
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals(17, rows(list).size());

        // pulling down shows a record saved meanwhile
        stubStore().saveRecord(many, "", "base", new HashMap<>());
        pull(list);
        waitUntil(() -> answered() && rows(list).size() == 18);
        // The record saved just before the pull is now the newest, and it is that patient's 17th.
        assertEquals("甲患者 / " + many.code + " / 记录17", rows(list).get(0));

        // the keyboard's search key filters by the typed text
        EditText search = entry.findViewById(R.id.et_user_serch);
        // The padded text must still match exactly the one patient's record.
        search.setText(" 乙患者 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> answered() && rows(list).size() == 1);
        // Position 1 is the first data row, because the list carries one header view ahead of the
        // data.
        list.performItemClick(null, 1, 1);
        Intent form = shadowOf(entry).getNextStartedActivity();
        assertTrue(form.getComponent().getClassName().endsWith(".NutritionalAssessmentActivity"));
        // Opening an existing row passes both the patient id and that record's id, so the form
        // edits the record.
        assertEquals(one.id + " " + last.id, form.getStringExtra("patientId") + " " + form.getStringExtra("record_id"));

        // a patient from the choose-user list opens the form for a new record
        List<Store.Patient> patients = stubStore().patients(d);
        choose(entry, R.id.tv_choose_user, patients.indexOf(one));
        form = shadowOf(entry).getNextStartedActivity();
        assertEquals(one.id, form.getStringExtra("patientId"));
        // A patient picked from the choose-user list opens the form without a record id, so saving
        // makes a new record.
        assertNull(form.getStringExtra("record_id"));
        String age = String.valueOf(Period.between(LocalDate.of(1985, 5, 5), LocalDate.now()).getYears());
        // The form's measures come from the stored patient: 175 and 70 are the patient helper's
        // defaults, and "2" is the gender given here.
        assertEquals(age + " 2 175 70", stored("age") + " " + stored("sex") + " " + stored("hight") + " "
                + stored("weight"));

        // a search with no match answers an empty page: the no-data panel and no error
        ShadowToast.reset();
        search.setText("无此患者");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> answered() && entry.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void assessmentRecordSavesAndIsEditedFromTheList() {
        Store.Doctor d = freshDoctor("郑义");
        Store.Patient p = patient(d, "丙患者", "1", "1960-02-10");
        Activity home = logIn(d.phone, PASSWORD);
        click(home, R.id.ll_main_third);
        Activity entry = next(home);
        waitUntil(AppTest::answered);
        // Row 0 is this doctor's only patient.
        choose(entry, R.id.tv_choose_user, 0);
        Activity form = next(entry);
        // A new record defaults its entry date to today.
        assertEquals(LocalDate.now().toString(), text(form, R.id.tv_entry_date));

        // an info icon explains its row
        click(form, R.id.ll_tun);
        assertEquals("用卷尺测量肩峰和尺骨鹰嘴中点手臂的围长。是体重无法测量是很好的替代指标",
                ((TextView) popup().getContentView()).getText().toString());

        pickDate(form, R.id.ll_entry_data, LocalDate.of(2024, 5, 6));
        // Turning on these two switches saves "是" in param1 and param6, and the other switch
        // params stay "否".
        click(form, R.id.st_kouqiang);
        click(form, R.id.st_shiyu);
        type(form, R.id.et_entry_weight, "68");
        type(form, R.id.et_input_glucose, "5.6");
        // Saving a new assessment goes on to the nutritional-support screen.
        Intent support = submit(form, R.id.ll_sava_nutr);
        assertEquals(NutritionalSupportActivity.class.getName(), support.getComponent().getClassName());
        List<Store.Record> records = stubStore().records(d);
        assertEquals(1, records.size());
        Store.Record r = records.get(0);
        // Values are grouped under the form's kind. This form writes the "healthy" group: switches
        // in param1 to param6, weight in param7 and glucose in param41.
        Map<String, String> saved = r.values.get("healthy");
        assertEquals("2024-05-06 是 否 否 否 否 是 68 5.6", saved.get("recordDate") + " " + saved.get("param1") + " "
                + saved.get("param2") + " " + saved.get("param3") + " " + saved.get("param4") + " "
                + saved.get("param5") + " " + saved.get("param6") + " " + saved.get("param7") + " "
                + saved.get("param41"));

        // the list shows the record; its row opens the form with the saved values
        ListView list = entry.findViewById(R.id.clv_nutrionentry_list);
        // The list was loaded before the save, so it must be refreshed to show the new record.
        pull(list);
        waitUntil(() -> answered() && rows(list).size() == 1);
        list.performItemClick(null, 1, 1);
        Activity edit = next(entry);
        // The edit form fills its fields from a server reply, so the weight is awaited before the
        // other fields are read.
        waitUntil(() -> "68".equals(text(edit, R.id.et_entry_weight)));
        assertEquals("2024-05-06 5.6", text(edit, R.id.tv_entry_date) + " " + text(edit, R.id.et_input_glucose));
        assertTrue(checked(edit, R.id.st_kouqiang) && checked(edit, R.id.st_shiyu) && !checked(edit, R.id.st_tengtou));
        String age = String.valueOf(Period.between(LocalDate.of(1960, 2, 10), LocalDate.now()).getYears());
        assertEquals(age + " 1 175 70", stored("age") + " " + stored("sex") + " " + stored("hight") + " "
                + stored("weight"));

        // saving from the edited form updates the same record; the count row goes to the hub in mode "2"
        type(edit, R.id.et_entry_weight, "66");
        // Tapping the switch again turns it off, so param1 must change to "否".
        click(edit, R.id.st_kouqiang);
        Intent hub = submit(edit, R.id.ll_sava_count);
        assertEquals(NutritionalMainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("2 " + p.id, hub.getStringExtra("newtype") + " " + hub.getStringExtra("patientId"));
        // Editing keeps a single record, and r, read before the edit, now holds the new values.
        assertEquals(1, stubStore().records(d).size());
        assertEquals("66 否", r.values.get("healthy").get("param7") + " " + r.values.get("healthy").get("param1"));
    }
}
