/*
 * Gathers the backend's endpoint URLs, the names of the values each request sends and some
 * response keys, all as compile-time String constants. Each nested class stands for one operation:
 * URL is BASE_URL plus one of seven script names, INPUT holds what goes into the request, and
 * OUTPUT holds response keys where any are declared. Most scripts serve many operations, so
 * classes sharing a URL usually differ only in their ACTION_ text. The top-level ACTION, STATUS,
 * MESSAGE and DATA names are shared by every operation. Nothing here holds state or needs a call
 * order; each URL is a constant expression, so compilers copy its joined text into every class
 * that uses it.
 */
package com.at.botw.utils;

/**
 * Has only static members, so an instance would carry nothing; every value is reached through the
 * class name, as in API.LOGIN.URL.
 */
public class API {
    /**
     * Every URL below is this text with a script file name appended directly, so it must keep its
     * trailing slash. Because the sums are constant expressions, classes compiled against them
     * hold the joined strings, and changing this value means recompiling those callers as well.
     */
    public static final String BASE_URL = "http://app-api.example/";
    /**
     * Key name common to all operations; the ACTION_ strings inside the INPUT classes read as
     * values for it rather than as key names, and they are the only texts that tell apart classes
     * posting to one script.
     */
    public static final String ACTION = "action";
    /**
     * Response-level names declared once for every operation; most OUTPUT classes below add no
     * keys of their own, and ACCEPT and DENY declare a separate statuscode key beside this one.
     */
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";

    /**
     * Shares its script with LOGIN_FACEBOOK, FORGOT_PASSWORD, REGISTRATION, LOGOUT and
     * UPDATE_TERMS_CHECK, six classes in all, so the action text is the only string that differs
     * among their requests.
     */
    public static class LOGIN {
        public static final String URL = BASE_URL + "sr_authentication.php";
        public static class INPUT{
            /**
             * The same email text is repeated in FORGOT_PASSWORD, REGISTRATION and EDIT_PROFILE
             * rather than shared, so renaming the key for one script means editing each class that
             * repeats it.
             */
            public static final String EMAIL = "email";
            public static final String PASSWORD = "password";
            public static final String ACTION_LOGIN = "login";
        }

        /**
         * Declares no keys, so a reader of this response finds only the top-level STATUS, MESSAGE
         * and DATA names here.
         */
        public static class OUTPUT {
        }
    }

    /**
     * Uses the same script as GET_VIDEO_LIKES and most other video operations; the video_id key
     * text also recurs in COMMENTS, POSTLIKE, EDITVIDEO and DELETEVIDEO.
     */
    public static class GET_VIDEO_URL {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{

            public static final String VIDEOID = "video_id";
            public static final String ACTION_VIDEO_URLS = "videourls";
        }

        public static class OUTPUT {
        }
    }

    /**
     * Pairs a user key with a video key and a page key, so results for one video arrive page by
     * page under the beatslikes action.
     */
    public static class GET_VIDEO_LIKES {
        public static final String URL = BASE_URL+"sr_beats.php";
        public static class INPUT{
            public static final String USERID = "user_id";
            public static final String VIDEOID = "video_id";
            public static final String PAGE = "page";
            public static final String ACTION_VIDEO_LIKES = "beatslikes";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Same script as LOGIN, but its INPUT carries profile fields and no password key.
     */
    public static class LOGIN_FACEBOOK {
        public static final String URL = BASE_URL + "sr_authentication.php";
        public static class INPUT{
            public static final String FULLNAME = "full_name";
            public static final String FB_USER_ID = "fb_user_id";
            public static final String FB_EMAIL = "fb_email";
            public static final String BIRTHDAY = "birthday";
            public static final String FIRST_NAME = "first_name";
            public static final String LAST_NAME = "last_name";
            /**
             * The constant name and its wire text differ here, so a search for the key sImage
             * finds this line while REGISTRATION and EDIT_PROFILE use user_image for their image
             * keys.
             */
            public static final String USER_IMAGE = "sImage";
            public static final String IP_ADDRESS = "ip_address";
            public static final String GENDER = "gender";
            public static final String LINK = "link";
            public static final String ACTION_LOGIN_FACEBOOK = "fblogin";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Sends only an email beside the action text; its URL is identical to LOGIN.URL.
     */
    public static class FORGOT_PASSWORD {
        public static final String URL = BASE_URL + "sr_authentication.php";

