/*
 * Holds the doctor, hospital and department names as strings, filled by Gson from the matching
 * JSON keys. Any absent key leaves its field null.
 */
package com.norrerel.medicalassistant.entity;

public class IndexInfo {

    /**
     * doctorName : string
     * hospitalName : string
     * departmentName : string
     */

    private String doctorName;
    private String hospitalName;
    private String departmentName;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
