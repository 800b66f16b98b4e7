/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation at runtime and turns each annotated method into a request whose path, query,
 * headers and body come from its arguments. Most methods return an RxJava Flowable, so the
 * Retrofit instance needs an RxJava call adapter, plus a converter for the entity types used as
 * bodies and responses. sendSms and getSms return a plain Call instead, which the caller runs with
 * execute or enqueue. Paths without a leading slash resolve under the base URL's path, while paths
 * that start with a slash replace it and hang off the host root. Kotlin default arguments, such as
 * the version string, the "me" filter and the device_ip header map, are filled in at the call
 * site, not by Retrofit.
 */
package com.at.botw.remote

import com.at.botw.models.SmsRecieveModel
import com.at.botw.models.SmsSendModel
import com.at.botw.remote.entities.BlockUserResp
import com.at.botw.remote.entities.CommentsResp
import com.at.botw.remote.entities.ConfirmMobileReq
import com.at.botw.remote.entities.ConfirmMobileResp
import com.at.botw.remote.entities.CountDownResp
import com.at.botw.remote.entities.GetBlockersResp
import com.at.botw.remote.entities.GetFollowersResp
import com.at.botw.remote.entities.GetFollowingResp
import com.at.botw.remote.entities.GetVideoByIdResp
import com.at.botw.remote.entities.HallofFameWeekResp
import com.at.botw.remote.entities.HomeDataResp
import com.at.botw.remote.entities.HomeFeedResp
import com.at.botw.remote.entities.ImageUploadResp
import com.at.botw.remote.entities.LikeUnlikeCommentResp
import com.at.botw.remote.entities.LikeUnlikeVideoResp
import com.at.botw.remote.entities.LikedVideoResp
import com.at.botw.remote.entities.LoginFacebookReq
import com.at.botw.remote.entities.LoginReq
import com.at.botw.remote.entities.LoginResp
import com.at.botw.remote.entities.NotificationsResp
import com.at.botw.remote.entities.PageResp
import com.at.botw.remote.entities.ProfileVideosResp
import com.at.botw.remote.entities.RegistrationFacebookReq
import com.at.botw.remote.entities.RegistrationReq
import com.at.botw.remote.entities.RegistrationResp
import com.at.botw.remote.entities.ReportListResp
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.RestorePasswordReq
import com.at.botw.remote.entities.SearchUsersReq
import com.at.botw.remote.entities.SearchUsersResp
import com.at.botw.remote.entities.SearchVideosReq
import com.at.botw.remote.entities.SearchVideosResp
import com.at.botw.remote.entities.SecViewTokenResp
import com.at.botw.remote.entities.SendCommentReq
import com.at.botw.remote.entities.SendCommentResp
import com.at.botw.remote.entities.SendReportReq
import com.at.botw.remote.entities.UnreadMessagesResp
import com.at.botw.remote.entities.UpdatePhoneReq
import com.at.botw.remote.entities.UploadVideoBody
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.UserBeatsResp
import com.at.botw.remote.entities.UserResp
import com.at.botw.remote.entities.VerifyResendMobileReq
import com.at.botw.remote.entities.VideoEditReq
import com.at.botw.remote.entities.VideoPrivacyReq
import com.at.botw.remote.entities.VideosByWeekResp
import com.at.botw.remote.entities.VideosForChosenWeekResp
import com.at.botw.utils.UtilsBotw

