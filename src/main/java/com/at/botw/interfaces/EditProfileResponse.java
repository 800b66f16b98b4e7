package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface EditProfileResponse {
    void resultEditProfile(String result);

    void resultProfileData(String result);
}
