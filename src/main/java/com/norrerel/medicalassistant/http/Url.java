package com.norrerel.medicalassistant.http;

public class Url {
    public static final String BASE_URL = "http://203.0.113.10:8088/MedicalAssistant/";

}
