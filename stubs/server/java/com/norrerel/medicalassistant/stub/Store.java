/*
 * Store: the state of the stand-in for the app's backend (see StubServer), kept in memory.
 */
package com.norrerel.medicalassistant.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All state of the stub server, in memory while it runs. Starts from the data files in /stub/ on the
 * classpath. Every method is synchronized; handlers change state only through these methods.
 */
public class Store {

    private final SecureRandom random = new SecureRandom();

    public Store() {
        for (String[] row : readTable("/stub/doctors.txt")) {
            Doctor d = new Doctor();
            d.id = row[0];
            d.phone = row[1];
            d.password = row[2];
            d.status = row[3];
            d.name = cell(row, 4);
            d.email = cell(row, 5);
            d.hospital = cell(row, 6);
            d.department = cell(row, 7);
            d.recommendPerson = cell(row, 8);
            doctors.put(d.phone, d);
            nextDoctorId = Math.max(nextDoctorId, Integer.parseInt(d.id) + 1);
        }
        for (String[] row : readTable("/stub/hospitals.txt")) {
            hospitals.put(row[0], Collections.unmodifiableList(
                    new ArrayList<>(Arrays.asList(row).subList(1, row.length))));
        }
    }

    // ---------------------------------------------------------------- reference data: hospitals

    /** hospital name -> its departments, in file order. */
    private final Map<String, List<String>> hospitals = new LinkedHashMap<>();

    public synchronized List<String> hospitals() {
        return new ArrayList<>(hospitals.keySet());
    }

    /** The departments of that hospital; empty for a hospital not in the list (e.g. typed by hand). */
    public synchronized List<String> departments(String hospital) {
        List<String> list = hospitals.get(hospital);
        return list == null ? Collections.<String>emptyList() : list;
    }

    // ---------------------------------------------------------------- doctors, codes, tokens

    /** A doctor's account. Status: "1" profile to complete, "2" approved, "3" review failed. */
    public static class Doctor {
        public String id;
        public String phone;
        public String password;
        public String status;
        public String name = "";
        public String email = "";
        public String hospital = "";
        public String department = "";
        public String recommendPerson = "";
    }

    /** phone -> account. */
    private final Map<String, Doctor> doctors = new LinkedHashMap<>();
    private int nextDoctorId = 1;
    /** phone -> the verify code last issued for it (removed once used). */
    private final Map<String, String> codes = new HashMap<>();
    /** token -> account. */
    private final Map<String, Doctor> tokens = new HashMap<>();

    public synchronized Doctor doctorByPhone(String phone) {
        return doctors.get(phone);
    }

    /** The doctor the token was issued to, or null. */
    public synchronized Doctor doctorByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A new account in status "1" (profile to complete). */
    public synchronized Doctor addDoctor(String phone, String password) {
        Doctor d = new Doctor();
        d.id = String.valueOf(nextDoctorId++);
        d.phone = phone;
        d.password = password;
        d.status = "1";
        doctors.put(phone, d);
        return d;
    }

    public synchronized void setPassword(Doctor d, String password) {
        d.password = password;
    }

    /** Moves the account to a new phone (its log-in name). */
    public synchronized void setPhone(Doctor d, String phone) {
        doctors.remove(d.phone);
        d.phone = phone;
        doctors.put(phone, d);
    }

    /** Saves the profile and approves the account (status "2"). */
    public synchronized void completeProfile(Doctor d, String name, String hospital, String department,
                                             String email, String recommendPerson) {
        d.name = name;
        d.hospital = hospital;
        d.department = department;
        d.email = email;
        d.recommendPerson = recommendPerson;
        d.status = "2";
    }

