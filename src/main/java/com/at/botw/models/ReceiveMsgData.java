package com.at.botw.models;

import java.util.List;

/**
 * The data of a chat detail response: the lines, newest first, and their count.
 */
public class ReceiveMsgData {
    private String count;
    private List<ReceiveMessage> messages;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ReceiveMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ReceiveMessage> messages) {
        this.messages = messages;
    }
}
