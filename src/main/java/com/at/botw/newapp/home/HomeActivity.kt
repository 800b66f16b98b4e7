/*
 * Runs the main screen: a bottom navigation bar over a Navigation host, a banner ad, unread badges
 * and a first-launch intro pager, and it routes each incoming intent (a deep link, push
 * notification extras or a TARGET_URL extra) either to a destination or to login.
 * handleNotificationData and redirectToSpecificPage turn notification types into navigations.
 * Recording runs in this order: handleServerAudio, loadAudioOfWeek, downloadPlayAudio with
 * DownloadAysncTask, then launchCamera and checkPermissionsAndCall, CameraActivity (request 104)
 * and UploadVideoActivity (request 107). Beat upload picks a file into a bottom sheet and sends it
 * as a multipart request. PrefsManager keys carry state between these steps.
 */
package com.at.botw.newapp.home

import android.Manifest
import android.animation.AnimatorSet
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewpager.widget.ViewPager
import com.at.botw.Agreement2Activity
import com.at.botw.BOTWApp
import com.at.botw.BOTWVideoPLayer
import com.at.botw.BaseActivity
import com.at.botw.CameraActivity
import com.at.botw.R
import com.at.botw.TutorialActivity
import com.at.botw.UploadVideoActivity
import com.at.botw.fragments.FragmentComments
import com.at.botw.fragments.FragmentHighlightContainer
import com.at.botw.fragments.FragmentHighlightVideos
import com.at.botw.fragments.FragmentHomefeedContainer
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentUserListContainer
import com.at.botw.fragments.FragmentWinnerContainer
import com.at.botw.fragments.FragmentWinnerGallery
import com.at.botw.interfaces.AudioWeekResponse
import com.at.botw.interfaces.HomefeedResponse
import com.at.botw.interfaces.NotificationResponse
import com.at.botw.interfaces.ProfileDataResponse
import com.at.botw.models.AudioData
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.remote.entities.AudioEntity
import com.at.botw.remote.entities.AudioTrackEntity
import com.at.botw.remote.entities.HomeDataData
import com.at.botw.remote.entities.HomeDataResp
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.UserResp
import com.at.botw.usecases.GetHomeDataUseCase
import com.at.botw.usecases.GetUnreadMessagesUseCase
import com.at.botw.usecases.GetUnreadNotificationsUseCase
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.MarkAsReadNotificationsUseCase
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.TwitterClass
import com.at.botw.utils.TwitterConfig
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.viewpagerindicator.IconPagerAdapter
import com.viewpagerindicator.PageIndicator
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import kotlin.text.Charsets
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONObject
import permissions.dispatcher.NeedsPermission
import twitter4j.TwitterFactory

class HomeActivity : BaseActivity() {

    private val TAG = "HomeActivity"
    private var toolbar: Toolbar? = null
    private var txtSearchView: TextView? = null
    /**
     * Set in onCreate only after the navigation setup and loadAddBanner. copyWatermarkImage,
     * callProfileData, the dialogs and DownloadAysncTask all read it, so they must run after that
     * assignment; an earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private var botwApp: BOTWApp? = null
    private var rlIntroduction: RelativeLayout? = null
    private var tvSkip: TextView? = null
    private var mPager: ViewPager? = null
    private var mIndicator: PageIndicator? = null
    private var mAdapter: IntroFragmentsAdapter? = null
    private var gestureDetector: GestureDetector? = null
    private var gestureListener: View.OnTouchListener? = null
    private var isPickFile: Boolean = false
    /**
     * The sheet views below are rebound by initBottomSheet each time it runs, so they always point
     * at the most recently built sheet.
     */
    private var titleBeat: EditText? = null
    private var descBeat: EditText? = null
    private var uploadBeatbtn: LinearLayout? = null
    private var uploadBeatBtnLb: TextView? = null
    private var tvAudioFileName: TextView? = null
    private var sheetView: View? = null
    private var uploadRequest: MultipartUploadRequest? = null
    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set by onFilePicked and sent as the multipart 'audio' file. A null value becomes an empty
     * path in the request.
     */
    private var filePath: String? = null
    /**
     * Request code for pickFile. onActivityResult has no branch of its own for 427, so that result
     * is passed on to getLastFragment's fragment.
     */
    private val pickFileRequestCode = 427

    fun getFragmentContainerId(): Int? {
        return fragmentContainerId
    }

    private var fragmentContainerId: Int? = null
    var sateliteMenuHeight: Int = 0
        private set
    private var mAdView: AdView? = null

    /**
     * Returns the fragment in frameContainer. When that fragment's child manager has back-stack
     * entries, it returns the child at index entryCount − 1 of its fragments list instead; with 2
     * entries that is fragments[1]. An empty container gives null, and any exception is printed
     * and also gives null. onActivityResult forwards the results it does not handle to this
     * fragment.
     */
    fun getLastFragment(): Fragment? {
        try {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.frameContainer) ?: return null
            var returnFragment: Fragment = fragment
            val fragmentChildManger = returnFragment.childFragmentManager
            if (fragmentChildManger.backStackEntryCount > 0) {
                val fragmentList = fragmentChildManger.fragments
                returnFragment = fragmentList[fragmentChildManger.backStackEntryCount - 1]
            }
            return returnFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A new intent to the running activity is routed only when it has a data URI or notification
     * extras; an intent carrying only TARGET_URL does nothing here. When both are present, the
     * data URI wins over the notification extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // init reads the activity's intent, so it is this one from now on.
        setIntent(intent)
        System.out.println("SOP : onNewIntent")
        if (intent.data != null) {
            handleIncomingData(intent)
        } else if (intent.hasExtra("NOTIFICATION_TYPE")) {
            val notiType = intent.getStringExtra("NOTIFICATION_TYPE")
            val notiUserId = intent.getStringExtra("NOTIFICATION_USER_ID")
            val notiVideoId = intent.getStringExtra("NOTIFICATION_VIDEO_ID")
            val notiMessage = intent.getStringExtra("NOTIFICATION_MESSAGE")
            handleNotificationData(
                notiType,
                notiUserId,
                notiVideoId,
                intent.getStringExtra("NOTIFICATION_ITEM_ID"),
                intent.getStringExtra("NOTIFICATION_NOTI_ID"),
                notiMessage
            )
        }
    }

