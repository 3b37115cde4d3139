/*
 * Holds a single numbercode string through a plain getter and setter; it stays null until set.
 */
package com.norrerel.medicalassistant.bean;

public class NutritionEntryInfo {
    /**
     * numbercode : string
     */

    private String numbercode;

    public String getNumbercode() {
        return numbercode;
    }

    public void setNumbercode(String numbercode) {
        this.numbercode = numbercode;
    }
}
