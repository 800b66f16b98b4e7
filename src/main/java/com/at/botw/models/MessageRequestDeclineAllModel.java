/*
 * With no annotations, Gson maps the keys "status" and "message" by field name; status is boxed,
 * so a missing key leaves it null rather than 0.
 */
package com.at.botw.models;

/**
 * Response of the message-request allow/decline calls: status 1 on success.
 */
public class MessageRequestDeclineAllModel {
    private Integer status;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
