/*
 * Holds the phone string that Gson fills in a register response.
 */
package com.norrerel.medicalassistant.entity;

public class Register {

    /**
     * phone : string
     */

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