import io.reactivex.Flowable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiBOTW {

    /**
     * The id is URL-encoded into a single path segment, so a slash inside it does not add a level
     * to the path.
     */
    @Headers("Content-Type:application/json")
    @GET("user/{user_id}")
    fun getUser(@Path("user_id") user_id: String?): Flowable<UserResp>

    /**
     * Leading slash: with a base URL ending in /api/, this resolves to /page/x at the host root
     * rather than /api/page/x, unlike getUser.
     */
    @Headers("Content-Type:application/json")
    @GET("/page/{name}")
    fun getPage(@Path("name") name: String?): Flowable<PageResp>

    /**
     * limit and page travel as strings and a null one is dropped from the query; version is always
     * sent as "1.2.2" unless the caller passes another value.
     */
    @Headers("Content-Type:application/json")
    @GET("/video/user/{user_id}")
    fun getProfileVideos(@Path("user_id") user_id: String?,
                         @Query("limit") limit: String?,
                         @Query("page") page: String?,
                         @Query("version") version: String = "1.2.2"
    ): Flowable<ProfileVideosResp>

    @Headers("Content-Type:application/json")
    @GET("video/{video_id}")
    fun getVideoById(@Path("video_id") video_id: String?): Flowable<GetVideoByIdResp>

    /**
     * Same user/leaderboard path as getTopFunLeaderBoard, but relative, and the body is read as
     * HomeFeedResp.
     */
    @Headers("Content-Type:application/json")
    @GET("user/leaderboard")
    fun getTopFun(@Query("limit") limit: String?,
                  @Query("page") page: String?,
                  @Query("version") version: String = "1.2.2"
    ): Flowable<HomeFeedResp>

    /**
     * allstar is sent as-is, for example allstar=1&limit=10&page=2&version=1.2.2; a null allstar
     * drops that key.
     */
    @Headers("Content-Type:application/json")
    @GET("video/list")
    fun getHomeFeed(@Query("allstar") allstar: Int?,
                    @Query("limit") limit: String?,
                    @Query("page") page: String?,
                    @Query("version") version: String = "1.2.2"
    ): Flowable<HomeFeedResp>

    /**
     * filter comes first and has a default, so Kotlin callers who want the default must pass
     * allstar, limit and page by name; the request then adds filter=me on the same video/list path
     * as getHomeFeed.
     */
    @Headers("Content-Type:application/json")
    @GET("video/list")
    fun getHomeFeedMe(@Query("filter") filter: String = "me",
                      @Query("allstar") allstar: Int?,
                      @Query("limit") limit: String?,
                      @Query("page") page: String?,
                      @Query("version") version: String = "1.2.2"
    ): Flowable<HomeFeedResp>


    /**
     * FormUrlEncoded makes Retrofit send the three fields as an application/x-www-form-urlencoded
     * body, and the key goes in a header; all are non-null Strings, so Kotlin callers cannot leave
     * any of them out.
     */
    @FormUrlEncoded
    @POST ("start")
    fun sendSms( @Header("X-Authy-API-Key") authorization:String,@Field("via")  via:String,
                 @Field ("phone_number")	phone_number:String,
                 @Field ("country_code")	country_code:String):Call<SmsSendModel>


    /**
     * Uses the same key header as sendSms, but the phone data and the code go in the query string
     * of a GET.
     */
    @GET ("check")
    fun getSms( @Header("X-Authy-API-Key") authorization:String,
                @Query("country_code") country_code:String,
                @Query("phone_number")	phone_number:String,
                @Query("verification_code")	verification_code	:String ):Call<SmsRecieveModel>


    /**
     * The value for the type segment comes from the parameter named video_id, because Retrofit
     * matches on the annotation name; filter=me is added as in getHomeFeedMe.
     */
    @Headers("Content-Type:application/json")
    @GET("video/leaderboard/{type}")
    fun getLeaderBoardMe(@Path("type") video_id: String?,
                         @Query("filter") filter: String = "me",
                         @Query("limit") limit: String?,
                         @Query("page") page: String?,
                         @Query("version") version: String = "1.2.2"
    ): Flowable<HomeFeedResp>

    @Headers("Content-Type:application/json")
    @GET("video/leaderboard/{type}")
    fun getLeaderBoard(@Path("type") video_id: String?,
                       @Query("limit") limit: String?,
                       @Query("page") page: String?,
                       @Query("version") version: String = "1.2.2"
    ): Flowable<HomeFeedResp>

    /**
     * Absolute path to the same endpoint as getTopFun, with a non-null Long user_id query, and the
     * body is read as NotificationsResp; when the base URL has a path of its own, the two methods
     * reach different URLs.
     */
    @Headers("Content-Type:application/json")
    @GET("/user/leaderboard")
    fun getTopFunLeaderBoard(@Query("user_id") user_id: Long
    ): Flowable<NotificationsResp>

    @Headers("Content-Type:application/json")
    @GET("audio/user/{user_id}")
    fun getUserBeats(
            @Path("user_id") user_id: Int?
    ): Flowable<UserBeatsResp>

    /**
     * The caller builds the part, including its name, filename and content type. A null file adds
     * no part, and OkHttp refuses to build a multipart body with zero parts, so the request fails.
     */
    @Multipart
    @POST("image")
    fun mediaFilesPostRx(@Part file: MultipartBody.Part?): Flowable<ImageUploadResp>


    @DELETE("audio/{audio_id}")
    @Headers("Content-Type:application/json")
    fun deleteAudio(
        @Path("audio_id") audio_id: String? //audio id
    ): Flowable<ResponseBase>

    @DELETE("user/{user_id}/image")
    @Headers("Content-Type:application/json")
    fun deleteUserPhoto(
            @Path("user_id") user_id: String?
    ): Flowable<ResponseBase>

    /**
     * Both ids go in the path; because PUT requires a body and none is declared, Retrofit sends an
     * empty one.
     */
    @PUT("user/{user_id}/image/{image_id}")
    @Headers("Content-Type:application/json")
    fun updateUserPhoto(
            @Path("user_id") user_id: String?,
            @Path("image_id") image_id: Long?
    ): Flowable<ResponseBase>

    /**
     * Query keys follow parameter order, and null values are dropped: (12, null, 20) requests
     * video/explore/12?limit=20.
     */
    @Headers("Content-Type:application/json")
    @GET("video/explore/{week_no}")
    fun getVideosForChosenWeek(
            @Path("week_no") weekNumber: Int?,
            @Query("page") page: Int?,
            @Query("limit") limit: Int?
    ): Flowable<VideosForChosenWeekResp>

    /**
     * All three values are optional; calling getVideosByWeek(null, null, null) sends a bare
     * video/explore with no query string.
     */
    @Headers("Content-Type:application/json")
    @GET("video/explore")
    fun getVideosByWeek(
            @Query("last_week") lastWeek: Int?,
            @Query("videos_per_week") videosPerWeek: Int?,
            @Query("num_weeks") numWeeks: Int?
    ): Flowable<VideosByWeekResp>

    @Headers("Content-Type:application/json")
    @GET("halloffame/{week}")
    fun getHallOfFameWeek(
            @Path("week") week: String?
    ): Flowable<HallofFameWeekResp>

    /**
     * Unlike the feeds above, limit and page default to "0", so a bare call sends
     * limit=0&page=0&version=1.2.2 rather than omitting them.
     */
    @Headers("Content-Type:application/json")
    @GET("homebeats")
    fun getHomeData(
            @Query("limit") limit: String = "0",
            @Query("page") page: String = "0",
            @Query("version") version: String = "1.2.2"
    ): Flowable<HomeDataResp>

    /**
     * The leading slash makes this call, and sendComment below, resolve from the host root, as
     * getPage does.
     */
    @Headers("Content-Type:application/json")
    @POST("/report/send")
    fun sendReport(
        @Body body: SendReportReq?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("/comment")
    fun sendComment(
            @Body body: SendCommentReq
    ): Flowable<SendCommentResp>

    /**
     * page and limit are non-null Strings here, so Kotlin callers must always send both.
     */
    @Headers("Content-Type:application/json")
    @GET("comment/video/{video_id}")
    fun getComments(
            @Path("video_id") video_id: String?,
            @Query("page") page: String,
            @Query("limit") limit: String,
            @Query("version") version: String = "1.2.2"
    ): Flowable<CommentsResp>

    @Headers("Content-Type:application/json")
    @GET("notification/user/{user_id}")
    fun getNotifications(
            @Path("user_id") user_id: Long?,
            @Query("page") page: Long?,
            @Query("limit") limit: Long?
    ): Flowable<NotificationsResp>

    @Headers("Content-Type:application/json")
    @POST("user/register")
    fun registration(
            @Body body: RegistrationReq?
    ): Flowable<RegistrationResp>

    @Headers("Content-Type:application/json")
    @POST("user/fb_register")
    fun registrationFacebook(
            @Body body: RegistrationFacebookReq?
    ): Flowable<RegistrationResp>

    @Headers("Content-Type:application/json")
    @POST("auth/login")
    fun login(
            @Body body: LoginReq?
    ): Flowable<LoginResp>

    @Headers("Content-Type:application/json")
    @POST("auth/fb_login")
    fun loginFacebook(
            @Body body: LoginFacebookReq?
    ): Flowable<LoginResp>

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @Headers("Content-Type:application/json")
    @POST("auth/logout")
    fun logout(): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("user/{user_id}/follow")
    fun followUser(
            @Path("user_id") userId: String?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("user/{user_id}/unfollow")
    fun unfollowUser(
        @Path("user_id") userId: String?
    ): Flowable<ResponseBase>

    /**
     * The acting user's id is passed in the path next to the comment id, not in a body.
     */
    @Headers("Content-Type:application/json")
    @POST("comment/{comment_id}/like/{user_id}")
    fun likeComment(
        @Path("comment_id") comment_id: String?,
        @Path("user_id") userId: String?
    ): Flowable<LikeUnlikeCommentResp>

    /**
     * The default map is built at every call that omits it, and that is when
     * UtilsBotw.getLocalIpAddress() runs. Passing a map replaces the default entirely, so
     * device_ip is present only if the caller's map includes it. A null key or value inside the
     * map makes Retrofit throw IllegalArgumentException.
     */
    @Headers("Content-Type:application/json")
    @POST("video/{video_id}/like/{user_id}")
    fun likeVideo(
            @Path("video_id") videoId: String?,
            @Path("user_id") userId: String?,
            @HeaderMap headers: Map<String, String> = mapOf("device_ip" to UtilsBotw.getLocalIpAddress())
    ): Flowable<LikeUnlikeVideoResp>


    /**
     * Path values are matched by name, not by position, so likeBeats(7, 42) requests
     * audio/42/like/7 even though user_id is listed first.
     */
    @Headers("Content-Type:application/json")
    @POST("audio/{audio_id}/like/{user_id}")
    fun likeBeats(
            @Path("user_id") user_id: Int?,
            @Path("audio_id") audio_id: Int?,
            @HeaderMap headers: Map<String, String> = mapOf("device_ip" to UtilsBotw.getLocalIpAddress())
    ): Flowable<ResponseBase>

    /**
     * Unlike likeVideo, this call adds no device_ip header.
     */
    @Headers("Content-Type:application/json")
    @POST("video/{video_id}/unlike/{user_id}")
    fun unlikeVideo(
        @Path("video_id") videoId: String?,
        @Path("user_id") userId: String?
    ): Flowable<LikeUnlikeVideoResp>

    @Headers("Content-Type:application/json")
    @POST("comment/{comment_id}/unlike/{user_id}")
    fun unlikeComment(
        @Path("comment_id") comment_id: String?,
        @Path("user_id") userId: String?
    ): Flowable<LikeUnlikeCommentResp>

    /**
     * The first argument is the user who blocks and the second is the user being blocked, matching
     * their order in the path.
     */
    @Headers("Content-Type:application/json")
    @POST("user/{blocker_id}/block/{blocked_id}")
    fun blockUser(
        @Path("blocker_id") blockerId: Long?,
        @Path("blocked_id") blockedId: Long?
    ): Flowable<BlockUserResp>

    @Headers("Content-Type:application/json")
    @POST("user/{blocker_id}/unblock/{blocked_id}")
    fun unblockUser(
        @Path("blocker_id") blockerId: Long?,
        @Path("blocked_id") blockedId: Long?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @GET("user/{user_id}/followers")
    fun getFollowersList(
            @Path("user_id") userId: Long?,
            @Query("page") page: Int?,
            @Query("limit") limit: Int?
    ): Flowable<GetFollowersResp>

    @Headers("Content-Type:application/json")
    @GET("user/{user_id}/following")
    fun getFollowingList(
        @Path("user_id") userId: Long?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Flowable<GetFollowingResp>

    @Headers("Content-Type:application/json")
    @GET("user/{user_id}/blocked")
    fun getBlockersList(
            @Path("user_id") userId: Long?,
            @Query("page") page: Int?,
            @Query("limit") limit: Int?
    ): Flowable<GetBlockersResp>

    @Headers("Content-Type:application/json")
    @POST("user/phone")
    fun updatePhone(
            @Body body: UpdatePhoneReq?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("user/phone_verify/{user_id}")
    fun confirMobile(
            @Path("user_id") user_id: String?,
            @Body body: ConfirmMobileReq?
    ): Flowable<ConfirmMobileResp>

    /**
     * The body comes before the path id in the parameter list; Retrofit does not care about the
     * order, but positional callers must follow it.
     */
    @Headers("Content-Type:application/json")
    @POST("user/phone_verify_resend/{user_id}")
    fun sendConfirMobile(
            @Body body: VerifyResendMobileReq?,
            @Path("user_id") user_id: String?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("user/profile")
    fun updateUser(
            @Body body: User?
    ): Flowable<ResponseBase>

    /**
     * Shares the RestorePasswordReq body type with requestToRestorePassword; here the token also
     * goes into the path, URL-encoded.
     */
    @Headers("Content-Type:application/json")
    @POST("user/restore_password/{token}")
    fun restorePassword(
            @Body body: RestorePasswordReq?,
            @Path("token") token: String?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @POST("user/request_restore_password")
    fun requestToRestorePassword(
            @Body key: RestorePasswordReq?
    ): Flowable<ResponseBase>

    /**
     * Search terms go in the POST body while page rides in the query, for example
     * user/search?page=2; a null page leaves the query out.
     */
    @Headers("Content-Type:application/json")
    @POST("user/search")
    fun searchUsers(
            @Body key: SearchUsersReq?,
            @Query("page") page: String?
    ): Flowable<SearchUsersResp>

    @Headers("Content-Type:application/json")
    @POST("video/search")
    fun searchVideos(
            @Body body: SearchVideosReq?,
            @Query("page") page: String?
    ): Flowable<SearchVideosResp>

    /**
     * Same video/{video_id}/view path as videoViewedEvent (which uses the absolute form), but sent
     * as a GET and read as SecViewTokenResp.
     */
    @Headers("Content-Type:application/json")
    @GET("video/{video_id}/view")
    fun getSecToken(
            @Path("video_id") video_id: String?
    ): Flowable<SecViewTokenResp>


    /**
     * A null sec leaves the X-Request-Signature header out rather than sending it empty.
     */
    @Headers("Content-Type:application/json")
    @POST("/video/{video_id}/view")
    fun videoViewedEvent(
            @Path("video_id") video_id: String?,
            @Header("X-Request-Signature") sec: String?
    ): Flowable<ResponseBase>

    /**
     * The video part is a prebuilt MultipartBody.Part carrying its own name, while data is named
     * here and turned into a part body by the converter. A null video leaves only the data part,
     * and if both are null the multipart body has no parts and the request fails.
     */
    @Multipart
    @POST("video")
    fun uploadVideo(
        @Part video: MultipartBody.Part?,
        @Part("data") data: UploadVideoBody?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @DELETE("video/{video_id}")
    fun deleteVideo(
            @Path("video_id") video_id: String?
    ): Flowable<ResponseBase>

    /**
     * editVideo and changeVideoPrivacy send the same PUT to video/{video_id}; only the body type,
     * and so the fields it serializes, tells them apart.
     */
    @Headers("Content-Type:application/json")
    @PUT("video/{video_id}")
    fun editVideo(
            @Path("video_id") video_id: String?,
            @Body videoEdit: VideoEditReq?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @PUT("video/{video_id}")
    fun changeVideoPrivacy(
            @Path("video_id") video_id: String?,
            @Body videoPrivacy: VideoPrivacyReq?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @DELETE("comment/{comment_id}")
    fun deleteComment(
            @Path("comment_id") commentId: String?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @GET("video/beatslikes/{video_id}")
    fun getUsersLiked(
        @Path("video_id") video_id: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Flowable<LikedVideoResp>

    /**
     * The unread-messages and unread-notifications calls both read their reply as
     * UnreadMessagesResp.
     */
    @Headers("Content-Type:application/json")
    @GET("message/unread/user/{user_id}")
    fun getUnreadMessages(
            @Path("user_id") user_id: Int?
    ): Flowable<UnreadMessagesResp>

    @Headers("Content-Type:application/json")
    @GET("notification/user/{user_id}/unread")
    fun getUnreadNotifications(
            @Path("user_id") user_id: Int?
    ): Flowable<UnreadMessagesResp>

    /**
     * A POST with only a path id, so the body is sent empty.
     */
    @Headers("Content-Type:application/json")
    @POST("notification/user/{user_id}/mark_as_read")
    fun markAsReadNotifications(
            @Path("user_id") user_id: String?
    ): Flowable<ResponseBase>

    @Headers("Content-Type:application/json")
    @GET("/countdowntimer")
    fun getCountDown(): Flowable<CountDownResp>

    @Headers("Content-Type:application/json")
    @GET("report/list")
    fun getReportList(): Flowable<ReportListResp>

    /**
     * A POST with no path: the url argument is the whole target, so an absolute URL bypasses the
     * base URL and a relative one resolves against it. A null referer drops the Referer header,
     * and the reply is still read as ResponseBase.
     */
    @Headers("Content-Type:application/json")
    @POST
    fun getVimeoVideo(@Url url: String?,
                      @Header("Referer") referer: String?): Flowable<ResponseBase>

}