        public static class INPUT{
            public static final String ACTION_FORGOT_PASSWORD = "forgotpassword";
            public static final String EMAIL = "email";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Carries the largest request of the authentication script; the device keys sit beside the
     * account keys in one set.
     */
    public static class REGISTRATION {
        public static final String URL =  BASE_URL + "sr_authentication.php";

        public static class INPUT{
            public static final String ACTION_REGISTRATION = "registration";
            public static final String USERNAME = "user_name";
            public static final String EMAIL = "email";
            public static final String PHONE_NO = "phone_number";
            public static final String FULLNAME = "full_name";
            public static final String REGISTRATION_CODE = "registration_code";
            /**
             * Same password text as LOGIN.INPUT.PASSWORD, declared again in this class.
             */
            public static final String PASSWORD = "password";
            public static final String DEVICEID = "deviceid";
            public static final String AGREE = "agree";
            public static final String DEVICETYPE = "devicetype";
            public static final String DEVICE_INFO = "device_info";
            public static final String DEVICE_UID = "device_uid";
            public static final String USERIMAGE = "user_image";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Runs on the user script, which also serves CHANGE_PASSWORD, PROFILE_DATA, RAPS, SEARCHUSER
     * and the block, notification and follow-request operations.
     */
    public static class EDIT_PROFILE {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_EDIT_PROFILE = "editprofile";
            public static final String USERID = "user_id";
            /**
             * Sits in the same key set as USERIMAGE, so one request can name both keys.
             */
            public static final String PROFILE_IMAGE_DELETE = "profile_image_delete";
            public static final String USERIMAGE = "user_image";
            public static final String FULLNAME = "full_name";
            public static final String CITY_LOCATION = "city_location";
            public static final String PRIVATE_PROFILE = "private_profile";
            public static final String MAKE_VIDEOS_PRIVATE = "make_videos_private";
            public static final String EMAIL = "email";
            public static final String CF_FACEBOOK = "cf_facebook";
            public static final String CF_TWITTER = "cf_twitter";
            public static final String CF_INSTAGRAM = "cf_instagram";
            public static final String CF_ABOUT_ME = "cf_about_me";
            public static final String LAST_IP_ADDRESS = "last_ip_address";
            public static final String IS_PUSH_ENABLED = "is_push_enabled";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Three password keys go in one request; the constant CONFIRM_PASSWORD maps to the text
     * new_c_password, so searching for the constant name will not find the wire key.
     */
    public static class CHANGE_PASSWORD {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_CHANGE_PASSWORD = "changepassword";
            public static final String USERID = "user_id";
            public static final String NEW_PASSWORD = "new_password";
            public static final String CONFIRM_PASSWORD = "new_c_password";
            public static final String OLD_PASSWORD = "old_password";
        }

        public static class OUTPUT {

        }
    }


