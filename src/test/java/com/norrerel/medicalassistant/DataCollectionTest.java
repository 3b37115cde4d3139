/*
 * Checks the personal centre's data collection against the shared backend replacement. Each test
 * makes a fresh approved doctor, fills the store with that doctor's patients and PDF reports, logs
 * in through the real log-in screen and walks from the main screen to the centre and on to the
 * collection. It then polls the list until the store's rows appear. items() strips the refresh
 * header and load-more footer the list wraps around its own rows, so counts and getItem indexes
 * match the store.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norrerel.medicalassistant.bean.CollectionDataInfo;
import com.norrerel.medicalassistant.entity.PdfInfo;
import com.norrerel.medicalassistant.http.Url;
import com.norrerel.medicalassistant.stub.Store;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** The doctor's patients with reports, and a patient's reports, from the personal centre. */
public class DataCollectionTest extends AppTest {

    @Test
    public void patientsWithReportsAreListedSearchedRefreshedAndOpened() {
        // Every test class talks to one running server and store, so only a new doctor gives lists
        // with known contents.
        Store store = server().store();
        Store.Doctor doctor = newDoctor(store);
        for (int i = 1; i <= 17; i++) {
            patientWithReports(store, doctor, "采集" + i, 1);
        }
        // A patient with no reports: the wait for exactly 17 rows below expects it to be left out.
        patientWithReports(store, doctor, "未出报告", 0);
        Activity list = collection(doctor);
        ListView rows = list.findViewById(R.id.clv_collection_list);
        waitUntil(() -> items(rows).getCount() == 17);
        // Newest first: row 0 is the last patient made, 采集17.
        assertEquals("采集17", ((CollectionDataInfo.CollectionData) items(rows).getItem(0)).getPatientName());

        // 17 rows of a page of 1000: the last page
        assertEquals("没有更多了", footer(rows).getText().toString());

        // Made after the first load, so only the pull-to-refresh below can bring it in; kept to
        // check which patient the opened row carries.
        Store.Patient latest = patientWithReports(store, doctor, "采集18", 1);
        pull(rows);
        waitUntil(() -> items(rows).getCount() == 18);

        EditText search = list.findViewById(R.id.et_collection_serch);
        // Matches 采集1 and 采集10 to 采集18, 1 + 9 = 10 rows; 采集2 to 采集9 and 未出报告 do not match.
        search.setText("采集1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> items(rows).getCount() == 10);

        // Position 1 of the full adapter is the first item after the refresh header, here the
        // newest match 采集18, which is why latest.id is expected.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(".activity.CollectionDataDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(latest.id, detail.getStringExtra("patientId"));
    }

    @Test
    public void aPatientsReportsArePagedAndOpenInTheViewer() {
        Store store = server().store();
        Store.Doctor doctor = newDoctor(store);
        Store.Patient patient = patientWithReports(store, doctor, "钱报告", 16);
        Activity list = collection(doctor);
        ListView patients = list.findViewById(R.id.clv_collection_list);
        waitUntil(() -> items(patients).getCount() == 1);
        // Position 1 again skips the refresh header to open the only patient.
        patients.performItemClick(patients.getAdapter().getView(1, null, patients), 1, 0);
        Activity detail = next(list);
        ListView rows = detail.findViewById(R.id.clv_collectiondetail_list);
        // Only 15 of the 16 reports come on the first page.
        waitUntil(() -> items(rows).getCount() == 15);
        // Reports run oldest first, unlike the patient list.
        assertEquals("钱报告-报告1.pdf", ((PdfInfo.Pdf) items(rows).getItem(0)).getPdfname());

        rows.getAdapter().getView(1, null, rows).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(".activity.OpenPdfActivity", open.getComponent().getShortClassName());
        // The viewer gets Url.BASE_URL joined to the stored relative path, for example BASE_URL +
        // "reports/<id>-1.pdf".
        assertEquals(Url.BASE_URL + store.reports(patient).get(0).path, open.getStringExtra("url"));

        // load-more adds page 2 below page 1
        footer(rows).performClick();
        // The count check keeps getItem from being asked for index -1 while the list is still
        // empty.
        waitUntil(() -> items(rows).getCount() > 0
                && "钱报告-报告16.pdf".equals(((PdfInfo.Pdf) items(rows).getItem(items(rows).getCount() - 1)).getPdfname()));
        // Still 16 rows with report 1 first: page 2 is appended, not swapped in for page 1.
        assertEquals(16, items(rows).getCount());
        assertEquals("钱报告-报告1.pdf", ((PdfInfo.Pdf) items(rows).getItem(0)).getPdfname());
    }

    // ---------------------------------------------------------------- helpers

    /** A fresh approved doctor, so that the lists hold only what the test made. */
    private static Store.Doctor newDoctor(Store store) {
        String phone;
        do {
            // Math.random() * 1e8 lies in [0, 1e8), so %08d always gives eight digits, for example
            // 1234 as 00001234; the loop retries numbers already taken.
            phone = String.format("139%08d", (long) (Math.random() * 1e8));
        } while (store.doctorByPhone(phone) != null);
        Store.Doctor d = store.addDoctor(phone, PASSWORD);
        store.completeProfile(d, "赵采集", "滨海市第一人民医院", "营养科", "zhao@example.com", "");
        return d;
    }

    /** A patient of the doctor with that many reports on one record. */
    private static Store.Patient patientWithReports(Store store, Store.Doctor d, String name, int reports) {
        // The same single-entry map serves as the patient's and the record's values.
        Map<String, String> params = Collections.singletonMap("patientName", name);
        Store.Patient p = store.savePatient(d, params);
        Store.Record r = store.saveRecord(p, "", "formula", params);
        for (int i = 1; i <= reports; i++) {
            // Every report goes onto the one record; the relative path is what the viewer URL is
            // built from.
            store.addReport(r, name + "-报告" + i + ".pdf", "reports/" + p.id + "-" + i + ".pdf");
        }
        return p;
    }

    /** Logs in and opens the data collection from the personal centre. */
    private static Activity collection(Store.Doctor doctor) {
        Activity main = logIn(doctor.phone, PASSWORD);
        click(main, R.id.ll_main_four);
        Activity centre = next(main);
        click(centre, R.id.rl_data_collection);
        return next(centre);
    }

    /** The screen's own rows, without the list's refresh header and load-more footer. */
    private static ListAdapter items(ListView list) {
        // The cast holds only while the list wraps its rows with a header or footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