    /**
     * Tab selection. The lambda always returns false, which tells BottomNavigationView not to mark
     * the item itself. The feed tabs set isChecked themselves, and the destination listener in
     * onCreate checks the item whose id matches the destination. The record tab is never checked.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Recording needs the agreement flag from PrefsManager. With it, the badges
                // refresh and the tips alert shows unless KEY_DO_NOT_REMIND_TIPS is set; if it is
                // set, handleServerAudio starts straight away.
                R.id.fragment_record -> {
                    loadAddBanner()
                    if (PrefsManager(this).isOfertaAgreed) {
                        loadUnseenNotificationCount()
                        if (!prefManager!!.getBoolean(
                                PrefsManager.KEY_DO_NOT_REMIND_TIPS, false)) {
                            val strMsg: String = mContext.getString(R.string.tips_message)
                            displayRecordingTipsAlert(mContext, strMsg)
                        } else {
                            handleServerAudio()
                        }
                    } else {
                        // Accepting comes back as request 105 and goes on to recording.
                        startActivityForResult(Intent(this, Agreement2Activity::class.java), 105)
                    }
                }
                R.id.fragmentHomefeed -> {
                    item.isChecked = true
                    navController.navigate(R.id.fragmentHomefeed)
                    // Each Homefeed tap loads and shows a fresh interstitial through
                    // showFullScreenAds. The Notifications tab does the same with its own ad unit,
                    // after navigating.
                    showFullScreenAds(this, getString(R.string.Android_Interstitial_Homepage))
                    loadAddBanner()
                }
                R.id.fragmentSearchfeed -> {
                    item.isChecked = true
                    navController.navigate(R.id.fragmentSearchfeed)
                    loadAddBanner()
                }
                R.id.fragmentNotifications -> {
                    item.isChecked = true
                    navController.navigate(R.id.fragmentNotifications)
                    loadAddBanner()
                    showFullScreenAds(this, getString(R.string.Android_Interstitial_Notifications))
                }
                R.id.fragmentProfile -> {
                    item.isChecked = true
                    navController.navigate(R.id.fragmentProfile)
                    loadAddBanner()
                }
            }
            false
        }

    /**
     * First read from PrefsManager in onCreate and replaced when callProfileData succeeds. Its
     * email picks the edit-profile branches, and its user_id feeds the badge, mark-read and upload
     * calls.
     */
    private var currentUser: User? = null
    private var profileDataResponse: ProfileDataResponse? = null
    /**
     * Holders for the manager and transaction of the latest fragment change. Each use begins a new
     * transaction before it assigns ft.
     */
    private var fm: FragmentManager? = null
    private var ft: FragmentTransaction? = null
    private var audioData: AudioData? = null
    private var audioWeekResponse: AudioWeekResponse? = null
    private var notificationResponse: NotificationResponse? = null
    private var homefeedResponse: HomefeedResponse? = null
    private var prefManager: PrefsManager? = null
    private var ivProfile: CircularImageView? = null
    /**
     * Starts at -1 and is set to 0 at the end of every loadFragments call.
     */
    private var clickedItem = -1
    /**
     * Passes 700 to MultiClickBouncerListener and routes toolbar clicks by view id. Home and menu
     * both load the feed container, and menu also clears the search text. The counter loads
     * notifications, skip hides the intro, and the small profile picture navigates to the profile.
     */
    private val mCommonClickListener: MultiClickBouncerListener =
        object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(v: View) {
                when {
                    v.id == R.id.imgHome -> {
                        loadFragments(6)
                    }
                    v.id == R.id.imgMenu -> {
                        txtSearchView?.setText("")
                        loadFragments(6)
                    }
                    v.id == R.id.counter -> {
                        loadFragments(2)
                    }
                    v.id == R.id.tvSkip -> {
                        hideTutorialPage()
                    }
                    v.id == R.id.ivProfile -> {
                        navController.navigate(R.id.fragmentProfile)
                    }
                }
            }
        }
    var clickedUploadBeat: Boolean = false;

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden === Configuration.HARDKEYBOARDHIDDEN_NO) {
        } else if (newConfig.hardKeyboardHidden === Configuration.HARDKEYBOARDHIDDEN_YES) {
        }
    }
    /**
     * Bound to navHostFragment as the first step after setContentView. It is lateinit, so any
     * navigate call made before onCreate, or after that lookup fails, throws.
     */
    lateinit var navController: NavController
    /**
     * Order matters here. The navigation host and bottom bar come first because the listeners and
     * init use navController. mContext, prefManager and currentUser are set before
     * copyWatermarkImage, callProfileData and the routing below, which read them. Any exception is
     * printed and not rethrown, leaving the screen with whatever was set up before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home)
            navController = Navigation.findNavController(this, R.id.navHostFragment)
            val navView: BottomNavigationView = findViewById(R.id.bottomNavigation)
            navView!!.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            // From API 21 the window draws its own status bar background, so statusBarColor takes
            // effect once translucency is cleared.
            if(Build.VERSION.SDK_INT >= 21){
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = resources.getColor(R.color.statusbarcolor)
            }
            val civProfile = findViewById<CircularImageView>(R.id.ivProfilePicture)
            // Tapping the profile picture selects the profile tab, which runs the tab listener's
            // profile branch as if the tab itself were tapped.
            civProfile?.setOnClickListener{
                navView.setSelectedItemId(R.id.fragmentProfile)
            }
            // Keeps the bottom bar in step with navigation from any source, including navigate
            // calls made outside the tab listener. Destinations that have no menu item leave the
            // current check unchanged.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                val item = navView.menu.findItem(destination.id)
                item?.setChecked(true)
            }
            loadAddBanner()
            isTab = UtilsBotw.isTabletDevice(this)
            mContext = this
            prefManager = PrefsManager(mContext)
            currentUser = prefManager!!.user
            botwApp = application as BOTWApp
            System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 0")
            copyWatermarkImage()
            callProfileData(prefManager?.userId)
            // The intro keeps appearing on each start until hideTutorialPage stores
            // KEY_FIRST_TIME_LAUNCH as true.
            if (!prefManager!!.getBoolean(PrefsManager.KEY_FIRST_TIME_LAUNCH, false)) showTutorialPage()

            // Routing for a logged-in user, checked in this order: a TARGET_URL extra, then a data
            // URI, then notification extras, which init reads from the intent itself. With none of
            // these, init("") opens the plain home feed. An empty email and a present one both end
            // in init, because jumpToEditProfile only calls init.
            if (botwApp != null && botwApp!!.userLogin) {
                System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 1")
                if (intent.hasExtra("TARGET_URL")) {
                    System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 2")
                    val videoUrl = intent.getStringExtra("TARGET_URL")
                    if (currentUser?.email.isNullOrEmpty()) {
                        jumpToEditProfile(videoUrl)
                    } else {
                        System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 3")
                        init(videoUrl)
                    }
                } else if (intent.data != null) {
                    System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 4")
                    handleIncomingData(intent)
                } else if (intent.hasExtra("NOTIFICATION_TYPE")) {
                    System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 5")
                    init("")
                } else {
                    System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 6")
                    init("")
                }
            } else {
                System.out.println("SOP intent Has NOTIFICATION_TYPE OK - 7")
                if (intent.data != null) {
                    if (intent.hasExtra("TARGET_URL")) {
                        val targetURL = intent.getStringExtra("TARGET_URL")
                        if (currentUser?.email.isNullOrEmpty()) {
                            jumpToEditProfile(targetURL)
                        } else {
                            init(targetURL)
                        }
                    } else {
                        val videoId = getVideoIdFromIntent(intent)
                        jumpToLogin(videoId)
                    }
                } else if (intent.hasExtra("NOTIFICATION_TYPE")) {
                    finish()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Kept per activity and reused by every loadUnseenNotificationCount call.
     */
    private var getUnreadMessagesUseCase = GetUnreadMessagesUseCase();
    private var getUnreadNotificationsUseCase = GetUnreadNotificationsUseCase();

    private fun loadAddBanner(){
        // Looked up once, in onCreate: later the notification rows' own adView ids come first.
        mAdView = mAdView ?: findViewById<View>(R.id.adView) as AdView
        // Each call builds a new request and replaces the listener, so every tab tap reloads the
        // banner. The listener only logs the mediation adapter name or the load error.
        val adRequest = AdRequest.Builder().build()
        mAdView?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                System.out.println("AD Adapter Banner adapter class name:" + mAdView?.getResponseInfo()?.mediationAdapterClassName)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                System.out.println("mAdView AD Banner failed to load: " + adError)
            }
            override fun onAdOpened() {
                super.onAdOpened()
            }
            override fun onAdClosed() {
            }
        })
        mAdView?.loadAd(adRequest)
    }

    /**
     * Pauses the banner before the superclass pause and reports the pause to BOTWApp; onResume
     * resumes them in the reverse order.
     */
    override fun onPause() {
        mAdView?.pause()
        super.onPause()
        BOTWApp.activityPaused()
    }

    /**
     * Fetches the user by id. On success with data, it replaces currentUser; a non-blank image is
     * loaded into the bottom bar's picture and stored under USER_IMG. Otherwise the placeholder
     * goes into the toolbar's ivProfile, which only setUpToolBar assigns. Errors are only printed,
     * so the user read from prefs stays in place.
     */
    protected fun callProfileData(userId: String?) {
        try {
            GetUserUseCase().executeAndThen(userId, success = { res: UserResp? ->
                if ((res?.data != null)) {
                    currentUser = res.data;
                    if (currentUser?.user_image != null && !currentUser?.user_image.isNullOrBlank()) {
                        val civIvProfile = findViewById<View>(R.id.vgBottomBar).findViewById<CircularImageView>(R.id.ivProfilePicture)
                        if (civIvProfile != null) {
                            Glide.with(mContext)
                                .load(if (currentUser?.user_image != null) currentUser?.user_image else "")
                                .placeholder(R.drawable.placeholder)
                                .into(civIvProfile)
                        }
                        prefManager?.putString(PrefsManager.USER_IMG, currentUser?.user_image)
                    } else {
                        if (ivProfile != null)
                            Glide.with(mContext).load(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder).into(ivProfile!!)
                    }
                }
            }, error = { throwable: Throwable ->
                throwable.printStackTrace()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged in: the id parsed from the data goes to init, or to loadHomefeedFragment when it is
     * empty; the empty-email branch also passes the id to init. Logged out: login opens with the
     * id and this activity finishes.
     */
    private fun handleIncomingData(intent: Intent?) {
        try {
            if (botwApp != null && botwApp!!.userLogin) {
                val videoId = getVideoIdFromIntent(intent)
                if (currentUser?.email.isNullOrEmpty()) {
                    jumpToEditProfile(videoId)
                } else {
                    if (!videoId.isNullOrEmpty()) {
                        init(videoId)
                    } else {
                        loadHomefeedFragment()
                    }
                }
            } else {
                val videoId = getVideoIdFromIntent(intent)
                jumpToLogin(videoId)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Maps a notification type to a screen, and types with the same target share code. Likes and
     * features open video details; comment types open comments; follow types open either the own
     * profile or the other user's profile; winner and highlight types open galleries;
     * contest_reminder starts recording through loadFragments(3). Unknown types do nothing, and so
     * do video types with an empty id.
     */
    internal fun handleNotificationData(
        type: String?,
        userId: String?,
        videoId: String?,
        itemId: String?,
        notiId: String?,
        message: String?
    ) {
        try {
            if (botwApp != null && botwApp!!.userLogin) {
                if (currentUser?.email.isNullOrEmpty()) {
                    jumpToEditProfile(videoId)
                } else {
                    when (type) {
                        "video_like" -> {
                            if (videoId.isNullOrEmpty()) {
                                return;
                            } else {
                                callGetVideoURL(videoId)
                            }
                        }
                        "video_featured" -> {
                            if (videoId.isNullOrEmpty()) {
                                return;
                            } else {
                                callGetVideoURL(videoId)
                            }
                        }
                        "feed_mini_like" -> {
                            fm = supportFragmentManager
                            ft = fm?.beginTransaction()
                            val fromNotificationToComment = FragmentComments()
                            val bundle = Bundle()
                            bundle.putString("VIDEO_ID", videoId)
                            fromNotificationToComment.setArguments(bundle)
                            redirectToSpecificPage(
                                fromNotificationToComment,
                                "FRAG_COMMENTS"
                            )
                        }
                        "comment_video" -> {
                            fm = supportFragmentManager
                            ft = fm?.beginTransaction()
                            val fromNotificationToComment = FragmentComments()
                            val bundle = Bundle()
                            bundle.putString("VIDEO_ID", videoId)
                            fromNotificationToComment.setArguments(bundle)
                            redirectToSpecificPage(
                                fromNotificationToComment,
                                "FRAG_COMMENTS"
                            )
                        }
                        "follow" -> {
                            // currentUser?.user_id.toString() yields the text "null" when there is
                            // no user, so a missing user goes to the other-profile branch for any
                            // real id.
                            if (userId == currentUser?.user_id.toString()) {
                                navController.navigate(R.id.fragmentProfile)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("USER_ID", userId)
                                val otherProfileFragment = FragmentOtherUserProfile()
                                otherProfileFragment.setArguments(bundle)
                                redirectToSpecificPage(
                                    otherProfileFragment,
                                    "FRAG_FOLLOWER_FOLLOWING_PROFILE"
                                )
                            }
                        }
                        "follow_confirm" -> {
                            if (userId == currentUser?.user_id.toString()) {
                                navController.navigate(R.id.fragmentProfile)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("USER_ID", userId)
                                val otherProfileFragment = FragmentOtherUserProfile()
                                otherProfileFragment.setArguments(bundle)
                                redirectToSpecificPage(
                                    otherProfileFragment,
                                    "FRAG_FOLLOWER_FOLLOWING_PROFILE"
                                )
                            }
                        }
                        "follow_waiting" -> {
                            // follow_waiting asks the user to confirm or deny. The choice is
                            // posted through acceptRequest or denyRequest with the notification's
                            // user, item and notification ids.
                            displayRequestAcceptDeny(mContext, message, userId, itemId, notiId)
                        }
                        "followervideopost" -> {
                            // For follower posts, the video id arrives in itemId, not in videoId.
                            if (itemId.isNullOrEmpty()) {
                                return;
                            } else {
                                callGetVideoURL(itemId)
                            }
                        }
                        "allwinner_of_week" -> {
                            val bundle = Bundle()
                            bundle.putString("USER_ID", userId)
                            val fragWinnerGallery = FragmentWinnerGallery()
                            fragWinnerGallery.setArguments(bundle)
                            redirectToSpecificPage(
                                fragWinnerGallery,
                                "FRAG_WINNER_GALLERY"
                            )
                        }
                        "contest_reminder" -> {
                            loadFragments(3)
                        }
                        "winner_of_week" -> {
                            val bundle = Bundle()
                            bundle.putString("USER_ID", userId)
                            val fragWinnerGallery = FragmentWinnerGallery()
                            fragWinnerGallery.setArguments(bundle)
                            redirectToSpecificPage(
                                fragWinnerGallery,
                                "FRAG_WINNER_GALLERY"
                            )
                        }
                        "allhighlighted" -> {
                            val bundle = Bundle();
                            bundle.putString("USER_ID", userId)
                            val homeFragUserVideo = FragmentHighlightVideos();
                            homeFragUserVideo.setArguments(bundle)
                            redirectToSpecificPage(
                                homeFragUserVideo,
                                "FRAG_HIGHLIGHT_WEEKS"
                            )
                        }
                        "video_highlighted" -> {
                            val bundle = Bundle();
                            bundle.putString("USER_ID", userId)
                            val homeFragUserVideo = FragmentHighlightVideos();
                            homeFragUserVideo.setArguments(bundle)
                            redirectToSpecificPage(
                                homeFragUserVideo,
                                "FRAG_HIGHLIGHT_WEEKS"
                            )
                        }
                    }
                }
            } else {
                jumpToLogin("")
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Starts LoginActivity and finishes this one. A non-empty id is passed under TARGET_URL, the
     * same key onCreate looks for.
     */
    private fun jumpToLogin(videoId: String?) {
        try {
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (!videoId.isNullOrEmpty()) {
                intent.putExtra("TARGET_URL", videoId)
            }
            startActivity(intent)
            finish()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only delegates to init with the same id, so it behaves like the branches taken when the
     * email is present.
     */
    private fun jumpToEditProfile(videoId: String?) {
        try {
            init(videoId)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /** The intro overlay of the first start; Skip or a swipe past the last page hides it for good. */
    private fun showTutorialPage() {
        rlIntroduction = findViewById(R.id.rlIntroduction)
        mPager = findViewById(R.id.pager)
        mIndicator = findViewById<View>(R.id.indicator) as PageIndicator
        tvSkip = findViewById(R.id.tvSkip)
        tvSkip?.setOnClickListener(mCommonClickListener)
        mAdapter = IntroFragmentsAdapter(supportFragmentManager)
        mPager?.adapter = mAdapter
        mIndicator?.setViewPager(mPager!!)
        // The listener hands every pager touch to the detector and returns its answer. Because
        // onDown returns true, that answer is true for every ACTION_DOWN.
        gestureDetector = GestureDetector(this, MyGestureDetector())
        gestureListener = View.OnTouchListener { _, event -> gestureDetector!!.onTouchEvent(event) }
        mPager?.setOnTouchListener(gestureListener)
        rlIntroduction?.visibility = View.VISIBLE
    }

    /**
     * Both the Skip click and the fling past the last page end here. The stored flag makes
     * onCreate skip showTutorialPage on later starts.
     */
    private fun hideTutorialPage() {
        try {
            rlIntroduction?.visibility = View.GONE
            prefManager?.putBoolean(PrefsManager.KEY_FIRST_TIME_LAUNCH, true)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Two link forms are read. If the data has a target_url query parameter, that value is parsed
     * as a URI, and its videoid parameter is Base64-decoded with NO_PADDING and read as UTF-8.
     * Otherwise the text after the first "video/" up to the next slash is taken, so
     * ".../video/123/share" gives "123". With no "video/" in the data, substringAfter returns the
     * whole string and the result is everything before its first slash. Errors are printed and
     * give "", as does a null intent or null data.
     */
    private fun getVideoIdFromIntent(intent: Intent?): String {
        var strVideoURL: String? = ""
        try {
            if (intent?.data != null) {
                val featuredVideo = intent.data?.getQueryParameter("target_url")
                if (featuredVideo != null) {
                    val decodeURi = Uri.parse(featuredVideo)?.getQueryParameter("videoid")
                    val data: ByteArray =
                        Base64.decode(decodeURi?.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                    strVideoURL = String(data, Charsets.UTF_8)
                } else if (intent.data != null) {
                    val videoId = intent.data?.toString()?.substringAfter("video/")
                    strVideoURL = videoId?.substringBefore("/")
                } else {
                    strVideoURL = ""
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return strVideoURL ?: ""
    }

    /**
     * findViewById returns null when the layout has no frame view, and then the visibility stays
     * as it is.
     */
    fun hideMenuDisc(){
        findViewById<FrameLayout>(R.id.frame)?.visibility = View.GONE
    }
    fun showMenuDisc(){
        findViewById<FrameLayout>(R.id.frame)?.visibility = View.VISIBLE
        System.out.println("SOP Menu Show in Main")
    }

    /**
     * Navigates to the video details destination. The id goes in with putSerializable under
     * VIDEO_ID, and WEEK_NUMBER is set to -1. Navigation errors, such as a destination that cannot
     * be reached from the current one, are printed.
     */
    private fun callGetVideoURL(videoId: String?) {
        try {
            val bundle = Bundle()
            bundle.putInt("WEEK_NUMBER", -1)
            bundle.putSerializable("VIDEO_ID", videoId)
            navController.navigate(R.id.fragmentVideoDetails, bundle)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Starts BOTWVideoPLayer through mContext, with the given path under VIDEO_PATH.
     */
    private fun playVideo(vimeVideoURL: String?) {
        try {
            val i = Intent(mContext, BOTWVideoPLayer::class.java)
            i.putExtra("VIDEO_PATH", vimeVideoURL)
            mContext.startActivity(i)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Refreshing the badges here keeps them current after the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        BOTWApp.activityResumed()
        mAdView?.resume()
        loadUnseenNotificationCount()
    }

    /**
     * rotated and isMenuExpanded live in the companion object and outlive this instance, so they
     * are reset for the next HomeActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotated = false
        isMenuExpanded = false
        mAdView?.destroy()

    }

    /**
     * Reads the activity's current intent. Notification extras take priority: with both
     * NOTIFICATION_TYPE and a videoId present, the notification wins and videoId is ignored.
     * Otherwise a non-empty id opens the feed with TARGET_URL, and an empty one opens the plain
     * home feed.
     */
    private fun init(videoId: String?) {
        try {
            if (intent.hasExtra("NOTIFICATION_TYPE")) {
                val notiType = intent.getStringExtra("NOTIFICATION_TYPE")
                val notiUserId = intent.getStringExtra("NOTIFICATION_USER_ID")
                val notiVideoId = intent.getStringExtra("NOTIFICATION_VIDEO_ID")
                val notiMessage = intent.getStringExtra("NOTIFICATION_MESSAGE")
                val strNotiItemId = intent.getStringExtra("NOTIFICATION_ITEM_ID")
                val strNotiId = intent.getStringExtra("NOTIFICATION_NOTI_ID")
                loadInitialFragment(
                    notiType,
                    notiUserId,
                    notiVideoId,
                    strNotiItemId,
                    strNotiId,
                    notiMessage)
            } else {
                if (!videoId.isNullOrEmpty()) {
                    loadInitialFragment(videoId)
                } else {
                    navController.navigate(R.id.fragmentHomefeed)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Navigates to the home feed. The six notification values go into the arguments only when type
     * is non-empty, so an empty or null type navigates with an empty bundle.
     */
    private fun loadInitialFragment(
        type: String?,
        userid: String?,
        videoId: String?,
        itemId: String?,
        notiId: String?,
        message: String?
    ) {
        try {
            fm = supportFragmentManager
            ft = fm?.beginTransaction()
            val fragmentHomeFeedContainer = FragmentHomefeedContainer()
            val bundleDefaultFrag = Bundle()
            if (!type.isNullOrEmpty()) {
                bundleDefaultFrag.putString("NOTIFICATION_TYPE", type)
                bundleDefaultFrag.putString("NOTIFICATION_USER_ID", userid)
                bundleDefaultFrag.putString("NOTIFICATION_VIDEO_ID", videoId)
                bundleDefaultFrag.putString("NOTIFICATION_MESSAGE", message)
                bundleDefaultFrag.putString("NOTIFICATION_ITEM_ID", itemId)
                bundleDefaultFrag.putString("NOTIFICATION_NOTI_ID", notiId)
            }
            navController.navigate(R.id.fragmentHomefeed, bundleDefaultFrag)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Passes a non-empty id to the home feed destination under TARGET_URL. The navigation uses the
     * bundle, not the fragment created here.
     */
    private fun loadInitialFragment(videoId: String?) {
        try {
            fm = supportFragmentManager
            ft = fm?.beginTransaction()
            val fragmentHomeFeedContainer = FragmentHomefeedContainer()
            val bundle = Bundle()
            if (!videoId.isNullOrEmpty()) {
                bundle.putString("TARGET_URL", videoId)
                fragmentHomeFeedContainer.arguments = bundle
            }
            navController.navigate(R.id.fragmentHomefeed, bundle)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Unlike the two overloads above, this one bypasses the nav controller: it replaces
     * frameContainer directly and tags the feed container FRAG_HOMEFEED_CONTAINER.
     */
    private fun loadInitialFragment() {
        try {
            fm = supportFragmentManager
            ft = fm?.beginTransaction()
            val fragmentHomeFeedContainer = FragmentHomefeedContainer()
            ft?.replace(
                findViewById<FrameLayout>(R.id.frameContainer).id,
                fragmentHomeFeedContainer,
                "FRAG_HOMEFEED_CONTAINER")
            ft?.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Copies the watermark images from the assets into the app's files directory
    private fun copyWatermarkImage() {
        try {
            val assetManager = assets
            val files = arrayOf("images/disk_watermark_64.png", "images/disk_watermark_112.png")
            // Each file has its own try/finally, so a failure on the first still lets the second
            // copy run, and the streams that were opened are closed either way.
            for (filename in files) {
                var inStream: InputStream? = null
                var outStream: OutputStream? = null
                try {
                    inStream = assetManager.open(filename)
                    // For example, "images/disk_watermark_64.png" becomes filesDir +
                    // "/BOTW/disk_watermark_64.png". The BOTW folder is made by BOTWApp at start.
                    val outFileName = mContext.filesDir.toString() + "/BOTW" +
                            filename.substring(filename.lastIndexOf("/"), filename.length)
                    // FileOutputStream overwrites any earlier copy, so the images are written
                    // fresh on every onCreate.
                    outStream = FileOutputStream(outFileName)
                    copyFile(inStream, outStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    inStream?.close()
                    outStream?.flush()
                    outStream?.close()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * copyTo leaves both streams open; the caller's finally block closes them.
     */
    @Throws(IOException::class)
    private fun copyFile(inStream: InputStream, out: OutputStream) {
        inStream.copyTo(out)
    }

    /**
     * Sets the shared imgMic drawable, refreshes the badges, and puts the mic icon on top of
     * imgMainMenu when that companion view has been set.
     */
    private fun onMenuClick() {
        imgMic = resources.getDrawable(R.drawable.mic_samll)
        loadUnseenNotificationCount()
        changeImageWithText()
    }

    /**
     * Only logs the home item; every item, home included, is then handled by the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.imgHome) {
            Log.d(TAG, "Home pressed")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * State here is shared by all HomeActivity instances and survives each one. onDestroy resets
     * rotated and isMenuExpanded, and onCreate rewrites isTab.
     */
    companion object {

        var isMainOpened:Boolean = false
        var imgMainMenu: TextView? = null
        private var imgmenu: ImageView? = null
        private val count = 0
        var imgMic: Drawable? = null
        /**
         * MyGestureDetector.onFling compares these limits with MotionEvent coordinates in pixels
         * and with GestureDetector velocities in pixels per second.
         */
        private val SWIPE_MIN_DISTANCE = 100
        private val SWIPE_MAX_OFF_PATH = 250
        private val SWIPE_THRESHOLD_VELOCITY = 200
        /**
         * Must match the five layouts in IntroFragmentsAdapter. getItem indexes that array, so a
         * larger count would throw.
         */
        private val TOTAL_PAGES = 5
        private val animatorSetIn: AnimatorSet? = null
        var isMenuExpanded: Boolean = false
        internal var isTab: Boolean = false
        private var rotated: Boolean = false
        private fun changeImageWithText() {
            imgMainMenu?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.mic_samll,
                0, 0
            )
        }

        /**
         * Loads a new interstitial on each call and shows it on the given activity as soon as it
         * loads; the callbacks only log. Nothing is cached, so each tab tap makes its own load and
         * show.
         */
        fun showFullScreenAds(activity: Activity, ADUnitId: String) {

            var adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, ADUnitId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.fullScreenContentCallback = object: FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d(
                                "TAG", "The ad was dismissed.")
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.")
                        }
                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(
                                "TAG", "The ad was shown.")
                        }
                    }
                    if (interstitialAd != null) {
                        interstitialAd.show(activity)
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    }
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("TAG", adError?.toString())
                }
            })
        }

        /**
         * The cast throws ClassCastException unless the view's parent gave it FrameLayout params.
         */
        private fun getLayoutParams(v: View): FrameLayout.LayoutParams {
            return v.layoutParams as FrameLayout.LayoutParams
        }

        fun isTabletDevice(activityContext: Context): Boolean {
            // Only devices whose generalized screen size is LARGE count as a tablet
            val xlarge =
                (activityContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == 3

            return if (xlarge) {
                val metrics = DisplayMetrics()
                // This cast is reached only when the size check passes, and then it throws for a
                // context that is not an Activity.
                val activity = activityContext as Activity
                activity.windowManager.defaultDisplay.getMetrics(metrics)

                // Only the listed densities are accepted
                if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi == DisplayMetrics.DENSITY_TV || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                    true
                } else {
                    false
                }
            } else false
        }

        /**
         * Shows the progress dialog while loading and stops it on either load result. A loaded ad
         * is shown at once with a reward listener that only logs.
         */
        fun loadRewardedInterstitialAd(activity: Activity, adUnitId: String) {
            UtilsBotw.showProgressDialog(activity)
            val TAG = "javaClass"
            var adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                RewardedInterstitialAd.load(activity, adUnitId,
                    adRequest, object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                UtilsBotw.stopProgressDialog()
                            if (ad != null) {
                                ad.show(activity, OnUserEarnedRewardListener { _ ->
                                    Log.d(TAG, "The user earned the reward.")
                                })
                            } else {
                                Log.d(javaClass.toString(), "The rewarded interstitial ad wasn't ready yet.")
                            }
                                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d(TAG, "Ad was shown.")
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        // Called when ad fails to show.
                                        Log.d(TAG, "Ad failed to show.")
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        Log.d(TAG, "Ad was dismissed.")
                                    }
                                }
                        }
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            UtilsBotw.stopProgressDialog()
                        }
                }
            )
        }
    }
    /**
     * Builds each intro page from the layout at the same index. The indicator draws indicator_dot
     * for every page.
     */
    class IntroFragmentsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), IconPagerAdapter {
        private val layout_res_ids = intArrayOf(
            R.layout.frag_intro_page1,
            R.layout.frag_intro_page2,
            R.layout.frag_intro_page3,
            R.layout.frag_intro_page4,
            R.layout.frag_intro_page5
        )

        /**
         * page runs from 0 to TOTAL_PAGES − 1, as getCount gives; for example, page 2 inflates
         * frag_intro_page3.
         */
        override fun getItem(page: Int): Fragment {
            return IntroFragment.newInstance(layout_res_ids[page])
        }

        override fun getCount(): Int {
            return TOTAL_PAGES
        }

        override fun getIconResId(index: Int): Int {
            return R.drawable.indicator_dot
        }
    }

    class IntroFragment : Fragment() {
        // Kept in the arguments, which a fragment restored by the system gets back.
        private val res_id get() = requireArguments().getInt("res_id")

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflate the layout for this fragment
            return inflater.inflate(res_id, container, false)
        }

        companion object {
            /**
             * Creating pages through this puts res_id into the arguments, which the res_id getter
             * reads back on every onCreateView.
             */
            fun newInstance(res_id: Int): IntroFragment {
                val fragment = IntroFragment()
                fragment.arguments = Bundle().apply { putInt("res_id", res_id) }
                return fragment
            }
        }
    }

    /**
     * An inner class, so it can read mPager and call hideTutorialPage.
     */
    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * Example: a fling from x 600 to x 450 with a vertical drift of 40 and a velocityX of -800
         * passes all three checks (150 > 100, 40 ≤ 250, 800 > 200). It hides the intro when page
         * index 4 is showing. Leftward flings on earlier pages do nothing here, and false is
         * always returned, so the fling is not consumed.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                if (Math.abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) return false
                // right to left swipe
                if (e1.x - e2.x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (mPager != null && mPager!!.getCurrentItem() === TOTAL_PAGES - 1) {
                        hideTutorialPage()
                    }
                }
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
            return false
        }
    }


    class MessageEventData {

    }

    /**
     * Clears the search text, then maps a number to a screen. 1 (profile) and 2 (notifications)
     * navigate, and 3 runs the recording tips flow. 4 (winners), 5 (highlights), 6 (home feed) and
     * 7 (user list) replace frameContainer directly with a tagged container. Other numbers only
     * clear the search text. clickedItem becomes 0 even when the switch throws.
     */
    fun loadFragments(fragNumber: Int) {
        try {
            clearSearchTeatview()
            when (fragNumber) {
                1 -> {
                    navController.navigate(R.id.fragmentProfile)
                }
                2 -> {
                    navController.navigate(R.id.fragmentNotifications)
                }
                3 -> {
                    // A missing prefManager counts as "remind", so the tips alert shows.
                    if (prefManager == null || !prefManager?.getBoolean(
                            PrefsManager.KEY_DO_NOT_REMIND_TIPS,
                            false
                        )!!
                    ) {
                        val strMsg: String = mContext.getString(R.string.tips_message)
                        displayRecordingTipsAlert(mContext, strMsg)
                    } else {
                        handleServerAudio()
                    }
                }
                4 -> {
                    fm = supportFragmentManager
                    ft = fm?.beginTransaction()
                    val myWinnerFrag = FragmentWinnerContainer()
                    ft?.replace(
                        findViewById<FrameLayout>(R.id.frameContainer)!!.id,
                        myWinnerFrag,
                        "FRAG_WINNER_CONTAINER"
                    )
                    ft?.commit()
                }
                5 -> {
                    fm = supportFragmentManager
                    ft = fm?.beginTransaction()
                    val myWinnerFrag = FragmentHighlightContainer()
                    ft?.replace(
                        findViewById<FrameLayout>(R.id.frameContainer)!!.id,
                        myWinnerFrag,
                        "FRAG_HIGHLIGHT_CONTAINER"
                    )
                    ft?.commit()
                }
                6 -> {
                    fm = supportFragmentManager
                    ft = fm?.beginTransaction()
                    val myWinnerFrag = FragmentHomefeedContainer()
                    ft?.replace(
                        findViewById<FrameLayout>(R.id.frameContainer)!!.id,
                        myWinnerFrag,
                        "FRAG_HOMEFEED_CONTAINER"
                    )
                    ft?.commit()
                }
                7 -> {
                    fm = supportFragmentManager
                    ft = fm?.beginTransaction()
                    val myWinnerFrag = FragmentUserListContainer()
                    ft?.replace(
                        findViewById<FrameLayout>(R.id.frameContainer)!!.id,
                        myWinnerFrag,
                        "FRAG_USERLIST_CONTAINER"
                    )
                    ft?.commit()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        clickedItem = 0
    }

    /**
     * Not cancelable, so the user must pick a button. Both buttons go on to handleServerAudio; the
     * negative one first stores KEY_DO_NOT_REMIND_TIPS, so later record taps skip this alert.
     */
    private fun displayRecordingTipsAlert(context: Context?, alertMessage: String?) {
        try {
            val alertTitle: String? = context?.getString(R.string.app_name)

            val builder = AlertDialog.Builder(context)

            builder.setTitle(alertTitle)

            builder.setMessage(alertMessage)

            builder.setCancelable(false)
            builder.setPositiveButton(
                context?.getString(R.string.ok),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        handleServerAudio()
                    }
                })
            builder.setNegativeButton(
                context?.getString(R.string.do_not_remind),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        prefManager?.putBoolean(PrefsManager.KEY_DO_NOT_REMIND_TIPS, true)
                        dialog.dismiss()
                        handleServerAudio()
                    }
                })
            val alert = builder.create()
            alert.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * A non-empty VIDEO_PATH pref means an earlier video is still pending, so a new recording is
     * refused with a message. An empty one, compared ignoring case, fetches the week's audio.
     * onActivityResult clears this pref when the recorded file is missing or the copy step throws.
     */
    private fun handleServerAudio() {
        try {
            if (prefManager?.getString("VIDEO_PATH", "").equals("", ignoreCase = true)) {
                loadAudioOfWeek()
            } else {
                UtilsBotw.handleValidation(mContext, getString(R.string.video_in_progress))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private fun loadHomefeedFragment() {
        try {
            fm = supportFragmentManager
            ft = fm?.beginTransaction()
            val fragmentHomeFeedContainer = FragmentHomefeedContainer()
            ft?.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private fun clearSearchTeatview() {
        try {
            txtSearchView?.text = ""
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun hideToolBar() {
            toolbar?.visibility = View.GONE
    }

    fun showToolBar(){
        toolbar?.visibility = View.VISIBLE
    }

    /**
     * Looks up the toolbar views by id and wires their clicks to mCommonClickListener; the unread
     * counter container starts invisible. A missing view makes a cast throw, which is printed and
     * leaves the fields after it unset.
     */
    private fun setUpToolBar(){
        try {
            toolbar = findViewById(R.id.tb_home_act) as Toolbar
            toolbar?.visibility = View.VISIBLE
            val imgHome = toolbar?.findViewById(R.id.imgHome) as ImageView
            val imgMenu = toolbar?.findViewById(R.id.imgMenu) as ImageView
            val imgProfile = toolbar?.findViewById(R.id.imgProfile) as ImageView
            ivProfile = toolbar?.findViewById(R.id.ivProfile) as CircularImageView
            val notificationCounterContainer: LinearLayout = toolbar?.findViewById(R.id.counter) as LinearLayout
            notificationCounterContainer.visibility = View.INVISIBLE
            imgHome.setOnClickListener(mCommonClickListener)
            imgMenu.setOnClickListener(mCommonClickListener)
            imgProfile.setOnClickListener(mCommonClickListener)
            ivProfile?.setOnClickListener(mCommonClickListener)
            val searchContainer: RelativeLayout = toolbar?.findViewById(R.id.searchContainer) as RelativeLayout
            txtSearchView = searchContainer.findViewById(R.id.txtSearchView) as EditText
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Results are dispatched by request code: 100 finishes the Twitter sign-in, 104 takes the
     * camera result, 105 the agreement screen and 107 the upload screen. Results not matched
     * above, such as those of pickFile's 427, go to getLastFragment's fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("ON RESULT OF ACTIVITY", "ON RESULT OF ACTIVITY")
        if (requestCode === 100) {
            if (resultCode === Activity.RESULT_OK) {
                try {
                    val extras = data?.extras
                    val oauthVerifier = extras?.getString(TwitterConfig.oAuthVerifier)

                    // With a verifier, the stored request token is exchanged for an access token.
                    // TwitterClass saves that token before the shared URI is tweeted.
                    if(oauthVerifier!=null){

                        val tc = TwitterClass(mContext)

                        // Get the access token
                        tc.saveTwitterInfo(
                            TwitterClass.twitter.getOAuthAccessToken(
                                TwitterConfig.requestToken,
                                oauthVerifier
                            )
                        )

                        // Share via Twitter
                        tc.postTweet(TwitterConfig.sharedURI)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // On cancel, the shared Twitter client is replaced by a new instance that holds only
            // the consumer credentials.
            if (resultCode === Activity.RESULT_CANCELED) {
                TwitterClass.twitter = TwitterFactory().instance
                TwitterClass.twitter.setOAuthConsumer(
                    TwitterConfig.consumerKey,
                    TwitterConfig.consumerSecret
                )
            }
            // Runs for every result of request 100, after any tweet, and leaves the shared client
            // without an access token.
            TwitterClass.twitter.setOAuthAccessToken(null)
        }else if (resultCode === 103) {
            val strStatus: String? = data?.getStringExtra("status")
            val isComplete: Boolean = strStatus.equals("1", ignoreCase = true)
            if (isComplete) {
                UtilsBotw.showAlertDialog(
                    mContext,
                    data?.getStringExtra("msg"),
                    resources.getString(R.string.alert_app_title),
                    resources.getString(R.string.alert_audio_bt)
                )
            }
        } else if (requestCode === 104) {
            if (resultCode === Activity.RESULT_OK) {
                try {
                    var videoPath: String
                    // The path is chosen in this order: the VIDEO_PATH extra if present, else the
                    // watermarked output path. If that file is missing, the plain video output
                    // path is tried. Only an existing file goes on to UploadVideoActivity under
                    // request 107.
                    if (data != null && data.hasExtra("VIDEO_PATH") && data.getStringExtra("VIDEO_PATH") != null) {
                        videoPath = data.getStringExtra("VIDEO_PATH")!!
                    } else {
                        videoPath = UtilsBotw.getWatermarkVideoMediaFilePath(mContext)
                    }
                    var rawVideo = File(videoPath)
                    if (!rawVideo.exists()) {
                        videoPath = UtilsBotw.getVideoOutputMediaFilePath(mContext)
                        val videoPathStr: String? = UtilsBotw.getVideoOutputMediaFilePath(mContext)
                        rawVideo = videoPathStr?.let { File(it) }!!
                    }
                    if (rawVideo.exists()) {
                        val intent =
                            Intent(mContext, UploadVideoActivity::class.java)
                        intent.putExtra("VIDEO_PATH", videoPath)
                        startActivityForResult(
                            intent,
                            107
                        )
                    } else {
                        // Clearing VIDEO_PATH lets handleServerAudio accept a new recording.
                        prefManager?.putString("VIDEO_PATH", "")
                        Toast.makeText(mContext, getString(R.string.alertFileNotFound), Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: java.lang.Exception) {
                    prefManager?.putString("VIDEO_PATH", "")
                    e.printStackTrace()
                }
            }
        } else if (requestCode === 105) {
            // When the agreement screen returns OK, recording continues as loadFragments(3) does.
            if (resultCode == Activity.RESULT_OK) loadFragments(3)
        } else if (requestCode === 107) {
            // Only a resultCode of 107 carries a MESSAGE to show.
            if (resultCode === 107) {
                val message = data?.getStringExtra("MESSAGE")
                UtilsBotw.handleServerMessage(mContext, message)
            }

        } else {
            val frag: Fragment? = getLastFragment()
            frag?.onActivityResult(requestCode, resultCode, data)

        }
    }
    /**
     * Fetches the home data and takes its audio. A track with a download URL is copied into the
     * audioData field, which downloadPlayAudio reads, and its name and title are stored in prefs.
     * If there is no audio, or no URL, the cached audio file is deleted, the three audio prefs are
     * cleared and recording goes no further. The progress dialog stops on both success and error.
     */
    private fun loadAudioOfWeek() {
        try {
            UtilsBotw.showProgressDialog(mContext as Activity)

            GetHomeDataUseCase().executeAndThen(null, success = { res: HomeDataResp? ->
                UtilsBotw.stopProgressDialog()
                val homedata: HomeDataData? = res?.data
                val audio: AudioEntity? = homedata?.audio
                if (audio != null) {
                    val trackData: AudioTrackEntity? = audio!!.audio_trackdata
                    val audioData = AudioData()
                    this.audioData = audioData
                    audioData.download_url = trackData?.download_url
                    audioData.full_name = audio!!.full_name
                    audioData.title = audio!!.title
                    audioData.track_id = trackData?.track_id
                    // A null audio_id becomes an empty string.
                    audioData.audio_id = audio!!.audio_id?.toString() ?: ""
                    if (!audioData.download_url.isNullOrBlank()) {
                        prefManager?.putString(
                            PrefsManager.KEY_AUDIO_FULLNAME,
                            audioData.full_name
                        )
                        prefManager?.putString(PrefsManager.KEY_AUDIO_TITLE, audioData.title)
                        downloadPlayAudio(false)
                    } else {
                        val videoFile = File(UtilsBotw.getAudioOutputMediaFilePath(mContext))
                        if (videoFile.exists()) {
                            videoFile.delete()
                        }
                        this.prefManager?.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                        this.prefManager?.putString(PrefsManager.KEY_AUDIO_FULLNAME, "")
                        this.prefManager?.putString(PrefsManager.KEY_AUDIO_TITLE, "")
                    }
                }else{
                    val videoFile = File(UtilsBotw.getAudioOutputMediaFilePath(mContext))
                    if (videoFile.exists()) {
                        videoFile.delete()
                    }
                    this.prefManager?.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                    this.prefManager?.putString(PrefsManager.KEY_AUDIO_FULLNAME, "")
                    this.prefManager?.putString(PrefsManager.KEY_AUDIO_TITLE, "")
                }
            }, error = { error: Throwable ->
                error.printStackTrace()
                UtilsBotw.stopProgressDialog()
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Marks the user's notifications as read and refreshes the badges only when the reply code is
     * 200; errors are printed.
     */
    fun marAsReadNotifications(){
        MarkAsReadNotificationsUseCase().executeAndThen(currentUser?.user_id?.toString(), success = {
            res ->
            if (res?.code == 200){
                loadUnseenNotificationCount()
            }
        }
        , error = { throwable: Throwable ->
            throwable.printStackTrace()
        })
    }
    /**
     * Both counters are hidden (count 0) when the answer is empty or the call fails.
     */
    fun loadUnseenNotificationCount() {
        val notificationCounterContainer: FrameLayout? = findViewById<View>(R.id.tbHeader)?.findViewById<FrameLayout>(R.id.countHolder)
        val notificationTv: TextView? = notificationCounterContainer?.findViewById(R.id.unreadMessagesTv)
        // The two counts come from separate calls that may finish in either order, and each
        // updates only its own badge. The messages badge is found inside tbHeader's countHolder;
        // the notifications badge is found by id anywhere in the layout. showCount skips a badge
        // that was not found.
        this.getUnreadMessagesUseCase.executeAndThen(currentUser?.user_id?.toInt(), success = { res ->
            showCount(notificationTv, res?.data?.unread ?: 0)
        }, error = { throwable: Throwable ->
            showCount(notificationTv, 0)
            throwable.printStackTrace()
        })
        val markerTv: TextView? = findViewById(R.id.unseenNotificationsTv)
        this.getUnreadNotificationsUseCase.executeAndThen(currentUser?.user_id?.toInt(), success = { res ->
            showCount(markerTv, res?.data?.unread ?: 0)
        }, error = { throwable: Throwable ->
            showCount(markerTv, 0)
            throwable.printStackTrace()
        })
    }

    /** A badge shows its count and is hidden at zero. */
    private fun showCount(badge: TextView?, count: Int) {
        badge?.text = count.toString()
        badge?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Skips the download when the stored KEY_DOWNLOADED_AUDIO_URL equals the current URL and the
     * audio file exists; the camera then starts unless flagAudioPlay is true. Any other case
     * starts DownloadAysncTask, which calls launchCamera after a complete download. A null
     * audioData does nothing.
     */
    private fun downloadPlayAudio(flagAudioPlay: Boolean) {
        try {
            if (audioData != null) {
                val prevDownloadedAudio: String? = this.prefManager?.getString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                val videoFile = File(UtilsBotw.getAudioOutputMediaFilePath(mContext))
                if (prevDownloadedAudio == audioData?.download_url
                    && videoFile.exists()
                ) {
                    if (!flagAudioPlay) {
                        launchCamera()
                    }
                } else {
                    DownloadAysncTask(
                        audioData?.download_url,
                        audioData?.full_name,
                        audioData?.title
                    )
                        .execute()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    //--------------Inner Classes---------------------------
    //-----------------DownloadAysncTask--------------------
    inner class DownloadAysncTask(private var download_file_path:String?, private var full_name:String?, private var title:String?) :
        AsyncTask<String?, Long, Boolean>() {
        private val dialog: Dialog
        private val tvDownloading: TextView
        private val tvPercenatege: TextView
        private var url: URL? = null
        private var urlConnection: HttpURLConnection? = null
        private var totalSize: Long = 0
        /**
         * Written on the background thread by copyToProgress's callback and read on the UI thread,
         * both for the shown progress and for the completeness check.
         */
        var downloadedSize: Long = 0

        init {
            dialog = Dialog(mContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_loading_progress)
            dialog.setCancelable(false)
            tvDownloading = dialog.findViewById<TextView>(R.id.tvDownloading)
            tvPercenatege = dialog.findViewById<TextView>(R.id.tvPercentage)
        }

        override fun onPreExecute() {
            try {
                super.onPreExecute()
                dialog.show()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        override fun doInBackground(vararg params: String?): Boolean {
            try {
                // Clearing the saved URL before writing means downloadPlayAudio never treats a
                // failed or cut-short download as cached. onPostExecute stores the URL again only
                // after a complete copy.
                this@HomeActivity.prefManager?.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                val genuineUrl = this.download_file_path?.let { URL(it) }
                url = genuineUrl
                urlConnection = url!!.openConnection() as HttpURLConnection
                urlConnection!!.requestMethod = "GET"
                urlConnection!!.doOutput = true
                urlConnection?.connect()
                urlConnection = url!!
                    .openConnection() as HttpURLConnection
                urlConnection?.connect()
                val videoPathStr: String? = UtilsBotw.getAudioOutputMediaFilePath(mContext)
                val f = videoPathStr?.let { File(it) }
                // An existing file is kept and FileOutputStream truncates it, so old audio is
                // overwritten from the first byte.
                if (!f?.exists()!!) {
                    f?.createNewFile()
                }
                FileOutputStream(f).use { fileOutPutStream ->
                    urlConnection?.inputStream.use { inStream: InputStream? ->
                        totalSize = urlConnection?.contentLength?.toLong() ?: 0L

                        inStream?.copyToProgress(fileOutPutStream) { bytesCopied: Long, _: Int ->
                            downloadedSize = bytesCopied
                            publishProgress(bytesCopied)
                        }
                    }
                }

                return true
            }
            catch (e: Exception){
                e.printStackTrace()
            }
            finally {
                urlConnection?.disconnect()
            }
           // Reached only after an exception, such as one from a null URL; false makes
           // onPostExecute clear the three audio prefs. disconnect in finally runs on both paths.
           return false
        }

        /**
         * Copies until read returns -1, calling onCopy after each write with the running total and
         * the chunk size. With the 8,192-byte DEFAULT_BUFFER_SIZE and reads that fill the buffer,
         * a 20,000-byte stream reports 8,192, then 16,384, then 20,000. The returned total equals
         * the last reported count.
         */
        fun InputStream.copyToProgress(out: OutputStream, onCopy: (Long, Int) -> Any): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = read(buffer)
            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                bytesCopied += bytes
                onCopy(bytesCopied,bytes)
                bytes = read(buffer)
            }
            return bytesCopied
        }

        override fun onProgressUpdate(vararg values: Long?) {
            super.onProgressUpdate(*values)
            runOnUiThread {
                // Percent of bytes written so far against the Content-Length read in
                // doInBackground. Both values are Long, so the product cannot overflow Int:
                // 30,000,000 × 100 = 3,000,000,000. With 2,500,000 of 5,000,000 bytes written this
                // shows "50%". Without a Content-Length the bytes written so far are shown instead.
                val value = if (totalSize > 0) ((downloadedSize * 100) / totalSize).toInt().toString() + "%" else Formatter.formatShortFileSize(mContext, downloadedSize)
                tvDownloading?.text = mContext.getString(R.string.common_Downloading)
                tvPercenatege?.text = value
            }
        }
        override fun onPostExecute(result: Boolean?) {
            try {
                super.onPostExecute(result)
                dialog.dismiss()
                if (result == true) {
                    // The file counts as complete when the bytes written equal the server's
                    // Content-Length. When the server sends no length, contentLength is -1 and the
                    // completed copy is accepted as it is.
                    if (totalSize < 0 || totalSize == downloadedSize) {
                        // A complete download stores the URL, name and title, which makes the next
                        // downloadPlayAudio call a cache hit, and then the camera flow starts.
                        prefManager?.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, download_file_path)
                        prefManager?.putString(PrefsManager.KEY_AUDIO_FULLNAME, full_name)
                        prefManager?.putString(PrefsManager.KEY_AUDIO_TITLE, title)
                        launchCamera()

                    } else {
                        // A size mismatch clears all three prefs, like a failed task below, so the
                        // next attempt downloads again and no camera step follows.
                        this@HomeActivity.prefManager?.putString(
                            PrefsManager.KEY_DOWNLOADED_AUDIO_URL,
                            ""
                        )
                        this@HomeActivity.prefManager?.putString(
                            PrefsManager.KEY_AUDIO_FULLNAME,
                            ""
                        )
                        this@HomeActivity.prefManager?.putString(
                            PrefsManager.KEY_AUDIO_TITLE,
                            ""
                        )
                    }
                } else {
                    this@HomeActivity.prefManager?.putString(
                        PrefsManager.KEY_DOWNLOADED_AUDIO_URL,
                        ""
                    )
                    this@HomeActivity.prefManager?.putString(
                        PrefsManager.KEY_AUDIO_FULLNAME,
                        ""
                    )
                    this@HomeActivity.prefManager?.putString(
                        PrefsManager.KEY_AUDIO_TITLE,
                        ""
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    //-----------------DownloadAysncTask--------------------
    //--------------Inner Classes---------------------------

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // launchCamera runs unless some entry is PERMISSION_DENIED. Every result is also passed on
        // to HomeActivityPermissionsDispatcher.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allPermisGranted = true
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allPermisGranted = false
            }
        }
        if (allPermisGranted) {
            launchCamera()
        }
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        )

    }

    /**
     * On API 23 and up, if camera, audio or storage permission is missing, all three are requested
     * under code 231 and clickedUploadBeat is reset, so a granted result leads to the camera path.
     * With all three granted, CameraActivity starts for request 104 when the device reports at
     * least one camera; otherwise a not-supported message shows.
     */
    fun checkPermissionsAndCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) !== PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) !== PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !== PackageManager.PERMISSION_GRANTED
            ) {
                clickedUploadBeat = false
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    231
                )
            } else {
                try {
                    val camerasCount = Camera.getNumberOfCameras()
                    if (camerasCount > 0) {
                        val intent = Intent(mContext, CameraActivity::class.java)
                        startActivityForResult(intent, 104)
                    } else {
                        UtilsBotw.handleValidation(
                            mContext,
                            mContext.getString(R.string.alertCameraNotSupported)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * clickedUploadBeat picks the route. When it is set, the beat upload picker opens again and
     * the flag clears; otherwise the permission check leads to the camera. downloadPlayAudio,
     * DownloadAysncTask and the permission result all call this.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun launchCamera(){
        if(clickedUploadBeat){
            onClickUploadBeat()
            clickedUploadBeat = false
        }else{
            checkPermissionsAndCall()
        }
    }

    /**
     * Without the agreement flag, Agreement2Activity starts with no request code, unlike the
     * record tab's 105. With the flag, clickedUploadBeat is set and a picker opens over /mnt,
     * limited to mp3 and wav. Choosing a file builds a new bottom sheet, shows it and fills in the
     * first chosen path.
     */
    fun onClickUploadBeat() {
        if (PrefsManager(this@HomeActivity).isOfertaAgreed) {
            clickedUploadBeat = true
            val properties = DialogProperties()
            properties.selection_mode = 0
            properties.selection_type = 0
            properties.root = File("/mnt")
            properties.error_dir = File("/mnt")
            properties.offset = File("/mnt")
            properties.extensions = arrayOf("mp3", "wav")
            properties.show_hidden_files = false
            val dialog = FilePickerDialog(this@HomeActivity, properties)
            dialog.setTitle(getString(R.string.select_beat))
            dialog.setDialogSelectionListener { files -> //files is the array of the paths of files selected by the Application User.
                initBottomSheet()
                mBottomSheetDialog?.show()
                onFilePicked(files.get(0))
            }
            dialog.show()
        } else {
            startActivity(Intent(this@HomeActivity, Agreement2Activity::class.java))
        }
    }


    fun isPickFile(): Boolean {
        return isPickFile
    }

    fun setPickFile(pickFile: Boolean) {
        isPickFile = pickFile
    }

    fun getTitleBeat(): EditText? {
        return titleBeat
    }

    fun setTitleBeat(titleBeat: EditText?) {
        this.titleBeat = titleBeat
    }

    fun getDescBeat(): EditText? {
        return descBeat
    }

    fun setDescBeat(descBeat: EditText?) {
        this.descBeat = descBeat
    }

    fun getMBottomSheetDialog(): BottomSheetDialog? {
        return mBottomSheetDialog
    }

    fun setMBottomSheetDialog(mBottomSheetDialog: BottomSheetDialog?) {
        this.mBottomSheetDialog = mBottomSheetDialog
    }

    fun getUploadBeatbtn(): LinearLayout? {
        return uploadBeatbtn
    }

    fun setUploadBeatbtn(uploadBeatbtn: LinearLayout?) {
        this.uploadBeatbtn = uploadBeatbtn
    }

    fun getUploadBeatBtnLb(): TextView? {
        return uploadBeatBtnLb
    }

    fun setUploadBeatBtnLb(uploadBeatBtnLb: TextView?) {
        this.uploadBeatBtnLb = uploadBeatBtnLb
    }

    fun getTvAudioFileName(): TextView? {
        return tvAudioFileName
    }

    fun setTvAudioFileName(tvAudioFileName: TextView?) {
        this.tvAudioFileName = tvAudioFileName
    }

    fun getSheetView(): View? {
        return sheetView
    }

    fun setSheetView(sheetView: View?) {
        this.sheetView = sheetView
    }

    /**
     * Builds a fresh sheet on each call and rebinds every sheet field to it; the file-name view is
     * cleared first, so the old sheet's view is the one cleared. Upload needs a title. With one, a
     * multipart POST is sent for the current user with the file as 'audio', the token header and a
     * JSON 'data' part holding title and description, and the sheet closes at once.
     */
    private fun initBottomSheet() {
        isPickFile = false
        tvAudioFileName?.text = ""
        mBottomSheetDialog = BottomSheetDialog(this@HomeActivity)
        sheetView =
            this@HomeActivity.layoutInflater?.inflate(R.layout.upload_bottom_sheet, null)
        mBottomSheetDialog?.setContentView(sheetView!!)
        uploadBeatbtn = sheetView?.findViewById(R.id.uploadBtn)
        uploadBeatBtnLb = sheetView?.findViewById(R.id.tvAudioName)
        tvAudioFileName = sheetView?.findViewById(R.id.tvAudioFileName)
        titleBeat = sheetView?.findViewById(R.id.titleEt)
        descBeat = sheetView?.findViewById(R.id.descEt)
        uploadBeatbtn?.setOnClickListener(View.OnClickListener {
            if (titleBeat?.getText().isNullOrEmpty()) {
                titleBeat?.setError("Please name your video")
            } else {
                uploadRequest = MultipartUploadRequest(
                    this@HomeActivity,
                    "https://api.example/audio/user/" + currentUser?.user_id

                )
                    .setMethod("POST")
                    .addFileToUpload(filePath ?: "", "audio")
                    .addHeader("X-AUTH-TOKEN", prefManager?.token ?: "")
                    .addParameter(
                        "data",
                        JSONObject()
                            .put("title", titleBeat?.text.toString())
                            .put("description", descBeat?.text.toString())
                            .toString()
                    )
                // Subscribing with the activity as lifecycle owner ties the callbacks to it. Only
                // success and error show a toast; the other callbacks are empty.
                uploadRequest?.subscribe(
                    this@HomeActivity,
                    this@HomeActivity,
                    object : RequestObserverDelegate {

                        override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                        }

                        override fun onSuccess(
                            context: Context,
                            uploadInfo: UploadInfo,
                            serverResponse: ServerResponse
                        ) {

                            Toast.makeText(
                                context,
                                "Thank you! Your video has been submitted.",
                                Toast.LENGTH_LONG
                            ).show()

                            // The response body is read as UTF-8 JSON and only printed.
                            val json =
                                JSONObject(String(serverResponse.body, Charsets.UTF_8))
                            println(" json obj " + json)
                        }

                        override fun onError(
                            context: Context,
                            uploadInfo: UploadInfo,
                            exception: Throwable
                        ) {

                            Toast.makeText(context, exception.message, Toast.LENGTH_LONG)
                                .show()


                        }

                        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {

                        }

                        override fun onCompletedWhileNotObserving() {
                        }
                    })
                uploadRequest?.startUpload()
                mBottomSheetDialog?.dismiss()
            }
        })
    }

    fun getUploadRequest(): MultipartUploadRequest? {
        return uploadRequest
    }

    fun setUploadRequest(uploadRequest: MultipartUploadRequest?) {
        this.uploadRequest = uploadRequest
    }

    fun getFilePath(): String? {
        return filePath
    }

    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    /**
     * Stores the path for the upload, shows it in the sheet and switches the button label. If
     * setting the text throws, a select-another message shows and the label is left unchanged.
     */
    fun onFilePicked(filePath: String) {
        this.filePath = filePath
        try {
            tvAudioFileName?.text = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            tvAudioFileName?.text = getString(R.string.select_another_file)
            return
        }
        uploadBeatBtnLb?.text = getString(R.string.submit_video)
        isPickFile = false
    }

    fun getPickFileRequestCode(): Int {
        return pickFileRequestCode
    }

    /**
     * Asks the system picker for one openable audio document. The result arrives with request code
     * 427 and goes to getLastFragment's fragment.
     */
    fun pickFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "audio/*"
        startActivityForResult(intent, pickFileRequestCode)
    }

    /**
     * Cancelable, so back or an outside tap closes it without sending anything. Confirm sends
     * acceptRequest before dismissing; deny dismisses first and then sends denyRequest.
     */
    private fun displayRequestAcceptDeny(
        context: Context?,
        alertMessage: String?,
        userId: String?,
        itemId: String?,
        notiId: String?
    ) {
        try {
            val alertTitle: String? = context?.getString(R.string.app_name)

            val builder =
                AlertDialog.Builder(context)

            // Set the alert dialog title
            builder.setTitle(alertTitle)

            // Display a message on alert dialog
            builder.setMessage(alertMessage)

            // Set a positive button and its click listener on alert dialog
            builder.setCancelable(true)
            builder.setPositiveButton(
                context?.getString(R.string.confirm),
                DialogInterface.OnClickListener { dialog, which ->
                    acceptRequest(userId, itemId, notiId)
                    dialog.dismiss()
                })

            // Display a negative button on alert dialog
            builder.setNegativeButton(context?.getString(R.string.deny),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    denyRequest(userId, itemId, notiId)
                })

            // Create the alert dialog
            val dialog = builder.create()

            // Finally, display the alert dialog
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Posts form fields to the user endpoint with the action confirmfollow, through AllAysncTask
     * with code 32. denyRequest differs only in its action, denyfollow, and its code, 33.
     */
    private fun acceptRequest(userId: String?, itemId: String?, notiId: String?) {
        Log.d(TAG, "acceptRequest called")
        try {
            val nameValuePairs: ArrayList<NameValuePair> =
                ArrayList()
            nameValuePairs.add(BasicNameValuePair("action", "confirmfollow"))
            nameValuePairs.add(BasicNameValuePair("noti_id", notiId))
            nameValuePairs.add(BasicNameValuePair("user_id", userId))
            nameValuePairs.add(BasicNameValuePair("item_id", itemId))
            nameValuePairs.add(BasicNameValuePair("type", "currentUser"))
            AllAysncTask(
                mContext, 32, notificationResponse, "https://backend.example/sr_user.php", nameValuePairs, "POST"

            ).execute()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun denyRequest(userId: String?, itemId: String?, notiId: String?) {
        Log.d(TAG, "denyRequest called")
        try {
            val nameValuePairs: ArrayList<NameValuePair> =
                ArrayList()
            nameValuePairs.add(BasicNameValuePair("action", "denyfollow"))
            nameValuePairs.add(BasicNameValuePair("noti_id", notiId))
            nameValuePairs.add(BasicNameValuePair("user_id", userId))
            nameValuePairs.add(BasicNameValuePair("item_id", itemId))
            nameValuePairs.add(BasicNameValuePair("type", "currentUser"))
            AllAysncTask(
                mContext, 33, notificationResponse, "https://backend.example/sr_user.php", nameValuePairs, "POST"
            ).execute()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /** Opens the nav graph's destination of [fragmentDestination]'s class with its arguments. */
    private fun redirectToSpecificPage(fragmentDestination: Fragment, fragTag: String) {
        // Only the graph's direct children are searched, matched by fragment class name; if two
        // share a class, the first in graph order wins, and with no match nothing happens. The
        // passed fragment only carries its arguments and is never itself shown.
        navController.graph.firstOrNull { (it as? FragmentNavigator.Destination)?.className == fragmentDestination.javaClass.name }
            ?.let { navController.navigate(it.id, fragmentDestination.arguments) }
    }
}
