/*
 * Holds one health record as returned by the server. The record's values come in one string array,
 * and age, gender, height and weight come as separate strings.
 */
package com.norrerel.medicalassistant.bean;

public class RecordDetailInfo {
    /**
     * resultStr : [string] (recordDate, then param1..param41 of savehealthyrecord)
     * age : string
     * gender : string
     * height : string
     * weight : string
     */

    private String[] resultStr;
    private String age;
    private String gender;
    private String height;
    private String weight;

    /**
     * resultStr[0] is recordDate and param n sits at index n, so a full array has 42 entries, up
     * to index 41. The array itself is returned, so any change to it also changes this bean.
     */
    public String[] getResultStr() {
        return resultStr;
    }

    public void setResultStr(String[] resultStr) {
        this.resultStr = resultStr;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
