package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface ProfileDataResponse {
    void resultProfileData(String result);

    void resultRaps(String result);
}
