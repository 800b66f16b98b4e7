/*
 * Keeps the feed in one list, homeFeedList, shared by FeedAdapter's rows and the header pager's
 * MainPagerAdapter, so every load notifies both. onViewCreated builds the header and wires two
 * scroll paths into loadMoreFeed. It then starts the main data, first feed page, Pro League and
 * countdown requests. Only one ExoPlayer plays at a time through nowPlayingPlayer, and video
 * playback and the beat-of-the-week MediaPlayer stop each other. A main-thread ticker, posted in
 * onResume and removed in onPause, counts watched seconds and ticks the countdowns; the paused
 * time is subtracted on return.
 */
package com.at.botw.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.at.botw.Agreement2Activity
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.ReportActivity
import com.at.botw.adapters.LeagueAdapter
import com.at.botw.adapters.MainPagerAdapter
import com.at.botw.adapters.MainPagerListener
import com.at.botw.interfaces.OnToolbarClickListener
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.HomeFeedReq
import com.at.botw.remote.entities.HomeFeedResp
import com.at.botw.remote.entities.LikeUnlikeVideoReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.GetCountDownUseCase
import com.at.botw.usecases.GetHomeDataUseCase
import com.at.botw.usecases.GetHomeFeedUseCase
import com.at.botw.usecases.GetLeaderboardsUseCase
import com.at.botw.usecases.GetTopFunUseCase
import com.at.botw.usecases.LikeUnlikeVideoUseCase
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.ExoPlayerUtils
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.at.botw.videoplayer.DisableRecyclerView
import com.developer.filepicker.model.DialogConfigs
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONObject
import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Home tab: the week's battle videos (GetHomeFeedUseCase, paged) in the header's pager and in the list
 * below it, the countdown, the Pro League / All-Star League / Top Fan lists, and the beat of the week.
 */
class FragmentHomefeed : Fragment(), MainPagerListener, ClickMainAdapter, LeagueAdapter.LeagueItemClickListener {

    /**
     * Read and extended by the league next-page handlers; e.g.
     * AllStarsLeaderboardNextPageResultHandler adds each page to allStarLeagueList and to
     * leagueAdapter's list.
     */
    var allStarLeagueList: MutableList<Beat>? = null
    var proLeagueList: MutableList<Beat>? = null
    var topFanList: MutableList<Beat>? = null
    var leagueAdapter: LeagueAdapter? = null
    var watchedVideoCount = 0
    /**
     * The player that should be playing. FeedAdapter checks it when binding, and playVideo checks
     * it before starting a stream, so replacing or clearing it cancels a pending start.
     */
    internal var nowPlayingPlayer: SimpleExoPlayer? = null
    private var nowPlayingBeat: Beat? = null
    private var onWatchVideoListener: OnWatchVideoListener? = null

    private var botwApp: BOTWApp? = null
    private var currentUser: User? = null
    private var prefs: PrefsManager? = null
    private val homeFeedList = ArrayList<Beat>()
    /**
     * feedPage is the page last requested and feedTotalPages comes from the last response.
     * loadingFeed blocks a second request while one is out.
     */
    private var feedPage = 1
    private var feedTotalPages = 1L
    private var loadingFeed = false
    /**
     * The league tab shown; nextLeaguePage uses it to choose All-Star or Pro pages.
     */
    private var homeFeedType = HomeFeedType.ProLeague
    private var feedIsAllStars = false
    /**
     * Shared by all three league tabs and reset to 1 on each switch.
     */
    private var leaguePage = 1
    private var leagueTotalPages = 1L
    private var pagerAdapter: MainPagerAdapter? = null
    private var feedAdapter: FeedAdapter? = null
    private var header: View? = null
    /**
     * One instance shared by row votes and league votes.
     */
    private val likeUnlikeVideoUseCase = LikeUnlikeVideoUseCase()