    /**
     * Carries two user keys, user_id and login_user_id; FOLLOWERS, FOLLOWING, RAPS, NEW_MESSAGE,
     * BLOCK_USER and UNBLOCK_USER send the same pair.
     */
    public static class PROFILE_DATA {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_PROFILE_DATA = "profiledata";
            public static final String USERID = "user_id";
            public static final String LOGIN_USERID = "login_user_id";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Same URL and action text as NEW_MESSAGE further down; this class adds a page key that
     * NEW_MESSAGE lacks.
     */
    public static class FOLLOWERS {
        public static final String URL = BASE_URL + "sr_follow.php";
        public static class INPUT{
            public static final String USERID = "user_id";
            public static final String LOGIN_USERID = "login_user_id";
            public static final String PAGE = "page";
            public static final String ACTION_FOLLOWERS = "follower";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Identical to FOLLOWERS apart from the action text following instead of follower.
     */
    public static class FOLLOWING {
        public static final String URL = BASE_URL + "sr_follow.php";
        public static class INPUT{
            public static final String USERID = "user_id";
            public static final String LOGIN_USERID = "login_user_id";
            public static final String PAGE = "page";
            public static final String ACTION_FOLLOWING = "following";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Posts to the user script, not the video script, although its action text is userbeats.
     */
    public static class RAPS {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String USERID = "user_id";
            public static final String LOGIN_USERID = "login_user_id";
            public static final String PAGE = "page";
            public static final String ACTION_RAPS = "userbeats";
            /**
             * The video_image_size key recurs in HOMEFEED, SEARCHVIDEO, BEATS_VIDEO,
             * HIGHLIGHT_WEEKS, HIGHLIGHT_VIDEOS, WINNERS_GALLERY and RECEIVE_MESSAGE, each
             * declaring its own copy.
             */
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Sends only the logged-in user key and a page, with no separate user_id key.
     */
    public static class BLOCK_USER_LIST {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String LOGIN_USERID = "login_user_id";
            public static final String PAGE = "page";
            public static final String ACTION_BLOCK_USER_LIST = "blockuserlist";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Paged list of comments for one video; COMMENTPOST, COMMENTPOSTLIKE and COMMENTDELETE use the
     * same script with other action texts.
     */
    public static class COMMENTS {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String USERID = "user_id";
            public static final String VIDEO_ID = "video_id";
            public static final String PAGE = "page";
            public static final String ACTION_COMMENTS = "beatscomments";
        }

        public static class OUTPUT {

        }
    }

    public static class COMMENTPOST {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_COMMENTPOST = "postcomment";
            public static final String USERID = "user_id";
            public static final String VIDEO_ID = "video_id";
            public static final String COMMENT = "comment";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Names the comment alone, with no video key, whereas COMMENTDELETE sends both a video key and
     * a comment key.
     */
    public static class COMMENTPOSTLIKE {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_COMMENTPOSTLIKE = "postcommentlike";
            public static final String USERID = "user_id";
            public static final String COMMENT_ID = "comment_id";
        }

        public static class OUTPUT {
        }
    }

    public static class COMMENTDELETE {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_COMMENTDELETE = "deletecomment";
            public static final String USERID = "user_id";
            public static final String VIDEO_ID = "video_id";
            public static final String COMMENT_ID = "comment_id";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Same two keys as COMMENTPOST minus the comment text; only the action text differs.
     */
    public static class POSTLIKE {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_POSTLIKE = "postlike";
            public static final String USERID = "user_id";
            public static final String VIDEO_ID = "video_id";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Declares two action texts, homebeats and halloffame, over one shared key set, so WEEK and
     * SORT are available to both requests.
     */
    public static class HOMEFEED {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_HOMEFEED = "homebeats";
            public static final String ACTION_HALL_OF_FAME = "halloffame";
            public static final String USERID = "user_id";
            public static final String WEEK = "week";
            public static final String SORT = "sort";
            public static final String PAGE = "page";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Same URL and same action text as BEATS_VIDEO; both send fieldname, key, page, user_id and
     * video_image_size under different constant names, such as USERID here against USER_ID there.
     */
    public static class SEARCHVIDEO {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_SEARCHVIDEO = "searchvideos";
            public static final String USERID = "user_id";
            public static final String KEY = "key";
            public static final String FIELDNAME = "fieldname";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
            public static final String PAGE = "page";
        }

        public static class OUTPUT {

        }
    }

