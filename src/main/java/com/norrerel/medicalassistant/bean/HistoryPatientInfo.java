/*
 * Holds the patient history list that Gson fills from a JSON object with a patientList array. Each
 * HistoryPatient carries identity, demographic, admission, body-size and record fields. Every
 * field is a plain String, so the values arrive as the exact JSON text, with no parsing or
 * checking here.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class HistoryPatientInfo {

    /**
     * Null when the JSON has no patientList key, so callers must check it before iterating or
     * counting.
     */
    private List<HistoryPatient> patientList;

    public List<HistoryPatient> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<HistoryPatient> patientList) {
        this.patientList = patientList;
    }

    /**
     * Static so that Gson can create each element without an outer instance. Gson fills the fields
     * by their exact names, so renaming a field breaks the match with its JSON key.
     */
    public static class HistoryPatient {
        /**
         * patientId : string
         * patientName : string
         * patientCode : string
         * gender : string
         * birthday : string
         * admissionDate : string
         * height : string
         * weight : string
         * recordDetail : string
         * age : string
         */

        private String patientId;
        private String patientName;
        private String patientCode;
        private String gender;
        private String birthday;
        private String admissionDate;
        /**
         * height, weight and age are text, not numbers. Any calculation needs the caller to parse
         * them and to handle empty or non-numeric values itself.
         */
        private String height;
        private String weight;
        /**
         * recordDetail is kept as one opaque string and is not split or parsed here.
         */
        private String recordDetail;
        private String age;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientCode() {
            return patientCode;
        }

        public void setPatientCode(String patientCode) {
            this.patientCode = patientCode;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAdmissionDate() {
            return admissionDate;
        }

        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getRecordDetail() {
            return recordDetail;
        }

        public void setRecordDetail(String recordDetail) {
            this.recordDetail = recordDetail;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
