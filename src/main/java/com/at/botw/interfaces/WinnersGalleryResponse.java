package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface WinnersGalleryResponse {
    void resultWinnersGallery(String result);

    void resultMonthList(String result, boolean flagInitial);

    void resultWeekList(String result, boolean flagInitial);
}
