package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface HomefeedResponse {
    void resultHomefeed(String result);

    void resultUnseenNotification(String result);

    void resultGetVideoUrls(String result);
}
