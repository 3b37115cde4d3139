/*
 * Holds a doctor's profile as Gson fills it: name, phone number, email, hospital and department,
 * all as strings. An absent key leaves its field null, and no value is checked for format here.
 */
package com.norrerel.medicalassistant.entity;

public class InformationInfo {

    /**
     * doctorName : string
     * phoneNumber : string
     * email : string
     * hospitalName : string
     * departmentName : string
     */

    private String doctorName;
    /**
     * The phone number is a String, so leading zeros or a plus sign survive, which a numeric type
     * would drop.
     */
    private String phoneNumber;
    private String email;
    private String hospitalName;
    private String departmentName;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
