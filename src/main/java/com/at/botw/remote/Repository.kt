/*
 * Exposes each backend call as a one-line method that forwards its arguments to the current api
 * and returns the resulting Flowable unchanged. Nothing here subscribes, picks a scheduler, maps
 * errors or caches, so callers own threading and error handling. A few methods add a fixed
 * argument or reorder arguments on the way through, as noted where they do.
 */
package com.at.botw.remote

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

import io.reactivex.Flowable

import okhttp3.MultipartBody

object Repository {

    /**
     * Read at each call rather than captured, so assigning another ApiBOTW here redirects every
     * later call, while Flowables already returned keep the old instance.
     */
    var api: ApiBOTW = Api.apiBOTW

    /**
     * Nullable request bodies are passed through as is; this layer never checks for null.
     */
    fun registration(body: RegistrationReq?): Flowable<RegistrationResp> =
        api.registration(body)

    fun registrationFacebook(body: RegistrationFacebookReq?): Flowable<RegistrationResp> =
        api.registrationFacebook(body)

    /**
     * Takes the user id first and the body second, while sendConfirMobile below takes them the
     * other way round; each matches the order of its api method.
     */
    fun confirMobile(user_id: String?, body: ConfirmMobileReq?): Flowable<ConfirmMobileResp> =
        api.confirMobile(user_id, body)

    fun sendConfirMobile(body: VerifyResendMobileReq?, user_id: String?): Flowable<ResponseBase> =
        api.sendConfirMobile(body, user_id)


    /**
     * Both login paths return the same LoginResp type, so callers can handle password and Facebook
     * sign-in results alike.
     */
    fun login(body: LoginReq?): Flowable<LoginResp> =
        api.login(body)

    fun loginFacebook(body: LoginFacebookReq?): Flowable<LoginResp> =
        api.loginFacebook(body)


    fun logout(): Flowable<ResponseBase> = api.logout()

    fun updateUser(body: User?): Flowable<ResponseBase> = api.updateUser(body)

    fun updatePhone(body: UpdatePhoneReq?): Flowable<ResponseBase> = api.updatePhone(body)

    fun getUser(user_id: String?): Flowable<UserResp> = api.getUser(user_id)


    fun getPage(name: String?): Flowable<PageResp> = api.getPage(name)

    /**
     * The viewed seconds travel as a String, so callers convert any number before calling.
     */
    fun videoViewedEvent(video_id: String?, sec: String?): Flowable<ResponseBase> =
        api.videoViewedEvent(video_id, sec)


    fun getCountDown(): Flowable<CountDownResp> = api.getCountDown()


    fun deleteUserPhoto(user_id: String?): Flowable<ResponseBase> =
        api.deleteUserPhoto(user_id)


    /**
     * Unlike most ids here, image_id is a Long.
     */
    fun updateUserPhoto(user_id: String?, image_id: Long?): Flowable<ResponseBase> =
        api.updateUserPhoto(user_id, image_id)


    /**
     * positions is an Int here but a String in the leaderboard calls, while limit and page are
     * Strings in both.
     */
    fun getHomeFeed(positions: Int?, limit: String?, page: String?): Flowable<HomeFeedResp> =
        api.getHomeFeed(positions, limit, page)

    /**
     * Passes the literal "my" ahead of the caller's arguments; callers cannot choose another
     * value.
     */
    fun getHomeFeedMe(positions: Int?, limit: String?, page: String?): Flowable<HomeFeedResp> =
        api.getHomeFeedMe("my", positions, limit, page)


    fun getHallOfFameWeek(week: String?): Flowable<HallofFameWeekResp> =
        api.getHallOfFameWeek(week)


    fun getTopFun(limit: String?, page: String?): Flowable<HomeFeedResp> =
        api.getTopFun(limit, page)


    fun getLeaderBoard(positions: String?, limit: String?, page: String?): Flowable<HomeFeedResp> =
        api.getLeaderBoard(positions, limit, page)

