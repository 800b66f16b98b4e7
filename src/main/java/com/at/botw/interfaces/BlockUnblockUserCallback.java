package com.at.botw.interfaces;

import com.at.botw.remote.entities.User;

/**
 * Asks the host to block or unblock the given user.
 */
public interface BlockUnblockUserCallback {
    void doBlockUnblockUser(User blocker);
}
