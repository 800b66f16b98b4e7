/*
 * Holds one notification entry as a plain bean of private fields, each with its own getter and
 * setter; nothing in the class links one field to another or calls any other member. All scalar
 * fields are Strings, and all but one start out holding a literal that reads like a snake_case key
 * name. VIMEO_VIDEO_URLS is the only collection field. Values come in only through the setters and
 * go out only through the getters, with no parsing, checking or conversion.
 */
package com.at.botw.models;

import java.util.ArrayList;

public class Notification {

    /**
     * Each of these String fields is initialised to a literal such as "count", so on a fresh
     * instance the getter returns that literal text, not null, until the matching setter runs.
     */
    private String COUNT = "count";
    private String TOTAL_PAGE = "totalpage";
    private String NOTIFICATION =  "notifications";
    private String NOTIFICATION_ID =  "notification_id";
    private String TYPE_ID =  "type_id";
    private String ITEM_ID =  "item_id";
    private String USER_ID = "user_id";
    private String OWNER_USER_ID = "owner_user_id";
    /**
     * IS_SEEN, like IS_INVISIBLE and IS_FOLLOW, is typed String rather than boolean, so any yes/no
     * reading of it is left to callers comparing strings.
     */
    private String IS_SEEN = "is_seen";
    /**
     * TIME_STAMP is stored as text with no parsing here, so its format is whatever the caller last
     * set.
     */
    private String TIME_STAMP = "time_stamp";
    private String ITEAM_USER_ID = "item_user_id";
    private String TOTAL_EXTRA = "total_extra";
    private String PROFILE_PAGE_ID = "profile_page_id";
    private String USER_SERVER_ID = "user_server_id";
    private String USER_NAME = "user_name";
    private String FULL_NAME = "full_name";
    private String GENDER = "gender";
    private String USER_IMAGE = "user_image";
    private String IS_INVISIBLE = "is_invisible";
    private String USER_GROUP_ID = "user_group_id";
    private String LANGUAGE_ID = "language_id";
    /**
     * The default here is "_module", with a leading underscore, and getFINAL_NODULE returns it
     * exactly as written until it is set.
     */
    private String FINAL_NODULE = "_module";
    private String LINK = "link";
    private String MESSAGE = "message";
    private String ICON = "icon";
    private String COMMENT_TYPE_ID = "comment_type_id";
    private String COMMENT_PARENT_ID = "comment_parent_id";
    /**
     * This list has no initialiser, so it is null until setVIMEO_VIDEO_URLS is called; callers
     * must check for null before iterating it.
     */
    private ArrayList<VimeVideoUrl> VIMEO_VIDEO_URLS;
    private String THUMBNAIL_IMAGE = "thumbnail_image";
    private String IS_FOLLOW = "is_follow";

    /**
     * Each getter returns the current field value directly, either the initial literal or whatever
     * the last setter stored.
     */
    public String getTHUMBNAIL_IMAGE() {
        return THUMBNAIL_IMAGE;
    }

    /**
     * Each setter overwrites the field with no check, so null or an empty string replaces the
     * initial literal as is.
     */
    public void setTHUMBNAIL_IMAGE(String THUMBNAIL_IMAGE) {
        this.THUMBNAIL_IMAGE = THUMBNAIL_IMAGE;
    }

    public String getIS_FOLLOW() {
        return IS_FOLLOW;
    }

