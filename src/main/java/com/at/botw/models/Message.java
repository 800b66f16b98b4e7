/*
 * Gson fills the fields from a JSON object whose snake_case keys are named by the @SerializedName
 * annotations, and the getters and setters pass them through unchanged. Every value stays a
 * String, including the count and the timestamp, so any numeric or date use needs parsing by the
 * reader. MsgUserList.Data holds a list of these.
 */
package com.at.botw.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One conversation of the messages list and the message requests: the partner and the last line.
 */
public class Message {
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * The key keeps the server's spelling "message_orignal"; if the annotation were corrected,
     * this field would stay null.
     */
    @SerializedName("message_orignal")
    @Expose
    private String messageOrignal;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * Kept exactly as received; no parsing or time zone is applied here.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;
    /**
     * A count held as text; for example "3" must be parsed before it can be compared or added.
     */
    @SerializedName("unread_count")
    @Expose
    private String unreadCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getMessageOrignal() {
        return messageOrignal;
    }

    public void setMessageOrignal(String messageOrignal) {
        this.messageOrignal = messageOrignal;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