    /**
     * The user-script counterpart of SEARCHVIDEO, with the same key and page names but no
     * fieldname or image size.
     */
    public static class SEARCHUSER {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_SEARCHUSER = "searchuser";
            public static final String USERID = "user_id";
            public static final String KEY = "key";
            public static final String PAGE = "page";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Needs nothing but the action text.
     */
    public static class REPORTCATEGORY {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_REPORTCATEGORY = "reportcategories";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Posts under the action reportvideo with its own type, report and feedback keys beside the
     * user and video keys.
     */
    public static class REPORT {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_REPORT = "reportvideo";
            /**
             * Constant names for the one key user_id vary across classes (USERID, USER_ID,
             * LOGIN_USERID maps elsewhere to login_user_id), so the wire text, not the constant
             * name, is what to compare.
             */
            public static final String USER_ID = "user_id";
            public static final String VIDEO_ID = "video_id";
            public static final String FEEDBACK = "feedback";
            public static final String REPORT = "report";
            public static final String TYPE = "type";
            public static final String IP_ADDRESS = "ip_address";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Edits title, description and tags of a video named by video_id; the tags text matches
     * POST_VIDEO's VIDEO_TAGS and the tags key in BEATS and BEATS_VIDEO output.
     */
    public static class EDITVIDEO {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_EDITVIDEO = "editvideo";
            public static final String USER_ID = "user_id";
            public static final String VIDEO_DESCRIPTION = "video_description";
            public static final String TAGS = "tags";
            public static final String VIDEO_ID = "video_id";
            public static final String VIDEO_TITLE = "video_title";
        }

        public static class OUTPUT {

        }
    }

    /**
     * Identical key set to POSTLIKE; only the action text differs.
     */
    public static class DELETEVIDEO {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_DELETEVIDEO = "deletevideo";
            public static final String USER_ID = "user_id";
            public static final String VIDEO_ID = "video_id";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Uses from_user_id and to_user_id rather than the user_id pair of other classes; UNFOLLOW
     * sends the same pair.
     */
    public static class FOLLOW {
        public static final String URL = BASE_URL + "sr_follow.php";

        public static class INPUT{
            public static final String ACTION_FOLLOW = "follow";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";

        }

        public static class OUTPUT {

        }
    }

    /**
     * Matches FOLLOW key for key, only the action text changing.
     */
    public static class UNFOLLOW {
        public static final String URL = BASE_URL + "sr_follow.php";

        public static class INPUT{
            public static final String ACTION_UNFOLLOW = "unfollow";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";

        }

        public static class OUTPUT {

        }
    }

    /**
     * The one class here whose action text, taglist, differs from its class name and which lists
     * response keys.
     */
    public static class BEATS {
        public static final String URL = BASE_URL + "sr_beats.php";

        public static class INPUT{
            public static final String ACTION_BEATS = "taglist";
        }

        public static class OUTPUT {
            public static final String COUNT="count";
            /**
             * Same tags text as the input keys in EDITVIDEO and POST_VIDEO.
             */
            public static final String TAGS = "tags";
        }
    }

    /**
     * ACCEPT and DENY share URL, key set and output key, so their action texts are the only
     * difference between the two requests.
     */
    public static class ACCEPT {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_ACCEPT_REQUIEST = "confirmfollow";
            public static final String USER_ID = "user_id";
            public static final String ITEM_ID = "item_id";
            public static final String TYPE = "type";
            /**
             * noti_id is also the key that NOTIFICATION_DELETE sends.
             */
            public static final String NOTIFICATION_ID = "noti_id";
        }

        public static class OUTPUT {
            /**
             * A separate key from the top-level STATUS, whose text is status.
             */
            public static final String STATUS_CODE = "statuscode";
        }
    }

