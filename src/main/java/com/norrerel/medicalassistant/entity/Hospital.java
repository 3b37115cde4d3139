/*
 * Holds the hospital list that Gson fills from a hospitalList array. Each entry has only a name.
 */
package com.norrerel.medicalassistant.entity;

import java.util.List;

public class Hospital {
    private List<HospitalInfo> hospitalList;

    public List<HospitalInfo> getHospitalList() {
        return hospitalList;
    }

    public void setHospitalList(List<HospitalInfo> hospitalList) {
        this.hospitalList = hospitalList;
    }

    public static class HospitalInfo {
        /**
         * Hospital : string
         */

        private String Hospital;

        public String getHospital() {
            return Hospital;
        }

        /**
         * The field keeps its capital H because Gson matches JSON keys to field names by default.
         * Renaming it to hospital would leave it null.
         */
        public void setHospital(String hospital) {
            this.Hospital = hospital;
        }
    }
}
