/*
 * Holds one video entry as mostly String fields, plus an int report flag, a list of VimeVideoUrl
 * entries, a public list position and four boolean display flags, and lets Android pass it between
 * components as a Parcelable. Callers fill it through the no-argument constructor and setters and
 * read it back through getters. writeToParcel and the Parcel constructor must walk the same fields
 * in the same order, because a Parcel stores values without field names. Android rebuilds
 * instances through CREATOR. Only some of the fields go into a Parcel, so a rebuilt copy can
 * differ from its source.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllStarModel implements Parcelable {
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
    /**
     * approve_time_stamp is neither written to nor read from the Parcel, so a copy rebuilt from a
     * Parcel has it null even when the source held a value.
     */
    private String approve_time_stamp;
    private String full_name;
    private String user_image;
    private String is_follow;
    private String is_like;
    private String weeknumber;
    private String weekstart;
    /**
     * weekend and link are also left out of parceling; after a round trip both are null.
     */
    private String weekend;
    private String link;
    private String timeofupload;
    /**
     * The only int in the parcel layout, written with writeInt between month and the video list;
     * when never set it stays 0, not null.
     */
    private int can_report;
    /**
     * Held by reference: getVimeoVideoUrl returns this same list, so changes a caller makes to it
     * are seen by this object.
     */
    private ArrayList<VimeVideoUrl> vimeoVideoUrl;
    /**
     * weektext is not parceled either and comes back null from a Parcel.
     */
    private String weektext;
    private String month;
    /**
     * Public and not parceled, so any instance built from a Parcel has 0 here, whatever the
     * original held.
     */
    public int position = 0;
    private String video_view_url;
    private String is_private;
    /**
     * These four flags are parceled as single bytes at the end of the layout, in declaration
     * order.
     */
    private boolean hideSeparator;
    private boolean isPromotionalVideo;
    private boolean showWeekNumberSeparator;
    private boolean showSmallSeparator;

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

    /**
     * Stores the caller's list itself; a null list is accepted and goes through the Parcel as
     * null.
     */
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

    public boolean isPromotionalVideo() {
        return isPromotionalVideo;
    }

    /**
     * The parameter name differs from the field name, so the plain assignment reaches the field
     * without this.
     */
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
     * Leaves every String and the list null, can_report and position 0 and all flags false until
     * setters fill them.
     */
    public AllStarModel() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire layout that the Parcel constructor reads back.
        // Adding, removing or reordering a field here needs the same change there, or every later
        // value lands in the wrong field. timeofupload is written before weekstart, and month
        // follows weekstart.
        dest.writeString(this.video_id);
        dest.writeString(this.in_process);
        dest.writeString(this.is_featured);
        dest.writeString(this.is_stream);
        dest.writeString(this.title);
        dest.writeString(this.user_id);
        dest.writeString(this.duration);
        dest.writeString(this.image_path);
        dest.writeString(this.total_comment);
        dest.writeString(this.total_like);
        dest.writeString(this.total_dislike);
        dest.writeString(this.description);
        dest.writeString(this.tags);
        dest.writeString(this.video_url);
        dest.writeString(this.time_stamp);
        dest.writeString(this.time_stamp1);
        dest.writeString(this.full_name);
        dest.writeString(this.user_image);
        dest.writeString(this.is_follow);
        dest.writeString(this.is_like);
        dest.writeString(this.weeknumber);
        dest.writeString(this.timeofupload);
        dest.writeString(this.weekstart);
        dest.writeString(this.month);
        dest.writeInt(this.can_report);
        // writeList stores the size and then each element through writeValue; a null list is
        // written with size -1 and read back as null.
        dest.writeList(this.vimeoVideoUrl);
        dest.writeString(this.video_view_url);
        dest.writeString(this.is_private);
        // Each flag is turned into a byte, 1 for true and 0 for false, so the reader can test it
        // against 0.
        dest.writeByte((byte) (hideSeparator ? 1 : 0));
        dest.writeByte((byte) (isPromotionalVideo ? 1 : 0));
        dest.writeByte((byte) (showWeekNumberSeparator ? 1 : 0));
        dest.writeByte((byte) (showSmallSeparator ? 1 : 0));
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. Fields that
     * writeToParcel skips keep their Java defaults: null for Strings and 0 for position.
     */
    protected AllStarModel(Parcel in) {
        this.video_id = in.readString();
        this.in_process = in.readString();
        this.is_featured = in.readString();
        this.is_stream = in.readString();
        this.title = in.readString();
        this.user_id = in.readString();
        this.duration = in.readString();
        this.image_path = in.readString();
        this.total_comment = in.readString();
        this.total_like = in.readString();
        this.total_dislike = in.readString();
        this.description = in.readString();
        this.tags = in.readString();
        this.video_url = in.readString();
        this.time_stamp = in.readString();
        this.time_stamp1 = in.readString();
        this.full_name = in.readString();
        this.user_image = in.readString();
        this.is_follow = in.readString();
        this.is_like = in.readString();
        this.weeknumber = in.readString();
        this.timeofupload = in.readString();
        this.weekstart = in.readString();
        this.month = in.readString();
        // Reads the int written between month and the list; reading a String here would shift
        // every later value.
        this.can_report = in.readInt();
        // The VimeVideoUrl class loader is passed so the element classes recorded by writeValue
        // can be resolved; the raw ArrayList that comes back is assigned to the typed field.
        this.vimeoVideoUrl = in.readArrayList(VimeVideoUrl.class.getClassLoader());
        this.video_view_url = in.readString();
        this.is_private = in.readString();
        // Any nonzero byte reads as true, so a stored 1 gives true and 0 gives false.
        this.hideSeparator = in.readByte() != 0;
        this.isPromotionalVideo = in.readByte() != 0;
        this.showWeekNumberSeparator = in.readByte() != 0;
        this.showSmallSeparator = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR and uses it to rebuild
     * AllStarModel objects and arrays of them from a Parcel.
     */
    public static final Creator<AllStarModel> CREATOR = new Creator<AllStarModel>() {
        @Override
        public AllStarModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads from the Parcel's current position
            // onward.
            return new AllStarModel(source);
        }

        @Override
        public AllStarModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready to be filled.
            return new AllStarModel[size];
        }
    };
}