    /**
     * Mirrors ACCEPT entry for entry; a change to one key set should be matched in the other.
     */
    public static class DENY {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_DENY_REQUIEST = "denyfollow";
            public static final String USER_ID = "user_id";
            public static final String ITEM_ID = "item_id";
            public static final String TYPE = "type";
            public static final String NOTIFICATION_ID = "noti_id";
        }

        public static class OUTPUT {
            public static final String STATUS_CODE = "statuscode";
        }
    }

    /**
     * Reuses the action text of SEARCHVIDEO on the same URL, but unlike SEARCHVIDEO it also
     * declares the keys read from the response.
     */
    public static class BEATS_VIDEO {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_BEATS = "searchvideos";
            public static final String FIELD_NAME = "fieldname";
            public static final String KEY = "key";
            public static final String PAGE = "page";
            public static final String USER_ID = "user_id";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }

        /**
         * Mixes paging keys such as count and totalpage with keys for video fields, counters and
         * flags; TOTAL_PAGES has the same text as NOTIFICATION.OUTPUT.TOTAL_PAGE.
         */
        public static class OUTPUT {
            public static final String COUNT="count";
            public static final String VIDEO_ID="video_id";
            public static final String TITLE="title";
            public static final String IMAGE_PATH="image_path";
            public static final String DESCRIPTION ="description";
            public static final String DURATION ="duration";
            public static final String VIDEO_URL = "video_url";
            public static final String TAGS = "tags";
            public static final String TIME_STAMP = "time_stamp";
            public static final String USER_ID = "user_id";
            public static final String FULL_NAME = "full_name";
            public static final String VIDEOS ="videos";
            public static final String IS_FEATURED ="is_featured";
            public static final String USER_IMAGE ="user_image";
            public static final String IS_LIKE ="is_like";
            public static final String IS_FOLLOW ="is_follow";
            public static final String EMBED_CODE = "embed_code";
            public static final String IS_STREAM = "is_stream";
            public static final String TOTAL_DISLIKE="total_dislike";
            public static final String TOTAL_LIKE="total_like";
            public static final String TOTAL_COMMENT="total_comment";
            public static final String IN_PROCESS="in_process";
            public static final String TOTAL_PAGES="totalpage";
            public static final String CAN_REPORT="can_report";
        }
    }

    /**
     * Paged by user and page; its OUTPUT holds the keys for the notification fields.
     */
    public static class NOTIFICATION {
        public static final String URL = BASE_URL + "sr_user.php";
        public static class INPUT {
            public static final String ACTION_USER_NOTIFICATION = "usernotifications";
            public static final String USER_ID = "user_id";
            public static final String PAGE = "page";

        }
        public static class OUTPUT {
            /**
             * totalpage and count repeat texts also used in BEATS_VIDEO.OUTPUT.
             */
            public static final String TOTAL_PAGE = "totalpage";
            public static final String NOTIFICATION= "notifications";
            public static final String COUNT = "count";
            public static final String NOTIFICATION_ID = "notification_id";
            public static final String OWNER_USER_ID = "owner_user_id";
            public static final String ITEM_ID = "item_id";
            public static final String TIME_STAMP = "time_stamp";
            public static final String LANGUAGE_ID = "language_id";
            public static final String IS_SEEN = "is_seen";
            public static final String VIMEO_VIDEO_URLS = "vimeo_video_urls";
            public static final String FULL_NAME = "full_name";
            public static final String USER_NAME = "user_name";
            public static final String USER_IMAGE = "user_image";
            public static final String TYPE_ID = "type_id";
            public static final String FINAL_NODULE = "final_module";
            public static final String USER_SERVER_ID = "user_server_id";
            public static final String USER_GROUP_ID = "user_group_id";
            public static final String LINK = "link";
            public static final String THUMBNAIL_IMAGE = "thumbnail_image";
            public static final String COMMENT_TYPE_ID = "comment_type_id";
            public static final String IS_INVISIBLE = "is_invisible";
            public static final String COMMENT_PARENT_ID = "comment_parent_id";
            public static final String PROFILE_PAGE_ID = "profile_page_id";
            public static final String TOTAL_EXTRA = "total_extra";
            public static final String ICON = "icon";
            public static final String GENDER = "gender";
            public static final String IS_FOLLOW = "is_follow";
            public static final String USER_ID = "user_id";
            /**
             * Same text as the top-level API.MESSAGE; within this OUTPUT class the simple name
             * MESSAGE means this field, which hides the outer one.
             */
            public static final String MESSAGE = "message";
            public static final String ITEAM_USER_ID = "item_user_id";
        }
    }

