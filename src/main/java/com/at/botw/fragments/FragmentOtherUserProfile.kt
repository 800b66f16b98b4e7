/*
 * Shows another user's profile: it fetches the user through GetUserUseCase, fills the header,
 * badge counts and the follow or block button, then loads that user's videos page by page into a
 * RecyclerView through NewBeatAdapter. One click listener handles every tab, badge, toolbar and
 * button click by comparing view ids, and switches which panels are visible. Follow, unfollow,
 * block and unblock go through use cases; follow and unfollow refetch the profile on success,
 * while block and unblock update the button directly. Results from the menu dialog and other
 * screens come back through onActivityResult, keyed by request code. A Timer started from the
 * countdown response ticks every second and posts to the UI thread to rewrite the top fan
 * countdown; onDetach cancels it.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.adapters.BadgeAdapter
import com.at.botw.adapters.FollowerAdapter
import com.at.botw.adapters.FollowingAdapter
import com.at.botw.adapters.NewBeatAdapter
import com.at.botw.interfaces.LikeUnlikeResponse
import com.at.botw.interfaces.OnLoadingBeatsListListener
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.models.Beat
import com.at.botw.models.Follower
import com.at.botw.models.Following
import com.at.botw.models.ProfileData
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.AudioEntity
import com.at.botw.remote.entities.BlockUserReq
import com.at.botw.remote.entities.FollowUnfollowReq
import com.at.botw.remote.entities.ProfileVideosData
import com.at.botw.remote.entities.ProfileVideosReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.UserResp
import com.at.botw.separators.HorizontalDividerItemDecoration
import com.at.botw.usecases.BlockUserUseCase
import com.at.botw.usecases.FollowUnfollowUserUseCase
import com.at.botw.usecases.GetCountDownUseCase
import com.at.botw.usecases.GetProfileVideosUseCase
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.UnblockUserUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.at.botw.videomanage.ui.Utils
import com.at.botw.videoplayer.DisableRecyclerView
import com.at.botw.widgets.WrapListView
import com.bumptech.glide.Glide

import io.reactivex.subscribers.DisposableSubscriber

import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.apache.commons.text.StringEscapeUtils

/**
 * This fragment is passed as the last constructor argument to each adapter built in onViewCreated.
 * Through OnLoadingBeatsListListener, onBeatsLoaded picks which tab to click once an audio list
 * arrives.
 */
class FragmentOtherUserProfile : Fragment(), OnLoadingBeatsListListener {

    private val TAG = "FragmentOtherUserProfile"
    /**
     * These two use cases are created with the fragment, while the user, block and unblock use
     * cases are created in onCreate.
     */
    private var getProfileVideosUseCase : GetProfileVideosUseCase = GetProfileVideosUseCase()
    private var followUnfollowUserUseCase : FollowUnfollowUserUseCase = FollowUnfollowUserUseCase()
    /**
     * Seconds left in the top fan countdown. callCountDown sets it from the server, and
     * updateRemainingTime lowers it by one per tick, never below zero.
     */
    private var remainingSeconds: Long = 0L
    /**
     * The three adapters stay null until onViewCreated. The scroll listener dereferences
     * newBeatAdapter with !!, so scrolling before that point would throw.
     */
    private var followerAdapter: FollowerAdapter? = null
    private var followingAdapter: FollowingAdapter? = null
    private var newBeatAdapter: NewBeatAdapter? = null
    private var handlerFollower: Handler? = null
    private var handlerFollowing: Handler? = null
    private var handlerBeats: Handler? = null
    /**
     * Read from the fragment arguments in onCreate and sent with every profile, video, follow and
     * block request and every navigation. It is null if the argument is missing.
     */
    private var userID: String? = null
    /**
     * Set only by setProfileData from user.isFollow, and passed to the menu dialog as
     * PROFILE_IS_FOLLOWING.
     */
    private var isFollowing: Boolean = false
    private val followerList = ArrayList<Follower>()
    private val followingList = ArrayList<Following>()
    /**
     * Holds the videos shown by NewBeatAdapter. A null element at the end is the loading row that
     * the load-more listener adds before it requests the next page; it is removed when that page
     * arrives or fails.
     */
    private val beatList = ArrayList<Beat?>()
    private var totalFollowerPages = 0
    private var totalFollowingPages = 0
    /**
     * Page count reported by the server for this user's videos. Load-more only requests another
     * page while page is below this value.
     */
    private var totalRapPages = 0L
    /**
     * Reused on every menu open: name and block state are copied in just before the dialog is
     * shown.
     */
    private var profileData = ProfileData()
    /**
     * Starts as an empty User, so null-safe reads made before the fetch finishes (such as the
     * first setTopFanStatistic call) see default values instead of null. callProfileData replaces
     * it.
     */
    private var user: User? = User()
    /**
     * Refreshed on every scroll event from the shared LinearLayoutManager. The pause and load-more
     * checks read it.
     */
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * One-based page of the video list that was last requested. The load-more listener raises it
     * before each request, and the failure path of performProfileVideos lowers it again.
     */
    private var page = 1L
    /**
     * Text of the last countdown tick. It is kept so the string survives between ticks.
     */
    var remainingTimeText: String? = null
    /**
     * Number of watched videos since the last rewarded ad. The watch listener resets it to 0
     * whenever it loads an ad.
     */
    private var watchedVideoCount= 0
    /**
     * Load more starts once the last visible item is within this many positions of the end of the
     * list.
     */
    private val visibleThreshold = 2
    private var badgeAdapter: BadgeAdapter? = null
    /**
     * The countdown task and the Timer that runs it. callCountDown replaces both, and onDetach
     * cancels both and clears them.
     */
    private var backgroundTimerTask: BackgroundTimerTask? = null
    private var countDownTimer: Timer? = null
    private var footerView: View? = null
    private var emptyView: View? = null

