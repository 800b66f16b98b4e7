/*
 * Holds one beat entry from the server, plus display flags, ad fields and a leaderboard rank, and
 * lets it travel between Android components as a Parcelable. Entries are built through the no-arg
 * constructor and setters, or from a User by a two-argument constructor that fills only identity
 * fields, fan points and the rank. writeToParcel and the Parcel constructor share one fixed
 * sequence of 24 strings, two lists, two strings and seven flag bytes, and CREATOR joins them. The
 * like state and can_report are held as booleans, while most other values stay as the text
 * received.
 */
package com.at.botw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.at.botw.remote.entities.User;

import java.util.ArrayList;

public class Beat implements Parcelable {

    /**
     * Counts such as total_like and total_view are kept as text and never parsed here;
     * Parcel.writeString and readString carry null values through unchanged.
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
    private String total_view;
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
    private String week_no;
    private String timeofupload;

    /**
     * Set only by the User-based constructor and not written by writeToParcel, so a copy rebuilt
     * through CREATOR has 0.
     */
    public int leaderboard_position;
    /**
     * Returns the boolean form of the like state; there is no String getter, so the text passed to
     * setIs_like(String) is not kept.
     */
    public boolean getIs_like() {
        return is_like;
    }

    /**
     * Only the exact text "1" gives true; "0", "true" and null all give false, since
     * "1".equals(null) is false rather than throwing.
     */
    public void setIs_like(String is_like) {
        if ("1".equals(is_like)) {
            this.is_like = true;
        } else
            this.is_like = false;
    }

    public String getTime_stamp_str() {
        return time_stamp_str;
    }

    public void setTime_stamp_str(String time_stamp_str) {
        this.time_stamp_str = time_stamp_str;
    }

    /**
     * Overload for callers that already hold a boolean; a literal null argument resolves to the
     * String overload, because a boolean parameter cannot take null, and so sets false.
     */
    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    private boolean is_like;
   /**
    * Unlike time_stamp and time_stamp1, this value is not part of the parcel format.
    */
   private String time_stamp_str;
    private String weekstart;
    private String weekend;
    private String month;
    private String link;
    /**
     * Held as a boolean and parcelled as one byte directly after is_like.
     */
    private boolean can_report;
    private String video_view_url;
    private String is_private;
    private String weektext;
    private String is_sponsor;
    private String image_server_id;
    /**
     * endorsed_users and the public ad, highlight and type fields are assigned directly by
     * callers; of these only is_highlight is written to a Parcel, as the last byte.
     */
    public ArrayList<User> endorsed_users;
    /**
     * Two lists of the same element type, parcelled in this order; writeToParcel writes the raw
     * fields, so a null vimeoVideoUrl stays null after a round trip and getVimeoVideoUrl still
     * falls back on the copy.
     */
    private ArrayList<VimeVideoUrl> vimeoVideoUrl;
    private ArrayList<VimeVideoUrl> vimeo_video_urls;
    /**
     * Public and not parcelled, so a rebuilt copy starts at 0.
     */
    public int position;
    public String ad_url;
    public String ad_url_title;
    public String ad_campaign;
    public boolean is_highlight;
    public String type;

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    /**
     * The four display flags are parcelled as single bytes, between can_report and is_highlight.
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
     * Leaves all fields at Java defaults: null strings and lists, false flags and 0 for both ints.
     */
    public Beat() {

    }



    public String getImage_server_id() {
        return image_server_id;
    }

    public void setImage_server_id(String image_server_id) {
        this.image_server_id = image_server_id;
    }

    public ArrayList<VimeVideoUrl> getVimeo_video_urls() {
        return vimeo_video_urls;
    }

    public void setVimeo_video_urls(ArrayList<VimeVideoUrl> vimeo_video_urls) {
        this.vimeo_video_urls = vimeo_video_urls;
    }

    public String getIs_sponsor() {
        return is_sponsor;
    }

    public void setIs_sponsor(String is_sponsor) {
        this.is_sponsor = is_sponsor;
    }

