/*
 * Turns incoming Firebase Cloud Messaging data messages into tapable system notifications. When a
 * message carries a data payload, onMessageReceived reads the type, message, user, video, item and
 * notification ids from it. It puts them as extras on an intent for HomeActivity and hands
 * everything to sendNotification, which posts the notification on the "channel_01" channel.
 * Messages that carry only a notification block are logged and nothing is shown.
 */
package com.at.botw.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.at.botw.R;
import com.at.botw.newapp.home.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        Log.d(TAG, "FCM From: " + remoteMessage.getFrom());

        // Only a non-empty data map leads to a notification; the notification block is checked
        // separately further down.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "FCM Message data payload: " + remoteMessage.getData());
            Log.d(TAG, "FCM Message data getNotification: " + remoteMessage.getNotification());

            try {
                // The data map is wrapped in a JSONObject so each field can be tested with has();
                // every field starts as an empty string, so a missing key gives an empty extra
                // instead of null.
                JSONObject jsonObj = new JSONObject(remoteMessage.getData());

                String message = "", type = "", user_id = "", video_id = "", item_id = "", noti_id = "";
                if (jsonObj.has("type"))
                    type = jsonObj.optString("type");
                if (jsonObj.has("message"))
                    message = jsonObj.optString("message");
                if (jsonObj.has("user_id"))
                    user_id = jsonObj.optString("user_id");
                if (jsonObj.has("video_id"))
                    video_id = jsonObj.optString("video_id");
                // For item_id and noti_id, a JSON null value is skipped as well, leaving the empty
                // string in place.
                if (jsonObj.has("item_id") && !jsonObj.isNull("item_id"))
                    item_id = jsonObj.getString("item_id");
                if (jsonObj.has("noti_id") && !jsonObj.isNull("noti_id"))
                    noti_id = jsonObj.getString("noti_id");

                Log.d(TAG, "Type : " +type);
                Log.d(TAG, "Message : " +message);
                Log.d(TAG, "UserId : " +user_id);
                Log.d(TAG, "VideoId : " +video_id);

                Intent intent = new Intent(this, HomeActivity.class);
                // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and any
                // activities above it are finished, instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("NOTIFICATION_TYPE", type);
                intent.putExtra("NOTIFICATION_USER_ID", user_id);
                intent.putExtra("NOTIFICATION_VIDEO_ID", video_id);
                intent.putExtra("NOTIFICATION_MESSAGE", message);
                intent.putExtra("NOTIFICATION_ITEM_ID", item_id);
                intent.putExtra("NOTIFICATION_NOTI_ID", noti_id);
                sendNotification(message, type, user_id, video_id, item_id, noti_id, intent);

            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(String messageBody, String type, String user_id, String video_id, String item_id,
                                  String noti_id, Intent intent) {
        // The cast keeps the low 32 bits of the millisecond clock, which can be negative, so the
        // sign is flipped; for example -5 becomes 5, while -2147483648 stays unchanged because its
        // negation overflows.
        int id = (int) System.currentTimeMillis();
        if (id < 0)
            id = id * (-1);
        // The same id is used as the request code, so each notification gets its own PendingIntent
        // with its own extras rather than matching an earlier one; FLAG_ONE_SHOT lets it fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; the channel is created on every call with
        // the same id that UploadService also uses.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {//Oreo
            NotificationChannel channel = new NotificationChannel("channel_01", "\u0441\u04401", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets a long message expand, while setContentText supplies the collapsed
        // single line; auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel_01")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        System.out.println("SOP Notification ID : " + id);
        // Because the id differs per message, each message adds its own notification instead of
        // replacing the last one.
        notificationManager.notify(id, notificationBuilder.build());
    }
}
