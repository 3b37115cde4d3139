/*
 * Holds a single pdfname string through a plain getter and setter; it stays null until set.
 */
package com.norrerel.medicalassistant.bean;

public class CollectionDataDetailInfo {
    /**
     * pdfname : string
     */

    private String pdfname;

    public String getPdfname() {
        return pdfname;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }
}
