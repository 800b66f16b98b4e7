/*
 * Parcelable lets these entries travel in an Intent or a Bundle. writeToParcel writes quality and
 * then link, and the protected Parcel constructor reads them back in the same order. CREATOR calls
 * that constructor when an entry is unparcelled.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of vimeo_video_urls: a quality label and the video link.
 */
public class VimeVideoUrl implements Parcelable {
    private String quality;
    private String link;

    /**
     * Lets Gson or other code create an empty entry and fill it through the setters.
     */
    public VimeVideoUrl() {}

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(quality);
        parcel.writeString(link);
    }

    protected VimeVideoUrl(Parcel in) {
        quality = in.readString();
        link = in.readString();
    }

    public static final Creator<VimeVideoUrl> CREATOR = new Creator<VimeVideoUrl>() {
        @Override
        public VimeVideoUrl createFromParcel(Parcel in) {
            return new VimeVideoUrl(in);
        }

        @Override
        public VimeVideoUrl[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new VimeVideoUrl[size];
        }
    };
}