    /**
     * Sends the user key with noti_id, the same text ACCEPT and DENY use for NOTIFICATION_ID.
     */
    public static class NOTIFICATION_DELETE {
        public static final String URL = BASE_URL + "sr_user.php";
        public static class INPUT {
            public static final String ACTION_NOTIFICATION_DELETE = "deletenotifications";
            public static final String USERID = "user_id";
            public static final String NOTI_ID = "noti_id";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Several constant names add a VIDEO_ prefix the wire text lacks, such as VIDEO_DURATION for
     * duration and VIDEO_IMAGE_PATH for image_path, matching keys read back through
     * BEATS_VIDEO.OUTPUT.
     */
    public static class POST_VIDEO {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_POST_VIDEO = "postvideo";
            public static final String USER_ID = "user_id";
            public static final String VIDEO_TITLE = "video_title";
            public static final String VIDEO_DESCRIPTION = "video_description";
            public static final String VIDEO_DURATION = "duration";
            public static final String VIDEO_IMAGE_PATH = "image_path";
            public static final String VIDEO_TAGS = "tags";
            public static final String PRIVATE_VIDEO = "private_video";
            public static final String VIDEO_ID = "video_id";
            public static final String VIDEO_URLS = "video_urls";
            public static final String VIDEO_URI = "video_uri";
        }
        public static class OUTPUT {
        }
    }

    /**
     * First of three classes on the audio script, with AUDIO_OF_THE_WEEK and AUDIO_POST_LIKE.
     */
    public static class POST_AUDIO {
        public static final String URL = BASE_URL + "sr_audio.php";
        public static class INPUT{
            /**
             * This nested ACTION hides API.ACTION inside POST_AUDIO.INPUT, so code there that
             * writes ACTION gets postaudio; the key name must then be written as API.ACTION.
             */
            public static final String ACTION = "postaudio";
            public static final String USER_ID = "user_id";
            public static final String AUDIO_TITLE = "audio_title";
            public static final String AUDIO_DESCRIPTION = "audio_description";
            public static final String AUDIO = "audio";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Paged like HOMEFEED, with a user key and image size but no week or sort keys.
     */
    public static class HIGHLIGHT_WEEKS {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_HIGHLIGHT_WEEKS = "highlightweeks";
            public static final String USER_ID = "user_id";
            public static final String PAGE = "page";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Names a range through weekstart and weekend keys alongside paging and image size.
     */
    public static class HIGHLIGHT_VIDEOS {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_HIGHLIGHT_VIDEOS = "highlightvideos";
            public static final String WEEKEND = "weekend";
            public static final String WEEKSTART = "weekstart";
            public static final String USER_ID = "user_id";
            public static final String PAGE = "page";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Sends position, week, month and year together in one request, unlike MONTH_LIST and
     * WEEK_LIST which send parts of that set.
     */
    public static class WINNERS_GALLERY {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_WINNERS_GALLERY = "winnersgallery";
            public static final String POSITION = "position";
            public static final String WEEK = "week";
            public static final String MONTH = "month";
            public static final String YEAR = "year";
            public static final String USER_ID = "user_id";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }
        public static class OUTPUT {
        }
    }

