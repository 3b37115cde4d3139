/*
 * Holds a name and a number, both stored as strings, through plain getters and setters with no
 * checks; each is null until set.
 */
package com.norrerel.medicalassistant.bean;

public class AllioneInfo{
	private String allioneName;
	private String allioneNum;
	public String getAllioneName() {
		return allioneName;
	}
	public void setAllioneName(String allioneName) {
		this.allioneName = allioneName;
	}
	public String getAllioneNum() {
		return allioneNum;
	}
	public void setAllioneNum(String allioneNum) {
		this.allioneNum = allioneNum;
	}
	
}
