/*
 * Gson fills it from the keys user_id, full_name and user_image. Serializable lets a picked user
 * go into a Bundle or Intent extra, and because every field is a String, default serialization
 * covers the whole object.
 */
package com.at.botw.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user who can be picked for a new (group) message; passed on in a bundle.
 */
public class NewMessageListModel implements Serializable {
    /**
     * Identifies the user to message; it is held as text, like the other ids.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("user_image")
    @Expose
    private String userImage;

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
}
