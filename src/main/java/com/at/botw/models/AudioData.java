/*
 * Holds one audio track's ids, like flag, owner name, download link and title as Strings, and
 * makes it Parcelable. writeToParcel writes five of the six fields in order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioData implements Parcelable {
    private String track_id;
    private String audio_id;
    private String is_like;
    /**
     * full_name is not written by writeToParcel, so an AudioData rebuilt from a Parcel has it
     * null.
     */
    private String full_name;
    private String download_url;
    private String title;

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AudioData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five Strings in this exact order; keep the two lists
        // matched.
        dest.writeString(this.track_id);
        dest.writeString(this.audio_id);
        dest.writeString(this.is_like);
        dest.writeString(this.download_url);
        dest.writeString(this.title);
    }

    /**
     * Reads the five Strings in write order; full_name is left null.
     */
    protected AudioData(Parcel in) {
        this.track_id = in.readString();
        this.audio_id = in.readString();
        this.is_like = in.readString();
        this.download_url = in.readString();
        this.title = in.readString();
    }

    public static final Creator<AudioData> CREATOR = new Creator<AudioData>() {
        @Override
        public AudioData createFromParcel(Parcel source) {
            return new AudioData(source);
        }

        @Override
        public AudioData[] newArray(int size) {
            return new AudioData[size];
        }
    };
}
