/*
 * A plain holder grouping a position with one AudioEntity and four Beat references, each set and
 * read through its getter and setter. It implements no Parcelable, so unlike Blocker or Comment it
 * cannot be written into a Parcel as it stands.
 */
package com.at.botw.models;

import com.at.botw.remote.entities.AudioEntity;

public class HallOfFameModel {
    /**
     * These fields are package-private, so code in com.at.botw.models can reach them without the
     * accessors. position starts at 0 and every reference starts as null.
     */
    int position;
    AudioEntity audioModel;
    Beat allStarModel;
    Beat artistModel;
    Beat proFirstModel;
    Beat proSecondModel;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Beat getAllStarModel() {
        return allStarModel;
    }

    public void setAllStarModel(Beat allStarModel) {
        this.allStarModel = allStarModel;
    }

    public Beat getArtistModel() {
        return artistModel;
    }

    public void setArtistModel(Beat artistModel) {
        this.artistModel = artistModel;
    }

    public AudioEntity getAudioModel() {
        return audioModel;
    }

    public void setAudioModel(AudioEntity audioModel) {
        this.audioModel = audioModel;
    }

    public Beat getProFirstModel() {
        return proFirstModel;
    }

    public void setProFirstModel(Beat proFirstModel) {
        this.proFirstModel = proFirstModel;
    }

    public Beat getProSecondModel() {
        return proSecondModel;
    }

    public void setProSecondModel(Beat proSecondModel) {
        this.proSecondModel = proSecondModel;
    }
}