    public void setIS_FOLLOW(String IS_FOLLOW) {
        this.IS_FOLLOW = IS_FOLLOW;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getTOTAL_PAGE() {
        return TOTAL_PAGE;
    }

    public void setTOTAL_PAGE(String TOTAL_PAGE) {
        this.TOTAL_PAGE = TOTAL_PAGE;
    }

    public String getNOTIFICATION() {
        return NOTIFICATION;
    }

    public void setNOTIFICATION(String NOTIFICATION) {
        this.NOTIFICATION = NOTIFICATION;
    }

    public String getNOTIFICATION_ID() {
        return NOTIFICATION_ID;
    }

    public void setNOTIFICATION_ID(String NOTIFICATION_ID) {
        this.NOTIFICATION_ID = NOTIFICATION_ID;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(String ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getOWNER_USER_ID() {
        return OWNER_USER_ID;
    }

    public void setOWNER_USER_ID(String OWNER_USER_ID) {
        this.OWNER_USER_ID = OWNER_USER_ID;
    }

    public String getIS_SEEN() {
        return IS_SEEN;
    }

    public void setIS_SEEN(String IS_SEEN) {
        this.IS_SEEN = IS_SEEN;
    }

    public String getTIME_STAMP() {
        return TIME_STAMP;
    }

    public void setTIME_STAMP(String TIME_STAMP) {
        this.TIME_STAMP = TIME_STAMP;
    }

    public String getITEAM_USER_ID() {
        return ITEAM_USER_ID;
    }

    public void setITEAM_USER_ID(String ITEAM_USER_ID) {
        this.ITEAM_USER_ID = ITEAM_USER_ID;
    }

    public String getTOTAL_EXTRA() {
        return TOTAL_EXTRA;
    }

    public void setTOTAL_EXTRA(String TOTAL_EXTRA) {
        this.TOTAL_EXTRA = TOTAL_EXTRA;
    }

    public String getPROFILE_PAGE_ID() {
        return PROFILE_PAGE_ID;
    }

    public void setPROFILE_PAGE_ID(String PROFILE_PAGE_ID) {
        this.PROFILE_PAGE_ID = PROFILE_PAGE_ID;
    }

    public String getUSER_SERVER_ID() {
        return USER_SERVER_ID;
    }

    public void setUSER_SERVER_ID(String USER_SERVER_ID) {
        this.USER_SERVER_ID = USER_SERVER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getUSER_IMAGE() {
        return USER_IMAGE;
    }

    public void setUSER_IMAGE(String USER_IMAGE) {
        this.USER_IMAGE = USER_IMAGE;
    }

    public String getIS_INVISIBLE() {
        return IS_INVISIBLE;
    }

    public void setIS_INVISIBLE(String IS_INVISIBLE) {
        this.IS_INVISIBLE = IS_INVISIBLE;
    }

    public String getUSER_GROUP_ID() {
        return USER_GROUP_ID;
    }

    public void setUSER_GROUP_ID(String USER_GROUP_ID) {
        this.USER_GROUP_ID = USER_GROUP_ID;
    }

    public String getLANGUAGE_ID() {
        return LANGUAGE_ID;
    }

    public void setLANGUAGE_ID(String LANGUAGE_ID) {
        this.LANGUAGE_ID = LANGUAGE_ID;
    }

    public String getFINAL_NODULE() {
        return FINAL_NODULE;
    }

    public void setFINAL_NODULE(String FINAL_NODULE) {
        this.FINAL_NODULE = FINAL_NODULE;
    }

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public String getCOMMENT_TYPE_ID() {
        return COMMENT_TYPE_ID;
    }

    public void setCOMMENT_TYPE_ID(String COMMENT_TYPE_ID) {
        this.COMMENT_TYPE_ID = COMMENT_TYPE_ID;
    }

    public String getCOMMENT_PARENT_ID() {
        return COMMENT_PARENT_ID;
    }

    public void setCOMMENT_PARENT_ID(String COMMENT_PARENT_ID) {
        this.COMMENT_PARENT_ID = COMMENT_PARENT_ID;
    }

    /**
     * Returns the same list reference the field holds, so a caller that adds to or removes from it
     * changes this object's contents.
     */
    public ArrayList<VimeVideoUrl> getVIMEO_VIDEO_URLS() {
        return VIMEO_VIDEO_URLS;
    }

    /**
     * Stores the caller's list reference as is without copying, so later changes the caller makes
     * to that list show through this object; passing null puts the field back in its unset state.
     */
    public void setVIMEO_VIDEO_URLS(ArrayList<VimeVideoUrl> VIMEO_VIDEO_URLS) {
        this.VIMEO_VIDEO_URLS = VIMEO_VIDEO_URLS;
    }
}
