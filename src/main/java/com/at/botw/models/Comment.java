/*
 * Models one comment: its own, parent and item ids, author and profile details, like and dislike
 * totals, the text and its original form, a list of CommnetLike entries and a few flags. All
 * values arrive through setters and leave through getters. For transfer between Android
 * components, writeToParcel emits thirty strings, the like list, the can_report int and two more
 * strings. The Parcel constructor reached through CREATOR reads those thirty-four values back in
 * that exact order, so both methods must change together.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Comment implements Parcelable{
    private String comment_id ;
    private String parent_id ;
    private String type_id ;
    private String item_id ;
    private String user_id ;
    private String owner_user_id ;
    private String time_stamp ;
    private String update_time ;
    private String update_user ;
    private String rating ;
    private String ip_address ;
    private String author ;
    private String author_email ;
    private String author_url ;
    private String view_id ;
    /**
     * Child, like and dislike totals are stored as Strings like the other numbers here. Code doing
     * arithmetic on them must parse first, and Integer.parseInt throws on null or non-numeric
     * text.
     */
    private String child_total ;
    private String total_like ;
    private String total_dislike ;
    private String text ;
    private String text_original ;

    private String profile_page_id ;
    private String user_server_id ;
    private String user_name ;
    private String full_name ;
    private String gender;
    private String user_image;
    private String is_invisible ;
    private String user_group_id ;
    private String language_id ;
    private String post_convert_time ;

    /**
     * The only primitive field, 0 until set. It travels through writeInt and readInt, placed
     * between the like list and is_like.
     */
    private int can_report;
    /**
     * May stay null if setCommentLikeList is never called. writeList then records a null list and
     * readArrayList returns null, not an empty list, so callers of getCommentLikeList must allow
     * for null.
     */
    private ArrayList<CommnetLike>commentLikeList;
    private String is_like;
    /**
     * Kept apart from total_like. Both are parcelled, total_like in the middle of the string run
     * and count_likes as the very last value.
     */
    private String count_likes;

    public Comment(){}

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public String getOwner_user_id() {
        return owner_user_id;
    }

    public void setOwner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_email() {
        return author_email;
    }

    public void setAuthor_email(String author_email) {
        this.author_email = author_email;
    }

    public String getAuthor_url() {
        return author_url;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getChild_total() {
        return child_total;
    }

    public void setChild_total(String child_total) {
        this.child_total = child_total;
    }

    public String getTotal_like() {
        return total_like;
    }

    public void setTotal_like(String total_like) {
        this.total_like = total_like;
    }

    public String getTotal_dislike() {
        return total_dislike;
    }

    public void setTotal_dislike(String total_dislike) {
        this.total_dislike = total_dislike;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_original() {
        return text_original;
    }

    public void setText_original(String text_original) {
        this.text_original = text_original;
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

    public String getPost_convert_time() {
        return post_convert_time;
    }

    public void setPost_convert_time(String post_convert_time) {
        this.post_convert_time = post_convert_time;
    }

    public int getCan_report() {
        return can_report;
    }

    public void setCan_report(int can_report) {
        this.can_report = can_report;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * Comment.
     */
    public ArrayList<CommnetLike> getCommentLikeList() {
        return commentLikeList;
    }

    /**
     * Keeps the reference passed in rather than a copy, so later edits to that list by the caller
     * show here too.
     */
    public void setCommentLikeList(ArrayList<CommnetLike> commentLikeList) {
        this.commentLikeList = commentLikeList;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getcount_likes() {
        return count_likes;
    }

    public void setcount_likes(String count_likes) {
        this.count_likes = count_likes;
    }

    @Override
    public int describeContents() {
        // Zero signals no file descriptors in the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(comment_id);
        parcel.writeString(parent_id);
        parcel.writeString(type_id);
        parcel.writeString(item_id);
        parcel.writeString(user_id);
        parcel.writeString(owner_user_id);
        parcel.writeString(time_stamp);
        parcel.writeString(update_time);
        parcel.writeString(update_user);
        parcel.writeString(rating);
        parcel.writeString(ip_address);
        parcel.writeString(author);
        parcel.writeString(author_email);
        parcel.writeString(author_url);
        parcel.writeString(view_id);
        parcel.writeString(child_total);
        parcel.writeString(total_like);
        parcel.writeString(total_dislike);
        parcel.writeString(text);
        parcel.writeString(text_original);
        parcel.writeString(profile_page_id);
        parcel.writeString(user_server_id);
        parcel.writeString(user_name);
        parcel.writeString(full_name);
        parcel.writeString(gender);
        parcel.writeString(user_image);
        parcel.writeString(is_invisible);
        parcel.writeString(user_group_id);
        parcel.writeString(language_id);
        parcel.writeString(post_convert_time);
        // writeList stores the element count and then each element through writeValue. Because
        // CommnetLike is Parcelable, each like is written with its own class name and
        // writeToParcel, and reading needs a class loader that can find that class.
        parcel.writeList(commentLikeList);
        // Placed after the list and before is_like. The constructor reads it at the same point.
        parcel.writeInt(can_report);
        parcel.writeString(is_like);
        parcel.writeString(count_likes);

    }

    /**
     * Android resolves this public static field by name when unparcelling a Comment. newArray
     * returns a sized array of nulls.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Replays writeToParcel value by value. If a read is missing or added, the Parcel position
     * drifts and later fields get the wrong data.
     */
    protected Comment(Parcel in) {

        comment_id = in.readString() ;
        parent_id = in.readString() ;
        type_id = in.readString() ;
        item_id = in.readString() ;
        user_id = in.readString() ;
        owner_user_id = in.readString() ;
        time_stamp = in.readString() ;
        update_time = in.readString() ;
        update_user = in.readString() ;
        rating = in.readString() ;
        ip_address = in.readString() ;
        author = in.readString() ;
        author_email = in.readString() ;
        author_url = in.readString() ;
        view_id = in.readString() ;
        child_total = in.readString() ;
        total_like = in.readString() ;
        total_dislike = in.readString() ;
        text = in.readString() ;
        text_original = in.readString() ;
        profile_page_id = in.readString() ;
        user_server_id = in.readString() ;
        user_name = in.readString() ;
        full_name = in.readString() ;
        gender = in.readString() ;
        user_image = in.readString() ;
        is_invisible = in.readString() ;
        user_group_id = in.readString() ;
        language_id = in.readString() ;
        post_convert_time = in.readString() ;
        // readArrayList uses this loader to resolve the class name stored for each element and
        // reach its CREATOR. A null list written by writeList comes back as null.
        commentLikeList = in.readArrayList(Comment.class.getClassLoader());
        can_report = in.readInt();
        is_like = in.readString();
        // Last value read, matching the last write, so a Parcel that holds more data after this
        // Comment is left at the right position.
        count_likes = in.readString();

    }
}
