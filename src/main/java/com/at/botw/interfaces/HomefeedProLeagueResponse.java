package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface HomefeedProLeagueResponse {
    void resultHomefeedProLeague(String result);
}
