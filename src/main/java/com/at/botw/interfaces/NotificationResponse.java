package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface NotificationResponse {
    void resultNotification(String result);

    void resultNotificationRequestAccept(String result, String notificationId);

    void resultNotificationRequestDeny(String result, String notificationId);

    void resultNotificationDelete(String result, String notificationId);
}