    /**
     * Here "my" goes second, after positions, following api.getLeaderBoardMe rather than
     * getHomeFeedMe's order.
     */
    fun getLeaderBoardMe(
        positions: String?,
        limit: String?,
        page: String?
    ): Flowable<HomeFeedResp> =
        api.getLeaderBoardMe(positions, "my", limit, page)


    fun getProfileVideos(
        user_id: String?,
        limit: String?,
        page: String?
    ): Flowable<ProfileVideosResp> =
        api.getProfileVideos(user_id, limit, page)


    fun getHomeData(
        limit: String? = null,
        page: String? = null
    ): Flowable<HomeDataResp> =
        api.getHomeData()


    fun getReportList(): Flowable<ReportListResp> = api.getReportList()


    fun getVideosByWeek(
        lastWeek: Int?,
        videosPerWeek: Int?,
        numWeeks: Int?
    ): Flowable<VideosByWeekResp> =
        api.getVideosByWeek(lastWeek, videosPerWeek, numWeeks)

    fun getVideosForChosenWeek(
        weekNumber: Int?,
        page: Int?,
        limit: Int?
    ): Flowable<VideosForChosenWeekResp> =
        api.getVideosForChosenWeek(weekNumber, page, limit)


    /**
     * Ids and paging values are Longs for notifications, while the unread-count calls below take
     * an Int user id and markAsReadNotifications a String, so callers convert to the type each
     * method expects.
     */
    fun getNotifications(
        user_id: Long?,
        page: Long?,
        limit: Long?
    ): Flowable<NotificationsResp> =
        api.getNotifications(user_id, page, limit)

    fun getUserBeats(
        user_id: Int?
    ): Flowable<UserBeatsResp> =
        api.getUserBeats(user_id)

    fun likeBeats(
        user_id: Int?,
        audio_id: Int?
    ): Flowable<ResponseBase> =
        api.likeBeats(user_id, audio_id)

    fun markAsReadNotifications(user_id: String?): Flowable<ResponseBase> =
        api.markAsReadNotifications(user_id)


    fun getUnreadMessages(
        user_id: Int?
    ): Flowable<UnreadMessagesResp> =
        api.getUnreadMessages(user_id)

    fun getUnreadNotifications(
        user_id: Int?
    ): Flowable<UnreadMessagesResp> =
        api.getUnreadNotifications(user_id)


    /**
     * Both values are forwarded untouched; renaming refferer would break any caller that passes it
     * by name.
     */
    fun getVimeoVideo(url: String?, refferer: String?): Flowable<ResponseBase> =
        api.getVimeoVideo(url, refferer)


    /**
     * Like and unlike for videos and comments take the target id first and the user id second; the
     * video pair returns LikeUnlikeVideoResp, the comment pair LikeUnlikeCommentResp.
     */
    fun likeVideo(videoId: String?, userId: String?): Flowable<LikeUnlikeVideoResp> =
        api.likeVideo(videoId, userId)


    fun likeComment(commentId: String?, userId: String?): Flowable<LikeUnlikeCommentResp> =
        api.likeComment(commentId, userId)


    fun unlikeComment(commentId: String?, userId: String?): Flowable<LikeUnlikeCommentResp> =
        api.unlikeComment(commentId, userId)


    /**
     * Follow and unfollow take only the target user id.
     */
    fun followUser(userId: String?): Flowable<ResponseBase> = api.followUser(userId)

    fun unfollowUser(userId: String?): Flowable<ResponseBase> = api.unfollowUser(userId)


    fun unlikeVideo(videoId: String?, userId: String?): Flowable<LikeUnlikeVideoResp> =
        api.unlikeVideo(videoId, userId)


    /**
     * sendCommentReq is the only request body typed as non-null, so Kotlin callers must build one.
     */
    fun sendComment(sendCommentReq: SendCommentReq): Flowable<SendCommentResp> =
        api.sendComment(sendCommentReq)


