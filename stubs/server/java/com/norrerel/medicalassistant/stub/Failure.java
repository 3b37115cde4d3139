/*
 * Failure: a failure answer of the stand-in for the app's backend (see StubServer).
 */
package com.norrerel.medicalassistant.stub;

/**
 * A failure answer: the envelope gets this code (not "200") and message, which the app shows.
 */
public class Failure extends Exception {
    private final String code;

    public Failure(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A business failure with code "400". */
    public Failure(String message) {
        this("400", message);
    }

    public String getCode() {
        return code;
    }
}
