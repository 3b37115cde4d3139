package com.norrerel.medicalassistant.http;

public class Url {
    // The setting medicalassistant.base_url points the app at another server, e.g. one on this machine.
    public static final String BASE_URL = System.getProperty("medicalassistant.base_url",
            "http://203.0.113.10:8088/MedicalAssistant/");

}
