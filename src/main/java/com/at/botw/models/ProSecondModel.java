/*
 * Holds one video entry, mostly as strings, together with uploader details, counts, week grouping
 * values and list display flags, and lets it be passed between Android components as a Parcel.
 * Plain getters and setters fill and read the fields. writeToParcel flattens the parcelled fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, rebuilds an instance by
 * reading them back in that same order. Flags and counts such as is_follow, is_like and total_like
 * are kept as strings, so callers compare or parse them themselves. The four display booleans are
 * carried as single bytes.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable, so it can travel in an Intent or Bundle through CREATOR and writeToParcel.
 */
public class ProSecondModel implements Parcelable {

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
    private String video_view_url;
    private String time_stamp;
    private String time_stamp1;
    private String approve_time_stamp;
    private String full_name;
    private String user_image;
    /**
     * Kept as a string, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    private String is_follow;
    private String is_like;
    private String weeknumber;
    private String weekstart;
    private String weekend;
    private String link;
    private String timeofupload;
    private String weektext;
    private String month;
    /**
     * The only int among the API values, written with writeInt and read with readInt, so its slot
     * in the parcel order must stay an int.
     */
    private int can_report;
    /**
     * Element type VimeVideoUrl is also the class whose loader the Parcel constructor uses to read
     * this list back.
     */
    private ArrayList<VimeVideoUrl> vimeoVideoUrl;

    /**
     * Display-only flags for list layout; they default to false on a new instance and are
     * parcelled as bytes after all other values.
     */
    private boolean hideSeparator;
    private boolean showWeekNumberSeparator;
    private boolean showSmallSeparator;
    private boolean isPromotionalVideo;
    private String is_private;
    /**
     * Public and set directly, with no accessor.
     */
    public int position;

    public ProSecondModel() {
    }

    /**
     * Each read here must sit at the same position as its write in writeToParcel. Parcel values
     * carry no names, so a read moved one place out of step would put one field's value into
     * another, or misread the int, list or byte values.
     */
    protected ProSecondModel(Parcel in) {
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
        // Must match the writeInt in writeToParcel; reading it as a string here would shift every
        // later read.
        can_report = in.readInt();
        // The VimeVideoUrl class loader lets the Parcel resolve the list elements while rebuilding
        // them.
        vimeoVideoUrl = in.readArrayList(VimeVideoUrl.class.getClassLoader());
        video_view_url = in.readString();
        is_private = in.readString();
        // Any non-zero byte reads as true. For example, hideSeparator true is written as 1, and 1
        // != 0 gives true; false is written as 0 and reads back as false.
        hideSeparator = in.readByte() != 0;
        isPromotionalVideo = in.readByte() != 0;
        showWeekNumberSeparator = in.readByte() != 0;
        showSmallSeparator = in.readByte() != 0;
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

    /**
     * Returns 0 when the field was never set, since it is a primitive int.
     */
    public int getCan_report() {
        return can_report;
    }

    public void setCan_report(int can_report) {
        this.can_report = can_report;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public ArrayList<VimeVideoUrl> getVimeoVideoUrl() {
        return vimeoVideoUrl;
    }

    public void setVimeoVideoUrl(ArrayList<VimeVideoUrl> vimeoVideoUrl) {
        this.vimeoVideoUrl = vimeoVideoUrl;
    }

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

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    /**
     * The getter shares the field's name, so JavaBean-style tools would see a property called
     * promotionalVideo.
     */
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

    public boolean isShowSmallSeparator() {
        return showSmallSeparator;
    }

    public void setShowSmallSeparator(boolean showSmallSeparator) {
        this.showSmallSeparator = showSmallSeparator;
    }

    /**
     * 0 means the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write order below is the contract the Parcel constructor depends on,
     * so a field added here must be read back there at the same position.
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
        // Written as an int to match the readInt in the constructor.
        dest.writeInt(can_report);
        // Written through Parcel's generic list writing and undone in the constructor with
        // readArrayList.
        dest.writeList(vimeoVideoUrl);
        dest.writeString(video_view_url);
        dest.writeString(is_private);
        dest.writeByte((byte) (hideSeparator ? 1 : 0));     //if myBoolean == true, byte == 1
        dest.writeByte((byte) (isPromotionalVideo ? 1 : 0)); //if myBoolean == true, byte == 1
        dest.writeByte((byte) (showWeekNumberSeparator ? 1 : 0));     //if myBoolean == true, byte == 1
        dest.writeByte((byte) (showSmallSeparator ? 1 : 0)); //if myBoolean == true, byte == 1
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<ProSecondModel> CREATOR = new Creator<ProSecondModel>() {
        @Override
        public ProSecondModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the values in writeToParcel's
            // order.
            return new ProSecondModel(in);
        }

        @Override
        public ProSecondModel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ProSecondModel[size];
        }
    };
}