    /**
     * These three use cases are created in onCreate, so anything that calls them must run after
     * that point.
     */
    private var getUserUseCase : GetUserUseCase? = null
    private var blockUserUseCase : BlockUserUseCase? = null
    private var unblockUserUseCase : UnblockUserUseCase? = null
    /**
     * The logged-in user, read from the app prefs in onCreate. Its user_id goes first in every
     * block and unblock request.
     */
    private var currentUser : User? = null
    /**
     * Sent back under TOTAL_BLOCKERS to the target fragment when the back button is pressed.
     */
    private var totalBlockers: String? = ""
    private var botwApp: BOTWApp? = null
    /**
     * Id of the badge whose list was opened last, or -1 for none. A second click on the same badge
     * closes the list; a click on a different badge swaps in its list instead.
     */
    private var lastClickId = -1

    /**
     * One listener object is shared by every clickable view wired in onViewCreated and
     * setUpToolBar. Each block below tests v.id on its own, so a click runs only the block for its
     * id.
     */
    private val mCommonClickListener: MultiClickBouncerListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            //Back button
            if (v.id == R.id.tvBack) {
                // The activity's back press goes first. Then the target fragment, if one was set,
                // is called directly with request code 112, result 1 and this user's id.
                requireActivity().onBackPressed()
                targetFragment?.also { it ->
                    val data = Intent().apply {
                        putExtra("TOTAL_BLOCKERS", totalBlockers)
                        putExtra("USER_ID", userID)
                    }
                    it.onActivityResult(112, 1, data)
                }
            }

            //Show follower list
            if (v.id == R.id.tabFollowers) {
                // Followers and following both go to fragmentFollowers. The KEY string tells that
                // screen which list to load, and isForMessage is false for both.
                val bundle = Bundle()
                bundle.putString("KEY", "FOLLOWER")
                bundle.putString("USER_ID", userID)
                bundle.putBoolean("isForMessage", false)
                findNavController().navigate(R.id.fragmentFollowers, bundle)
            }

            //Show following list
            if (v.id == R.id.tabFollowing) {
                val bundle = Bundle()
                bundle.putString("KEY", "FOLLOWING")
                bundle.putString("USER_ID", userID)
                bundle.putBoolean("isForMessage", false)
                findNavController().navigate(R.id.fragmentFollowers, bundle)
            }

            //Show raps list
            if (v.id == R.id.tabRaps) {
                // loadRaps does nothing while the Raps tab is already selected, so clicking it
                // again does not reload the list.
                loadRaps()
            }

            //Show All My Video tab
            if (v.id == R.id.tabAllMyVideos) {
                // The three content tabs exclude each other: each one selects only its own icon,
                // shows only its own panel and closes any open badge list.
                requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = true
                requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = false
                requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = VISIBLE
                requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = GONE
                requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = GONE
                unselectBadges()
            }

            //Show Upload Video tab
            if (v.id == R.id.tabUploadBeat) {
                requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = false
                requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = true
                requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = GONE
                requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = GONE
                unselectBadges()
            }

            //Show Top FAN Point tab
            if (v.id == R.id.tabTopFanPoints) {
                requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = false
                requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = false
                requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = true

                // The top fan tab opens the statistic panel with the About title marked selected,
                // and leaves every badge unselected with its list hidden.
                requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = GONE
                requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = GONE
                requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = true
                requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                unselectBadges()
            }

