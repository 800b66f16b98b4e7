/*
 * Unlike the boxed status in the list models, status and statuscode are primitive ints. A missing
 * key therefore reads as 0, which does not count as success. The chat lines are read through
 * getData().getMessages().
 */
package com.at.botw.models;

/**
 * Chat detail response of sr_messages.php: status 1 on success.
 */
public class ReceiveMsgList {
    private int status;
    /**
     * A second code beside status, mapped by field name.
     */
    private int statuscode;
    private String message;
    private ReceiveMsgData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ReceiveMsgData getData() {
        return data;
    }

    public void setData(ReceiveMsgData data) {
        this.data = data;
    }
}
