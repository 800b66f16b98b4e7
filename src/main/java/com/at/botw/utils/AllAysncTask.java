/*
 * Runs one HTTP request per instance on AsyncTask's background thread and hands the raw response
 * string to a caller-supplied callback on the UI thread. Each constructor stores the request URL,
 * name/value pairs and HTTP method, plus one callback interface and sometimes an extra value that
 * is passed back to that callback unchanged. The integer returnType drives both halves: in
 * doInBackground it picks multipart upload (3, 4, 25) or WebAPIRequest, and in onPostExecute it
 * selects which stored callback and method receive the result. Callers must pair returnType with
 * the constructor whose callback that case calls. A mismatch leaves the needed field null, and the
 * catch in onPostExecute absorbs the resulting exception.
 */
package com.at.botw.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.at.botw.R;
import com.at.botw.interfaces.AudioWeekResponse;
import com.at.botw.interfaces.BackgroundRapsResponse;
import com.at.botw.interfaces.BeatsResponse;
import com.at.botw.interfaces.BeatsVideosResponse;
import com.at.botw.interfaces.BlockUnblockUserResponse;
import com.at.botw.interfaces.ChangePasswordResponse;
import com.at.botw.interfaces.ChatResponse;
import com.at.botw.interfaces.CmsPageResponse;
import com.at.botw.interfaces.CommentResponse;
import com.at.botw.interfaces.CountDownResponse;
import com.at.botw.interfaces.DeleteVideoResponse;
import com.at.botw.interfaces.EditProfileResponse;
import com.at.botw.interfaces.EditVideoResponse;
import com.at.botw.interfaces.FollowUnfollowResponse;
import com.at.botw.interfaces.FollowerFollowingDataResponse;
import com.at.botw.interfaces.HallOfFameResponse;
import com.at.botw.interfaces.HighlightVideosResponse;
import com.at.botw.interfaces.HighlightWeeksResponse;
import com.at.botw.interfaces.HomefeedAllStarLeagueResponse;
import com.at.botw.interfaces.HomefeedProLeagueResponse;
import com.at.botw.interfaces.HomefeedResponse;
import com.at.botw.interfaces.LikeUnlikeAudioResponse;
import com.at.botw.interfaces.LikeUnlikeResponse;
import com.at.botw.interfaces.LoginResponse;
import com.at.botw.interfaces.LogoutResponse;
import com.at.botw.interfaces.MessageRequestAllowResponse;
import com.at.botw.interfaces.MessageRequestDeclineAllResponse;
import com.at.botw.interfaces.MessageRequestDeclineResponse;
import com.at.botw.interfaces.NotificationResponse;
import com.at.botw.interfaces.ProfileDataResponse;
import com.at.botw.interfaces.ReceiveChatResponse;
import com.at.botw.interfaces.RegistrationResponse;
import com.at.botw.interfaces.ReportResponse;
import com.at.botw.interfaces.SearchfeedResponse;
import com.at.botw.interfaces.UpdateTermsCheckResponse;
import com.at.botw.interfaces.UploadAudioResponse;
import com.at.botw.interfaces.UploadVideoResponse;
import com.at.botw.interfaces.UserListResponse;
import com.at.botw.interfaces.VideoLikesDataResponse;
import com.at.botw.interfaces.WinnersGalleryResponse;
import com.at.botw.models.AudioData;
import com.at.botw.models.Beat;
import com.at.botw.remote.entities.Comment;

