package com.at.botw.vimeo.interfaces;

/**
 * @description This interface is used to write callback method for video upload response
 */
public interface VideoUploadResponse {
    /**
     * Called with the video upload response as one string.
     */
    void resultVideoUpload(String response);
}
