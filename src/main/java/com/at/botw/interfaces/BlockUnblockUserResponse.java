package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface BlockUnblockUserResponse {
    void resultBlockUser(String result);

    void resultUnblockUser(String result, String userID);
}
