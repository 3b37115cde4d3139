/*
 * Holds two medicine lists as Gson fills them. The first holds Medicine items and the second holds
 * AminoAcid items, which have the same id and name fields through subclassing.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class MedicineInfo {

    private List<Medicine> medicineFirstList;
    /**
     * Gson reads the element type from this declared generic, so this list holds AminoAcid
     * instances. Because AminoAcid extends Medicine, an adapter typed on Medicine can still show
     * them.
     */
    private List<AminoAcid> medicineSecondList;

    public List<Medicine> getMedicineFirstList() {
        return medicineFirstList;
    }

    public void setMedicineFirstList(List<Medicine> medicineFirstList) {
        this.medicineFirstList = medicineFirstList;
    }

    public List<AminoAcid> getMedicineSecondList() {
        return medicineSecondList;
    }

    public void setMedicineSecondList(List<AminoAcid> medicineSecondList) {
        this.medicineSecondList = medicineSecondList;
    }

    /**
     * Static so that Gson can create it directly. Both fields are strings, and either stays null
     * if its key is absent.
     */
    public static class Medicine {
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

    /** The same fields as Medicine, for the amino-acid list. */
    public static class AminoAcid extends Medicine {
    }
}
