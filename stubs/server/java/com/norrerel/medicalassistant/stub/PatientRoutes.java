/*
 * PatientRoutes: the patient and record endpoints of the stand-in for the app's backend (see
 * StubServer).
 */
package com.norrerel.medicalassistant.stub;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.norrerel.medicalassistant.stub.StubServer.arg;
import static com.norrerel.medicalassistant.stub.StubServer.obj;
import static com.norrerel.medicalassistant.stub.StubServer.page;

/**
 * The one store of patients and records: patient numbers and the patient picker (common/*), the
 * screenings' saves (nrs, must, sga, mna), the base information, and the nutrition-assessment
 * record (patientrecord/*). All for the doctor whose token comes with the call.
 */
public final class PatientRoutes {

    /** the number of values savehealthyrecord keeps after the date: param1 .. param41 */
    static final int HEALTHY_VALUES = 41;

    private PatientRoutes() {
    }

    public static void register(StubServer server) {
        Store store = server.store();

        server.route("app/v1/common/doctorpatientcode", true,
                (p, d) -> obj("nextPatientCode", store.nextPatientCode(d)));

        server.route("app/v1/common/historypatient", true, (p, d) -> {
            List<Object> list = new ArrayList<>();
            for (Store.Patient patient : store.patients(d)) {
                list.add(obj("patientId", patient.id, "patientName", patient.name, "patientCode", patient.code,
                        "gender", patient.gender, "birthday", patient.birthday,
                        "admissionDate", patient.admissionDate, "height", patient.height,
                        "weight", patient.weight, "recordDetail", patient.recordDetail,
                        "age", age(patient.birthday)));
            }
            return obj("patientList", list);
        });

        // patient details (new patient when patientId is empty) and the screening's values on a
        // record (new record when recordId is empty) -> SaveresultInfo {patientId, recordId}
        for (String kind : new String[]{"nrs", "must", "sga", "mna"}) {
            server.route("app/v1/" + kind + "/saveresult", true, (p, d) -> save(store, d, p, kind));
        }
        server.route("app/v1/common/savebaseinfo", true, (p, d) -> {
            Map<String, String> params = new LinkedHashMap<>(p);
            params.remove("recordId");
            return save(store, d, params, "base");
        });

        // the doctor's records, one row each: "name / code / record"
        server.route("app/v1/patientrecord/historypatient", true, (p, d) -> {
            String key = arg(p, "searchKey");
            List<Object> list = new ArrayList<>();
            for (Store.Record r : store.records(d)) {
                String row = r.patient.name + " / " + r.patient.code + " / 记录" + r.number;
                if (row.contains(key)) {
                    list.add(obj("patientId", r.patient.id, "patientNameCodeRecord", row, "recordId", r.id));
                }
            }
            return obj("patientList", page(list, p));
        });

        // recordDate and param1..param41 kept on the patient's record
        server.route("app/v1/patientrecord/savehealthyrecord", true, (p, d) -> {
            Store.Patient patient = patientOf(store, d, p);
            Map<String, String> values = new LinkedHashMap<>();
            values.put("recordDate", arg(p, "recordDate"));
            for (int i = 1; i <= HEALTHY_VALUES; i++) {
                values.put("param" + i, arg(p, "param" + i));
            }
            recordOf(store, patient, p, "healthy", values);
            return null;
        });

        // RecordDetailInfo: resultStr = the date then the 41 values; the patient's age, gender, height, weight
        server.route("app/v1/patientrecord/getrecorddetail", true, (p, d) -> {
            Store.Record r = store.record(d, arg(p, "recordId"));
            if (r == null) {
                throw new Failure("记录不存在");
            }
            Map<String, String> healthy = r.values.get("healthy");
            String[] resultStr = healthy == null ? null : healthy.values().toArray(new String[0]);
            return obj("resultStr", resultStr, "age", age(r.patient.birthday), "gender", r.patient.gender,
                    "height", r.patient.height, "weight", r.patient.weight);
        });
    }

    private static Object save(Store store, Store.Doctor d, Map<String, String> p, String kind) throws Failure {
        Store.Patient patient = store.savePatient(d, p);
        if (patient == null) {
            throw new Failure("患者不存在");
        }
        Store.Record r = recordOf(store, patient, p, kind, p);
        return obj("patientId", patient.id, "recordId", r.id);
    }

    static Store.Patient patientOf(Store store, Store.Doctor d, Map<String, String> p) throws Failure {
        Store.Patient patient = store.patient(d, arg(p, "patientId"));
        if (patient == null) {
            throw new Failure("患者不存在");
        }
        return patient;
    }

    static Store.Record recordOf(Store store, Store.Patient patient, Map<String, String> p, String kind,
                                 Map<String, String> values) {
        return store.saveRecord(patient, arg(p, "recordId"), kind, values);
    }

    /** Whole years from the birthday (yyyy-MM-dd) to today; "" when there is none. */
    static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }
}
