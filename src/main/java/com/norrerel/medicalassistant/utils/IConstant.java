/*
 * Holds string keys and file names shared by the code that reads and writes key–value settings.
 * Interface fields are implicitly public, static and final, so the short declarations below are
 * equivalent to the explicit first one.
 */
package com.norrerel.medicalassistant.utils;

public interface IConstant {
    public static final String FILE_USER = "FILE_USER";

    /**
     * These are account and login keys. FILE_USER names a separate settings file, and a key only
     * finds its value inside the file it was written to.
     */
    String TOKEN = "token";
    String ACCOUNT = "account";
    String USERNAME = "username";
    String PHONE = "phone";
    String USEREMAIL = "useremail";
    String USERPWD = "userpwd";
    String USERACCOUNT = "useraccount";

    /**
     * "SP" is the same file name SharedPreConfig uses when no file name is passed, so values
     * written without a file name land in this file.
     */
    String FILE_SHAREPRE = "SP";
    String FOODKIND = "foodkind";
    String FOODTIMES = "foodtimes";
    String SLEEPTIME = "sleeptime";
    String ACTIVITY = "activity";
    String KNOWLEDGE = "knowledge";
    String USERRECOMMEND = "userrecommend";

    /**
     * These are patient record and scoring keys. Each value is the exact stored key, so changing a
     * string leaves data saved under the old string unreachable.
     */
    String PATIENTBIRTHDAY="patientBirthday";
    String NEWPATIENTBIRTHDAY="newpatientBirthday";
    String HOSPITALNAME="hospitalName";
    String RECORDID="recordId";
    String PATIENTID="patientId";
    String NEXTPATIENTCODE="nextPatientCode";
    String TEETHSTATE="teethState";
    String SGARESULT="sgaresult";
    String SGASCORE="sgascore";
    String NEUROPATHY="neuropathy";
    String ECONOMICS="economics";
    String LIVE="live";
    String CHRONIC="chronic";
    String ILLMAX="illmax";
    String FOOD="food";
    String VEGETABLES="vegetables";
    String OIL="oil";
    String SCORERESULT="scoreResult";
    String HOSPITALID="hospitalId";
    String PATIENTNAME="patientName";
    String RECORDDETAIL="recordDetail";
    String SEX="sex";
    String AGE="age";
    String WEIGHT="weight";
    /**
     * The stored key string is "hight", so reads and writes must both go through this constant to
     * reach the same entry.
     */
    String HEIGHT="hight";
    String AGESCORE="ageScore";
    String BMISCORE="bmiScore";
    String DISEASESCORE="diseaseScore";
    String MNASCORE="mnascore";
    String NEWMNASCORE="newmnascore";
    String INDEX="index";
    String WEIGHTCHANGE="weightchange";
    String NEWCHANGEWEIGHT="newchangeweight";
    String NEWTYPE="newtype";
    String NEWTOTALSCORE="newtotalScore";
    String MNASCORERESULT="mnascoreresult";
    String NEWPATIENTADMISSIONDATE="newpatientAdmissionDate";
    String DEPARTMENTNAME="departmentName";
    String DEPARTMENTID="departmentId";
    String WAIST="waist";
    String LEG="leg";
    String STATUS="status";
    String MEDICINETIME="medicinetime";
    String PATIENTSTATE="patientState";
    String ACTIVITYSTATE="activitystate";
    String DRUGID="drugId";
    String THREEMONTHFOOD="threeMonthFood";
    String MUSTSCORERESULT="mustscoreResult";
}
