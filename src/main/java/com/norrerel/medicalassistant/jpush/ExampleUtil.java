package com.norrerel.medicalassistant.jpush;

/**
 * Helpers for the push message receiver.
 */
public class ExampleUtil {

    /**
     * True for null or for text that is empty after trimming.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
