package com.at.botw.interfaces;

import com.at.botw.models.Beat;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface LikeUnlikeResponse {
    void resultLikeUnlike(String result, Beat beat);
}
