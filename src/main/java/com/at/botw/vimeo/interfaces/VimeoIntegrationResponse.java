package com.at.botw.vimeo.interfaces;

/**
 * @description This interface is used to define the callback for Vimeo integration response
 */
public interface VimeoIntegrationResponse {
    /**
     * Receives an EC error code or the last upload step's response text.
     */
    void resultVimeoIntegration(String result);
}
