package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface SearchfeedResponse {
    void resultSearchVideo(String result);

    void resultSearchUser(String result);

    void resultSearchTagVideo(String result);
}
