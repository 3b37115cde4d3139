/*
 * Wraps the list of patient entries that ApiService.getHistoryPatient returns inside ResultMsg.
 * Each entry carries a patient id, a patientNameCodeRecord string and a record id, all as strings.
 * The getter hands back the stored list itself, so changes made through it show up in this object,
 * and it is null until setPatientList is called.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class HistoryPatientDataInfo  {

    private List<PatientData> patientList;

    public List<PatientData> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<PatientData> patientList) {
        this.patientList = patientList;
    }

    /**
     * Static nested class, so entries can be built without an outer HistoryPatientDataInfo
     * instance; its field names are the keys listed in the comment below.
     */
    public static class PatientData {
        /**
         * patientId : string
         * patientNameCodeRecord : string
         * recordId : string
         */

        private String patientId;
        private String patientNameCodeRecord;
        private String recordId;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientNameCodeRecord() {
            return patientNameCodeRecord;
        }

        public void setPatientNameCodeRecord(String patientNameCodeRecord) {
            this.patientNameCodeRecord = patientNameCodeRecord;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
