/*
 * Gson fills one instance per chat line. Keys with underscores are mapped through @SerializedName,
 * while id, message, title, duration and isread are matched by their field names. Each line
 * carries both ends of the exchange (the from_* and to_* fields) plus partner_id, and for shared
 * videos also the video id, image path, title, duration and like count. All values stay Strings,
 * including the timestamps, the count and the read state, so the list in ReceiveMsgData can be
 * bound without conversion, but any arithmetic needs parsing first.
 */
package com.at.botw.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat line of sr_messages.php action "detail"; messageType "video" marks a shared video.
 */
public class ReceiveMessage {
    /**
     * The server id is text; compared as Strings, "10" sorts before "9".
     */
    private String id;
    private String message;
    /**
     * This is separate from message; the key keeps the server's spelling "message_orignal".
     */
    @SerializedName("message_orignal")
    @Expose
    private String messageOrignal;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * The from_* and to_* fields describe sender and receiver; which side is the signed-in user is
     * not recorded in this class.
     */
    @SerializedName("from_user_id")
    @Expose
    private String fromUserId;
    @SerializedName("from_name")
    @Expose
    private String fromName;
    @SerializedName("from_user_image")
    @Expose
    private String fromUserImage;
    @SerializedName("to_user_id")
    @Expose
    private String toUserId;
    @SerializedName("to_name")
    @Expose
    private String toName;
    @SerializedName("to_user_image")
    @Expose
    private String toUserImage;
    /**
     * partner_id is its own key, apart from from_user_id and to_user_id; nothing here checks that
     * it equals either of them.
     */
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    /**
     * These are the video fields; any key the server omits stays null, so code that reads them on
     * a text line should expect null.
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    private String title;
    /**
     * The duration is text exactly as sent; no unit or format is applied here.
     */
    private String duration;
    @SerializedName("total_like")
    @Expose
    private String totalLike;
    /**
     * The read state is kept as the raw String; no conversion to boolean happens here.
     */
    private String isread;
    /**
     * Both timestamps stay raw Strings, and each is null whenever its key is absent.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;
    @SerializedName("read_timestamp")
    @Expose
    private String readTimestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromUserImage() {
        return fromUserImage;
    }

    public void setFromUserImage(String fromUserImage) {
        this.fromUserImage = fromUserImage;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToUserImage() {
        return toUserImage;
    }

    public void setToUserImage(String toUserImage) {
        this.toUserImage = toUserImage;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getReadTimestamp() {
        return readTimestamp;
    }

    public void setReadTimestamp(String readTimestamp) {
        this.readTimestamp = readTimestamp;
    }
}