            //About Title tablayout show/hide TopFan Statisic
            if (v.id == R.id.tvAboutTitle) {
                // Clearing the last badge id means the next badge click always opens its list
                // instead of closing it.
                lastClickId = -1
                //if shown-close else open
                if (requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).isShown) {
                    requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = true
                    requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                }
            }

            //Gold badge click
            if (v.id == R.id.tvBadgeGold) {
                //if true-close else open
                if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgeGold) {
                    // This branch is reached only when the badge list is showing and gold was the
                    // last badge opened; otherwise the else branch below fills the list with the
                    // gold entries.
                    requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = true
                    requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = VISIBLE
                    // The gold list joins winnersarray and then allstarwinnersarray; for example,
                    // 2 and 1 entries give 3 rows. If both arrays are null the list opens empty.
                    val winnersList = ArrayList<String>()
                    if (user?.winnersarray != null) {
                        winnersList.addAll(user?.winnersarray!!)
                    }
                    if (user?.allstarwinnersarray != null) {
                        winnersList.addAll(user?.allstarwinnersarray!!)
                    }

                    // A new adapter is built on each open, so the shared badge ListView shows only
                    // the entries for the badge that was clicked.
                    badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, winnersList)
                    requireView().findViewById<WrapListView>(R.id.badgeListView)?.adapter = badgeAdapter
                    badgeAdapter?.notifyDataSetChanged()

                    //unselected others tabs
                    requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = GONE
                    // Stored only in the opening branch, so the next gold click closes the list.
                    lastClickId = R.id.tvBadgeGold
                }
            }

            //Silver badge click
            if (v.id == R.id.tvBadgeSilver) {
                //if true-close else open
                if (requireView().findViewById<LinearLayout>(R.id.llBadge)?.isShown == true && lastClickId == R.id.tvBadgeSilver) {
                    requireView().findViewById<TextView>(R.id.tvBadgeSilver)?.isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llBadge)?.visibility = GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvBadgeSilver)?.isSelected = true
                    requireView().findViewById<LinearLayout>(R.id.llBadge)?.visibility = VISIBLE
                    // A missing silver array shows an empty list; it does not keep the previous
                    // badge's entries.
                    val winnersList = user?.secondwinnersarray ?: ArrayList()

                    badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, winnersList)
                    requireView().findViewById<WrapListView>(R.id.badgeListView)?.adapter = badgeAdapter
                    badgeAdapter?.notifyDataSetChanged()

                    //unselected others tabs
                    requireView().findViewById<TextView>(R.id.tvAboutTitle)?.isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeGold)?.isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeBronze)?.isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic)?.visibility = GONE

                    // Stored so that a second silver click closes the list.
                    lastClickId = R.id.tvBadgeSilver
                }
            }

            //Bronze badge click
            if (v.id == R.id.tvBadgeBronze) {
                //if true-close else open
                if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgeBronze) {
                    requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = true
                    requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = VISIBLE
                    // A missing bronze array also shows an empty list.
                    val winnersList = user?.thirdwinnersarray ?: ArrayList()

                    badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, winnersList)
                    requireView().findViewById<WrapListView>(R.id.badgeListView)?.adapter = badgeAdapter
                    badgeAdapter?.notifyDataSetChanged()

                    //unselected others tabs
                    requireView().findViewById<TextView>(R.id.tvAboutTitle)?.isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeGold)?.isSelected = false
                    requireView().findViewById<TextView>(R.id.tvBadgeSilver)?.isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic)?.visibility = GONE

                    // Stored so that a second bronze click closes the list.
                    lastClickId = R.id.tvBadgeBronze
                }
            }

            //Show Menu dialog
            if (v.id == R.id.tvInfo) {
                val fm = fragmentManager
                val menu = FragmentDialogMore()
                val bundle = Bundle()
                // The dialog reports back to this fragment through onActivityResult with request
                // code 112.
                profileData.full_name = user?.full_name
                // Name and block state are copied into profileData on every open, so the dialog
                // always sees the latest fetched values.
                profileData.is_user_blocked = user?.is_user_blocked == true
                bundle.putParcelable("PROFILE_DATA", profileData as Parcelable)
                bundle.putBoolean("PROFILE_IS_FOLLOWING", isFollowing)
                menu.arguments = bundle
                menu.setTargetFragment(this@FragmentOtherUserProfile, 112)
                menu.show(fm!!, "")
            }

            //Button edit & follow unfollow
            if (v.id == R.id.btEditProfileFollow) {
                // While the user is blocked, this button only unblocks, whatever text it shows.
                if (user?.is_user_blocked == true) {
                    callBlockUnblockUser(userID = userID, doBlock = false)
                }
                else {
                    // The action is chosen from the button's current text, compared with
                    // profile_Follow ignoring case. The text flips at once, before the request
                    // returns; on success callProfileData sets it again from the server's
                    // isFollow.
                    if (requireView().findViewById<TextView>(R.id.btEditProfileFollow).text
                                    .toString().equals(getString(R.string.profile_Follow), ignoreCase = true)) {
                        doFollow(userID)
                        requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                                getString(R.string.unfollow)
                    } else {
                        doUnfollow(userID)
                        requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                                getString(R.string.profile_Follow)
                    }
                }
            }

            //Send message
            if (v.id == R.id.btnSendMsg) {
                // Opens the chat with the id, name and image of the profile being shown. Name and
                // image are null until the profile has loaded.
                val args = Bundle()
                args.putString("USER_ID", userID)
                args.putString("USER_NAME", user?.full_name)
                args.putString("USER_IMAGE", user?.user_image)
                findNavController().navigate(R.id.fragmentChat, args)
            }
        }
    }

    companion object {

        /**
         * onActivityResult matches this code, but its branch there does nothing.
         */
        private const val REQUEST_CODE_EDIT_PROFILE = 6001
    }

    /**
     * requireArguments throws if the fragment was created without arguments. The !! on prefs
     * requires the app prefs to exist before this screen opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUserUseCase = GetUserUseCase()
        blockUserUseCase = BlockUserUseCase()
        unblockUserUseCase = UnblockUserUseCase()
        userID = requireArguments().getString("USER_ID")
        botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp?.prefs!!.user

        //Load full screen ads
        HomeActivity.showFullScreenAds(requireActivity() as Activity, getString(R.string.Android_Interstitial_Creator_Profile))
    }

    /**
     * An analytics event is logged on each view creation. If inflating throws, null is returned,
     * and Android then skips onViewCreated for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            botwApp?.firebaseAnalytics!!.logEvent("profile_screen", null)
            return inflater.inflate(R.layout.frag_profile, container, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The order matters here. Views and listeners are set up and the adapters built before
     * callProfileData runs at the end, so its response finds newBeatAdapter ready for loadRaps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        requireView().findViewById<View>(R.id.tabFollowers).visibility = VISIBLE
        requireView().findViewById<View>(R.id.tabFollowing).visibility = VISIBLE
        requireView().findViewById<View>(R.id.tabRaps).visibility = VISIBLE
        // The tab row holds three tabs (followers, following and Raps), which are all made visible
        // above.
        requireView().findViewById<LinearLayout>(R.id.llFollowingTabLayout).weightSum = 3f
        requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = true
        requireView().findViewById<TextView>(R.id.btnSendMsg).visibility = VISIBLE
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).setPadding(0, 0, 0, 240)
        requireView().findViewById<WrapListView>(R.id.badgeListView).setPadding(0, 0, 0, 240)
        // The rapping-days line stays hidden, even though setProfileData still fills in its text
        // later.
        requireView().findViewById<TextView>(R.id.tvRappingDays).visibility = GONE
        requireView().findViewById<TextView>(R.id.btEditProfileFollow).text = getString(R.string.profile_Follow)
        requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = GONE
        // At this point user is still the default User, so the points row shows its fan_points or
        // 0. It is redrawn once the profile arrives.
        setTopFanStatistic()
        callCountDown()

        val inflaterProgress = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        footerView = inflaterProgress.inflate(R.layout.layout_progress, null, false)
        val inflaterEmpty = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        emptyView = inflaterEmpty.inflate(R.layout.layout_empty_view, null, false)
        // The same layoutManager is set on the RecyclerView below and read inside the scroll
        // listener, so both see the same item counts.
        val layoutManager = LinearLayoutManager(context)
        view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Video pausing uses the playing position p and the last visible item L. With p=5 and
            // L=4 the playing item is below the screen, so it pauses. With p=5 and L=8, 7<8 means
            // it has scrolled far past, so it pauses. With p=5 and L=6 it keeps playing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (newBeatAdapter!!.nowPlayingPosition + 2 >= lastVisibleItem) {
                    if (newBeatAdapter!!.nowPlayingPosition > lastVisibleItem) {
                        newBeatAdapter!!.pauseVideo()
                    }
                } else {
                    newBeatAdapter!!.pauseVideo()
                }
                // Load more starts when no load is running and the list is near its end; for
                // example, 20 items with the last visible at 18 gives 20 ≤ 20. loading is set even
                // without a listener, so no second request starts until setLoaded runs.
                if (!newBeatAdapter!!.loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (newBeatAdapter!!.onLoadMoreListener != null) {
                        newBeatAdapter!!.onLoadMoreListener!!.onLoadMore()
                    }
                    newBeatAdapter!!.loading = true
                }
            }
        })
        // Each video row gets a divider in the theme colour, with no side margins.
        val space = HorizontalDividerItemDecoration.Builder(requireContext())
                .color(ContextCompat.getColor(requireContext(), R.color.main_theme))
                .sizeResId(R.dimen.dimen_5)
                .marginResId(R.dimen.dimen_0, R.dimen.dimen_0)
                .build()
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).addItemDecoration(space)
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
        handlerFollower = Handler()
        handlerFollowing = Handler()
        handlerBeats = Handler()
        requireView().findViewById<View>(R.id.tabFollowers).setOnClickListener(mCommonClickListener)
        requireView().findViewById<View>(R.id.tabFollowing).setOnClickListener(mCommonClickListener)
        requireView().findViewById<View>(R.id.tabRaps).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabUploadBeat).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabAllMyVideos).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabTopFanPoints).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvAboutTitle).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeGold).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeSilver).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeBronze).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.btEditProfileFollow).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.btnSendMsg).setOnClickListener(mCommonClickListener)
        // The adapter shares beatList itself, so changes made in resultRaps and onActivityResult
        // show up after the notify calls. A like or unlike only redraws the list.
        newBeatAdapter = NewBeatAdapter(
                requireContext(),
                beatList,
                LikeUnlikeResponse { _, _ ->
                    newBeatAdapter?.notifyDataSetChanged()
                },
                true,
                this@FragmentOtherUserProfile)
        // Each watch draws i from 3 to 7. A rewarded ad loads when the count equals 5 or i, and
        // then the count resets to 0. For example, if i is 3 when the count is 3, the ad loads on
        // that watch. Since the count never passes 5, an ad comes on the sixth watch at the
        // latest.
        newBeatAdapter?.onWatchVideoListener = (OnWatchVideoListener {
            val rnd = Random()
            val i = rnd.nextInt(5) + 3
            if (watchedVideoCount == 5 || watchedVideoCount == i) {
                HomeActivity.loadRewardedInterstitialAd(requireActivity() as Activity, getString(R.string.Android_Rewarded_Interstitial_Creator_Profile))
                watchedVideoCount = 0
            } else {
                watchedVideoCount++
            }
        })
        // Both adapters are handed the same RecyclerView as the videos. loadRaps clears their
        // lists whenever it reloads videos.
        followerAdapter = FollowerAdapter(requireContext(), followerList, requireView().findViewById(R.id.mRecyclerView), this@FragmentOtherUserProfile)
        followingAdapter = FollowingAdapter(requireContext(), followingList, requireView().findViewById(R.id.mRecyclerView), false, this@FragmentOtherUserProfile)

        //Inject upload beat child fragment
        val fragmentUploadBeat = FragmentUploadBeat.newInstance(userID!!)
        // Uses the child manager, so the upload-beat fragment lives inside this fragment's
        // containerUploadBeat and follows this fragment's lifecycle.
        val childFragMan: FragmentManager = this.childFragmentManager
        val childFragTrans: FragmentTransaction = childFragMan.beginTransaction()
        // The upload-beat child is added once; the child manager keeps it when the view is recreated.
        if (childFragMan.findFragmentById(R.id.containerUploadBeat) == null) {
            childFragTrans.add(R.id.containerUploadBeat, fragmentUploadBeat).commit()
        }
        // Started last, so the adapters and listeners exist before the response calls
        // setProfileData and loadRaps.
        callProfileData()

        botwApp!!.fbLogPageView(context)
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart1")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // Leaving the screen pauses any video that is playing, so it does not keep playing behind
        // the next screen.
        newBeatAdapter?.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    /**
     * onNext ignores the response if the view is already gone, hiding the activity progress so it
     * does not stay on screen. A response with data replaces user and redraws the header and the
     * points row. Errors are only logged. It runs once when the view is created and again after
     * each successful follow or unfollow.
     */
    private fun callProfileData() {
        getUserUseCase!!.execute(object : DisposableSubscriber<UserResp?>(){
            override fun onNext(userResp: UserResp?) {
                if (view == null) { (activity as? BaseActivity)?.hideProgress(); return }
                if (userResp?.data != null) {
                    user = userResp.data!!
                    setProfileData()
                    setTopFanStatistic()
                }
            }

            override fun onError(t: Throwable) {
                Log.d(TAG, "get user error: ${t.toString()}")
            }

            override fun onComplete() {}

        }, userID)
    }

    /**
     * Clears all three badge selections and hides the badge list. The content tab handlers call it
     * so that switching tabs also closes any open badge.
     */
    private fun unselectBadges() {
        requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
        requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
        requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
        requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = GONE
    }

    /**
     * Runs only while tabRaps is not selected. setProfileData calls it after every profile fetch,
     * but once the first load has selected the tab, later fetches (such as those after a follow)
     * do not reload the videos. Exceptions are printed and ignored.
     */
    private fun loadRaps() {
        try {
            if (view?.findViewById<View>(R.id.tabRaps) != null && view?.findViewById<View>(R.id.tabRaps)?.isSelected == false) {
                followerList.clear()
                followingList.clear()
                beatList.clear()
                followerAdapter?.notifyDataSetChanged()
                followingAdapter?.notifyDataSetChanged()
                newBeatAdapter?.notifyDataSetChanged()
                // Resetting to page 1 makes resultRaps attach the adapter again, instead of only
                // notifying it.
                totalRapPages = 0
                page = 1
                requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tvEmptyView).visibility = GONE
                requireView().findViewById<View>(R.id.tabFollowers).isSelected = false
                requireView().findViewById<View>(R.id.tabFollowing).isSelected = false
                // Selecting Raps is what turns on the load-more listener and blocks repeat loads
                // through the guard above.
                requireView().findViewById<View>(R.id.tabRaps).isSelected = true
                performProfileVideos(page)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Call Get Profile videos API with page value **/
    private fun performProfileVideos(page: Long) {
        // Requests 20 videos for the given page. On success resultRaps handles the data. On
        // failure the trailing loading row is removed, the page goes back one step and setLoaded
        // is called, so a later scroll can retry.
        getProfileVideosUseCase.executeAndThen(
                ProfileVideosReq(userID, "20", page.toString()),
                { resultRaps(it?.data) },
                {
                    if (beatList.isNotEmpty() && beatList[beatList.size - 1] == null) {
                        beatList.removeAt(beatList.size - 1)
                        newBeatAdapter?.notifyItemRemoved(beatList.size)
                    }
                    // Page 1 is never lowered. If page 3 fails while the field still holds 3, it
                    // becomes 2, so the next load-more asks for page 3 again.
                    if (page > 1L && this@FragmentOtherUserProfile.page == page) {
                        this@FragmentOtherUserProfile.page = page - 1
                    }
                    newBeatAdapter?.setLoaded()
                }
        )
    }

    /**
     * Adds one page of videos to beatList and updates the counter and the empty view. It then sets
     * the load-more listener again, which reads page and totalRapPages only when it fires.
     */
    fun resultRaps(result: ProfileVideosData?) {
        try {
            if (result?.videos != null) {
                // On later pages the last element is the null loading row added by the load-more
                // listener. On page 1, loadRaps has just emptied the list, so nothing is removed.
                if (beatList.size > 0) {
                    beatList.removeAt(beatList.size - 1)
                    newBeatAdapter!!.notifyItemRemoved(beatList.size)
                }
                // A missing paging block counts as 0 pages, which stops load-more.
                totalRapPages = result.paging?.totalpage ?: 0L
                beatList.addAll(result.videos!!)
                val totalvideos = result.paging?.totalcount
                // The video counter shows the server's total count, not the number loaded so far,
                // and it replaces the total_videos value that setProfileData showed.
                user!!.totalraps  = totalvideos?.toString()
                requireView().findViewById<TextView>(R.id.tvVideoCounter).text = Html.fromHtml(
                        getString(
                                R.string.profile_Videos, user!!.totalraps
                        )
                )
                // On page 1 the adapter is attached only if items came back and the page count is
                // positive. Later pages only notify the adapter that is already attached.
                if (page == 1L) {
                    if (beatList.size > 0 && totalRapPages > 0) {
                        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).adapter = newBeatAdapter
                        newBeatAdapter!!.setLoaded()
                    }
                } else {
                    newBeatAdapter!!.notifyDataSetChanged()
                    newBeatAdapter!!.notifyDataSetChanged()
                    newBeatAdapter!!.setLoaded()
                }
                // An empty result hides the list and shows tvEmptyView instead.
                if (beatList.isEmpty()) {
                    requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).visibility = GONE
                    requireView().findViewById<View>(R.id.tvEmptyView).visibility = VISIBLE
                } else {
                    requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).visibility = VISIBLE
                    requireView().findViewById<View>(R.id.tvEmptyView).visibility = GONE
                }
                // Works only while the Raps tab is selected. Below the last page it adds a null
                // loading row and requests the next page; for example, page 1 of 3 requests page
                // 2. On the last page it only removes a trailing loading row.
                newBeatAdapter!!.onLoadMoreListener = com.at.botw.interfaces.OnLoadMoreListener {
                    if (requireView().findViewById<View>(R.id.tabRaps)
                                    .isSelected
                    ) if (page < totalRapPages && totalRapPages > 0){
                        try {
                            beatList.add(null)
                            newBeatAdapter!!.notifyItemInserted(beatList.size - 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The prefix increment updates the page field before the request, so the
                        // failure path can compare against it.
                        performProfileVideos(++page)
                    } else if (page == totalRapPages) {
                        // Removing the trailing null makes sure no loading row stays once the last
                        // page has been reached.
                        if (null == beatList[beatList.size - 1]) {
                            beatList.removeAt(beatList.size - 1)
                            newBeatAdapter!!.notifyItemRemoved(beatList.size)
                        }
                    }
                }
            } else UtilsBotw.handleServerMessage(context, "Can't load videos")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Adds the total fan points item to the top fan statistic **/
    private fun setTopFanStatistic() {
        // Each call replaces the points row in llTopFanPoints. A null fan_points shows as 0.
        view?.findViewById<TextView>(R.id.btnReward)?.visibility = GONE
        // The row is inflated fresh on every call from the current user, with a null fan_points
        // shown as 0.
        val rankingTV = LayoutInflater.from(requireContext()).inflate(R.layout.top_fan_point_item, null, false)
        rankingTV.findViewById<TextView>(R.id.tvTopFanPointTitle).text = getString(R.string.total_points)
        rankingTV.findViewById<TextView>(R.id.tvTopFanPointValue).text =
            (user?.fan_points?: 0).toString()
        val llTopFanPoints = view?.findViewById<LinearLayout>(R.id.llTopFanPoints)!!
        // The row is found by its tag, so a later call removes the earlier row before adding the
        // new one and only one points row remains.
        val oldRow: View? = llTopFanPoints.findViewWithTag("total_points_row")
        if (oldRow != null) llTopFanPoints.removeView(oldRow)
        rankingTV.tag = "total_points_row"
        llTopFanPoints.addView(rankingTV)
    }

    /**
     * A null id is sent as an empty string. On success the profile is fetched again, so the button
     * text and isFollowing follow the server. The failure callback does nothing.
     */
    private fun doFollow(userID: String?) {
        followUnfollowUserUseCase.executeAndThen(
                FollowUnfollowReq(true, userID?: ""),
                { callProfileData() },
                {}
                )
    }

    /**
     * Works like doFollow, but with false in the request. It is also reached from the menu dialog
     * through result 4.
     */
    private fun doUnfollow(userID: String?) {
        followUnfollowUserUseCase.executeAndThen(
                FollowUnfollowReq(false, userID?: ""),
                { callProfileData() },
                {}
        )
    }

    /** Block/Unblock User call **/
    private fun callBlockUnblockUser(userID: String?, doBlock: Boolean) {
        // A progress dialog stays up until either callback stops it. The button and message views
        // change only when the response code is 200. The request carries the current user's id and
        // this user's id converted to Long; a null id stays null.
        UtilsBotw.showProgressDialog(requireActivity() as Activity)
        if (doBlock) {
            blockUserUseCase?.executeAndThen(
                BlockUserReq(currentUser!!.user_id, userID?.toLong()),
                {
                    UtilsBotw.stopProgressDialog()
                    if (it?.code == 200)
                        resultBlockUnblockUser(doBlock)
                },
                { UtilsBotw.stopProgressDialog() }
            )
        }
        else {
            unblockUserUseCase?.executeAndThen(
                BlockUserReq(currentUser!!.user_id, userID?.toLong()),
                {
                    UtilsBotw.stopProgressDialog()
                    if (it?.code == 200)
                        resultBlockUnblockUser(doBlock)
                },
                { UtilsBotw.stopProgressDialog() }
            )
        }
    }

    /**
     * Updating user.is_user_blocked makes the next button click choose the right action, either
     * unblock or the follow toggle. Messaging is hidden while blocked and shown again after an
     * unblock.
     */
    private fun resultBlockUnblockUser(isBlocked: Boolean) {
        user?.is_user_blocked = isBlocked
        if (isBlocked) {
            requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                    getString(R.string.btn_Unblock)
            requireView().findViewById<TextView>(R.id.btnSendMsg).visibility = View.GONE
        }
        else {
            requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                    getString(R.string.follow)
            requireView().findViewById<TextView>(R.id.btnSendMsg).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the back and info icons and hides the chat icon. All three get the shared click
     * listener.
     */
    private fun setUpToolBar() {
        requireView().findViewById<ImageView>(R.id.tvBack).visibility = VISIBLE
        requireView().findViewById<ImageView>(R.id.ivChat).visibility = GONE
        requireView().findViewById<TextView>(R.id.tvInfo).visibility = VISIBLE
        requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.ivChat).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvInfo).setOnClickListener(mCommonClickListener)
    }

    /** Show badges, avatar image, profile name / detailed info **/
    private fun setProfileData() {
        (requireActivity() as BaseActivity).hideProgress()
        // Hides the activity progress, then starts the first video load; the Raps-tab guard in
        // loadRaps stops this from reloading on later calls.
        loadRaps()
        // The gold count is the size of winnersarray plus allstarwinnersarray; for example, 2 and
        // 1 give "3". With no winners, the badge stays visible with its layout text.
        val winnersList: ArrayList<String> = ArrayList()
        if (user!=null) {
            if (user!!.winnersarray!=null) {
                winnersList.addAll(user!!.winnersarray!!)
            }
            if (user!!.allstarwinnersarray!=null) {
                winnersList.addAll(user!!.allstarwinnersarray!!)
            }
        }
        if (winnersList.size > 0) {
            requireView().findViewById<TextView>(R.id.tvBadgeGold).text = winnersList.size.toString()
            // The badge list starts with the gold entries, so it is filled even before any badge
            // is clicked.
            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, winnersList)
            requireView().findViewById<WrapListView>(R.id.badgeListView).adapter = badgeAdapter
            requireView().findViewById<TextView>(R.id.tvBadgeGold).visibility = VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvBadgeGold).visibility = VISIBLE
        }
        // Silver and bronze show their array sizes. A null or empty array leaves the badge visible
        // with its existing text.
        if (user!!.secondwinnersarray != null && user!!.secondwinnersarray!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tvBadgeSilver).text = user!!.secondwinnersarray!!.size.toString()
            requireView().findViewById<TextView>(R.id.tvBadgeSilver).visibility = VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvBadgeSilver).visibility = VISIBLE
        }
        if (user!!.thirdwinnersarray != null && user!!.thirdwinnersarray!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tvBadgeBronze).text = user!!.thirdwinnersarray!!.size.toString()
            requireView().findViewById<TextView>(R.id.tvBadgeBronze).visibility = VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvBadgeBronze).visibility = VISIBLE
        }
        // A null is_private counts as not private, so the lock icon is hidden.
        if (user!!.is_private != null && user!!.is_private!!) {
            requireView().findViewById<ImageView>(R.id.ivPriveteIcone).visibility = VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivPriveteIcone).visibility = GONE
        }
        requireView().findViewById<TextView>(R.id.tvName).text = StringEscapeUtils.unescapeJava(user!!.full_name)
        requireView().findViewById<TextView>(R.id.tvRappingDays).text = "${getContext()?.getString(R.string.profile_Rapping)} ${user!!.registered_date}"
        // Html.fromHtml renders the markup in the formatted string resource around each count.
        requireView().findViewById<TextView>(R.id.tvFollowerCounter).text =
                Html.fromHtml(
                        getString(
                                R.string.profile_Followers,
                                user!!.total_followers!!.toString()))
        requireView().findViewById<TextView>(R.id.tvFollowingCounter).text =
                Html.fromHtml(
                        getString(
                                R.string.profile_Following,
                                user!!.total_following!!.toString()))
        requireView().findViewById<TextView>(R.id.tvVideoCounter).text =
                Html.fromHtml(
                        getString(
                                R.string.profile_Videos,
                                user!!.total_videos!!.toString()))
        requireView().findViewById<TextView>(R.id.txtBio).text = StringEscapeUtils.unescapeJava(user!!.about_me)
        requireView().findViewById<TextView>(R.id.txtLocation).text = user!!.location
        // Without an image URL, the bundled placeholder drawable is loaded into the avatar view
        // instead.
        if (user!!.user_image != null && user!!.user_image!!.isNotEmpty()) {
            Glide.with(requireContext())
                    .load(user!!.user_image)
                    .placeholder(R.drawable.profilepic)
                    .into(requireView().findViewById<ImageView>(R.id.ivProfilePicture))
        } else {
            Glide.with(requireContext())
                    .load(R.drawable.profilepic)
                    .placeholder(R.drawable.profilepic)
                    .into(requireView().findViewById<ImageView>(R.id.ivProfilePicture))
        }
        // Because && binds tighter than ||, the check mark appears when type is "admin" or when
        // is_endorsed is true. Otherwise the drawable is cleared.
        if (user?.type != null && user?.type == "admin" || user?.is_endorsed == true) {
            requireView().findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0)
        } else requireView().findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // A blocked user gets the unblock label and no message button. isFollowing is not changed
        // in this branch.
        if (user?.is_user_blocked == true) {
            requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                    getString(R.string.btn_Unblock)
            requireView().findViewById<TextView>(R.id.btnSendMsg).visibility = GONE
        }
        else {
            // A null isFollow counts as not following.
            if (user!!.isFollow != null && user!!.isFollow!!) {
                isFollowing = true
                requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                        getString(R.string.unfollow)
            } else {
                isFollowing = false
                requireView().findViewById<TextView>(R.id.btEditProfileFollow).text =
                        getString(R.string.profile_Follow)
            }
        }
    }

    /**
     * Handles results from other screens and from the menu dialog, keyed by request code. Each
     * branch acts only when resultCode matches the value it checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var videoId : String?
        var newCount: Int
        var likedBeat : Beat?
        when (requestCode) {
            REQUEST_CODE_EDIT_PROFILE -> {}
            // Marks the video with the returned id as no longer reportable. The elvis return
            // leaves the whole method if no loaded video matches. Code 102 below is handled the
            // same way.
            101 -> if (resultCode == 1) {
                videoId = data!!.getStringExtra("VIDEO_ID")
                likedBeat = beatList.find{ it != null && it.video_id == videoId }?: return
                likedBeat.can_report = false
                newBeatAdapter!!.notifyDataSetChanged()
            }
            // The comment count defaults to -1 when the extra is missing, and then nothing is
            // changed. A count of 0 or more replaces total_comment on the matching video.
            109 -> if (resultCode == 1) {
                videoId = data!!.getStringExtra("VIDEO_ID")
                newCount = data.getIntExtra("COMMENT_COUNT", -1)
                if (newCount > -1) {
                    likedBeat = beatList.find{ it != null && it.video_id == videoId }?: return
                    likedBeat.total_comment = newCount.toString()
                    newBeatAdapter!!.notifyDataSetChanged()
                }
            }
            // Same as 109, but the returned count replaces total_like.
            110 -> if (resultCode == 1) {
                videoId = data!!.getStringExtra("VIDEO_ID")
                newCount = data.getIntExtra("LIKE_COUNT", -1)
                if (newCount > -1) {
                    likedBeat = beatList.find{ it != null && it.video_id == videoId }?: return
                    likedBeat.total_like = newCount.toString()
                    newBeatAdapter!!.notifyDataSetChanged()
                }
            }
            102 -> if (resultCode == 1) {
                videoId = data!!.getStringExtra("VIDEO_ID")
                likedBeat = beatList.find{ it != null && it.video_id == videoId }?: return
                likedBeat.can_report = false
                newBeatAdapter!!.notifyDataSetChanged()
            }
            // Menu dialog: 1 block, 2 unblock; 0 (cancel) does nothing, 3 and 4 go on below.
            112 -> if (resultCode == 1 || resultCode == 2) callBlockUnblockUser(userID, resultCode == 1)
                else if (resultCode > 2) onActivityResult(0, resultCode, data)
            else -> if (resultCode == 3) {
                // Any other request code ends up here, including 112 with a result above 2, which
                // calls again with request 0. Result 3 opens the chat with this user, and result 4
                // unfollows.
                val args2Chat = Bundle()
                args2Chat.putString("USER_ID", userID)
                args2Chat.putString("USER_NAME", user?.full_name)
                args2Chat.putString("USER_IMAGE", user?.user_image)
                findNavController().navigate(R.id.fragmentChat, args2Chat)
            } else if (resultCode == 4) {
                // The button text is not changed here; callProfileData after a successful unfollow
                // sets it.
                doUnfollow(userID)
            }
        }
    }

    /**
     * The upload-beat tab is clicked only when the audio list has items and no videos are loaded.
     * Every other case clicks the all-videos tab. performClick goes through the shared click
     * listener.
     */
    override fun onBeatsLoaded(beatsList: List<AudioEntity>?) {
        if (beatList.isNotEmpty() && beatsList != null && beatsList.isNotEmpty()) {
            view?.findViewById<FrameLayout>(R.id.tabAllMyVideos)?.performClick()
        } else if (beatsList != null && beatsList.isNotEmpty()) {
            view?.findViewById<FrameLayout>(R.id.tabUploadBeat)?.performClick()
        } else if (beatList.isNotEmpty()) {
            view?.findViewById<FrameLayout>(R.id.tabAllMyVideos)?.performClick()
        } else {
            view?.findViewById<FrameLayout>(R.id.tabAllMyVideos)?.performClick()
        }
    }

    /**
     * Cancelling the task and the Timer stops further ticks from reaching this fragment once it is
     * detached. Clearing the fields lets callCountDown start a new timer later.
     */
    override fun onDetach() {
        backgroundTimerTask?.run {
            cancel()
            backgroundTimerTask = null
        }
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
        Log.d(TAG, "onDetach()")
    }

    /**
     * Android calls this only for configuration changes that the activity handles itself.
     * Landscape hides the header, list and tabs and turns on fullscreen. Portrait shows them
     * again, clears fullscreen, sets Utils.screen_Mode_Port to -1 and turns list scrolling back
     * on.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<RelativeLayout>(R.id.rlProfileContainer).visibility = VISIBLE
            requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llFollowingTabLayout).visibility = VISIBLE
            Utils.screen_Mode_Port = -1
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).setEnableScroll(true)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlProfileContainer).visibility = GONE
            requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llFollowingTabLayout).visibility = GONE
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Call countdown API and start a timer task that executes updateRemainingTime() every second **/
    private fun callCountDown() {
        // A success with a positive top_fan_seconds cancels any running task and Timer, then
        // starts new ones. A zero or missing value starts nothing, so the timer text stays as laid
        // out. A failure is ignored.
        try {
            GetCountDownUseCase().executeAndThen(
                null,
                {
                    if (it?.data != null) {
                        remainingSeconds = it?.data?.top_fan_seconds ?: 0L
                        if (remainingSeconds > 0L) {
                            backgroundTimerTask?.run {
                                cancel()
                                backgroundTimerTask = null
                            }
                            countDownTimer?.cancel()
                            // A new task is built each time, because a java.util.TimerTask cannot
                            // be scheduled again once it has been scheduled or cancelled.
                            backgroundTimerTask = BackgroundTimerTask(this@FragmentOtherUserProfile)
                            countDownTimer = Timer()
                            // The task runs on the Timer's own thread, first with no delay and
                            // then every 1000 ms.
                            countDownTimer?.schedule(backgroundTimerTask, 0, 1000)
                        }
                    }
                },
                {}
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits remainingSeconds into days, the hours left after whole days, and the minutes left
     * after whole hours; seconds are dropped. For example, 90061 gives 1 day, 25−24=1 hour and
     * 1501−1500=1 minute.
     */
    fun updateRemainingTime() {
        try {
            val days = TimeUnit.SECONDS.toDays(remainingSeconds).toInt()
            var hours = TimeUnit.SECONDS.toHours(remainingSeconds) - days * 24
            val minutes = (TimeUnit.SECONDS.toMinutes(remainingSeconds) - TimeUnit.SECONDS.toHours(remainingSeconds) * 60)
            val sb = StringBuilder()
            sb.append(days)
            // The singular word is used for 0 and for 1, and the plural word for every other
            // count. Hours and minutes follow the same rule.
            if (days == 0 || days == 1) sb.append(" " + getString(R.string.day_title) + " ") else sb.append(" " + getString(R.string.days_title) + " ")
            sb.append(hours)
            if (hours == 0L || hours == 1L) sb.append(" " + getString(R.string.hour_title) + " ") else sb.append(" " + getString(R.string.hours_title) + " ")
            sb.append(minutes)
            if (minutes == 0L || minutes == 1L) sb.append(" " + getString(R.string.minute_left_title)) else sb.append(" " + getString(R.string.minutes_left_title))
            remainingTimeText = sb.toString()
            // If the view is gone, the text is not shown, but the count below still goes down.
            view?.findViewById<TextView>(R.id.tvTopFanTimer)?.text = remainingTimeText
            // The text shows the value before this decrement, so the first tick shows the full
            // count from the server. The count stops at zero.
            if (remainingSeconds > 0) remainingSeconds -= 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A nested class holding the fragment, not an inner class. run executes on the Timer thread
     * and passes the update to the UI thread.
     */
    class BackgroundTimerTask(val fragment: FragmentOtherUserProfile?) : TimerTask() {
        override fun run() {
            // The update is posted only when the fragment's context is a HomeActivity. Otherwise,
            // or after detach when context is null, the tick does nothing, not even the decrement.
            val activity = fragment?.context as? HomeActivity
            activity?.runOnUiThread { fragment?.updateRemainingTime() }
        }
    }
}