    /**
     * Every read must mirror writeToParcel in order and type; for example, swapping the two
     * readArrayList calls would quietly swap vimeoVideoUrl and vimeo_video_urls, and one missing
     * readString would shift each later string and byte.
     */
    protected Beat(Parcel in) {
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
        total_view = in.readString();
        total_dislike = in.readString();
        description = in.readString();
        tags = in.readString();
        video_url = in.readString();
        time_stamp = in.readString();
        time_stamp1 = in.readString();
        full_name = in.readString();
        user_image = in.readString();
        is_follow = in.readString();
        week_no = in.readString();
        timeofupload = in.readString();
        weekstart = in.readString();
        month = in.readString();
        // The VimeVideoUrl class loader lets the Parcel resolve the classes of the stored
        // elements; a list written as null comes back as null.
        vimeoVideoUrl = in.readArrayList(VimeVideoUrl.class.getClassLoader());
        vimeo_video_urls = in.readArrayList(VimeVideoUrl.class.getClassLoader());
        video_view_url = in.readString();
        is_private = in.readString();
        // Seven bytes close the format in the order writeToParcel writes them; any nonzero byte
        // reads as true, and the writer only emits 1 or 0.
        is_like = in.readByte() != 0;
        can_report = in.readByte() != 0;
        hideSeparator = in.readByte() != 0;
        isPromotionalVideo = in.readByte() != 0;
        showWeekNumberSeparator = in.readByte() != 0;
        showSmallSeparator = in.readByte() != 0;
        is_highlight = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<Beat> CREATOR = new Creator<Beat>() {
        @Override
        public Beat createFromParcel(Parcel in) {
            return new Beat(in);
        }

        @Override
        public Beat[] newArray(int size) {
            return new Beat[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static Parcelable.Creator<Beat> getCREATOR() {
        return CREATOR;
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

    public String getTotal_view() {
        return total_view;
    }

    public void setTotal_view(String total_view) {
        this.total_view = total_view;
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

    public String getWeek_no() {
        return week_no;
    }

    public void setWeek_no(String week_no) {
        this.week_no = week_no;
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
     * Returns the boolean state, which travels in a Parcel as a single byte.
     */
    public boolean getCan_report() {
        return can_report;
    }

    public void setCan_report(boolean can_report) {
        this.can_report = can_report;
    }

    // Falls back to vimeo_video_urls when vimeoVideoUrl is not set
    public ArrayList<VimeVideoUrl> getVimeoVideoUrl() {
        if (vimeoVideoUrl == null) return vimeo_video_urls;
        return vimeoVideoUrl;
    }

    /**
     * Setting null here makes getVimeoVideoUrl return vimeo_video_urls instead.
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

    // Prefers video_url; video_view_url is only used when video_url is missing
    public String getVideo_view_url() {
        if (video_url == null) return video_view_url;
        return video_url;
    }

    /**
     * This writes only video_view_url, so a value set here is hidden by getVideo_view_url whenever
     * video_url is non-null.
     */
    public void setVideo_view_url(String video_view_url) {
        this.video_view_url = video_view_url;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    /**
     * Builds a leaderboard row from a User: getUser_id() and getFan_points() must not return null
     * because toString is called on them, and total_like carries the fan points as text. Every
     * other field keeps its default, so title, URLs and the lists stay null.
     */
    public Beat(User user, int leaderboard_position) {
        this.user_id = user.getUser_id().toString();
        this.user_image = user.getUser_image();
        this.full_name = user.getFull_name();
        this.total_like = user.getFan_points().toString();
        this.leaderboard_position = leaderboard_position;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field by field. It writes the raw fields rather than the
     * merging getters, so the preference in getVideo_view_url is applied again on the rebuilt copy
     * instead of being baked in; flags is unused.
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
        dest.writeString(total_view);
        dest.writeString(total_dislike);
        dest.writeString(description);
        dest.writeString(tags);
        dest.writeString(video_url);
        dest.writeString(time_stamp);
        dest.writeString(time_stamp1);
        dest.writeString(full_name);
        dest.writeString(user_image);
        dest.writeString(is_follow);
        dest.writeString(week_no);
        dest.writeString(timeofupload);
        dest.writeString(weekstart);
        dest.writeString(month);
        dest.writeList(vimeoVideoUrl);
        dest.writeList(vimeo_video_urls);
        dest.writeString(video_view_url);
        dest.writeString(is_private);
        // Each boolean becomes one byte: is_like true writes 1, false writes 0, and the reader
        // turns it back with != 0.
        dest.writeByte((byte) (is_like ? 1 : 0));
        dest.writeByte((byte) (can_report ? 1 : 0));
        dest.writeByte((byte) (hideSeparator ? 1 : 0));
        dest.writeByte((byte) (isPromotionalVideo ? 1 : 0));
        dest.writeByte((byte) (showWeekNumberSeparator ? 1 : 0));
        dest.writeByte((byte) (showSmallSeparator ? 1 : 0));
        dest.writeByte((byte) (is_highlight ? 1 : 0));
    }


}
