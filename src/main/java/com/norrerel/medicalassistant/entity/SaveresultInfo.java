/*
 * Holds the patientId and recordId strings that Gson fills from a save response. Either stays null
 * if its key is absent.
 */
package com.norrerel.medicalassistant.entity;

public class SaveresultInfo {

    /**
     * patientId : string
     * recordId : string
     */

    private String patientId;
    private String recordId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
