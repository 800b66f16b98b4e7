/*
 * Shows the signed-in user's own profile: header details and badge counts, a paged list of their
 * videos, an upload-beat child screen, and a top fan points panel with a live countdown.
 * callProfileData fills the shared user field, which setProfileData, setTopFanStatistic, the badge
 * click branches and the referral dialog all read. performProfileVideos feeds pages into beatList,
 * the same list NewBeatAdapter renders, with paging state kept in page and totalRapPages. A
 * trailing null in beatList marks a page in flight and is removed when that page or its error
 * returns. One click listener routes tabs, badges, social links and navigation, and a Timer drives
 * the countdown until onDetach or onDestroy cancels it.
 */
package com.at.botw.fragments

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.adapters.BadgeAdapter
import com.at.botw.adapters.NewBeatAdapter
import com.at.botw.interfaces.LikeUnlikeResponse
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.interfaces.OnLoadingBeatsListListener
import com.at.botw.interfaces.OnToolbarClickListener
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.AudioEntity
import com.at.botw.remote.entities.ProfileVideosData
import com.at.botw.remote.entities.ProfileVideosReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.UserResp
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.separators.HorizontalDividerItemDecoration
import com.at.botw.usecases.GetCountDownUseCase
import com.at.botw.usecases.GetProfileVideosUseCase
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.at.botw.videomanage.ui.Utils
import com.at.botw.videoplayer.DisableRecyclerView
import com.at.botw.widgets.WrapListView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

import io.reactivex.subscribers.DisposableSubscriber

import org.apache.commons.text.StringEscapeUtils

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The fragment passes itself to NewBeatAdapter as the OnLoadingBeatsListListener, and its
 * onBeatsLoaded callback does nothing.
 */
class FragmentProfile : Fragment(),  OnLoadingBeatsListListener {