    /**
     * MONTH_LIST and WEEK_LIST post the same action text to the same URL; WEEK_LIST only adds a
     * month key, and both send fetchtype.
     */
    public static class MONTH_LIST {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_MONTH_LIST = "winnersgallerymonthweek";
            public static final String FETCHTYPE = "fetchtype";
            public static final String YEAR = "year";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Same as MONTH_LIST plus MONTH, whose text matches WINNERS_GALLERY's month key.
     */
    public static class WEEK_LIST {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_WEEK_LIST = "winnersgallerymonthweek";
            public static final String FETCHTYPE = "fetchtype";
            public static final String YEAR = "year";
            public static final String MONTH = "month";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Sends only the user key with the action on the audio script.
     */
    public static class AUDIO_OF_THE_WEEK {
        public static final String URL = BASE_URL + "sr_audio.php";
        public static class INPUT{
            public static final String ACTION_AUDIO_OF_THE_WEEK = "weekaudio";
            public static final String USER_ID = "user_id";
        }
        public static class OUTPUT {
        }
    }

    /**
     * The audio counterpart of POSTLIKE, naming audio_id where POSTLIKE names video_id.
     */
    public static class AUDIO_POST_LIKE {
        public static final String URL = BASE_URL + "sr_audio.php";
        public static class INPUT{
            public static final String ACTION_AUDIO_POST_LIKE = "audiopostlike";
            public static final String USER_ID = "user_id";
            public static final String AUDIO_ID = "audio_id";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Carries just the user key; NOTIFICATION on the same script returns the notifications
     * themselves, page by page.
     */
    public static class UNSEEN_NOTIFICATION_DATA {
        public static final String URL = BASE_URL + "sr_user.php";
        public static class INPUT{
            public static final String ACTION_UNSEEN_NOTIFICATION = "unseennotificationcount";
            public static final String USERID = "user_id";
        }
        public static class OUTPUT {
        }
    }

    /**
     * The only class on the cmspages script; its page key shares the text page with the paging
     * keys elsewhere.
     */
    public static class CMS_PAGE {
        public static final String URL = BASE_URL + "sr_cmspages.php";
        public static class INPUT{
            public static final String ACTION_CMS_PAGE = "cmscontent";
            public static final String PAGE = "page";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Needs no keys beyond the action text.
     */
    public static class COUNT_DOWN_TIMER {
        public static final String URL = BASE_URL + "sr_beats.php";
        public static class INPUT{
            public static final String ACTION_COUNT_DOWN_TIMER = "countdowntimer";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Sends only user_id to the authentication script.
     */
    public static class LOGOUT {
        public static final String URL = BASE_URL + "sr_authentication.php";
        public static class INPUT{
            public static final String ACTION_LOGOUT = "logout";
            public static final String USERID = "user_id";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Same shape as LOGOUT, differing only in action text.
     */
    public static class UPDATE_TERMS_CHECK {
        public static final String URL = BASE_URL + "sr_authentication.php";
        public static class INPUT{
            public static final String ACTION_UPDATE_TERMS_CHECK = "updatetermscheck";
            public static final String USERID = "user_id";
        }
        public static class OUTPUT {
        }
    }
    /**
     * BLOCK_USER and UNBLOCK_USER send the same login_user_id and user_id pair; only their action
     * texts differ.
     */
    public static class BLOCK_USER {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_BLOCK_USER = "blockuser";
            public static final String LOGIN_USERID = "login_user_id";
            public static final String USERID = "user_id";
        }
        public static class OUTPUT {
        }
    }

    public static class UNBLOCK_USER {
        public static final String URL = BASE_URL + "sr_user.php";

