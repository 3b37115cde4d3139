/*
 * Wraps the department list that ApiService.getdepartmentlist returns inside ResultMsg. Each
 * DepartmentInfo pairs a Hospital string with a KeShi string, and the list is held in the field
 * hospitalList.
 */
package com.norrerel.medicalassistant.entity;

import java.util.List;

public class Department {
    private List<DepartmentInfo> hospitalList;

    public List<DepartmentInfo> getHospitalList() {
        return hospitalList;
    }

    public void setHospitalList(List<DepartmentInfo> hospitalList) {
        this.hospitalList = hospitalList;
    }

    /**
     * Static nested class, so entries can be created without an outer Department; the field names
     * Hospital and KeShi are the keys listed in the comment below.
     */
    public static class DepartmentInfo {
        /**
         * Hospital : string
         * KeShi : string
         */

        private String Hospital;
        private String KeShi;

        public String getHospital() {
            return Hospital;
        }

        public void setHospital(String hospital) {
            this.Hospital = hospital;
        }

        public String getKeShi() {
            return KeShi;
        }

        public void setKeShi(String keShi) {
            this.KeShi = keShi;
        }
    }
}
