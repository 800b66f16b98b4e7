/*
 * Gson maps the keys success and message by field name; success is a boxed Boolean, so it is null,
 * not false, when the key is absent.
 */
package com.at.botw.models;

/**
 * Answer of the phone verification "check" call.
 */
public class SmsRecieveModel {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
