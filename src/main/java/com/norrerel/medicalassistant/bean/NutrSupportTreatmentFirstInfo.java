/*
 * Holds a nutrName and a nutrNum, both stored as strings, through plain getters and setters; each
 * is null until set.
 */
package com.norrerel.medicalassistant.bean;

public class NutrSupportTreatmentFirstInfo{
	private String nutrName;
	private String nutrNum;
	public String getNutrName() {
		return nutrName;
	}
	public void setNutrName(String nutrName) {
		this.nutrName = nutrName;
	}
	public String getNutrNum() {
		return nutrNum;
	}
	public void setNutrNum(String nutrNum) {
		this.nutrNum = nutrNum;
	}

}
