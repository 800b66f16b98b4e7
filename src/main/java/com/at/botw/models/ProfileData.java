/*
 * Holds a user's profile: identity, bio, counts, relationship and privacy flags, winner lists and
 * three social handles, and lets it be passed between Android components as a Parcel. The three
 * social fields carry Gson annotations that map snake_case JSON keys onto camelCase field names,
 * while the other fields would use their own names as keys under Gson's default naming.
 * writeToParcel and the protected Parcel constructor must keep the same field order, and CREATOR
 * connects the two. Accessor pairs such as isIs_privte with getIs_private, and isIs_follow with
 * getIs_follow, read and write a single shared field.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Parcelable, so it can be rebuilt from a Parcel through CREATOR.
 */
public class ProfileData implements Parcelable {

    private String user_id;
    private String email;
    private String user_name;
    private String full_name;
    private String user_image;
    private String location;
    private String cf_about_me;
    private String registered_date;
    private String registeredtime;
    private String joined;
    private String totalraps;
    private String totalbeats;
    private String totallikes;
    private String total_follower;
    private String total_following;
    private String total_blockers;
    private String total_videos;
    private String is_private;
    private String is_follow;
    private String is_user_verified;
    /**
     * The only boolean among the profile values, unlike the string flags around it; it is
     * parcelled as one byte.
     */
    private boolean is_user_blocked;
    private String is_push_enabled;
    /**
     * Each list holds plain strings and is returned by its getter without copying.
     */
    private ArrayList<String> winnersarray;
    private ArrayList<String> allstarwinnersarray;
    @SerializedName("cf_facebook")
    @Expose
    private String cfFacebook;
    /**
     * Same mapping as above, for the key cf_twitter.
     */
    @SerializedName("cf_twitter")
    @Expose
    private String cfTwitter;
    /**
     * Same mapping as above, for the key cf_instagram.
     */
    @SerializedName("cf_instagram")
    @Expose
    private String cfInstagram;
    private ArrayList<String> secondwinnersarray;
    private ArrayList<String> thirdwinnersarray;



    public String getCfFacebook() {
        return cfFacebook;
    }

    public void setCfFacebook(String cfFacebook) {
        this.cfFacebook = cfFacebook;
    }

    public String getCfTwitter() {
        return cfTwitter;
    }

    public void setCfTwitter(String cfTwitter) {
        this.cfTwitter = cfTwitter;
    }

    public String getCfInstagram() {
        return cfInstagram;
    }

    public void setCfInstagram(String cfInstagram) {
        this.cfInstagram = cfInstagram;
    }

