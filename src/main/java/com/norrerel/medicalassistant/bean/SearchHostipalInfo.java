/*
 * Wraps a list of entries that each hold one Hospital string. The capitalised field name is the
 * key listed in the entry's comment, while the accessors are still named getHospital and
 * setHospital.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class SearchHostipalInfo  {

    private List<Hostipal> hospitalList;

    public List<Hostipal> getHospitalList() {
        return hospitalList;
    }

    public void setHospitalList(List<Hostipal> hospitalList) {
        this.hospitalList = hospitalList;
    }

    /**
     * Static nested class, so entries can be created without an outer SearchHostipalInfo instance.
     */
    public static class Hostipal {
        /**
         * Hospital : string
         */

        private String Hospital;

        public String getHospital() {
            return Hospital;
        }

        public void setHospital(String hospital) {
            this.Hospital = hospital;
        }
    }
}
