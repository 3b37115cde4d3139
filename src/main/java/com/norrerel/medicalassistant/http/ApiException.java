package com.norrerel.medicalassistant.http;

/**
 * A failure answer of the server: its code and the message the app shows.
 */
public class ApiException extends RuntimeException {
    private String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
