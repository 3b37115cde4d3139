package com.norrerel.medicalassistant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats and parses dates as "yyyy-MM-dd".
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd";

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    /**
     * Parses the leading "yyyy-MM-dd" of the text. Null, empty or unparseable text gives the
     * current date instead of null: callers pass the result on to format and to
     * Calendar.setTime, which both need a date.
     */
    public static Date parse(String text) {
        if (text != null) {
            try {
                return new SimpleDateFormat(PATTERN).parse(text);
            } catch (ParseException e) {
                // falls through to today
            }
        }
        return new Date();
    }
}
