/*
 * A callback interface with one method, which takes no arguments and returns nothing.
 */
package com.norrerel.medicalassistant.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
