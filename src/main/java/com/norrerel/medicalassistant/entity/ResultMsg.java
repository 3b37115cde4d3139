package com.norrerel.medicalassistant.entity;

/**
 * The server's answer envelope: code "200" is success with data; any other code is a failure
 * whose message the app shows.
 */
public class ResultMsg<T> {

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
