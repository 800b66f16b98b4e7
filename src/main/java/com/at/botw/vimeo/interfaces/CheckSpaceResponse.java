package com.at.botw.vimeo.interfaces;

/**
 * @description This interface is used to write callback method for check space response
 */
public interface CheckSpaceResponse {
    /**
     * Called with the check space response as one string.
     */
    void resultCheckSpace(String response);
}
