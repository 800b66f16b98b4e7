package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface EditVideoResponse {
    void resultEditVideo(String result);
}
