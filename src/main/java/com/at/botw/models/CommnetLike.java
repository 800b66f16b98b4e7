/*
 * Describes one like: the like's ids, two time stamps and the user profile details, including
 * three user image strings. writeToParcel sends it through a Parcel as eighteen strings in a fixed
 * order, and the constructor behind CREATOR reads them back in that same order. The class is also
 * Serializable, so it can pass through Java object serialization, which covers all of its String
 * fields.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * When a CommnetLike goes through Parcel.writeValue, as each entry of a Comment's like list does,
 * Parcel checks for Parcelable before Serializable. So inside a Parcel the writeToParcel path
 * below is used, not Java serialization.
 */
public class CommnetLike implements Parcelable, Serializable {
    private String like_id ;
    private String type_id ;
    private String item_id ;
    private String user_id ;
    private String time_stamp ;
    private String profile_page_id ;
    private String user_server_id ;
    private String user_name ;
    private String full_name ;
    private String gender;
    private String user_image;
    private String is_invisible ;
    private String user_group_id ;
    private String language_id ;
    /**
     * A second time stamp, separate from time_stamp. It is written and read as the fifteenth
     * string.
     */
    private String action_time_stamp ;

    /**
     * The three image size variants are the last three strings in the parcel layout, in small,
     * medium, large order.
     */
    private String user_image_small;
    private String user_image_medium;
    private String user_image_large;


    /**
     * Leaves all eighteen fields null until set. writeString and readString carry null through
     * unchanged, and so does Java serialization.
     */
    public CommnetLike(){}

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getProfile_page_id() {
        return profile_page_id;
    }

    public void setProfile_page_id(String profile_page_id) {
        this.profile_page_id = profile_page_id;
    }

    public String getUser_server_id() {
        return user_server_id;
    }

    public void setUser_server_id(String user_server_id) {
        this.user_server_id = user_server_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getIs_invisible() {
        return is_invisible;
    }

    public void setIs_invisible(String is_invisible) {
        this.is_invisible = is_invisible;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getAction_time_stamp() {
        return action_time_stamp;
    }

    public void setAction_time_stamp(String action_time_stamp) {
        this.action_time_stamp = action_time_stamp;
    }

    public String getUser_image_small() {
        return user_image_small;
    }

    public void setUser_image_small(String user_image_small) {
        this.user_image_small = user_image_small;
    }

    public String getUser_image_medium() {
        return user_image_medium;
    }

    public void setUser_image_medium(String user_image_medium) {
        this.user_image_medium = user_image_medium;
    }

    public String getUser_image_large() {
        return user_image_large;
    }

    public void setUser_image_large(String user_image_large) {
        this.user_image_large = user_image_large;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors, which holds because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(like_id);
        parcel.writeString(type_id);
        parcel.writeString(item_id);
        parcel.writeString(user_id);
        parcel.writeString(time_stamp);
        parcel.writeString(profile_page_id);
        parcel.writeString(user_server_id);
        parcel.writeString(user_name);
        parcel.writeString(full_name);
        parcel.writeString(gender);
        parcel.writeString(user_image);
        parcel.writeString(is_invisible);
        parcel.writeString(user_group_id);
        parcel.writeString(language_id);
        parcel.writeString(action_time_stamp);

        parcel.writeString(user_image_small);
        parcel.writeString(user_image_medium);
        parcel.writeString(user_image_large);

    }

    /**
     * Parcel uses this CREATOR both for a directly parcelled like and for each element it rebuilds
     * inside a Comment's like list. newArray returns a sized array of nulls.
     */
    public static final Creator<CommnetLike> CREATOR = new Creator<CommnetLike>() {
        @Override
        public CommnetLike createFromParcel(Parcel in) {
            return new CommnetLike(in);
        }

        @Override
        public CommnetLike[] newArray(int size) {
            return new CommnetLike[size];
        }
    };

    /**
     * Reads the eighteen strings in the same order writeToParcel wrote them. Every field is
     * restored, including the three image sizes at the end.
     */
    protected CommnetLike(Parcel in) {
        like_id = in.readString() ;
        type_id = in.readString() ;
        item_id = in.readString() ;
        user_id = in.readString() ;
        time_stamp = in.readString() ;

        profile_page_id = in.readString() ;
        user_server_id = in.readString() ;
        user_name = in.readString() ;
        full_name = in.readString() ;
        gender = in.readString() ;
        user_image = in.readString() ;

        is_invisible = in.readString() ;
        user_group_id = in.readString() ;

        language_id = in.readString() ;
        action_time_stamp = in.readString() ;

        user_image_small = in.readString() ;
        user_image_medium = in.readString() ;
        user_image_large = in.readString() ;

    }

}
