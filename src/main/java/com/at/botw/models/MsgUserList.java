/*
 * Gson builds the wrapper, its nested Data and the Message list by field name, so the JSON keys
 * must read exactly status, message, data, requests, totalpage and messages. The outer status
 * shows success, and the conversations are read through getData().getMessages().
 */
package com.at.botw.models;

import java.util.List;

/**
 * Response of sr_messages.php actions "chatlist" and "request": status 1 on success.
 */
public class MsgUserList {
    private Integer status;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Pending request count, page count and one page of conversations.
     */
    public static class Data {
        /**
         * Both counts stay Strings; for example totalpage "4" must be parsed before it is compared
         * with a page number.
         */
        private String requests;
        private String totalpage;
        /**
         * Null when the key is absent, not an empty list.
         */
        private List<Message> messages;

        public String getRequests() {
            return requests;
        }

        public void setRequests(String requests) {
            this.requests = requests;
        }

        public String getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public void setMessages(List<Message> messages) {
            this.messages = messages;
        }
    }
}
