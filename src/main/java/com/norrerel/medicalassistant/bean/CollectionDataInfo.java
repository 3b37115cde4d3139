/*
 * Holds a list of patients as Gson fills it from a JSON object with a dataList array. Each patient
 * carries its id, name and code as strings.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class CollectionDataInfo {

    /**
     * Stays null when the JSON has no dataList key, because Gson leaves absent fields untouched. A
     * reader must check for null before iterating.
     */
    private List<CollectionData> dataList;

    public List<CollectionData> getDataList() {
        return dataList;
    }

    public void setDataList(List<CollectionData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static so that Gson can create it without an outer CollectionDataInfo instance.
     */
    public static class CollectionData {
        /**
         * patientId : string
         * patientName : string
         * patientCode : string
         */

        private String patientId;
        private String patientName;
        private String patientCode;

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
    }
}