    fun sendReport(req: SendReportReq?): Flowable<ResponseBase> = api.sendReport(req)


    /**
     * page and limit are non-null Strings here, unlike most paging parameters in this object.
     */
    fun getComments(
        videoId: String?,
        page: String,
        limit: String
    ): Flowable<CommentsResp> =
        api.getComments(videoId, page, limit)


    /**
     * The arguments reach api.getUsersLiked as video_id, limit, page, not in this method's own
     * order, so callers pass page second and the swap happens here.
     */
    fun getUsersLiked(
        video_id: String?,
        page: String?,
        limit: String?
    ): Flowable<LikedVideoResp> =
        api.getUsersLiked(video_id, limit, page)


    fun getSecToken(video_id: String?): Flowable<SecViewTokenResp> =
        api.getSecToken(video_id)


    fun deleteComment(commentId: String?): Flowable<ResponseBase> =
        api.deleteComment(commentId)


    /**
     * Privacy and edit changes both address the video by its id and carry their own request
     * object.
     */
    fun changeVideoPrivacy(
        video_id: String?,
        videoPrivacy: VideoPrivacyReq?
    ): Flowable<ResponseBase> =
        api.changeVideoPrivacy(video_id, videoPrivacy)


    fun editVideo(
        video_id: String?,
        videoEdit: VideoEditReq?
    ): Flowable<ResponseBase> =
        api.editVideo(video_id, videoEdit)


    fun deleteVideo(video_id: String?): Flowable<ResponseBase> =
        api.deleteVideo(video_id)

    fun deleteAudio(id: String?): Flowable<ResponseBase> =
        api.deleteAudio(id)


    fun getVideoById(video_id: String?): Flowable<GetVideoByIdResp> =
        api.getVideoById(video_id)


    /**
     * The file arrives already packed as a MultipartBody.Part; this layer neither builds nor
     * checks it.
     */
    fun uploadVideo(file: MultipartBody.Part?, body: UploadVideoBody?): Flowable<ResponseBase> =
        api.uploadVideo(file, body)


    /**
     * The page travels apart from the search body, so paging needs only a new page value with the
     * same request object.
     */
    fun searchVideos(body: SearchVideosReq?, page: String?): Flowable<SearchVideosResp> =
        api.searchVideos(body, page)


    fun searchUsers(body: SearchUsersReq?, page: String?): Flowable<SearchUsersResp> =
        api.searchUsers(body, page)


    /**
     * Both password steps take the same RestorePasswordReq; only the second adds the token, passed
     * by name so api's parameter order does not matter.
     */
    fun requestToRestorePassword(body: RestorePasswordReq?): Flowable<ResponseBase> =
        api.requestToRestorePassword(body)


    fun restorePassword(body: RestorePasswordReq?, token: String?): Flowable<ResponseBase> =
        api.restorePassword(body = body, token = token)


    /**
     * blockUser returns BlockUserResp while unblockUser returns a plain ResponseBase; both take
     * the blocker id before the blocked id.
     */
    fun blockUser(blockerId: Long?, blockedId: Long?): Flowable<BlockUserResp> =
        api.blockUser(blockerId, blockedId)


    fun unblockUser(blockerId: Long?, blockedId: Long?): Flowable<ResponseBase> =
        api.unblockUser(blockerId, blockedId)


    /**
     * The three list calls share one shape: a Long user id, then Int page and limit, each
     * forwarded in that order.
     */
    fun getFollowersList(
        userId: Long?,
        page: Int?,
        limit: Int?
    ): Flowable<GetFollowersResp> = api.getFollowersList(userId, page, limit)


    fun getFollowingList(
        userId: Long?,
        page: Int?,
        limit: Int?
    ): Flowable<GetFollowingResp> = api.getFollowingList(userId, page, limit)


    fun getBlockersList(
        userId: Long?,
        page: Int?,
        limit: Int?
    ): Flowable<GetBlockersResp> = api.getBlockersList(userId, page, limit)


}