    /**
     * No-argument constructor, so Gson and plain code can create an empty instance and fill it
     * through setters.
     */
    public ProfileData() {
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCf_about_me() {
        return cf_about_me;
    }

    public void setCf_about_me(String cf_about_me) {
        this.cf_about_me = cf_about_me;
    }

    public String getTotal_follower() {
        return total_follower;
    }

    public void setTotal_follower(String total_follower) {
        this.total_follower = total_follower;
    }

    public String getTotal_following() {
        return total_following;
    }

    public void setTotal_following(String total_following) {
        this.total_following = total_following;
    }

    public String getTotal_blockers() {
        return total_blockers;
    }

    public void setTotal_blockers(String total_blockers) {
        this.total_blockers = total_blockers;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public void setTotal_videos(String total_videos) {
        this.total_videos = total_videos;
    }

    public String getRegistered_date() {
        return registered_date;
    }

    public void setRegistered_date(String registered_date) {
        this.registered_date = registered_date;
    }

    public String getRegisteredtime() {
        return registeredtime;
    }

    public void setRegisteredtime(String registeredtime) {
        this.registeredtime = registeredtime;
    }

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getTotalraps() {
        return totalraps;
    }

    public void setTotalraps(String totalraps) {
        this.totalraps = totalraps;
    }

    public String getTotalbeats() {
        return totalbeats;
    }

    public void setTotalbeats(String totalbeats) {
        this.totalbeats = totalbeats;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

    /**
     * Returns the same is_private field as getIs_private, so a value set through either setter is
     * seen by both getters.
     */
    public String isIs_privte() {
        return is_private;
    }

    /**
     * Writes is_private, the same field setIs_private writes; the last call wins.
     */
    public void setIs_privte(String is_privte) {
        this.is_private = is_privte;
    }

    /**
     * Returns the same is_follow field as getIs_follow; both are filled by setIs_follow.
     */
    public String isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getIs_user_verified() {
        return is_user_verified;
    }

    public void setIs_user_verified(String is_user_verified) {
        this.is_user_verified = is_user_verified;
    }

    /**
     * Returns false when never set, since the field is a primitive boolean.
     */
    public boolean getIs_user_blocked() {
        return is_user_blocked;
    }

    public void setIs_user_blocked(boolean is_user_blocked) {
        this.is_user_blocked = is_user_blocked;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getWinnersList() {
        return winnersarray;
    }

    public void setWinnersList(ArrayList<String> winnersarray) {
        this.winnersarray = winnersarray;
    }

    /**
     * The getter and setter names differ from the field name allstarwinnersarray, but both read
     * and write that field.
     */
    public ArrayList<String> getAllstarwinnerarray() {
        return allstarwinnersarray;
    }

    public void setAllstarwinnerarray(ArrayList<String> allstarwinnerarray) {
        this.allstarwinnersarray = allstarwinnerarray;
    }

    public ArrayList<String> getSecondwinnersarray() {
        return secondwinnersarray;
    }

    public void setSecondwinnersarray(ArrayList<String> secondwinnersarray) {
        this.secondwinnersarray = secondwinnersarray;
    }

    public ArrayList<String> getThirdwinnersarray() {
        return thirdwinnersarray;
    }

    public void setThirdwinnersarray(ArrayList<String> thirdwinnersarray) {
        this.thirdwinnersarray = thirdwinnersarray;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_push_enabled() {
        return is_push_enabled;
    }

    public void setIs_push_enabled(String is_push_enabled) {
        this.is_push_enabled = is_push_enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each value is written in the exact order the Parcel constructor reads it,
     * so a field added here needs a matching read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(email);
        dest.writeString(user_name);
        dest.writeString(full_name);
        dest.writeString(user_image);
        dest.writeString(location);
        dest.writeString(cf_about_me);
        dest.writeString(registered_date);
        dest.writeString(registeredtime);
        dest.writeString(joined);
        dest.writeString(totalraps);
        dest.writeString(totalbeats);
        dest.writeString(totallikes);
        dest.writeString(total_follower);
        dest.writeString(total_following);
        dest.writeString(total_blockers);
        dest.writeString(total_videos);
        dest.writeString(is_private);
        dest.writeString(is_follow);
        dest.writeString(is_user_verified);
        dest.writeByte((byte) (is_user_blocked ? 1 : 0));     //if myBoolean == true, byte == 1
        dest.writeString(is_push_enabled);
        // Both winner lists are written through Parcel's generic list writing and read back with
        // readArrayList.
        dest.writeList(winnersarray);
        dest.writeList(allstarwinnersarray);
        // The three social handles come last and must stay last in the constructor's read order
        // too.
        dest.writeString(this.cfFacebook);
        dest.writeString(this.cfTwitter);
        dest.writeString(this.cfInstagram);
    }

    /**
     * Reads back in writeToParcel's order. A read that is out of step would shift every later
     * value into the wrong field, or read the byte or lists as the wrong type.
     */
    protected ProfileData(Parcel in) {
        user_id = in.readString();
        email = in.readString();
        user_name = in.readString();
        full_name = in.readString();
        user_image = in.readString();
        location = in.readString();
        cf_about_me = in.readString();
        registered_date = in.readString();
        registeredtime = in.readString();
        joined = in.readString();
        totalraps = in.readString();
        totalbeats = in.readString();
        totallikes = in.readString();
        total_follower = in.readString();
        total_following = in.readString();
        total_blockers = in.readString();
        total_videos = in.readString();
        is_private = in.readString();
        is_follow = in.readString();
        is_user_verified = in.readString();
        // A byte of 1 gives true and 0 gives false. For example, is_user_blocked true is written
        // as 1, and 1 != 0 yields true.
        is_user_blocked = in.readByte() != 0;
        is_push_enabled = in.readString();
        // Reads the list written by writeList; its elements come back as the strings that were
        // written.
        winnersarray = in.readArrayList(String.class.getClassLoader());
        allstarwinnersarray = in.readArrayList(String.class.getClassLoader());
        this.cfFacebook = in.readString();
        this.cfTwitter = in.readString();
        this.cfInstagram = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels a
     * ProfileData.
     */
    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel in) {
            return new ProfileData(in);
        }

        @Override
        public ProfileData[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ProfileData[size];
        }
    };
}
