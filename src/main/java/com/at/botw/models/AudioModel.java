/*
 * Holds one media item's server-provided values as strings, plus an int report value, four display
 * flags and a list of VimeVideoUrl entries, and lets the item travel between Android components as
 * a Parcelable. Values arrive through the no-arg constructor and setters. writeToParcel flattens
 * them in a fixed sequence, and CREATOR rebuilds an instance through the Parcel constructor, which
 * reads that same sequence back. The two methods therefore form one format: a field added to one
 * must be added at the same position in the other. Counts, durations and timestamps are kept as
 * text and are not parsed anywhere in this class.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AudioModel implements Parcelable {

    /**
     * Text fields are stored exactly as given, with no validation or conversion;
     * Parcel.writeString accepts null and readString returns it, so a null value stays null
     * through getters and a parcel round trip.
     */
    private String video_id;
    private String in_process;
    private String is_featured;
    private String is_stream;
    private String title;
    private String user_id;
    private String duration;
    private String image_path;
    private String total_comment;
    private String total_like;
    private String total_dislike;
    private String description;
    private String tags;
    private String video_url;
    private String time_stamp;
    private String time_stamp1;
    private String approve_time_stamp;
    private String full_name;
    private String user_image;
    private String is_follow;
    private String is_like;
    private String timeofupload;
    private String weekstart;
    private String weekend;
    private String month;
    private String link;
    /**
     * Unlike the neighbouring string flags this is an int; it defaults to 0 on a fresh instance
     * and is the only value in the format written with writeInt.
     */
    private int can_report;
    private String video_view_url;
    private String is_private;
    private String weektext;
    private String weeknumber;
    /**
     * May be null: Parcel.writeList records a null list and readArrayList returns null for it, so
     * an unset list is still unset on the rebuilt copy.
     */
    private ArrayList<VimeVideoUrl> vimeoVideoUrl;
    /**
     * Public and not written by writeToParcel, so a copy rebuilt through CREATOR starts with
     * position 0 whatever value the sending instance held.
     */
    public int position;

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    /**
     * The four display flags are parcelled as one byte each, 1 for true and 0 for false, placed
     * after is_private and before weekend.
     */
    private boolean hideSeparator;
    private boolean isPromotionalVideo;

    public boolean isPromotionalVideo() {
        return isPromotionalVideo;
    }

    public void setPromotionalVideo(boolean promotionalVideo) {
        isPromotionalVideo = promotionalVideo;
    }

    public boolean isShowWeekNumberSeparator() {
        return showWeekNumberSeparator;
    }

    public void setShowWeekNumberSeparator(boolean showWeekNumberSeparator) {
        this.showWeekNumberSeparator = showWeekNumberSeparator;
    }

    private boolean showWeekNumberSeparator;

    public boolean isShowSmallSeparator() {
        return showSmallSeparator;
    }

    public void setShowSmallSeparator(boolean showSmallSeparator) {
        this.showSmallSeparator = showSmallSeparator;
    }

    private boolean showSmallSeparator;

    /**
     * Leaves every field at its Java default (null strings and list, 0, false); callers fill the
     * instance through setters.
     */
    public AudioModel() {

    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getIn_process() {
        return in_process;
    }

    public void setIn_process(String in_process) {
        this.in_process = in_process;
    }

    public String getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(String is_featured) {
        this.is_featured = is_featured;
    }

    public String getIs_stream() {
        return is_stream;
    }

    public void setIs_stream(String is_stream) {
        this.is_stream = is_stream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(String total_comment) {
        this.total_comment = total_comment;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getTime_stamp1() {
        return time_stamp1;
    }

    public void setTime_stamp1(String time_stamp1) {
        this.time_stamp1 = time_stamp1;
    }

    public String getApprove_time_stamp() {
        return approve_time_stamp;
    }

    public void setApprove_time_stamp(String approve_time_stamp) {
        this.approve_time_stamp = approve_time_stamp;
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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getWeeknumber() {
        return weeknumber;
    }

    public void setWeeknumber(String weeknumber) {
        this.weeknumber = weeknumber;
    }

    public String getWeekstart() {
        return weekstart;
    }

    public void setWeekstart(String weekstart) {
        this.weekstart = weekstart;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTimeofupload() {
        return timeofupload;
    }

    public void setTimeofupload(String timeofupload) {
        this.timeofupload = timeofupload;
    }

    public int getCan_report() {
        return can_report;
    }

    public void setCan_report(int can_report) {
        this.can_report = can_report;
    }


    public ArrayList<VimeVideoUrl> getVimeoVideoUrl() {
        return vimeoVideoUrl;
    }

    public void setVimeoVideoUrl(ArrayList<VimeVideoUrl> vimeoVideoUrl) {
        this.vimeoVideoUrl = vimeoVideoUrl;
    }

    /**
     * Reads must match writeToParcel exactly in order and type: 24 strings, one int, one list, two
     * strings, four flag bytes, then four strings. Adding, removing or moving a single read shifts every later
     * value into the wrong field.
     */
    protected AudioModel(Parcel in) {
        video_id = in.readString();
        in_process = in.readString();
        is_featured = in.readString();
        is_stream = in.readString();
        title = in.readString();
        user_id = in.readString();
        duration = in.readString();
        image_path = in.readString();
        total_comment = in.readString();
        total_like = in.readString();
        total_dislike = in.readString();
        description = in.readString();
        tags = in.readString();
        video_url = in.readString();
        time_stamp = in.readString();
        time_stamp1 = in.readString();
        full_name = in.readString();
        user_image = in.readString();
        is_follow = in.readString();
        is_like = in.readString();
        weeknumber = in.readString();
        timeofupload = in.readString();
        weekstart = in.readString();
        month = in.readString();
        // can_report sits between the 24-string block and the list, matching the single writeInt
        // call in writeToParcel.
        can_report = in.readInt();
        // The VimeVideoUrl class loader is what the Parcel uses to resolve the classes of the
        // items writeList stored, so the elements come back as the same type.
        vimeoVideoUrl = in.readArrayList(VimeVideoUrl.class.getClassLoader());
        video_view_url = in.readString();
        is_private = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0, so a true flag
        // written as 1 reads back as true.
        hideSeparator = in.readByte() != 0;
        isPromotionalVideo = in.readByte() != 0;
        showWeekNumberSeparator = in.readByte() != 0;
        showSmallSeparator = in.readByte() != 0;
        // These four strings come after the flag bytes in the stream, so they must stay after all
        // four readByte calls or each would pick up the wrong bytes.
        weekend = in.readString();
        link = in.readString();
        approve_time_stamp = in.readString();
        weektext = in.readString();
    }

    /**
     * Writes the fields in exactly the sequence the Parcel constructor reads them; the flags
     * argument is not used, so the output is the same in every write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_id);
        dest.writeString(in_process);
        dest.writeString(is_featured);
        dest.writeString(is_stream);
        dest.writeString(title);
        dest.writeString(user_id);
        dest.writeString(duration);
        dest.writeString(image_path);
        dest.writeString(total_comment);
        dest.writeString(total_like);
        dest.writeString(total_dislike);
        dest.writeString(description);
        dest.writeString(tags);
        dest.writeString(video_url);
        dest.writeString(time_stamp);
        dest.writeString(time_stamp1);
        dest.writeString(full_name);
        dest.writeString(user_image);
        dest.writeString(is_follow);
        dest.writeString(is_like);
        dest.writeString(weeknumber);
        dest.writeString(timeofupload);
        dest.writeString(weekstart);
        dest.writeString(month);
        dest.writeInt(can_report);
        dest.writeList(vimeoVideoUrl);
        dest.writeString(video_view_url);
        dest.writeString(is_private);
        // Each boolean becomes one byte: hideSeparator true writes 1, false writes 0, and the
        // constructor turns it back with != 0.
        dest.writeByte((byte) (hideSeparator ? 1 : 0));
        dest.writeByte((byte) (isPromotionalVideo ? 1 : 0));
        dest.writeByte((byte) (showWeekNumberSeparator ? 1 : 0));
        dest.writeByte((byte) (showSmallSeparator ? 1 : 0));
        dest.writeString(weekend);
        dest.writeString(link);
        dest.writeString(approve_time_stamp);
        dest.writeString(weektext);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances: createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<AudioModel> CREATOR = new Creator<AudioModel>() {
        @Override
        public AudioModel createFromParcel(Parcel in) {
            return new AudioModel(in);
        }

        @Override
        public AudioModel[] newArray(int size) {
            return new AudioModel[size];
        }
    };

    public String getWeektext() {
        return weektext;
    }

    public void setWeektext(String weektext) {
        this.weektext = weektext;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getVideo_view_url() {
        return video_view_url;
    }

    public void setVideo_view_url(String video_view_url) {
        this.video_view_url = video_view_url;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }
}
