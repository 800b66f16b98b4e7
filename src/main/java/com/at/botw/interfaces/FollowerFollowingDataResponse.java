package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface FollowerFollowingDataResponse {
    void resultFollowers(String result);

    void resultFollowing(String result);

    void resultBlockers(String result);
}
