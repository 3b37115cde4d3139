/*
 * Holds the custom JPush message permission name as a constant in the nested permission class.
 */
package com.norrerel.medicalassistant;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norrerel.medicalassistant.permission.JPUSH_MESSAGE";
    }
}
