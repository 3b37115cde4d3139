/*
 * Six activity lifecycle stages, declared in lifecycle order, so ordinal() rises from CREATE (0)
 * to DESTROY (5).
 */
package com.norrerel.medicalassistant.http;

public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