    /** A fresh login token for the doctor (earlier tokens stay valid). */
    public synchronized String issueToken(Doctor d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d);
        return token;
    }

    /** A fresh random 6-digit verify code for the phone; replaces the one issued before. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code issued for the phone and not used yet, or null (for tests). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True if the code is the one issued for the phone; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- patients, records, reports

    /** A doctor's patient; every screening and form saves onto one of these. */
    public static class Patient {
        public String id;
        public String doctorId;
        public String code;
        public String name = "";
        public String gender = "";
        public String birthday = "";
        public String admissionDate = "";
        /** the diagnosis */
        public String recordDetail = "";
        public String height = "";
        public String weight = "";
        /** order of the last save, so that lists show the latest first */
        long touched;
    }

    /** One record of a patient: the screening results, the assessment form and the regimens saved on it. */
    public static class Record {
        public String id;
        public Patient patient;
        /** the record's number within its patient: 1, 2, ... */
        public int number;
        /** what each save put on it, by kind ("nrs", "must", "sga", "mna", "healthy", "formula"...): its parameters */
        public final Map<String, Map<String, String>> values = new LinkedHashMap<>();
        public final List<Report> reports = new ArrayList<>();
        long touched;
    }

    /** A PDF report made from a record; path is relative to the server's /MedicalAssistant/. */
    public static class Report {
        public String id;
        public String name;
        public String path;
    }

    private final Map<String, Patient> patients = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private int nextPatientId = 1;
    private int nextRecordId = 1;
    private int nextReportId = 1;
    private long clock;

    /** The code the doctor's next new patient gets; it moves on once a new patient is saved. */
    public synchronized String nextPatientCode(Doctor d) {
        return String.format("%s%04d", d.id, patients(d).size() + 1);
    }

    /** The doctor's patient with that id, or null. */
    public synchronized Patient patient(Doctor d, String patientId) {
        Patient p = patients.get(patientId);
        return p != null && p.doctorId.equals(d.id) ? p : null;
    }

    /**
     * Saves a patient's details from the parameters patientName, patientGender, patientBirthday,
     * patientAdmissionDate, recordDetail, height and weight (those sent): a new patient when
     * patientId is empty (with nextPatientCode, else the next code), else that patient, or null if
     * the doctor has no such patient.
     */
    public synchronized Patient savePatient(Doctor d, Map<String, String> params) {
        String id = StubServer.arg(params, "patientId");
        Patient p;
        if (id.isEmpty()) {
            String code = StubServer.arg(params, "nextPatientCode");
            p = new Patient();
            p.code = code.isEmpty() ? nextPatientCode(d) : code;
            p.id = String.valueOf(nextPatientId++);
            p.doctorId = d.id;
            patients.put(p.id, p);
        } else {
            p = patient(d, id);
            if (p == null) {
                return null;
            }
        }
        p.name = pick(params, "patientName", p.name);
        p.gender = pick(params, "patientGender", p.gender);
        p.birthday = pick(params, "patientBirthday", p.birthday);
        p.admissionDate = pick(params, "patientAdmissionDate", p.admissionDate);
        p.recordDetail = pick(params, "recordDetail", p.recordDetail);
        p.height = pick(params, "height", p.height);
        p.weight = pick(params, "weight", p.weight);
        p.touched = ++clock;
        return p;
    }

    /** The doctor's patients, the latest saved first. */
    public synchronized List<Patient> patients(Doctor d) {
        List<Patient> list = new ArrayList<>();
        for (Patient p : patients.values()) {
            if (p.doctorId.equals(d.id)) {
                list.add(p);
            }
        }
        list.sort((a, b) -> Long.compare(b.touched, a.touched));
        return list;
    }

    /** The doctor's record with that id, or null. */
    public synchronized Record record(Doctor d, String recordId) {
        Record r = records.get(recordId);
        return r != null && r.patient.doctorId.equals(d.id) ? r : null;
    }

    /**
     * Keeps the values of one kind on the patient's record: that record when recordId names one of
     * this patient's, else a new record (recordId empty, or a record of another patient).
     */
    public synchronized Record saveRecord(Patient p, String recordId, String kind, Map<String, String> values) {
        Record r = recordId == null ? null : records.get(recordId);
        if (r == null || r.patient != p) {
            r = new Record();
            r.id = String.valueOf(nextRecordId++);
            r.patient = p;
            for (Record other : records.values()) {
                if (other.patient == p) {
                    r.number++;
                }
            }
            r.number++;
            records.put(r.id, r);
        }
        r.values.put(kind, new LinkedHashMap<>(values));
        r.touched = ++clock;
        p.touched = r.touched;
        return r;
    }

    /** The doctor's records, the latest saved first. */
    public synchronized List<Record> records(Doctor d) {
        List<Record> list = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.patient.doctorId.equals(d.id)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.touched, a.touched));
        return list;
    }

    /** Lists a report made from the record. */
    public synchronized Report addReport(Record r, String name, String path) {
        Report report = new Report();
        report.id = String.valueOf(nextReportId++);
        report.name = name;
        report.path = path;
        r.reports.add(report);
        return report;
    }

    /** The patient's reports, oldest first. */
    public synchronized List<Report> reports(Patient p) {
        List<Report> list = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.patient == p) {
                list.addAll(r.reports);
            }
        }
        list.sort((a, b) -> Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id)));
        return list;
    }

    private static String pick(Map<String, String> params, String name, String old) {
        return params.containsKey(name) ? params.get(name) : old;
    }

    // ---------------------------------------------------------------- personal centre: profile, messages, feedback

    /** Saves the name and email the doctor edited. */
    public synchronized void editProfile(Doctor d, String name, String email) {
        d.name = name;
        d.email = email;
    }

    /** One message in a doctor's list. */
    public static class Message {
        public String title;
        public String content;
        public String time;
    }

    /** One feedback text a doctor sent. */
    public static class Feedback {
        public String doctorId;
        public String content;
    }

    /** doctor id -> messages, newest first; each doctor starts with the rows of messages.txt. */
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();

    /** The doctor's messages, newest first. */
    public synchronized List<Message> messages(Doctor d) {
        List<Message> list = messages.get(d.id);
        if (list == null) {
            list = new ArrayList<>();
            for (String[] row : readTable("/stub/messages.txt")) {
                Message m = new Message();
                m.title = row[0];
                m.content = cell(row, 1);
                m.time = cell(row, 2);
                list.add(m);
            }
            messages.put(d.id, list);
        }
        return new ArrayList<>(list);
    }

    public synchronized Feedback addFeedback(Doctor d, String content) {
        Feedback f = new Feedback();
        f.doctorId = d.id;
        f.content = content;
        feedbacks.add(f);
        return f;
    }

    /** The feedback the doctor sent, oldest first. */
    public synchronized List<Feedback> feedbacks(Doctor d) {
        List<Feedback> list = new ArrayList<>();
        for (Feedback f : feedbacks) {
            if (f.doctorId.equals(d.id)) {
                list.add(f);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- data files

    /** Rows of a tab-separated UTF-8 file on the classpath; blank lines and lines starting with # skipped. */
    static List<String[]> readTable(String resource) {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + resource);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        return rows;
    }

    private static String cell(String[] row, int i) {
        return i < row.length ? row[i] : "";
    }
}
