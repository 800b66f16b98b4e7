package com.at.botw.interfaces;

import com.at.botw.models.AudioData;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface LikeUnlikeAudioResponse {
    void resultLikeUnlikeAudioResponse(String result, AudioData audioData);
}
