/*
 * Carries the same five fields and parcel layout as Follower: user id, full name and image string,
 * then the isFollow and canFollow ints. writeToParcel writes them in that order and the
 * constructor reached through CREATOR reads them back in the same sequence.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Following implements Parcelable{
    private String user_id ;
    private String full_name ;
    private String user_image ;
    private int isFollow;
    private int canFollow;


    public Following(){}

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
     * Gives back the raw int, 0 if setIsFollow never ran. isCanFollow below behaves the same way
     * for canFollow.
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
     * Looked up by name when a Following is unparcelled. newArray yields an array of the given
     * length filled with null.
     */
    public static final Creator<Following> CREATOR = new Creator<Following>() {
        @Override
        public Following createFromParcel(Parcel in) {
            return new Following(in);
        }

        @Override
        public Following[] newArray(int size) {
            return new Following[size];
        }
    };

    /**
     * Reads values back in write order. If these lines were reordered, for example full_name
     * before user_id, each field would take the other's value.
     */
    protected Following(Parcel in) {

        user_id = in.readString() ;
        full_name = in.readString() ;
        user_image = in.readString() ;

        isFollow = in.readInt();
        canFollow = in.readInt();
    }
}
