package com.at.botw.vimeo.interfaces;

/**
 * @description This interface is used to write callback method for ticket API response
 */
public interface VideoTicketResponse {
    /**
     * Called with the ticket API response as one string.
     */
    void resultVideoTicket(String response);
}