        public static class INPUT{
            public static final String ACTION_UNBLOCK_USER = "unblockuser";
            public static final String LOGIN_USERID = "login_user_id";
            public static final String USERID = "user_id";
        }
        public static class OUTPUT {
        }
    }
    /**
     * Send, receive and chat-list operations share the messages script; SEND_MESSAGE_ALL repeats
     * this key set under another action.
     */
    public static class SEND_MESSAGE {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_SEND_MESSAGE = "send ";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";
            public static final String MESSAGE = "message";
            public static final String TYPE = "type";
            public static final String VIDEO_ID = "video_id";
        }
        public static class OUTPUT {
        }
        /**
         * Lists video and text as the texts defined alongside the type key; SEND_MESSAGE_ALL
         * declares its own copy, so a change here does not reach it.
         */
        public static class MESSAGETYPE {
            public static final String MESSAGE_TYPE_VIDEO = "video";
            public static final String MESSAGE_TYPE_TEXT = "text";
        }
    }
    /**
     * Same keys and type texts as SEND_MESSAGE, declared again in full.
     */
    public static class SEND_MESSAGE_ALL {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_SEND_MESSAGE = "sendall";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";
            public static final String MESSAGE = "message";
            public static final String TYPE = "type";
            public static final String VIDEO_ID = "video_id";
        }
        public static class OUTPUT {
        }
        public static class MESSAGETYPE {
            public static final String MESSAGE_TYPE_VIDEO = "video";
            public static final String MESSAGE_TYPE_TEXT = "text";
        }
    }

    /**
     * Sends from_id and cursor keys together with the sender and receiver pair used by the send
     * operations.
     */
    public static class RECEIVE_MESSAGE {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_RECEIVE_MESSAGE = "detail ";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";
            public static final String FROM_ID = "from_id";
            public static final String CURSOR = "cursor";
            public static final String VIDEO_IMAGE_SIZE = "video_image_size";
        }
        public static class OUTPUT {
        }
        /**
         * Shares its simple name with the top-level MESSAGE field; from outside, reach these texts
         * as RECEIVE_MESSAGE.MESSAGE.MESSAGE_NEXT.
         */
        public static class MESSAGE {
            public static final String MESSAGE_NEXT = "next";
            public static final String MESSAGE_PREV = "prev";
        }
    }
    /**
     * A paged list on the messages script; the field name ACTION_CHAT_LIST recurs in the classes
     * below with a different text in each.
     */
    public static class USER_LIST {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "chatlist ";
            public static final String USER_ID = "user_id";
            public static final String PAGE = "page";
        }
        public static class OUTPUT {
        }
    }

    /**
     * Has the same URL and action text as FOLLOWERS but no page key and no OUTPUT class, so
     * references to NEW_MESSAGE.OUTPUT do not compile.
     */
    public static class NEW_MESSAGE {
        public static final String URL = BASE_URL + "sr_follow.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "follower";
            public static final String USER_ID = "user_id";
            public static final String LOGIN_USER_ID = "login_user_id";
        }
    }

    /**
     * Paged by user on the messages script; like the message-request classes below, it declares no
     * OUTPUT class.
     */
    public static class MESSAGE_REQUEST {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "request";
            public static final String USER_ID = "user_id";
            public static final String PAGE = "page";
        }
    }

    /**
     * Sends only the user key, where MESSAGE_REQUEST_DECLINE names a sender and receiver pair.
     */
    public static class MESSAGE_REQUEST_DECLINE_ALL {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "rejectall";
            public static final String USER_ID = "user_id";
        }
    }

    /**
     * Same URL, action text and keys as FOLLOW, so the request it builds is identical to a follow
     * request.
     */
    public static class MESSAGE_REQUEST_ALLOW {
        public static final String URL = BASE_URL + "sr_follow.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "follow";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";
        }
    }

    /**
     * Same keys as MESSAGE_REQUEST_ALLOW but on the messages script with the action text reject.
     */
    public static class MESSAGE_REQUEST_DECLINE {
        public static final String URL = BASE_URL + "sr_messages.php";

        public static class INPUT{
            public static final String ACTION_CHAT_LIST = "reject";
            public static final String FROM_USER_ID = "from_user_id";
            public static final String TO_USER_ID = "to_user_id";
        }
    }
}
