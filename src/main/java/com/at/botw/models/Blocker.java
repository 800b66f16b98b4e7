/*
 * Holds one block record plus user profile fields and carries it between Android components in a
 * Parcel. The setters fill the fields. writeToParcel then writes twelve strings and one int in a
 * fixed order. CREATOR rebuilds a new instance through the Parcel constructor, which must read
 * those thirteen values back in exactly the same order.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Blocker implements Parcelable{
    private String block_id ;
    private String user_id ;
    private String block_user_id ;
    private String time_stamp ;
    private String ip_address ;

    private String profile_page_id ;
    private String user_server_id ;
    private String user_name ;
    private String full_name ;
    private String gender;
    private String user_image ;
    private String user_group_id ;
    /**
     * This is the only int field; the rest are Strings. It goes through writeInt and readInt, and
     * an instance whose setter never ran parcels it as 0.
     */
    private int isInvisible;

    /**
     * Leaves every String null and isInvisible 0 until the setters run. Parcel.writeString accepts
     * null and readString returns null for it, so a partly filled Blocker still round-trips.
     */
    public Blocker(){}

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBlock_user_id() {
        return block_user_id;
    }

    public void setBlock_user_id(String block_user_id) {
        this.block_user_id = block_user_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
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

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public int getIsInvisible() {
        return isInvisible;
    }

    public void setIsInvisible(int isInvisible) {
        this.isInvisible = isInvisible;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors, which matches the strings and
        // int written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(block_id);
        parcel.writeString(user_id);
        parcel.writeString(block_user_id);
        parcel.writeString(time_stamp);
        parcel.writeString(ip_address);
        parcel.writeString(profile_page_id);
        parcel.writeString(user_server_id);
        parcel.writeString(user_name);

        parcel.writeString(full_name);
        parcel.writeString(gender);

        parcel.writeString(user_image);
        parcel.writeString(user_group_id);

        parcel.writeInt(isInvisible);

    }

    /**
     * Android finds this public static field by name when unparcelling a Blocker. newArray returns
     * an array of the requested size with every slot null.
     */
    public static final Creator<Blocker> CREATOR = new Creator<Blocker>() {
        @Override
        public Blocker createFromParcel(Parcel in) {
            return new Blocker(in);
        }

        @Override
        public Blocker[] newArray(int size) {
            return new Blocker[size];
        }
    };

    /**
     * Each read here mirrors one write in writeToParcel, in the same sequence. A field added to
     * one method must be added to the other at the same position.
     */
    protected Blocker(Parcel in) {

        block_id = in.readString() ;
        user_id = in.readString() ;
        block_user_id = in.readString() ;
        time_stamp = in.readString() ;
        ip_address = in.readString() ;

        profile_page_id = in.readString() ;
        user_server_id = in.readString() ;
        user_name = in.readString() ;

        full_name = in.readString() ;
        gender = in.readString() ;

        user_image = in.readString() ;

        user_group_id = in.readString() ;

        isInvisible = in.readInt();

    }
}
