/*
 * Single-method callback that hands a string result to whoever implements it.
 */
package com.norrerel.medicalassistant.callback;

public interface NewCommonCallBack {
    void setResult(String res);
}
