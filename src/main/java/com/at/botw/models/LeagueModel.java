/*
 * A plain holder for one entry: a user id, full name, title, image path, several user image
 * strings, view and like totals, and a list of VimeVideoUrl objects. It only stores and returns
 * what its setters receive. It does no parsing or checking and implements no Parcelable.
 */
package com.at.botw.models;

import java.util.List;

public class LeagueModel {


    private String user_id;
    private String user_image_large;
    private String full_name;
    private String user_image_small;
    private String image_path;
    private String title;
    /**
     * View and like totals are kept as Strings. Code that needs numbers must parse them and handle
     * null or non-numeric text, because Integer.parseInt throws on both.
     */
    private String total_view;
    private String likes;
    private String user_image_medium;
    private String user_image;
    /**
     * Null until setVideoUrl runs. The setter keeps the caller's list and getVideoUrl returns that
     * same object, so edits made through either reference show in the other.
     */
    private List<VimeVideoUrl> videoUrl;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<VimeVideoUrl> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<VimeVideoUrl> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_view() {
        return total_view;
    }

    public void setTotal_view(String total_view) {
        this.total_view = total_view;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_image_large() {
        return user_image_large;
    }

    public void setUser_image_large(String user_image_large) {
        this.user_image_large = user_image_large;
    }

    public String getUser_image_medium() {
        return user_image_medium;
    }

    public void setUser_image_medium(String user_image_medium) {
        this.user_image_medium = user_image_medium;
    }

    public String getUser_image_small() {
        return user_image_small;
    }

    public void setUser_image_small(String user_image_small) {
        this.user_image_small = user_image_small;
    }


}
