package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface ReceiveChatResponse {
    void resultReceiveMessage(String result);

    void resultReceiveMessage(String result, boolean isAddFirst);
}
