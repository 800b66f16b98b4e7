package com.at.botw.vimeo.interfaces;

/**
 * @description This interface is used to write callback method for authentication response
 */
public interface AuthenticationResponse {
    /**
     * Called with the authentication response as one string.
     */
    void resultAuthentication(String response);
}
