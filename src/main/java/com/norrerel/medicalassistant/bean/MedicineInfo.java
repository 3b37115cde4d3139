package com.norrerel.medicalassistant.bean;

import java.util.List;

public class MedicineInfo {

    private List<Medicine1> medicineFirstList;
    private List<Medicine2> medicineSecondList;

    public List<Medicine1> getMedicineFirstList() {
        return medicineFirstList;
    }

    public void setMedicineFirstList(List<Medicine1> medicineFirstList) {
        this.medicineFirstList = medicineFirstList;
    }

    public List<Medicine2> getMedicineSecondList() {
        return medicineSecondList;
    }

    public void setMedicineSecondList(List<Medicine2> medicineSecondList) {
        this.medicineSecondList = medicineSecondList;
    }

    public static class Medicine1 {
        /**
         * medicineId : string
         * medicineName : string
         */

        private String medicineId;
        private String medicineName;

        public String getMedicineId() {
            return medicineId;
        }

        public void setMedicineId(String medicineId) {
            this.medicineId = medicineId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }
    }

    /** The same fields as Medicine1, for the amino-acid list. */
    public static class Medicine2 extends Medicine1 {
    }
}