    val TAG = "FragmentProfile"
    /**
     * Set in onCreate from the hosting activity's application. Later code dereferences it with !!,
     * so it must not be used before onCreate.
     */
    private var botwApp: BOTWApp?=null
    private var getUserUseCase: GetUserUseCase = GetUserUseCase()
    private var getProfileVideosUseCase: GetProfileVideosUseCase= GetProfileVideosUseCase()
    /**
     * Starts as an empty User so the fan statistic rows can be built before the profile request
     * returns. callProfileData replaces it with the response data.
     */
    private var user: User = User()
    private var badgeAdapter: BadgeAdapter?=null
    private var currentUser:User?=null
    /**
     * Derived in onCreate by calling toString on the nullable user id, so with no stored user it
     * holds the text "null" rather than null. It is the id sent with the profile, video and
     * follower requests.
     */
    private var userID: String?=null
    private var fragment: Fragment?=null
    /**
     * Shared with NewBeatAdapter, which renders it directly. Entries are nullable because a
     * trailing null stands for the load-more progress row while a page request is pending.
     */
    private val beatList= ArrayList<Beat?>()
    /**
     * Total page count reported by the last videos response. It stays 0 until a response arrives,
     * which keeps the load-more listener from requesting anything.
     */
    private var totalRapPages: Long=0
    /**
     * One-based number of the last page requested. It is advanced before each load-more request
     * and stepped back if that request fails.
     */
    private var page: Long=1
    private var emptyView:View?=null
    /**
     * Id of the badge whose list is currently open, or -1 when none is open. This lets a second
     * tap on the same badge close the list instead of rebuilding it.
     */
    private var lastClickId=-1
    private var newBeatAdapter: NewBeatAdapter?=null
    private var footerView:View?=null
    /**
     * True when the caller passed FLAG_BACK, which makes the toolbar back button visible.
     */
    private var flagForBack: Boolean=false
    /**
     * Number of rows from the end at which the next page is requested. With 20 loaded items, a
     * request fires once the last visible position reaches 18.
     */
    private val visibleThreshold = 2
    private var lastVisibleItem:Int=0
    private var totalItemCount:Int=0
    /**
     * Holds the ad only from the moment it loads until its full-screen content is dismissed.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp?.prefs?.user
        userID = currentUser?.user_id.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        Log.d(TAG, "onCreateView")

        // Any failure here, including a null analytics instance, makes the method return null. The
        // Fragment then skips onViewCreated because there is no view.
        try {

            // Missing arguments and a missing flag both yield false.
            flagForBack=  arguments?.getBoolean("FLAG_BACK", false) ?: false
            botwApp!!.firebaseAnalytics!!.logEvent("profile_screen",null)

            return inflater.inflate(R.layout.frag_profile, container, false)
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The saved value is always tabTopFanPoints (see onSaveInstanceState), so a recreated
        // fragment reopens on the top fan points tab.
        val selectedTab = savedInstanceState?.getInt("selectedTab")

        if (selectedTab == R.id.tabTopFanPoints) {
            Log.d(TAG, "selectedTab == tabTopFanPoints")
            // The click is posted rather than performed now because the tab's click listener is
            // only attached further down in this method. By the time the posted runnable runs, the
            // listener is in place.
            requireView().findViewById<FrameLayout>(R.id.tabTopFanPoints)?.let { tab -> tab.post { tab.performClick() } }
        }

        requireView().findViewById<View>(R.id.tabFollowers).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.tabFollowing).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.tabRaps).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.btShareReferralCode).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btShareReferralCode).setOnClickListener { showShareReferralCodeAlert() }
        // Builds the statistic rows from the still-empty user so the panel has content.
        // callProfileData rebuilds them once real data arrives.
        setTopFanStatistic()
        callCountDown()
        requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = true
        requireView().findViewById<TextView>(R.id.btEditProfileFollow).text = getString(R.string.setting_editProfile)
        // Adds 240 px of bottom padding to both lists so their last rows can scroll clear of the
        // bottom edge.
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).setPadding(0,0,0,240)
        requireView().findViewById<WrapListView>(R.id.badgeListView).setPadding(0,0,0,240)
        requireView().findViewById<TextView>(R.id.tvRappingDays).visibility = View.GONE

        footerView = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_progress, null, false)
        emptyView = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_empty_view, null, false)
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        // Kept in a local so the scroll listener reads item counts and positions from this same
        // manager.
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(ContextCompat.getColor(requireContext(), R.color.main_theme))
            .sizeResId(R.dimen.dimen_5)
            .marginResId(R.dimen.dimen_0, R.dimen.dimen_0)
            .build())
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
        // The callback relies on newBeatAdapter, which is assigned later in this method, before
        // resultRaps attaches it to the list.
        view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    totalItemCount = layoutManager.itemCount
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Keeps the current video playing only while the last visible position lies
                    // between the playing position and two rows past it; every other case pauses
                    // it. For example, with playback at 5, a last visible position of 6 keeps
                    // playing, while 8 or 4 pauses.
                    if (newBeatAdapter!!.nowPlayingPosition+2 >= lastVisibleItem && newBeatAdapter!!.nowPlayingPosition > lastVisibleItem)
                    {
                        newBeatAdapter!!.pauseVideo()
                    }
                    else if(newBeatAdapter!!.nowPlayingPosition+2 >= lastVisibleItem)
                    {}
                    else
                        newBeatAdapter!!.pauseVideo()
                    // Load more fires once the total is within visibleThreshold of the last
                    // visible row; for example, 20 items with last visible 18 gives 20 <= 20. The
                    // loading flag is set even without a listener and is cleared only by setLoaded
                    // in resultRaps or onProfileVideosError, so scrolling triggers at most one
                    // request until then.
                    if (!newBeatAdapter!!.loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (newBeatAdapter!!.onLoadMoreListener != null) {
                            newBeatAdapter!!.onLoadMoreListener!!.onLoadMore()
                        }
                        newBeatAdapter!!.loading = true
                    }

                }
            }
        )




        // Needs the inflated view, so it runs here and not in onCreate.
        setUpToolBar()

        requireView().findViewById<View>(R.id.tabFollowers).setOnClickListener(mCommonClickListener)
        requireView().findViewById<View>(R.id.tabFollowing).setOnClickListener(mCommonClickListener)
        requireView().findViewById<View>(R.id.tabRaps).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabUploadBeat).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabAllMyVideos).setOnClickListener(mCommonClickListener)
        requireView().findViewById<FrameLayout>(R.id.tabTopFanPoints).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvAboutTitle).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeBronze).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgePurpl).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeGold).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvBadgeSilver).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.btEditProfileFollow).setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.ivFacebook).setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.ivTwitter).setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.ivInstagram).setOnClickListener(mCommonClickListener)

        // Adds the upload child only when none is already in the container, so a restored child is
        // not joined by a second FragmentUploadBeat after recreation.
        if (childFragmentManager.findFragmentById(R.id.containerUploadBeat) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.containerUploadBeat,
                    FragmentUploadBeat.newInstance(userID!!)
                ).commit()
        }

        // The adapter gets the same beatList instance the fragment mutates, and a like or unlike
        // redraws the whole list. It must be assigned before loadRaps, because the response to
        // that request attaches it.
        newBeatAdapter = NewBeatAdapter(requireContext(), beatList, LikeUnlikeResponse { _, _ -> newBeatAdapter?.notifyDataSetChanged() }, true,this)
        // Shows a progress dialog, which setProfileData or resultRaps later hides.
        callProfileData()
        // The all-videos tab is selected above, so its first page is loaded with the profile.
        loadRaps()

        botwApp!!.fbLogPageView(context)
        botwApp!!.fbLogViewContent(requireContext())

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")

    }

    private fun performProfileVideos(page: Long) {
        // Requests one page of 20 videos for userID. Success goes to resultRaps with the response
        // data, which may be null; failure goes to onProfileVideosError.
        getProfileVideosUseCase.executeAndThen(ProfileVideosReq(userID, "20", page.toString()), { resultRaps(it?.data) }, { it.printStackTrace(); onProfileVideosError() })
    }

    private fun onProfileVideosError() {
        // A trailing null means a load-more row was added for this request, so it is removed and
        // page is stepped back. The next scroll then retries the same page: if page 3 fails, page
        // returns to 2 and the next load more asks for 3 again. setLoaded runs in every case so
        // scrolling can trigger loads again.
        if (beatList.isNotEmpty() && beatList[beatList.size - 1] == null) {
            beatList.removeAt(beatList.size - 1)
            newBeatAdapter?.notifyItemRemoved(beatList.size)
            page--
        }
        newBeatAdapter?.setLoaded()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")

    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // Stops playback when the fragment leaves the foreground.
        newBeatAdapter?.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
    }

    /**
     * Shows the progress dialog, then fetches the user by userID. The response replaces user and
     * refreshes the header and fan statistics. setProfileData hides the dialog at its end, and
     * onError hides it directly.
     */
    fun callProfileData() {

        UtilsBotw.showProgressDialog(activity)
        getUserUseCase.execute(object : DisposableSubscriber<UserResp?>() {
                override fun onNext(userResp: UserResp?) {
                    // The response can arrive after the view is destroyed. In that case only the
                    // dialog is closed, because the setters below call requireView.
                    if (view == null) { (activity as? BaseActivity)?.hideProgress(); return }
                    if (userResp?.data!=null){
                        user = userResp.data!!
                        setProfileData()
                        setTopFanStatistic()
                    }
                }
                override fun onError(t: Throwable) { Log.d(TAG, "get user error: $t"); (activity as? BaseActivity)?.hideProgress() }
                override fun onComplete() {
                }
            }, userID
        )
    }