    /**
     * Countdown seconds from GetCountDownUseCase. pausedAt is the elapsedRealtime of the last
     * onPause, or 0 when none is pending.
     */
    private var remainingSeconds = 0L
    private var topFanSeconds = 0L
    private var pausedAt = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    // Once a second: counts watched seconds of the playing video (the 30-second vote rule) and ticks the countdowns.
    private val ticker: Runnable = object : Runnable {
        override fun run() {
            // Recorded once per second of playback; canVote later asks getVideoSec for at least
            // 30.
            if (nowPlayingPlayer?.isPlaying == true) prefs?.putVideoKey(nowPlayingBeat)
            // remainingSeconds-- shows the current value, then counts down. At 0 the text keeps
            // its last value.
            if (remainingSeconds > 0) header?.findViewById<TextView>(R.id.countDownTimeTxt)?.text = remainingTimeText(remainingSeconds--)
            if (topFanSeconds > 0) header?.findViewById<TextView>(R.id.tvTopFanTimer)?.text = remainingTimeText(topFanSeconds--)
            // Reposts itself; only onPause's removeCallbacks ends the loop.
            mainHandler.postDelayed(this, 1000)
        }
    }

    private var musicMediaPlayer: MediaPlayer? = null
    /**
     * True while the audio should be playing. The prepared listener also checks it, so a stop
     * during async preparation keeps the audio silent.
     */
    private var isMusicPlayerStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        botwApp = requireActivity().application as BOTWApp
        prefs = botwApp?.prefs
        currentUser = prefs?.user
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.frag_homefeed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar(view)
        val recyclerView = view.findViewById<DisableRecyclerView>(R.id.mRecyclerView)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Inflated against the list but not attached; FeedAdapter shows it as row 0.
        val headerView = layoutInflater.inflate(R.layout.layout_count_down, recyclerView, false)
        header = headerView
        feedAdapter = FeedAdapter(this, headerView, homeFeedList)
        recyclerView.adapter = feedAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads ahead when the last visible row is one of the last two. E.g. with 11 rows
                // (header plus 10 beats), reaching row 9 requests the next page.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) loadMoreFeed()
            }
        })

        val pager = headerView.findViewById<ViewPager>(R.id.vp)
        // Gets the same homeFeedList instance as FeedAdapter, so feed results reach both views.
        pagerAdapter = MainPagerAdapter(homeFeedList, botwApp!!.firebaseAnalytics, requireActivity(), this, null, this)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping to another page stops what is playing, and reaching one of the last two
                // pages loads the next feed page; e.g. with 10 videos, page 8 does.
                pauseVideo()
                if (position >= homeFeedList.size - 2) loadMoreFeed()
            }
        })
        headerView.findViewById<RecyclerView>(R.id.leagueRecyclerView).layoutManager = LinearLayoutManager(context)
        headerView.findViewById<View>(R.id.proLeagueRl).setOnClickListener { showLeague(HomeFeedType.ProLeague) }
        headerView.findViewById<View>(R.id.allStarLeagueRl).setOnClickListener { showLeague(HomeFeedType.AllStarLeague) }
        headerView.findViewById<View>(R.id.topFanRl).setOnClickListener { showLeague(HomeFeedType.TopFun) }
        // The hall-of-fame title opens the winners of the finished weeks, the last one first.
        headerView.findViewById<View>(R.id.hallOfFameTitleTxt).setOnClickListener {
            // With week 5 stored, lastWeek is 4 for both the current week and the count; with no
            // stored week it is -1.
            val lastWeek = (prefs?.week ?: 0L).toInt() - 1
            val bundle = Bundle()
            bundle.putInt(HallOfFameFragment.KEY_CURRENT_WEEK, lastWeek)
            bundle.putInt(HallOfFameFragment.KEY_WEEK_COUNT, lastWeek)
            findNavController().navigate(R.id.fragmentHallOfFame, bundle)
        }

        val audioCell = view.findViewById<View>(R.id.llAudioCell)
        audioCell.findViewById<View>(R.id.llSpit).setOnClickListener { startRecordingScreenWithPermissionCheck() }

        feedPage = 1
        feedIsAllStars = false
        UtilsBotw.showProgressDialog(activity)
        loadMainData()
        initHomeVideoFeed()
        // feedIsAllStars was just set to false, so this loads only the Pro list and doesn't
        // request the feed a second time.
        showLeague(HomeFeedType.ProLeague)
        callCountDown()
        handleArguments()
        botwApp?.fbLogPageView(context)
    }

    private fun setUpToolBar(view: View) {
        val toolbar = view.findViewById<View>(R.id.tbHeader)
        // The toolbar layout is shared, and ?. skips ids this toolbar lacks.
        listOf(R.id.tvBack, R.id.tvLogout, R.id.ivSetting, R.id.tvBeats, R.id.tvInfo, R.id.ivHome, R.id.tvFilter, R.id.tvSend)
            .forEach { toolbar.findViewById<View>(it)?.visibility = View.GONE }
        toolbar.findViewById<View>(R.id.ivUploadBeat).apply { visibility = View.VISIBLE; setOnClickListener { onClickUploadBeat() } }
        toolbar.findViewById<View>(R.id.ivSearch).apply {
            visibility = View.VISIBLE
            setOnClickListener { findNavController().navigate(R.id.fragmentSearchfeed) }
        }
        toolbar.findViewById<View>(R.id.ivChat).apply { visibility = View.VISIBLE; setOnClickListener(OnToolbarClickListener(this@FragmentHomefeed)) }
    }

    /** TARGET_URL (a shared video) or a tapped push (NOTIFICATION_*) opens its screen once. */
    private fun handleArguments() {
        val args = arguments ?: return
        val videoId = args.getString("NOTIFICATION_VIDEO_ID")
        when (args.getString("NOTIFICATION_TYPE")) {
            "video_like", "video_featured" -> openVideo(videoId)
            "followervideopost" -> openVideo(args.getString("NOTIFICATION_ITEM_ID"))
            "comment_video", "feed_mini_like" -> if (!videoId.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("VIDEO_ID", videoId)
                findNavController().navigate(R.id.fragmentComments, bundle)
            }
            "follow", "follow_confirm" -> openProfile(args.getString("NOTIFICATION_USER_ID"))
            // With no notification type the launch is a shared link, and TARGET_URL, when present,
            // is used as the video id.
            null -> openVideo(args.getString("TARGET_URL"))
            else -> (activity as HomeActivity).handleNotificationData(args.getString("NOTIFICATION_TYPE"), args.getString("NOTIFICATION_USER_ID"), videoId,
                args.getString("NOTIFICATION_ITEM_ID"), args.getString("NOTIFICATION_NOTI_ID"), args.getString("NOTIFICATION_MESSAGE"))
        }
        // Cleared so the same arguments don't reopen the screen when the view is created again.
        args.clear()
    }

    private fun openVideo(videoId: String?) {
        if (videoId.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putInt("WEEK_NUMBER", -1)
        bundle.putString("VIDEO_ID", videoId)
        findNavController().navigate(R.id.fragmentVideoDetails, bundle)
    }

    internal fun openProfile(userId: String?) {
        if (userId.isNullOrEmpty()) return
        stopAudio()
        pauseVideo()
        val bundle = Bundle()
        // The user's own id opens the own-profile screen; any other id opens the other-user
        // profile.
        if (userId == currentUser?.user_id?.toString()) {
            bundle.putBoolean("FLAG_BACK", true)
            findNavController().navigate(R.id.fragmentProfile, bundle)
        } else {
            bundle.putString("USER_ID", userId)
            findNavController().navigate(R.id.fragmentProfileOtherUser, bundle)
        }
    }

    internal fun openReport(beat: Beat) {
        stopAudio()
        pauseVideo()
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("VIDEO_ID", beat.video_id)
        intent.putExtra("BEAT", beat)
        // Started from the activity with request 101, so the result goes to the activity, not to
        // this fragment.
        requireActivity().startActivityForResult(intent, 101)
    }

    // The beat of the week and the current week number; the watch listener starts the rewarded ads.
    private fun loadMainData() {
        // The server's current week is stored for the hall-of-fame link, which reads it later.
        GetHomeDataUseCase().executeAndThen(null, { resp ->
            resp.data?.current_week?.let { prefs?.saveWeek(it) }
            val audio = resp.data?.audio
            val audioCell = view?.findViewById<View>(R.id.llAudioCell)
            audioCell?.findViewById<TextView>(R.id.tvAudioName)?.text = audio?.title
            val audioUrl = audio?.audio_trackdata?.download_url
            // The url is captured now, and a tap with no url does nothing.
            audioCell?.findViewById<ImageView>(R.id.imgAudioPlay)?.setOnClickListener { if (!audioUrl.isNullOrEmpty()) onClickPlayAudio(audioUrl) }
            // The watch listener exists only after this call succeeds; until then playVideo's
            // onStartWatchVideo call does nothing.
            onWatchVideoListener = WatchedVideoAdListener(this)
        }, MainDataErrorHandler::invoke)
    }

    private fun initHomeVideoFeed() {
        loadingFeed = true
        GetHomeFeedUseCase().executeAndThen(
            HomeFeedReq(isAllStars = feedIsAllStars, limit = LIMIT, page = feedPage.toString()),
            ResultHomefeedSuccessHandler(this), {
                // Decrementing feedPage hands a failed page back, so the next scroll retries it;
                // page 1 is never lowered.
                loadingFeed = false
                if (feedPage > 1) feedPage--
                HomeVideoFeedErrorHandler(it)
            })
    }

    private fun loadMoreFeed() {
        // No request goes out while one is pending or once the last known page is reached.
        // feedTotalPages starts at 1, so nothing loads past page 1 until the first response sets
        // it.
        if (loadingFeed || feedPage >= feedTotalPages) return
        feedPage++
        initHomeVideoFeed()
    }

    fun resultHomefeed(resp: HomeFeedResp) {
        UtilsBotw.stopProgressDialog()
        loadingFeed = false
        feedTotalPages = resp.data?.paging?.totalpage ?: 1
        // Page 1 replaces the list, including after a league switch, and later pages append. A
        // missing totalpage counts as 1.
        if (feedPage == 1) homeFeedList.clear()
        resp.data?.videos?.let { homeFeedList.addAll(it) }
        pagerAdapter?.notifyDataSetChanged()
        // Reassigning the adapter after a fresh first page makes the pager rebuild its pages
        // instead of keeping the old ones.
        if (feedPage == 1) header?.findViewById<ViewPager>(R.id.vp)?.adapter = pagerAdapter
        feedAdapter?.notifyDataSetChanged()
        // The empty text shows only when no video is loaded at all.
        view?.findViewById<View>(R.id.tvEmptyView)?.visibility = if (homeFeedList.isEmpty()) View.VISIBLE else View.GONE
    }

    // Pro and All-Star also switch the feed to that league; each tab reloads its list from page 1.
    private fun showLeague(type: HomeFeedType) {
        // Does nothing before the header exists.
        val header = header ?: return
        header.findViewById<View>(R.id.proLeagueRl).isSelected = type == HomeFeedType.ProLeague
        header.findViewById<View>(R.id.allStarLeagueRl).isSelected = type == HomeFeedType.AllStarLeague
        header.findViewById<View>(R.id.topFanRl).isSelected = type == HomeFeedType.TopFun
        // The feed reloads only when the tab changes between Pro and All-Star; Top Fan keeps
        // whichever feed is shown. E.g. Pro to All-Star reloads page 1 with isAllStars true, while
        // All-Star to Top Fan to All-Star reloads nothing.
        if (type != HomeFeedType.TopFun && feedIsAllStars != (type == HomeFeedType.AllStarLeague)) {
            feedIsAllStars = type == HomeFeedType.AllStarLeague
            feedPage = 1
            initHomeVideoFeed()
        }
        homeFeedType = type
        leaguePage = 1
        when (type) {
            HomeFeedType.ProLeague -> loadProLeaderboard()
            HomeFeedType.AllStarLeague -> loadAllStarsLeaderBoard()
            HomeFeedType.TopFun -> loadTopFun()
        }
    }

    private fun setLeague(list: List<Beat>, resp: HomeFeedResp, isTopFan: Boolean, pageListener: LeagueAdapter.OnLoadMoreLeaderBoardListener) {
        UtilsBotw.stopProgressDialog()
        leagueTotalPages = resp.data?.paging?.totalpage ?: 1
        val recyclerView = header?.findViewById<RecyclerView>(R.id.leagueRecyclerView) ?: return
        // Each tab gets a new adapter on a copy of the list, so later pages are added to
        // leagueAdapter's list and to the field list separately.
        leagueAdapter = LeagueAdapter(context, ArrayList(list), this).also {
            if (isTopFan) it.setIsTopFan()
            it.setOnItemClickListener(this)
            it.setOnLoadMoreListener(pageListener)
        }
        // Drops the scroll listeners left from the previous tab's adapter before the new one is
        // attached.
        recyclerView.clearOnScrollListeners()
        recyclerView.adapter = leagueAdapter
        leagueAdapter?.initRecyclerListener(recyclerView)
    }

    /**
     * Null once the last page is reached; otherwise leaguePage advances first. E.g. with
     * leaguePage 1 and 3 total pages, it returns page 2, then 3, then null.
     */
    private fun nextLeaguePage(): HomeFeedReq? =
        if (leaguePage >= leagueTotalPages) null else HomeFeedReq(isAllStars = homeFeedType == HomeFeedType.AllStarLeague, limit = LIMIT, page = (++leaguePage).toString())

    private fun loadProLeaderboard() {
        // The first load always requests page 1, and the load-more listener created here fetches
        // later pages through nextLeaguePage.
        GetLeaderboardsUseCase().executeAndThen(HomeFeedReq(isAllStars = false, limit = LIMIT, page = "1"), { resp ->
            proLeagueList = resp.data?.videos.orEmpty().toMutableList()
            // proLeagueList was just set from orEmpty(), so it is non-null here.
            setLeague(proLeagueList!!, resp, false, object : LeagueAdapter.OnLoadMoreLeaderBoardListener {
                override fun onLoadMoreLeaderBoard() {
                    val req = nextLeaguePage() ?: return
                    GetLeaderboardsUseCase().executeAndThen(req, ProLeaderboardNextPageResultHandler(this@FragmentHomefeed)::invoke,
                        ProLeaderboardNextPageErrorHandler::invoke)
                }
            })
        }, ProLeaderboardLoadErrorHandler::invoke)
    }

    private fun loadAllStarsLeaderBoard() {
        GetLeaderboardsUseCase().executeAndThen(HomeFeedReq(isAllStars = true, limit = LIMIT, page = "1"), { resp ->
            allStarLeagueList = resp.data?.videos.orEmpty().toMutableList()
            setLeague(allStarLeagueList!!, resp, false, object : LeagueAdapter.OnLoadMoreLeaderBoardListener {
                override fun onLoadMoreLeaderBoard() {
                    val req = nextLeaguePage() ?: return
                    GetLeaderboardsUseCase().executeAndThen(req, AllStarsLeaderboardNextPageResultHandler(this@FragmentHomefeed)::invoke,
                        AllStarsLeaderboardNextPageErrorHandler::invoke)
                }
            })
        }, AllStarsLeaderboardLoadErrorHandler::invoke)
    }

    private fun loadTopFun() {
        GetTopFunUseCase().executeAndThen(HomeFeedReq(limit = LIMIT, page = "1"), { resp ->
            topFanList = resp.data?.videos.orEmpty().toMutableList()
            // Only the Top Fan list marks its adapter with setIsTopFan.
            setLeague(topFanList!!, resp, true, object : LeagueAdapter.OnLoadMoreLeaderBoardListener {
                override fun onLoadMoreLeaderBoard() {
                    val req = nextLeaguePage() ?: return
                    GetTopFunUseCase().executeAndThen(req, TopFanNextPageResultHandler(this@FragmentHomefeed)::invoke,
                        TopFanNextPageErrorHandler::invoke)
                }
            })
        }, TopFanLoadErrorHandler::invoke)
    }

    // A name opens the profile; the top-fan star (LeagueAdapter checked the 30 seconds) votes for the video.
    override fun onLeagueItemClick(beat: Beat, position: Int, view: View, isUserImageClick: Boolean, isLikeClick: Boolean) {
        if (!isLikeClick) {
            openProfile(beat.user_id)
            return
        }
        // Always sends a like, and LeagueLikeResultHandler receives the beat.
        likeUnlikeVideoUseCase.executeAndThen(LikeUnlikeVideoReq(true, beat.video_id, currentUser?.user_id.toString()),
            LeagueLikeResultHandler(beat)::invoke, OnLeagueItemClickErrorHandler)
    }

    private fun callCountDown() {
        // Missing values count as 0, which keeps the ticker from touching the texts.
        GetCountDownUseCase().executeAndThen(null, { resp ->
            remainingSeconds = resp.data?.seconds ?: 0
            topFanSeconds = resp.data?.top_fan_seconds ?: 0
        }, HomefeedCountDownErrorHandler::invoke)
    }

    private fun remainingTimeText(seconds: Long): String {
        // Splits the seconds into whole days, hours left within the day, and minutes left within
        // the hour. E.g. 90061 s gives days 1, hours 25 - 24 = 1, minutes 1501 - 1500 = 1, each
        // with the singular title, since 0 and 1 both take it.
        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) - days * 24
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        return "$days " + getString(if (days <= 1) R.string.day_title else R.string.days_title) +
            " $hours " + getString(if (hours <= 1) R.string.hour_title else R.string.hours_title) +
            " $minutes " + getString(if (minutes <= 1) R.string.minute_left_title else R.string.minutes_left_title)
    }

    internal fun canVote(beat: Beat): Boolean {
        // Missing prefs or no recorded seconds count as 0, so the toast shows and false is
        // returned.
        if ((prefs?.getVideoSec(beat.video_id) ?: 0) >= 30) return true
        Toast.makeText(BOTWApp.context, "Watch this video in order to vote for it!", Toast.LENGTH_LONG).show()
        return false
    }

    override fun onClickLike() {}

    override fun onClickComment() {}

    // position indexes homeFeedList; row position + 1 in FeedAdapter. A vote counts at once and
    // PostLikeErrorHandler takes back one that the server refuses.
    override fun doPostLike(beat: Beat, isLike: Boolean, position: Int) {
        val voted = canVote(beat)
        // The pager marks its page voted after this returns; then the page and the row show the beat,
        // and the vote goes out, so that a refusal comes after.
        view?.post {
            // A refused vote sets is_like to false, so the row and the page go back to unvoted.
            beat.is_like = voted
            if (voted) {
                // The count is text, and a missing or non-numeric value counts as 0: "12" becomes
                // "13" and null becomes "1".
                beat.total_like = ((beat.total_like?.toIntOrNull() ?: 0) + 1).toString()
                likeUnlikeVideoUseCase.executeAndThen(LikeUnlikeVideoReq(isLike, beat.video_id, currentUser?.user_id.toString()), LikeResultHandler) {
                    // On failure PostLikeErrorHandler rolls back row position + 1, then the pager
                    // page is redrawn.
                    PostLikeErrorHandler(beat, feedAdapter!!, position + 1)(it)
                    showVote(beat)
                }
            }
            feedAdapter?.notifyItemChanged(position + 1)
            showVote(beat)
        }
    }

    /** The header pager's page of [beat] shows its vote and count. */
    private fun showVote(beat: Beat) {
        // Only pages the pager currently holds as child views can be found; for any other page
        // nothing happens.
        header?.findViewById<ViewPager>(R.id.vp)?.findViewWithTag<View>(beat)?.let {
            it.findViewById<View>(R.id.likeImg).isSelected = beat.is_like
            it.findViewById<TextView>(R.id.votesSelectedTxt).text = beat.total_like
        }
    }

    override fun doSharing(beat: Beat) {
        pauseVideo()
        val dialog = FragmentDialogSharing()
        val args = Bundle()
        args.putParcelable("BEAT_OBJECT", beat)
        dialog.arguments = args
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun playVideo1(beat: Beat, holder: View, player1: SimpleExoPlayer?, exoPlayerUtils: ExoPlayerUtils?, pos: Int) {
        // Uses the player already on the page's PlayerView, then player1; with neither, nothing
        // happens.
        val player = holder.findViewById<PlayerView>(R.id.playerView).player as? SimpleExoPlayer ?: player1 ?: return
        // A tap on the video that is already playing is ignored.
        if (nowPlayingPlayer === player && player.isPlaying) return
        holder.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        playVideo(beat, player) { holder.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE; PlayVideoErrorHandler(it) }
        VideoViewedEventUseCase().executeAndThen(ViewedVideoReq(beat.video_id, null), ViewedVideoSuccessHandler, ViewedVideoErrorHandler)
    }

    /** One video plays at a time: the Vimeo link is resolved to its 360p (or 240p) stream for ExoPlayer. */
    internal fun playVideo(beat: Beat, player: SimpleExoPlayer, onError: (Throwable?) -> Unit) {
        // The previous player and the audio stop before this player claims nowPlayingPlayer,
        // because pauseVideo clears that field.
        pauseVideo()
        stopAudio()
        onWatchVideoListener?.onStartWatchVideo()
        nowPlayingPlayer = player
        nowPlayingBeat = beat
        // Without a link the error callback gets null, and nowPlayingPlayer stays set to this
        // player.
        val link = beat.vimeoVideoUrl?.firstOrNull()?.link ?: return onError(null)
        // Cuts the link at the first dot found from index 30 onward and drops the rest; with no
        // such dot the whole link is used.
        val cut = link.indexOf(".", 30)
        VimeoExtractor.getInstance().fetchVideoWithURL(if (cut > 0) link.substring(0, cut) else link, null, object : OnVimeoExtractionListener {
            override fun onSuccess(video: VimeoVideo) {
                val stream = (video.streams["360p"] ?: video.streams["240p"])?.removeSuffix("?source=1")
                // Player calls run on the UI thread; once the fragment has no activity, the result
                // is dropped.
                activity?.runOnUiThread {
                    // A later playVideo or pauseVideo has replaced this player, so this stale
                    // result is ignored.
                    if (nowPlayingPlayer !== player) return@runOnUiThread
                    if (stream == null) return@runOnUiThread onError(null)
                    player.setMediaItem(MediaItem.fromUri(stream))
                    player.prepare()
                    player.playWhenReady = true
                }
            }

            override fun onFailure(throwable: Throwable) {
                activity?.runOnUiThread { onError(throwable) }
            }
        })
    }

    override fun pauseVideo() {
        // Uses stop, not pause, so playback can't resume without a new prepare; clearing the field
        // makes pending stream results be ignored.
        nowPlayingPlayer?.stop()
        nowPlayingPlayer = null
    }

    override fun stopHomefeedAudio() {
        stopAudio()
    }

    private fun onClickPlayAudio(url: String) {
        // The same control toggles: a tap while audio is marked playing stops it.
        if (isMusicPlayerStart) return stopAudio()
        pauseVideo()
        isMusicPlayerStart = true
        view?.findViewById<ImageView>(R.id.imgAudioPlay)?.setImageResource(R.drawable.ic_pause)
        val player = musicMediaPlayer
        // The player is created and prepared only once; later taps start it again from where
        // stopAudio rewound it.
        if (player != null) return player.start()
        musicMediaPlayer = MediaPlayer().apply {
            setDataSource(url)
            // Preparation is async, so playback starts in the prepared callback, and only if no
            // stop came in between.
            setOnPreparedListener { if (isMusicPlayerStart) it.start() }
            setOnCompletionListener { stopAudio() }
            prepareAsync()
        }
    }

    fun stopAudio() {
        // Clearing the flag first lets moveMusicMediaPlayerAnimation get past its guard.
        setMusicPlayerStart(false)
        moveMusicMediaPlayerAnimation()
    }

    fun setMusicPlayerStart(start: Boolean) {
        isMusicPlayerStart = start
    }

    /** Rewinds the beat of the week to its start once it is no longer meant to play. */
    fun moveMusicMediaPlayerAnimation() {
        // Returns while audio is marked playing, so it acts only after setMusicPlayerStart(false).
        if (isMusicPlayerStart) return
        musicMediaPlayer?.takeIf { it.isPlaying }?.let {
            it.pause()
            it.seekTo(0)
        }
        view?.findViewById<ImageView>(R.id.imgAudioPlay)?.setImageResource(R.drawable.music_play)
    }

    // A rewarded ad adds votes: once earned, a "reward" view event is reported.
    override fun onClickRewarded() {
        RewardedInterstitialAd.load(requireContext(), getString(R.string.Android_Rewarded_Interstitial_Homepage), AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // If the fragment has no activity by load time, the ad is not shown.
                    val host = activity ?: return
                    ad.fullScreenContentCallback = HomefeedRewardedAdCallback()
                    // This lambda runs when the user earns the reward, and only then is the reward
                    // event sent.
                    ad.show(host) {
                        VideoViewedEventUseCase().executeAndThen(ViewedVideoReq("reward", null),
                            HomefeedRewardedResultHandler(this@FragmentHomefeed)::invoke, HomefeedRewardedErrorHandler::invoke)
                    }
                }

                // A failed load is dropped without showing anything.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
            })
    }

    override fun onClickUploadBeat() {
        // Until the agreement is accepted, the agreement screen opens instead of the picker.
        if (!PrefsManager(requireContext()).isOfertaAgreed) {
            startActivity(Intent(requireContext(), Agreement2Activity::class.java))
            return
        }
        val properties = DialogProperties()
        // One file at a time, mp3 or wav only, with hidden files not listed.
        properties.selection_mode = DialogConfigs.SINGLE_MODE
        properties.selection_type = DialogConfigs.FILE_SELECT
        properties.root = File(DialogConfigs.DEFAULT_DIR)
        properties.error_dir = File(DialogConfigs.DEFAULT_DIR)
        properties.offset = File("/mnt/sdcard")
        properties.extensions = arrayOf("mp3", "wav")
        properties.show_hidden_files = false
        val dialog = FilePickerDialog(context, properties)
        dialog.setTitle(getString(R.string.select_beat))
        // In single mode the selection holds one path, taken as files[0].
        dialog.setDialogSelectionListener { files -> initBottomSheet(files[0]) }
        dialog.show()
    }

    // The picked beat is uploaded with its title and description.
    private fun initBottomSheet(filePath: String) {
        val sheet = BottomSheetDialog(requireActivity())
        val sheetView = layoutInflater.inflate(R.layout.upload_bottom_sheet, null)
        sheet.setContentView(sheetView)
        sheetView.findViewById<TextView>(R.id.tvAudioFileName).text = filePath
        sheetView.findViewById<TextView>(R.id.tvAudioName).text = getString(R.string.submit_video)
        val titleBeat = sheetView.findViewById<EditText>(R.id.titleEt)
        val descBeat = sheetView.findViewById<EditText>(R.id.descEt)
        sheetView.findViewById<View>(R.id.uploadBtn).setOnClickListener {
            // A title is required; the description may be empty.
            if (titleBeat.text.isNullOrEmpty()) {
                titleBeat.error = getString(R.string.name_your_video)
                return@setOnClickListener
            }
            // A multipart POST with the user id in the path, the file under audio, the session
            // token header (empty if none), and title and description as one JSON string in data.
            val request = MultipartUploadRequest(requireActivity(), "https://api.upload-host.example/audio/user/${currentUser?.user_id}")
                .setMethod("POST").addFileToUpload(filePath, "audio").addHeader("X-AUTH-TOKEN", prefs?.token ?: "")
                .addParameter("data", JSONObject().put("title", titleBeat.text.toString()).put("description", descBeat.text.toString()).toString())
            // The observer is bound to this fragment as lifecycle owner. The sheet closes right
            // after the upload starts, without waiting for the result.
            request.subscribe(requireActivity(), this, BeatUploadObserver(this))
            request.startUpload()
            sheet.dismiss()
        }
        sheet.show()
    }

    /** Opens the record flow of the bottom navigation (beat of the week, camera). */
    fun startRecordingScreen() {
        stopAudio()
        pauseVideo()
        // Selecting the record item makes the bottom navigation switch tabs; if the activity has
        // no such view, nothing happens.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId = R.id.fragment_record
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (pausedAt > 0) {
            // The countdowns don't tick while paused, so the length of the pause is taken off on
            // return. E.g. paused 90 s with 1000 left gives 910, and values never go below 0.
            val elapsed = (SystemClock.elapsedRealtime() - pausedAt) / 1000
            remainingSeconds = (remainingSeconds - elapsed).coerceAtLeast(0)
            topFanSeconds = (topFanSeconds - elapsed).coerceAtLeast(0)
            pausedAt = 0L
        }
        // Posted here and removed in onPause, so one ticker loop runs at a time.
        mainHandler.post(ticker)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(ticker)
        pausedAt = SystemClock.elapsedRealtime()
        pauseVideo()
        stopAudio()
    }

    override fun onDestroy() {
        // The audio player outlives the view and is released only with the fragment.
        musicMediaPlayer?.release()
        musicMediaPlayer = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "FragmentHomefeed"
        /**
         * Page size, sent as text, for feed and league requests.
         */
        private const val LIMIT = "10"
    }
}
