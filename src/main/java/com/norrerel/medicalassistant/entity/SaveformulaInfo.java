/*
 * Holds a drugId and a url string. ApiService.saveformula and saveresultandmakepdf both return it
 * inside ResultMsg.
 */
package com.norrerel.medicalassistant.entity;

public class SaveformulaInfo {

    /**
     * drugId : string
     * url : string
     */

    private String drugId;
    private String url;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
