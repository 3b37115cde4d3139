/*
 * Holds the nextPatientCode string that ApiService.doctorpatientcode returns; savebaseinfo and the
 * saveresult calls take a nextPatientCode query of the same name.
 */
package com.norrerel.medicalassistant.entity;

public class DoctorCode {

    /**
     * nextPatientCode : string
     */

    private String nextPatientCode;

    public String getNextPatientCode() {
        return nextPatientCode;
    }

    public void setNextPatientCode(String nextPatientCode) {
        this.nextPatientCode = nextPatientCode;
    }
}