import cz.msebera.android.httpclient.NameValuePair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AllAysncTask extends AsyncTask<String, Void, String> {

    private boolean flagSilent;
    /**
     * Used for the network check, for the error helpers and to read the app name string used as
     * the error title.
     */
    private Context context;
    /**
     * Overwritten by every constructor, so -1 is never seen at run time. A value with no case in
     * onPostExecute makes a non-empty response produce no callback and no error.
     */
    private int returnType = -1;
    /**
     * Holds the full request URL, not just a path. On the multipart path its spaces are replaced
     * in place, so the field keeps the encoded form afterward.
     */
    private String urlExtension;
    /**
     * In the multipart path, the values under the keys "user_image" and "audio" are read as local
     * file paths, and every other pair becomes a plain form field.
     */
    private ArrayList<NameValuePair> inputData;
    /**
     * Passed only to WebAPIRequest. The multipart path for types 3, 4 and 25 ignores it.
     */
    private String httpMethod;
    /**
     * Forwarded to the month and week list callbacks (cases 36 and 37). It stays false unless the
     * WinnersGalleryResponse constructor that takes it is used.
     */
    private boolean flagInitial = false;

    /**
     * Each of these three starts null and is set only by the constructor that takes it. It is
     * returned unchanged alongside the result: the Comment for cases 12 and 28, the Beat for case
     * 13 and the AudioData for case 35.
     */
    private Comment comment = null;
    private Beat beat = null;
    private AudioData audioData = null;

    /**
     * Only case 2 reads it, calling resultForgotPassword.
     */
    private LoginResponse loginResponse;
    /**
     * When true, the offline path calls handleErrorCodeRedirect instead of handleErrorCode. Only
     * the LoginResponse constructor that takes the flag sets it.
     */
    private boolean flagSilentLogin;
    private RegistrationResponse registrationResponse;
    private EditProfileResponse editProfileResponse;
    private ChangePasswordResponse changePasswordResponse;
    /**
     * Shared by cases 6 (profile data) and 9 (raps).
     */
    private ProfileDataResponse profileDataResponse;
    /**
     * One callback serves three cases: 7 for followers, 8 for following and 51 for blockers.
     */
    private FollowerFollowingDataResponse followerFollowingDataResponse;
    /**
     * Serves cases 16, 40 and 43, each of which calls a different result method.
     */
    private HomefeedResponse homefeedResponse;
    private HomefeedAllStarLeagueResponse homefeedAllStarLeagueResponse;
    private HomefeedProLeagueResponse homefeedProLeagueResponse;
    private LikeUnlikeResponse likeUnlikeResponse;
    private LikeUnlikeAudioResponse likeUnlikeAudioResponse;
    private CommentResponse commentResponse;
    /**
     * Serves case 15 without an id, and cases 32, 33 and 48 with notificationId.
     */
    private NotificationResponse notificationResponse;
    /**
     * Null unless the NotificationResponse constructor with an id is used. Cases 32, 33 and 48
     * pass it through even when it is null.
     */
    private String notificationId = null;
    /**
     * Cases 17, 18 and 19 call video, user and tag-video search results on this one callback.
     */
    private SearchfeedResponse searchfeedResponse;
    /**
     * Case 20 delivers report categories and case 21 the submit result.
     */
    private ReportResponse reportResponse;
    private EditVideoResponse editVideoResponse;
    private BeatsResponse beatsResponse;
    private BeatsVideosResponse beatsVideosResponse;
    private UploadAudioResponse uploadAudioResponse;
    private UploadVideoResponse uploadVideoResponse;
    private FollowUnfollowResponse followUnfollowResponse;
    /**
     * Case 29 gives the gallery, and cases 36 and 37 give month and week lists together with
     * flagInitial.
     */
    private WinnersGalleryResponse winnersGalleryResponse;
    private HighlightWeeksResponse highlightWeeksResponse;
    private HighlightVideosResponse highlightVideosResponse;
    private AudioWeekResponse audioWeekResponse;

    /**
     * Passed back in case 27 (follow/unfollow) and case 50 (unblock).
     */
    private String userID;
    /**
     * Passed back with userID in case 27, so the callback receives the same flag it was built
     * with.
     */
    private boolean flagForFollow;
    private DeleteVideoResponse deleteVideoResponse;
    /**
     * Read in onPostExecute only by case 39, which forwards it to resultDeleteVideo.
     */
    private String videoId;
    private LogoutResponse logoutResponse;
    private UpdateTermsCheckResponse updateTermsCheckResponse;
    private BackgroundRapsResponse backgroundRapsResponse;
    private CmsPageResponse cmsPageResponse;
    private VideoLikesDataResponse videoLikesDataResponse;
    private CountDownResponse countDownResponse;
    /**
     * Case 49 calls resultBlockUser with the result only, and case 50 calls resultUnblockUser with
     * userID.
     */
    private BlockUnblockUserResponse blockUnblockUserResponse;
    private UserListResponse mUserListResponse;
    private ChatResponse mChatResponse;
    /**
     * Used by case 54, and by case 55, which calls the overload with an extra true argument.
     */
    private ReceiveChatResponse mReceiveChatResponse;
    private HallOfFameResponse hallOfFameResponse;
    private MessageRequestDeclineResponse declineResponse;
    private MessageRequestDeclineAllResponse declineAllResponse;
    private MessageRequestAllowResponse allowResponse;

    /**
     * Every constructor follows this shape: it sets the shared request fields and one callback
     * field and leaves all the others null. Here the callback is read only by case 34, so
     * returnType must be 34. Any other value reaches a case whose callback field is null, and its
     * exception is caught in onPostExecute.
     */
    public AllAysncTask(Context context, int returnType, AudioWeekResponse audioWeekResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.audioWeekResponse = audioWeekResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 41, which calls resultBackgroundRaps.
     */
    public AllAysncTask(Context context, int returnType, BackgroundRapsResponse backgroundRapsResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.backgroundRapsResponse = backgroundRapsResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 23.
     */
    public AllAysncTask(Context context, int returnType, BeatsResponse beatsResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.beatsResponse = beatsResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 24.
     */
    public AllAysncTask(Context context, int returnType, BeatsVideosResponse beatsVideosResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.beatsVideosResponse = beatsVideosResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Leaves userID null, so use it with case 49. Case 50 would pass a null userID to
     * resultUnblockUser.
     */
    public AllAysncTask(Context context, int returnType, BlockUnblockUserResponse blockUnblockUserResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.blockUnblockUserResponse = blockUnblockUserResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Stores userID for case 50, which returns it with the unblock result.
     */
    public AllAysncTask(Context context, int returnType, BlockUnblockUserResponse blockUnblockUserResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String userID) {
        this.context = context;
        this.returnType = returnType;
        this.blockUnblockUserResponse = blockUnblockUserResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.userID = userID;
    }

    /**
     * Pairs with case 5.
     */
    public AllAysncTask(Context context, int returnType, ChangePasswordResponse changePasswordResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.changePasswordResponse = changePasswordResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 52, the send-message result.
     */
    public AllAysncTask(Context context, int returnType, ChatResponse mChatResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.mChatResponse = mChatResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 42.
     */
    public AllAysncTask(Context context, int returnType, CmsPageResponse cmsPageResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.cmsPageResponse = cmsPageResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Leaves comment null. Cases 12 and 28 would then hand a null Comment to the callback.
     */
    public AllAysncTask(Context context, int returnType, CommentResponse commentResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.commentResponse = commentResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Use with case 12 or 28, both of which return this Comment with the result.
     */
    public AllAysncTask(Context context, int returnType, CommentResponse commentResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, Comment comment) {
        this.context = context;
        this.returnType = returnType;
        this.commentResponse = commentResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.comment = comment;
    }

    /**
     * Pairs with case 46.
     */
    public AllAysncTask(Context context, int returnType, CountDownResponse countDownResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.countDownResponse = countDownResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 39, which returns videoId to resultDeleteVideo.
     */
    public AllAysncTask(Context context, int returnType, DeleteVideoResponse deleteVideoResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String videoId) {
        this.context = context;
        this.returnType = returnType;
        this.deleteVideoResponse = deleteVideoResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.videoId = videoId;
    }

    /**
     * Serves case 4, which is sent as multipart with a possible "user_image" file, and case 14,
     * which goes through WebAPIRequest.
     */
    public AllAysncTask(Context context, int returnType, EditProfileResponse editProfileResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.editProfileResponse = editProfileResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 22.
     */
    public AllAysncTask(Context context, int returnType, EditVideoResponse editVideoResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String videoId) {
        this.context = context;
        this.returnType = returnType;
        this.editVideoResponse = editVideoResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.videoId = videoId;
    }

    /**
     * Pairs with case 27. userID and flagForFollow come back unchanged with the result.
     */
    public AllAysncTask(Context context, int returnType, FollowUnfollowResponse followUnfollowResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String userID, boolean flagForFollow) {
        this.context = context;
        this.returnType = returnType;
        this.followUnfollowResponse = followUnfollowResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.userID = userID;
        this.flagForFollow = flagForFollow;
    }

    /**
     * Serves cases 7, 8 and 51. The returnType alone picks which of the three result methods runs.
     */
    public AllAysncTask(Context context, int returnType, FollowerFollowingDataResponse followerFollowingDataResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.followerFollowingDataResponse = followerFollowingDataResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 56.
     */
    public AllAysncTask(Context context, int returnType, HallOfFameResponse hallOfFameResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.hallOfFameResponse = hallOfFameResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 31.
     */
    public AllAysncTask(Context context, int returnType, HighlightVideosResponse highlightVideosResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.highlightVideosResponse = highlightVideosResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 30.
     */
    public AllAysncTask(Context context, int returnType, HighlightWeeksResponse highlightWeeksResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.highlightWeeksResponse = highlightWeeksResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 80.
     */
    public AllAysncTask(Context context, int returnType, HomefeedAllStarLeagueResponse homefeedAllStarLeagueResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        Log.d("HOOMEFEED All Star", "Constructor");
        this.context = context;
        this.returnType = returnType;
        this.homefeedAllStarLeagueResponse = homefeedAllStarLeagueResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 81.
     */
    public AllAysncTask(Context context, int returnType, HomefeedProLeagueResponse homefeedProLeagueResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        Log.d("HOOMEFEED PRO", "Constructor");
        this.context = context;
        this.returnType = returnType;
        this.homefeedProLeagueResponse = homefeedProLeagueResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Serves cases 16, 40 and 43.
     */
    public AllAysncTask(Context context, int returnType, HomefeedResponse homefeedResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        Log.d("HOOMEFEED", "Constructor");
        this.context = context;
        this.returnType = returnType;
        this.homefeedResponse = homefeedResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        // Calls toString on inputData, so this constructor throws NullPointerException at
        // construction when inputData is null.
        System.out.println("inputdata HOOMEFEED" + inputData.toString());
    }

    /**
     * Pairs with case 35, which passes the AudioData back with the result.
     */
    public AllAysncTask(Context context, int returnType, LikeUnlikeAudioResponse likeUnlikeAudioResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, AudioData audioData) {
        this.context = context;
        this.returnType = returnType;
        this.likeUnlikeAudioResponse = likeUnlikeAudioResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.audioData = audioData;
    }

    /**
     * Pairs with case 13, which passes the Beat back with the result.
     */
    public AllAysncTask(Context context, int returnType, LikeUnlikeResponse likeUnlikeResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, Beat beat) {
        this.context = context;
        this.returnType = returnType;
        this.likeUnlikeResponse = likeUnlikeResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.beat = beat;
    }

    /**
     * Pairs with case 2. flagSilentLogin stays false, so going offline uses the plain error
     * handler.
     */
    public AllAysncTask(Context context, int returnType, LoginResponse loginResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.loginResponse = loginResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * The boolean comes before httpMethod here, unlike every other constructor, so swapped
     * arguments still compile only if the types line up. Setting it true makes the offline path
     * call handleErrorCodeRedirect.
     */
    public AllAysncTask(Context context, int returnType, LoginResponse loginResponse, String urlExtension, ArrayList<NameValuePair> inputData, boolean flagSilentLogin, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.loginResponse = loginResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.flagSilentLogin = flagSilentLogin;
    }

    /**
     * Pairs with case 47.
     */
    public AllAysncTask(Context context, int returnType, LogoutResponse logoutResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.logoutResponse = logoutResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 58.
     */
    public AllAysncTask(Context context, int returnType, MessageRequestAllowResponse allowResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.allowResponse = allowResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 57.
     */
    public AllAysncTask(Context context, int returnType, MessageRequestDeclineAllResponse declineAllResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.declineAllResponse = declineAllResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 59.
     */
    public AllAysncTask(Context context, int returnType, MessageRequestDeclineResponse declineResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.declineResponse = declineResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Use with case 15. notificationId stays null.
     */
    public AllAysncTask(Context context, int returnType, NotificationResponse notificationResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.notificationResponse = notificationResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Use with case 32, 33 or 48, all of which pass notificationId back to the callback.
     */
    public AllAysncTask(Context context, int returnType, NotificationResponse notificationResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String notificationId) {
        this.context = context;
        this.returnType = returnType;
        this.notificationResponse = notificationResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.notificationId = notificationId;
    }

    /**
     * Serves case 6 and case 9.
     */
    public AllAysncTask(Context context, int returnType, ProfileDataResponse profileDataResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.profileDataResponse = profileDataResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Serves cases 54 and 55.
     */
    public AllAysncTask(Context context, int returnType, ReceiveChatResponse mReceiveChatResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.mReceiveChatResponse = mReceiveChatResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 3, which is sent as multipart. A "user_image" pair is uploaded as a file
     * part when the path exists.
     */
    public AllAysncTask(Context context, int returnType, RegistrationResponse registrationResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.registrationResponse = registrationResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Serves cases 20 and 21.
     */
    public AllAysncTask(Context context, int returnType, ReportResponse reportResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, String videoId) {
        this.context = context;
        this.returnType = returnType;
        this.reportResponse = reportResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.videoId = videoId;
    }

    /**
     * Serves cases 17, 18 and 19.
     */
    public AllAysncTask(Context context, int returnType, SearchfeedResponse searchfeedResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        Log.d("SEARCHFEED", "Constructor " + returnType);
        this.context = context;
        this.returnType = returnType;
        this.searchfeedResponse = searchfeedResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 45.
     */
    public AllAysncTask(Context context, int returnType, UpdateTermsCheckResponse updateTermsCheckResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.updateTermsCheckResponse = updateTermsCheckResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 25, which is sent as multipart. An "audio" pair is uploaded as a file part
     * when the path exists.
     */
    public AllAysncTask(Context context, int returnType, UploadAudioResponse uploadAudioResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.uploadAudioResponse = uploadAudioResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 26. That type is not in the multipart set, so it goes through WebAPIRequest
     * like the rest.
     */
    public AllAysncTask(Context context, int returnType, UploadVideoResponse uploadVideoResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.uploadVideoResponse = uploadVideoResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 53.
     */
    public AllAysncTask(Context context, int returnType, UserListResponse mUserListResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.mUserListResponse = mUserListResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Pairs with case 44.
     */
    public AllAysncTask(Context context, int returnType, VideoLikesDataResponse videoLikesDataResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.videoLikesDataResponse = videoLikesDataResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Serves case 29. If used for 36 or 37, flagInitial is passed as false.
     */
    public AllAysncTask(Context context, int returnType, WinnersGalleryResponse winnersGalleryResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod) {
        this.context = context;
        this.returnType = returnType;
        this.winnersGalleryResponse = winnersGalleryResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
    }

    /**
     * Use with case 36 or 37 to pass a chosen flagInitial to the month or week list callback.
     */
    public AllAysncTask(Context context, int returnType, WinnersGalleryResponse winnersGalleryResponse, String urlExtension, ArrayList<NameValuePair> inputData, String httpMethod, boolean flagInitial) {
        this.context = context;
        this.returnType = returnType;
        this.winnersGalleryResponse = winnersGalleryResponse;
        this.urlExtension = urlExtension;
        this.inputData = inputData;
        this.httpMethod = httpMethod;
        this.flagInitial = flagInitial;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // If an exception is thrown before a value is assigned, this empty string reaches
        // onPostExecute, which then stops the dialog and reports error code 0.
        String resultServer = "";
        try {
            // No request is attempted when UtilsBotw.isNetworkAvailable returns false. The marker
            // string set below routes onPostExecute to its offline branch.
            if (UtilsBotw.isNetworkAvailable(context)) {
                // registration, edit profile and audio upload are sent as multipart
                if (returnType == 3 || returnType == 4 || returnType == 25) {
                    // Only spaces are encoded. For example, "…/a b" becomes "…/a%20b", and other
                    // reserved characters pass through unchanged.
                    urlExtension = urlExtension.replaceAll(" ", "%20");
                    MultipartUtility multipart = new MultipartUtility(urlExtension, "UTF-8");
                    // getQuery builds a form-encoded copy of the pairs only for this printed line.
                    // The request itself sends each pair as a separate multipart part.
                    System.out.println("robin " + urlExtension + getQuery(inputData));
                    for (int i = 0; i < inputData.size(); i++) {
                        String keyName = inputData.get(i).getName();
                        String value = inputData.get(i).getValue();
                        // The key match is exact and case-sensitive. If the path does not exist,
                        // the part is silently left out and the request is still sent without it.
                        if (keyName.equals("user_image") || keyName.equals("audio")) {
                            File file = new File(value);
                            if (file.exists())
                                multipart.addFilePart(keyName, file);
                        } else {
                            multipart.addFormField(keyName, value);
                        }
                    }
                    // The returned lines are joined with nothing between them, so the callback
                    // receives one continuous string.
                    List<String> response = multipart.finish();
                    for (String line : response) {
                        resultServer += line;
                    }
                } else {
                    // Every returnType other than 3, 4 and 25 goes through this call, using the
                    // stored method and pairs.
                    resultServer = WebAPIRequest.performRequestAsString(urlExtension, httpMethod, inputData);
                }
            } else {
                // This marker is compared exactly in onPostExecute. Any change must be made in
                // both places.
                resultServer = "EC9001";
            }
        } catch (Exception e) {
            // The exception is swallowed, and whatever resultServer holds at this point, usually
            // the empty string, is returned.
            e.printStackTrace();
        }
        return resultServer;
    }

    /**
     * Builds "name=value" pairs joined by "&", with both parts URL-encoded as UTF-8 and a null
     * value written as empty. For example, [("q","a b"),("n",null)] gives "q=a+b&n=". An empty
     * list gives "".
     */
    private static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // Suppresses the separator before the first pair, so the output never starts with "&".
        boolean first = true;
        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue() != null ? pair.getValue() : "", "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Runs on the UI thread after doInBackground, so the callbacks and dialog helpers called here
     * run on the UI thread too.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // The offline marker is checked first and reported with code 9001. The progress dialog
            // is stopped after the error is shown.
            if (result.equals("EC9001")) {
                if (flagSilentLogin) {
                    UtilsBotw.handleErrorCodeRedirect(context, 9001, context.getString(R.string.app_name));
                } else {
                    UtilsBotw.handleErrorCode(context, 9001, context.getString(R.string.app_name));
                }
                UtilsBotw.stopProgressDialog();
            } else if (result != null && !result.equalsIgnoreCase("")) {

                // The switch has no default. On this success branch the dialog is not stopped
                // here, and an unmatched returnType leaves the result undelivered.
                switch (returnType) {

                    // Calls resultForgotPassword on the login callback.
                    case 2:
                        loginResponse.resultForgotPassword(result);
                        break;

                    // Reached after the multipart upload path in doInBackground.
                    case 3:
                        registrationResponse.resultRegistration(result);
                        break;

                    // Also a multipart type. Case 14 uses the same callback with a different
                    // method.
                    case 4:
                        editProfileResponse.resultEditProfile(result);
                        break;

                    case 5:
                        changePasswordResponse.resultChangePassword(result);
                        break;

                    case 6:
                        profileDataResponse.resultProfileData(result);
                        break;

                    // Cases 7 and 8 share the follower callback and differ only in the method
                    // called.
                    case 7:
                        followerFollowingDataResponse.resultFollowers(result);
                        break;

                    case 8:
                        followerFollowingDataResponse.resultFollowing(result);
                        break;

                    case 9:
                        profileDataResponse.resultRaps(result);
                        break;

                    case 14:
                        editProfileResponse.resultProfileData(result);
                        break;

                    case 16:
                        Log.d("HomeFeed n Filter : ", "FEEDRESULT");
                        homefeedResponse.resultHomefeed(result);
                        break;

                    // Cases 80 and 81 each have their own callback type and constructor.
                    case 80:
                        homefeedAllStarLeagueResponse.resultHomefeedAllStarLeague(result);
                        break;

                    case 81:
                        homefeedProLeagueResponse.resultHomefeedProLeague(result);
                        break;

                    // Returns the Beat given at construction, which is null if another constructor
                    // was used.
                    case 13:
                        likeUnlikeResponse.resultLikeUnlike(result, beat);
                        break;

                    case 35:
                        likeUnlikeAudioResponse.resultLikeUnlikeAudioResponse(result, audioData);
                        break;

                    // Cases 12 and 28 both return the stored Comment, once for like/post and once
                    // for delete.
                    case 12:
                        commentResponse.resultCommentLikePost(result, comment);
                        break;

                    case 28:
                        commentResponse.resultCommentDelete(result, comment);
                        break;

                    case 15:
                        notificationResponse.resultNotification(result);
                        break;

                    // Cases 32, 33 and 48 pass notificationId through. Built without an id, they
                    // pass null.
                    case 32:
                        notificationResponse.resultNotificationRequestAccept(result, notificationId);
                        break;

                    case 33:
                        notificationResponse.resultNotificationRequestDeny(result, notificationId);
                        break;

                    case 48:
                        notificationResponse.resultNotificationDelete(result, notificationId);
                        break;

                    // Cases 17 to 19 differ only in which search method receives the result.
                    case 17:
                        searchfeedResponse.resultSearchVideo(result);
                        break;

                    case 18:
                        searchfeedResponse.resultSearchUser(result);
                        break;

                    case 19:
                        searchfeedResponse.resultSearchTagVideo(result);
                        break;

                    case 20:
                        reportResponse.resultReportCategory(result);
                        break;

                    case 21:
                        reportResponse.resultReportSubmit(result);
                        break;

                    case 22:
                        editVideoResponse.resultEditVideo(result);
                        break;

                    case 23:
                        beatsResponse.resulBeats(result);
                        break;

                    case 24:
                        beatsVideosResponse.resultBeatsVideo(result);

                        break;
                    // Reached after the multipart upload path.
                    case 25:
                        uploadAudioResponse.resultUploadAudio(result);
                        break;

                    case 26:
                        uploadVideoResponse.resultUploadVideo(result);
                        break;

                    // Returns userID and flagForFollow exactly as they were given to the
                    // constructor.
                    case 27:
                        followUnfollowResponse.resultFollowUnfollow(result, userID, flagForFollow);
                        break;

                    case 29:
                        winnersGalleryResponse.resultWinnersGallery(result);
                        break;

                    case 30:
                        highlightWeeksResponse.resultHighlightWeeks(result);
                        break;

                    case 31:
                        highlightVideosResponse.resultHighlightVideos(result);
                        break;

                    case 34:
                        audioWeekResponse.resultAudioWeek(result);
                        break;

                    // Cases 36 and 37 forward flagInitial, which is false unless set by its
                    // constructor.
                    case 36:
                        winnersGalleryResponse.resultMonthList(result, flagInitial);
                        break;

                    case 37:
                        winnersGalleryResponse.resultWeekList(result, flagInitial);
                        break;

                    // Returns the videoId given to the DeleteVideoResponse constructor.
                    case 39:
                        deleteVideoResponse.resultDeleteVideo(result, videoId);
                        break;

                    case 47:
                        logoutResponse.resultLogout(result);
                        break;
                    case 45:
                        updateTermsCheckResponse.resultUpdateTermsCheck(result);
                        break;

                    // Cases 40 and 43 reuse the home feed callback for two other result methods.
                    case 40:
                        homefeedResponse.resultUnseenNotification(result);
                        break;

                    case 41:
                        backgroundRapsResponse.resultBackgroundRaps(result);
                        break;

                    case 42:
                        cmsPageResponse.resultCmsPage(result);
                        break;

                    case 43:
                        homefeedResponse.resultGetVideoUrls(result);
                        break;

                    case 44:
                        videoLikesDataResponse.resultVideoLikes(result);
                        break;

                    case 46:
                        countDownResponse.resultCountDown(result);
                        break;

                    case 49:
                        blockUnblockUserResponse.resultBlockUser(result);
                        break;

                    // Returns userID, so this case needs the BlockUnblockUserResponse constructor
                    // that takes it.
                    case 50:
                        blockUnblockUserResponse.resultUnblockUser(result, userID);
                        break;

                    case 51:
                        followerFollowingDataResponse.resultBlockers(result);
                        break;

                    case 52:
                        mChatResponse.resultSeneMessage(result);
                        break;

                    case 53:
                        mUserListResponse.resultUserListResponse(result);
                        break;

                    case 54:
                        mReceiveChatResponse.resultReceiveMessage(result);
                        break;

                    // Same callback as case 54, but calls the overload with true as the extra
                    // argument.
                    case 55:
                        mReceiveChatResponse.resultReceiveMessage(result, true);
                        break;

                    case 56:
                        hallOfFameResponse.resultHallOfFame(result);
                        break;

                    case 57:
                        declineAllResponse.resultDeclineAllResponse(result);
                        break;

                    case 58:
                        allowResponse.resultAllowResponse(result);
                        break;

                    case 59:
                        declineResponse.resultDeclineResponse(result);
                        break;
                }
            } else {
                UtilsBotw.stopProgressDialog();
                UtilsBotw.handleErrorCode(context, 0, context.getString(R.string.app_name));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilsBotw.stopProgressDialog();
        }
    }
}
