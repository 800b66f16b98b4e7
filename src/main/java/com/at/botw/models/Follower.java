/*
 * Holds a user id, full name and image string plus two int flags, isFollow and canFollow. It
 * parcels them as three strings followed by two ints, and the Parcel constructor reached through
 * CREATOR reads them back in that order.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Follower implements Parcelable{
    private String user_id ;
    private String full_name ;
    private String user_image ;
    private int isFollow;
    private int canFollow;

    public Follower(){}

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    /**
     * Returns the stored int unchanged, not a boolean, and 0 when never set. Callers compare the
     * number themselves.
     */
    public int isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {

        this.isFollow = isFollow;
    }

    public int isCanFollow() {
        return canFollow;
    }

    public void setCanFollow(int canFollow) {
        this.canFollow = canFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(user_id);
        parcel.writeString(full_name);
        parcel.writeString(user_image);
        parcel.writeInt(isFollow);
        parcel.writeInt(canFollow);
    }

    /**
     * Android finds this field by name to rebuild a Follower. newArray returns a sized array of
     * nulls.
     */
    public static final Creator<Follower> CREATOR = new Creator<Follower>() {
        @Override
        public Follower createFromParcel(Parcel in) {
            return new Follower(in);
        }

        @Override
        public Follower[] newArray(int size) {
            return new Follower[size];
        }
    };

    /**
     * Reads the three strings, then isFollow and canFollow, mirroring writeToParcel one call at a
     * time.
     */
    protected Follower(Parcel in) {

        user_id = in.readString() ;
        full_name = in.readString() ;
        user_image = in.readString() ;
        isFollow = in.readInt();
        canFollow = in.readInt();

    }
}