    /**
     * Clears the selected state of all four badges and hides the badge list. The main tab branches
     * use it when switching panels.
     */
    private fun unselectBadges()
    {
        requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
        requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
        requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
        requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
        requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
    }

    /**
     * Resets to page 1 with an empty list, then requests the first page. It selects tabRaps, which
     * is the flag the load-more listener checks before paginating. Exceptions, such as requireView
     * failing without a view, are only printed.
     */
    private fun loadRaps(){
        try {
            beatList.clear()
            newBeatAdapter?.notifyDataSetChanged()
            totalRapPages = 0
            page = 1
            requireView().findViewById<View>(R.id.tabFollowers).isSelected = false
            requireView().findViewById<View>(R.id.tabFollowing).isSelected = false
            requireView().findViewById<View>(R.id.tabRaps).isSelected = true
            performProfileVideos(page)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the five rows from user on every call, and removeAllViews first keeps repeated
     * calls from stacking duplicates. Null fan values show as 0.
     */
    private fun setTopFanStatistic() {


        view?.findViewById<TextView>(R.id.btnReward)?.setOnClickListener {
            onClickRewarded()
        }


        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).addView(createTopFanStatItem(getString(R.string.referral), user.fan_data?.referrals ?:0))
        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).addView(createTopFanStatItem(getString(R.string.daily_login), user.fan_data?.daily_logins ?:0))
        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).addView(createTopFanStatItem(getString(R.string.video_views), user.fan_data?.views ?:0))
        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).addView(createTopFanStatItem(getString(R.string.voting), user.fan_data?.votes ?:0))
        requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).addView(createTopFanStatItem(getString(R.string.total_points), user.fan_points ?:0))

    }

    /**
     * Loads a fresh rewarded interstitial on each tap and shows it as soon as it loads. A failed
     * load is only logged, so the tap then has no visible effect.
     */
    fun onClickRewarded() {

        RewardedInterstitialAd.load(requireContext(), getString(R.string.Android_Rewarded_User_Profile),
            AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // If the fragment has lost its activity by the time the ad loads, the ad is
                    // dropped without being shown.
                    val host = activity ?: return
                    rewardedInterstitialAd = ad
                    Log.e(TAG, "add-- onAdLoaded")
                    // Clearing the reference on dismissal releases the shown ad, and the next tap
                    // loads a new one.
                    rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "add-- onAdDismissedFullScreenContent")
                            rewardedInterstitialAd = null
                        }
                    }
                    rewardedInterstitialAd?.show(host, OnUserEarnedRewardListener {
                        // When the reward is earned, a "reward" viewed event is sent. After it
                        // succeeds, the profile is fetched again so the new points appear in the
                        // fan statistics.
                        VideoViewedEventUseCase().executeAndThen(ViewedVideoReq("reward",null), { callProfileData() }, { it.printStackTrace() })

                        Log.i(TAG, "add-- onearned" )
                    })
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "add-- onAdFailedToLoad")
                }
            })
    }

    /**
     * Inflated with a null parent, so layout_ attributes on the item's root are ignored. The
     * LinearLayout applies its default parameters when addView is called.
     */
    private fun createTopFanStatItem(title: String, value: Int): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.top_fan_point_item, null, false)
        view.findViewById<TextView>(R.id.tvTopFanPointTitle).text = title
        view.findViewById<TextView>(R.id.tvTopFanPointValue).text = value.toString()
        return view
    }

    private fun setUpToolBar() {
        // INVISIBLE rather than GONE keeps the back button's space in the toolbar.
        if(flagForBack)
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
        else
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.INVISIBLE

        requireView().findViewById<ImageView>(R.id.ivChat).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.VISIBLE
        // Chat and back go through OnToolbarClickListener. Settings goes through
        // mCommonClickListener, which navigates to fragmentSettings.
        val clickListener = OnToolbarClickListener(this@FragmentProfile)
        requireView().findViewById<ImageView>(R.id.ivChat).setOnClickListener(clickListener)
        requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(clickListener)
        requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener(mCommonClickListener)

    }

    /**
     * Every click from the profile screen passes through this one handler. The if checks and the
     * when block each compare v.id against distinct resource ids, so any click matches at most one
     * branch.
     */
    private val mCommonClickListener: MultiClickBouncerListener = object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(v: View) {

                // Social links open only when the handle is non-empty, and the URL is the site's
                // base address plus the stored handle. resolveActivity guards startActivity, so a
                // device without a handler does nothing instead of throwing.
                if (v.id == R.id.ivFacebook && user != null && user.facebook!=null && user.facebook!="") {
                    val facebookString = "https://www.facebook.com/" + user.facebook
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(facebookString)
                    if (i.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(i)
                    }
                }

                if (v.id == R.id.ivTwitter && user != null && user.twitter!=null && user.twitter!="") {
                    val twitterString = "https://twitter.com/" + user.twitter
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(twitterString)
                    if (i.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(i)
                    }
                }

                if (v.id == R.id.ivInstagram && user != null && user.instagram!=null && user.instagram!="") {
                    val instagramString = "https://www.instagram.com/" + user.instagram
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(instagramString)
                    if (i.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(i)
                    }
                }

                if (v.id== R.id.tvBack){
                    requireActivity().onBackPressed()
                }
                if (v.id== R.id.ivChat){
                    botwApp!!.logout()
                }


                if (v.id == R.id.ivSetting) {
                    findNavController().navigate(R.id.fragmentSettings)
                }

                if (v.id == R.id.btEditProfileFollow) {
                    fragment = FragmentEditProfile()
                    findNavController().navigate(R.id.fragmentEditProfile)
                }

                // Followers and following share the fragmentFollowers destination; the KEY string
                // tells it which list to show for USER_ID.
                if (v.id == R.id.tabFollowers) {

                    val bundle = Bundle()
                    bundle.putString("KEY", "FOLLOWER")
                    bundle.putString("USER_ID", userID)
                    bundle.putBoolean("isForMessage", false)
                    findNavController().navigate(R.id.fragmentFollowers, bundle)
                }

                if (v.id == R.id.tabFollowing) {
                    val bundle = Bundle()
                    bundle.putString("KEY", "FOLLOWING")
                    bundle.putString("USER_ID", userID)
                    bundle.putBoolean("isForMessage", false)
                    findNavController().navigate(R.id.fragmentFollowers,bundle)
                }

                if (v.id == R.id.tabRaps) {
                    loadRaps()
                }

                // The three main tabs switch between the mutually exclusive panels vgAllVideos,
                // containerUploadBeat and llTopFanStatistic and mark the matching icon. Each also
                // closes any open badge list.
                when (v.id) {
                    R.id.tabAllMyVideos -> {
                        requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = true
                        requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = false
                        requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = false
                        // Selecting all videos again reloads from page 1 rather than keeping the
                        // pages already loaded.
                        loadRaps()
                        requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = View.VISIBLE
                        requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                        unselectBadges()


                    }
                    R.id.tabUploadBeat -> {
                        requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = false
                        requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = true
                        requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = false
                        requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                        unselectBadges()

                    }
                    R.id.tabTopFanPoints -> {
                        requireView().findViewById<ImageView>(R.id.ivAllMyVideos).isSelected = false
                        requireView().findViewById<ImageView>(R.id.ivUploadBeat).isSelected = false
                        requireView().findViewById<ImageView>(R.id.ivTopFanPoints).isSelected = true
                        requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                        requireView().findViewById<LinearLayout>(R.id.vgAllVideos).visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.containerUploadBeat).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.VISIBLE
                        unselectBadges()

                    }
                    R.id.tvAboutTitle -> {

                        // Resetting lastClickId means the next badge tap opens its list instead of
                        // toggling it closed.
                        lastClickId = -1
                        // isShown is also false while an ancestor is hidden, so the panel then
                        // counts as closed and this tap opens it.
                        if (requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).isShown) {

                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                        }
                    }
                    R.id.tvBadgeGold -> {
                        // With no gold winners array the tap is ignored, and return leaves
                        // onMultibouncedClick entirely.
                        if (user == null || user.winnersarray == null)
                            return

                        // A second tap on the same badge while its list is open closes it. In any
                        // other state the tap opens the list and deselects the other badges and
                        // the about title.
                        if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgeGold) {
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.VISIBLE
                            // Gold merges winners and all-star winners, matching the count set in
                            // setProfileData. For example, 2 winners and 1 all-star give a gold
                            // count of 3 and three rows.
                            val badgesIds = ArrayList<String>()
                            user?.winnersarray?.let { badgesIds.addAll(it) }
                            user?.allstarwinnersarray?.let { badgesIds.addAll(it) }
                            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, badgesIds)
                            requireView().findViewById<WrapListView>(R.id.badgeListView).adapter = badgeAdapter
                            badgeAdapter!!.notifyDataSetChanged()
                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                            lastClickId = R.id.tvBadgeGold
                        }

                    }
                    // Silver, bronze and purple follow the gold pattern, but each shows a single
                    // array without merging.
                    R.id.tvBadgeSilver -> {
                        if (user == null || user.secondwinnersarray == null)
                            return
                        if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgeSilver) {
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.VISIBLE
                            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, user.secondwinnersarray)
                            requireView().findViewById<WrapListView>(R.id.badgeListView).adapter = badgeAdapter
                            badgeAdapter!!.notifyDataSetChanged()
                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                            lastClickId = R.id.tvBadgeSilver
                        }
                    }
                    R.id.tvBadgeBronze -> {
                        if (user == null || user.thirdwinnersarray == null)
                            return
                        if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgeBronze) {
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.VISIBLE
                            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, user.thirdwinnersarray)
                            requireView().findViewById<WrapListView>(R.id.badgeListView).adapter = badgeAdapter
                            badgeAdapter!!.notifyDataSetChanged()
                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                            lastClickId = R.id.tvBadgeBronze
                        }
                    }
                    R.id.tvBadgePurpl -> {
                        if (user == null || user.fanwinnersarray == null)
                            return
                        if (requireView().findViewById<LinearLayout>(R.id.llBadge).isShown && lastClickId == R.id.tvBadgePurpl) {
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tvBadgePurpl).isSelected = true
                            requireView().findViewById<LinearLayout>(R.id.llBadge).visibility = View.VISIBLE
                            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, user.fanwinnersarray)
                            requireView().findViewById<WrapListView>(R.id.badgeListView).adapter = badgeAdapter
                            badgeAdapter!!.notifyDataSetChanged()
                            requireView().findViewById<TextView>(R.id.tvAboutTitle).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeGold).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeSilver).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvBadgeBronze).isSelected = false
                            requireView().findViewById<LinearLayout>(R.id.llTopFanStatistic).visibility = View.GONE
                            lastClickId = R.id.tvBadgePurpl
                        }
                    }
                    R.id.ivSearch -> {
                        fragment = FragmentSearchfeed()
                        findNavController().navigate(R.id.fragmentSearchfeed)
                    }
                    R.id.ivEditProfile -> {
                        fragment = FragmentEditProfile()
                        fragment!!.setTargetFragment(this@FragmentProfile, 111)
                        findNavController().navigate(R.id.fragmentEditProfile)
                    }
                }
            }
        }

    /**
     * Results from screens opened from the list are matched to beatList by video_id. Only the
     * first match is updated, then the whole list is redrawn. Each branch acts only on the result
     * codes it checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 101 with result 1 marks the matching video as no longer reportable.
        if (requestCode == 101) {
            if (resultCode == 1) {
                val videoID = data?.getStringExtra("VIDEO_ID")
                for (beat in beatList) {
                    if (beat?.video_id == videoID) {
                        beat?.can_report = false
                        newBeatAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        } else if (requestCode == 102) {
            // With result 1, the edited title, description, tags and privacy are copied from the
            // returned VIDEO_OBJECT. With result 2, the video is removed and the profile is
            // fetched again so its counters change.
            if (resultCode == 1)
            {
                val videoId = data?.getStringExtra("VIDEO_ID")
                val beat = data?.getParcelableExtra<Beat?>("VIDEO_OBJECT")
                for (beatObj in beatList)
                {
                    if (beatObj?.video_id == videoId)
                    {
                        beatObj?.title = beat?.title
                        beatObj?.description = beat?.description
                        beatObj?.tags = beat?.tags
                        beatObj?.is_private = beat?.is_private
                        newBeatAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
            else if (resultCode == 2) {
                callProfileData()
                val videoId = data?.getStringExtra("VIDEO_ID")
                for (beatObj in beatList)
                {
                    if (beatObj?.video_id == videoId)
                    {
                        // Breaking right after remove keeps the for loop from advancing its
                        // iterator over the modified ArrayList, which would throw
                        // ConcurrentModificationException.
                        beatList.remove(beatObj)
                        newBeatAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        } else if (requestCode == 109) {
            if (resultCode == 1) {
                val videoId = data?.getStringExtra("VIDEO_ID")
                // -1 stands for a missing extra and is ignored. Any value of 0 or above replaces
                // the stored count, which the model keeps as a string.
                val commentCount = (data?.getIntExtra("COMMENT_COUNT", -1) ?: -1)
                if (commentCount > -1) {
                    for (beatObj in beatList) {
                        if (beatObj?.video_id == videoId) {
                            beatObj?.total_comment = commentCount.toString()
                            newBeatAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } else if (requestCode == 110) {
            if (resultCode == 1) {
                val videoId = data?.getStringExtra("VIDEO_ID")
                val likeCount = (data?.getIntExtra("LIKE_COUNT", -1) ?: -1)
                if (likeCount > -1) {
                    for (beatObj in beatList) {
                        if (beatObj?.video_id == videoId) {
                            beatObj?.total_like = likeCount.toString()
                            newBeatAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } else if (requestCode == 111) {
            // Code 111 with result 1 fetches the profile again.
            if (resultCode == 1) {
                callProfileData()
            }
        } else if (requestCode == 113) {
            if (resultCode == 1 && data != null) {
                data.getStringExtra("TOTAL_BLOCKERS")
            }
        }
    }

    /**
     * Fills the header from user. For each badge, the count text is set only when its list is
     * non-empty, and the badge is shown either way. The method ends by hiding the progress dialog,
     * casting the activity to BaseActivity.
     */
    private fun setProfileData() {

        val badgesIds = ArrayList<String>()
        user.winnersarray?.let { badgesIds.addAll(it) }
        user.allstarwinnersarray?.let { badgesIds.addAll(it) }
        if(badgesIds.size>0) {
            requireView().findViewById<TextView>(R.id.tvBadgeGold).text = badgesIds.size.toString()
            badgeAdapter = BadgeAdapter(context, R.layout.list_item_badge, badgesIds)
            view?.findViewById<WrapListView>(R.id.badgeListView)?.adapter = badgeAdapter
            view?.findViewById<TextView>(R.id.tvBadgeGold)?.visibility = View.VISIBLE
        }
        else
            view?.findViewById<TextView>(R.id.tvBadgeGold)?.visibility = View.VISIBLE

        if(user.secondwinnersarray!=null && user.secondwinnersarray!!.size>0) {
            view?.findViewById<TextView>(R.id.tvBadgeSilver)?.text = user.secondwinnersarray!!.size.toString()
            view?.findViewById<TextView>(R.id.tvBadgeSilver)?.visibility = View.VISIBLE
        }
        else
            view?.findViewById<TextView>(R.id.tvBadgeSilver)?.visibility = View.VISIBLE

        if(user.thirdwinnersarray!=null && user.thirdwinnersarray!!.size>0) {
            view?.findViewById<TextView>(R.id.tvBadgeBronze)?.text = user.thirdwinnersarray!!.size.toString()
            view?.findViewById<TextView>(R.id.tvBadgeBronze)?.visibility = View.VISIBLE
        }
        else
            view?.findViewById<TextView>(R.id.tvBadgeBronze)?.visibility = View.VISIBLE

        if(user.fanwinnersarray!=null && user.fanwinnersarray!!.size>0) {
            view?.findViewById<TextView>(R.id.tvBadgePurpl)?.text = user.fanwinnersarray!!.size.toString()
            view?.findViewById<TextView>(R.id.tvBadgePurpl)?.visibility = View.VISIBLE
        }
        else
            view?.findViewById<TextView>(R.id.tvBadgePurpl)?.visibility = View.VISIBLE

        if (user.is_private == true) {
            view?.findViewById<ImageView>(R.id.ivPriveteIcone)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ImageView>(R.id.ivPriveteIcone)?.visibility = View.GONE
        }
        // unescapeJava turns Java-style escapes in the stored text into real characters; for
        // example, a backslash followed by n becomes a line break. A null name is shown as empty.
        view?.findViewById<TextView>(R.id.tvName)?.text = StringEscapeUtils.unescapeJava(user.full_name ?: "")
        view?.findViewById<TextView>(R.id.tvRappingDays)?.text = requireContext().getString(R.string.profile_Rapping) + " " + user.registered_date
        // Html.fromHtml interprets markup in the formatted resource string, so the counters can
        // carry styling from that resource.
        view?.findViewById<TextView>(R.id.tvFollowerCounter)?.text = Html.fromHtml(getString(R.string.profile_Followers, user.total_followers?.toString()))
        view?.findViewById<TextView>(R.id.tvFollowingCounter)?.text = Html.fromHtml(getString(R.string.profile_Following, user.total_following?.toString()))
        view?.findViewById<TextView>(R.id.tvVideoCounter)?.text = Html.fromHtml(getString(R.string.profile_Videos, user.total_videos?.toString()))
        view?.findViewById<TextView>(R.id.txtBio)?.text = StringEscapeUtils.unescapeJava(user.about_me)
        view?.findViewById<TextView>(R.id.txtLocation)?.text = user.location
        // Missing social handles are shown at 30% opacity, and the click handler ignores them as
        // well.
        view?.findViewById<ImageView>(R.id.ivFacebook)?.alpha = if (user.facebook.isNullOrEmpty()) 0.3f else 1.0f
        view?.findViewById<ImageView>(R.id.ivTwitter)?.alpha = if (user.twitter.isNullOrEmpty()) 0.3f else 1.0f
        view?.findViewById<ImageView>(R.id.ivInstagram)?.alpha = if (user.instagram.isNullOrEmpty()) 0.3f else 1.0f
        // With no image URL, the default profile picture drawable is loaded directly.
        if(user.user_image!=null && user.user_image!!.length>0) {
            Glide.with(requireContext()).load(user.user_image)
                .placeholder(R.drawable.profilepic)
                .into(requireView().findViewById<ImageView>(R.id.ivProfilePicture))
        }else{
            Glide.with(requireContext()).load(R.drawable.profilepic)
                .placeholder(R.drawable.profilepic)
                .into(requireView().findViewById<ImageView>(R.id.ivProfilePicture))
        }
        // Admins and endorsed users get an icon drawn to the right of the name; everyone else has
        // the compound drawables cleared.
        if (user.type == "admin" || user.is_endorsed == true) {
            view?.findViewById<TextView>(R.id.tvName)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0)
        } else {
            view?.findViewById<TextView>(R.id.tvName)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


        (activity as BaseActivity).hideProgress()
    }

    /**
     * Handles one page of videos for the paged list. Any exception is only printed.
     */
    fun resultRaps(result: ProfileVideosData?) {
        try {
            (activity as BaseActivity).hideProgress()

            if (result?.videos!=null) {

                // On pages after the first, the list ends with the null placeholder added by the
                // load-more listener, which is dropped before the new videos are appended. On page
                // 1, loadRaps has already emptied the list.
                if (beatList.size > 0) {
                    beatList.removeAt(beatList.size - 1) //Remove LoadMore `null` item
                    newBeatAdapter?.notifyItemRemoved(beatList.size)
                }

                totalRapPages = result?.paging?.totalpage ?: 0

                beatList.addAll(result.videos!!)

                // The total count from paging replaces the video counter that setProfileData
                // filled from the user data.
                user.totalraps = result?.paging?.totalcount?.toString()
                view?.findViewById<TextView>(R.id.tvVideoCounter)?.text = Html.fromHtml(getString(R.string.profile_Videos, user.totalraps))

                // The first page attaches the adapter only when there are videos and at least one
                // page. Later pages just refresh the adapter that is already attached. setLoaded
                // clears the loading flag set by the scroll listener.
                if (page == 1L) {
                    if (beatList.size > 0 && totalRapPages > 0) {
                        view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.adapter = newBeatAdapter
                        newBeatAdapter?.setLoaded()
                    }
                }
                else {
                    newBeatAdapter?.notifyDataSetChanged()
                    newBeatAdapter?.notifyDataSetChanged()
                    newBeatAdapter?.setLoaded()
                }

                // With no videos at all, the list is hidden and the empty text is shown in its
                // place.
                if (beatList.isEmpty()) {
                    view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tvEmptyView)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.tvEmptyView)?.visibility = View.GONE
                }

                // The listener is replaced on every response and paginates only while tabRaps is
                // selected. With pages left, it appends a null progress row, increments page and
                // requests it; for example, page 1 of 3 requests page 2. On the last page, it
                // removes a trailing null if one is present.
                newBeatAdapter?.onLoadMoreListener = (OnLoadMoreListener {
                    if (view?.findViewById<View>(R.id.tabRaps)?.isSelected == true) { //To Pagginate into RapView Only
                        if (page < totalRapPages && totalRapPages > 0) {
                            try {
                                beatList.add(null) //Load More Item
                                newBeatAdapter?.notifyItemInserted(beatList.size - 1)
                            } catch (e: Exception) {
                            }
                            page++
                            performProfileVideos(page)
                        } else if (page == totalRapPages) {
                            val beatListObj = beatList[beatList.size - 1]
                            if (beatListObj == null) { //Load More Item
                                beatList.removeAt(beatList.size - 1)
                                newBeatAdapter?.notifyItemRemoved(beatList.size)
                            }
                        }
                    }
                })
            }else{
                // A null video list shows a message and leaves the paging state untouched.
                UtilsBotw.handleServerMessage(context, getString(R.string.cant_load_videos))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onBeatsLoaded(beatsList: List<AudioEntity>?) {

    }

    /**
     * Builds the invite message from the user's referral code. Tapping the underlined code copies
     * the code alone, the Copy button copies the whole message, and Share sends the message
     * through a chooser. The dialog cannot be cancelled by back or outside taps, so it closes only
     * through its buttons.
     */
    private fun showShareReferralCodeAlert() {

        var message: String? = null
        message = getString(R.string.referral_invite_text, user.referral_code)
        try {
            val title = getString(R.string.app_name)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
            val dialogCustomLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_referral, null)
            val txtTitle = dialogCustomLayout.findViewById<TextView>(R.id.txtTitle)
            txtTitle?.text = message

            // ORing the underline flag into the existing flags keeps the other paint flags.
            dialogCustomLayout.findViewById<TextView>(R.id.btnCode).setPaintFlags(dialogCustomLayout.findViewById<TextView>(R.id.btnCode).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            dialogCustomLayout.findViewById<TextView>(R.id.btnCode)?.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", user.referral_code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(),getString(R.string.your_referral_code_copied) , Toast.LENGTH_SHORT).show()
            }


            builder.setView(dialogCustomLayout)
            val finalMessage = message
            builder.setCancelable(false)
                .setNegativeButton(getString(R.string.copy))
                { dialog: DialogInterface, id: Int ->
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("", finalMessage)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(),getString(R.string.your_referral_code_copied) , Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.share))
                { dialog: DialogInterface, id: Int ->
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, finalMessage)
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_with)))
                    dialog.dismiss()
                }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Seconds left in the top fan countdown, decremented by one per tick in updateRemainingTime.
     */
    private var remainingSeconds: Long = 0
    /**
     * Last text written to the timer view.
     */
    var remainingTimeText: String? = null
    private var backgroundTimerTask: BackgroundTimerTask? = null
    private var countDownTimer: Timer? = null

    // Ticks the top fan countdown on the UI thread while the fragment is hosted by HomeActivity
    class BackgroundTimerTask(fragment: FragmentProfile?) : TimerTask() {
        val fragment: FragmentProfile? = fragment

        /**
         * Runs on the Timer's own thread, so the view update is posted to the UI thread. Once the
         * fragment's context is gone, the cast yields null and the tick does nothing.
         */
        override fun run() {
            val activity = fragment?.context as? HomeActivity
            activity?.runOnUiThread {
                fragment?.updateRemainingTime()
            }
        }
    }

    /**
     * Fetches the seconds left, and only a positive value starts ticking. Any previous task and
     * Timer are cancelled first, so two timers never run at once. A zero or missing value starts
     * no timer. The whole body is one try expression, so exceptions thrown while starting the
     * request are printed as well.
     */
    private fun callCountDown() = try {
        val getCountDownUseCase: GetCountDownUseCase = GetCountDownUseCase()
        getCountDownUseCase.executeAndThen(null, { resp ->
            if (resp?.data != null) {
                remainingSeconds = resp?.data?.top_fan_seconds ?: 0
                if (remainingSeconds > 0) {
                    if (backgroundTimerTask != null) {
                        backgroundTimerTask!!.cancel()
                        backgroundTimerTask = null
                    }
                    countDownTimer?.cancel()
                    backgroundTimerTask = BackgroundTimerTask(this@FragmentProfile)
                    countDownTimer = Timer()
                    // First tick is immediate, then one every 1000 ms. A new Timer is created for
                    // every countdown response; the previous one is cancelled first.
                    countDownTimer?.schedule(backgroundTimerTask, 0, 1000)
                }
            }
        }, { it.printStackTrace() })

    }
    catch (e:Exception){e.printStackTrace()}


    /**
     * Formats remainingSeconds as days, hours and minutes, dropping the seconds. For example,
     * 93784 s gives days 1, hours 26 − 24 = 2 and minutes 1563 − 26 × 60 = 3. Counts of 0 and 1
     * take the singular resource string. It writes to the view, so BackgroundTimerTask posts it to
     * the UI thread.
     */
    fun updateRemainingTime() {
        try {
            val days = TimeUnit.SECONDS.toDays(remainingSeconds).toInt()
            val hours = TimeUnit.SECONDS.toHours(remainingSeconds) - days * 24
            val minutes = TimeUnit.SECONDS.toMinutes(remainingSeconds) - TimeUnit.SECONDS.toHours(remainingSeconds) * 60
            val remainingTime = StringBuilder()
            remainingTime.append(days)
            if (days == 0 || days == 1) remainingTime.append(" " + getString(R.string.day_title) + " ") else remainingTime.append(" " + getString(R.string.days_title) + " ")
            remainingTime.append(hours)
            if (hours == 0L || hours == 1L) remainingTime.append(" " + getString(R.string.hour_title) + " ") else remainingTime.append(" " + getString(R.string.hours_title) + " ")
            remainingTime.append(minutes)
            if (minutes == 0L || minutes == 1L) remainingTime.append(" " + getString(R.string.minute_left_title)) else remainingTime.append(" " + getString(R.string.minutes_left_title))
            remainingTimeText = remainingTime.toString()
            view?.findViewById<TextView>(R.id.tvTopFanTimer)?.text = remainingTimeText
            // Runs once per timer tick, so remainingSeconds drops by one each second until it reaches zero.
            if (remainingSeconds > 0) remainingSeconds--
        }
        catch (e:Exception){e.printStackTrace()}
    }


    /**
     * Cancelling both the task and the Timer stops the Timer's thread. Nulling them means that
     * whichever of this and onDestroy runs second finds nothing to cancel.
     */
    override fun onDetach() {
        if (backgroundTimerTask != null) {
            backgroundTimerTask!!.cancel()
            backgroundTimerTask = null
        }
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
        Log.d(TAG, "onDetach()")
    }
    override fun onDestroy() {
        if (backgroundTimerTask != null) {
            backgroundTimerTask!!.cancel()
            backgroundTimerTask = null
        }
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    /**
     * Only invoked when the hosting activity handles configuration changes itself. Landscape hides
     * the header, tab bar and list, goes fullscreen and disables list scrolling, and portrait
     * restores all of it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view?.findViewById<RelativeLayout>(R.id.rlProfileContainer)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llFollowingTabLayout)?.visibility = View.VISIBLE
            view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.visibility = View.VISIBLE
            Utils.screen_Mode_Port = -1
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.setEnableScroll(true)
        } else {
            view?.findViewById<RelativeLayout>(R.id.rlProfileContainer)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llFollowingTabLayout)?.visibility = View.GONE
            view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.visibility = View.GONE
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            view?.findViewById<DisableRecyclerView>(R.id.mRecyclerView)?.setEnableScroll(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always records the top fan tab, whichever tab is actually selected.
        outState.putInt("selectedTab", R.id.tabTopFanPoints)
    }

}
