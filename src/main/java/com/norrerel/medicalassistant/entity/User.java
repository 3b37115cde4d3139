/*
 * Holds the status, token and account strings that Gson fills in a login-style response. All three
 * are kept as text, and an absent key leaves its field null.
 */
package com.norrerel.medicalassistant.entity;

public class User {

    /**
     * status : string
     * token : string
     * account : string
     */

    private String status;
    private String token;
    private String account;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
