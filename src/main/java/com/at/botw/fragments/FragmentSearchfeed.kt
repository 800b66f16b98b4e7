/*
 * Runs a screen with two halves. One is a highlights feed that pages backward through weeks of
 * videos. The other is a search mode that finds users, videos by name or videos by tag, all shown
 * in one RecyclerView whose adapter is swapped as the mode changes. The toolbar click listener
 * moves between modes; applySearch resets the shared lists and page counter, doSearchVideos or
 * doSearchUsers fetch one page, and resultSearchVideos or resultSearchUsers append it and install
 * a load-more callback for the next page. Inline playback uses a single floating player container
 * laid over the tapped tile, moved while the list scrolls, resized on rotation and stopped when
 * the tile leaves the screen. Views are bound in onViewCreated, and most methods assume that has
 * already run.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.BOTWVideoPLayer
import com.at.botw.BaseActivity
import com.at.botw.EditRapActivity
import com.at.botw.PhoneActivationActivity
import com.at.botw.R
import com.at.botw.ReportActivity
import com.at.botw.adapters.ParentVideosOfWeekAdapter
import com.at.botw.adapters.UserAdapter
import com.at.botw.interfaces.FragCommunicator
import com.at.botw.interfaces.OnExplorerVideoChildClickListener
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.LikeUnlikeVideoReq
import com.at.botw.remote.entities.SearchUsersData
import com.at.botw.remote.entities.SearchUsersReq
import com.at.botw.remote.entities.SearchVideosData
import com.at.botw.remote.entities.SearchVideosReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.at.botw.remote.entities.VideosByWeekData
import com.at.botw.remote.entities.VideosByWeekReq
import com.at.botw.remote.entities.VideosByWeekResp
import com.at.botw.remote.entities.Vimeo_video_urls
import com.at.botw.separators.HorizontalDividerItemDecoration
import com.at.botw.usecases.FollowUnfollowUserUseCase
import com.at.botw.usecases.GetVideosByWeekUseCase
import com.at.botw.usecases.LikeUnlikeVideoUseCase
import com.at.botw.usecases.SearchUsersUseCase
import com.at.botw.usecases.SearchVideosUseCase
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.ViewAnimator
import com.at.botw.utils.executeAndThen
import com.at.botw.videomanage.controller.VideoControllerView
import com.at.botw.videomanage.manager.SingleVideoPlayerManager
import com.at.botw.videomanage.meta.CurrentItemMetaData
import com.at.botw.videomanage.ui.MediaPlayerWrapper
import com.at.botw.videomanage.ui.Utils
import com.at.botw.videomanage.ui.VideoPlayerView
import com.at.botw.videoplayer.DisableRecyclerView
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide

import io.reactivex.subscribers.DisposableSubscriber

import java.io.Serializable

class FragmentSearchfeed : Fragment(), FragCommunicator, OnExplorerVideoChildClickListener {

    /**
     * Read only by the adapter's stopHomefeedAudio to find the current child fragment; while it is
     * null that lookup yields null and stopHomefeedAudio does nothing.
     */
    private var mFragCommunicator: FragCommunicator? = null
    /**
     * Set by the scroll listener to the negated scroll distance since the list last went idle;
     * startMoveFloatContainer(false) reads it only for logging.
     */
    private var mMoveDeltaY: Float = 0f
    /**
     * Resting translationY of the floating player. It is set to the measured tile offset when
     * playback starts and refreshed from the live translation each time scrolling goes idle;
     * portrait restore and video completion return the container to it.
     */
    private var mOriginalHeight: Float = 0f
    private var totalWeeksItemCount:Int = 0
    private var lastWeeksVisibleItem:Int = 0
    /**
     * Start week of the next highlights request. It is seeded from the stored week in onCreateView
     * and lowered by five after each successful response, e.g. 40, then 35, then 30;
     * loadVideosByWeek does nothing once it is zero or below.
     */
    private var lastWeekNo: Int = 0
    private var webView: WebView? = null
    private var heatPanel: LinearLayout? = null
    private var highlightsBtn: Button ? = null
    private var spotlightBtn: Button ? = null
    private var botwApp: BOTWApp? = null
    private var homefeedTask: AllAysncTask? = null
    private var fm: FragmentManager? = null
    private var ft: FragmentTransaction? = null
    private var fragment: Fragment? = null
    private var getVideosByWeekUseCase : GetVideosByWeekUseCase? = null
    /**
     * Created in onCreate and handed to weekAdapter in onViewCreated; loadVideosByWeek appends to
     * this same list and then notifies the adapter, so the list must exist before the adapter is
     * built.
     */
    private var videosByWeekDataList: MutableList<VideosByWeekData>? = null
    private var searchVideosUseCase : SearchVideosUseCase? = null
    private var mRecyclerView: DisableRecyclerView? = null
    private var mContext: Context? = null
    private var mActivity: HomeActivity? = null
    private var searchUsersUseCase : SearchUsersUseCase? = null
    private var likeUnlikeVideoUseCase : LikeUnlikeVideoUseCase? = null
    private var mImageViewClear: ImageView? = null
    private var followUnfollowUserUseCase : FollowUnfollowUserUseCase? = null
    enum class SearchfeedMode() {
        HIGHLIGHTS,SEARCH
    }
    /**
     * Tells which half of the screen is active; the weeks pager in onViewCreated requests more
     * weeks only while this is HIGHLIGHTS.
     */
    private var searchfeedMode: SearchfeedMode = SearchfeedMode.HIGHLIGHTS
    private var currentUser: User? = null
    private var highlightWeeksTask: AllAysncTask? = null
    /**
     * One page counter serves whichever search is active. applySearch and the tab loaders reset it
     * to 1, the load-more listeners raise it before requesting, and the error handlers lower it
     * again when a page request fails.
     */
    private var page: Int = 1
    private var weekAdapter: ParentVideosOfWeekAdapter? = null
    private var videoAdapter: FeedAdapter? = null
    private var userAdapter: UserAdapter? = null
    private var totalUserPages: Int = 0
    /**
     * Null entries in videoList and userList stand for the loading row shown at the bottom while
     * the next page is fetched; FeedAdapter maps a null entry to its progress view type.
     */
    private var videoList: ArrayList<Videos?> = ArrayList<Videos?>()
    private var userList: ArrayList<User?> = ArrayList<User?>()
    private var weekVideoList: ArrayList<Beat?> = ArrayList<Beat?>()
    private var weekVideoPage: Int = 1
    private lateinit var tvEmptyView: TextView
    private lateinit var tvVideo: TextView
    private lateinit var tvUser: TextView
    private lateinit var tvTags: TextView
    private var searchText: String = ""
    /**
     * Set true by applySearch; the video load-more listener and the activity-result updates act
     * only while it is true.
     */
    private var flagSearchMode = true
    /**
     * 1 searches videos by name, 2 searches users, 3 searches videos by tag. It starts at 2,
     * matching the user tab that onViewCreated styles as active.
     */
    private var searchMode: Int = 2
    private var totalVideoPages: Int =0
    private var totalWeeksPages:Int = 0
    /**
     * All toolbar and scope-tab clicks are routed through this one listener and dispatched by view
     * id; each branch tests a different id, so at most one runs per click.
     */
    private val mCommonClickListener: MultiClickBouncerListener =
        object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(v: View) {
                v.run {

                    // Leaves search for highlights: the heat panel comes back, the keyboard and
                    // floating player are hidden, and the toolbar is reset. Another week block is
                    // requested from lastWeekNo, then the search divider is removed and the week
                    // adapter is put back on the shared list.
                    if (getId() == R.id.tvBack) {
                        heatPanel!!.setVisibility(View.VISIBLE)
                        UtilsBotw.hideSoftKeyboard(requireContext(), v)
                        stopPlaybackImmediately()
                        mVideoFloatContainer!!.setVisibility(View.GONE)
                        setUpHighlightsToolBar()
                        loadVideosByWeek(lastWeekNo)

                        mRecyclerView!!.removeItemDecoration(itemDecoration!!)
                        mRecyclerView!!.setAdapter(weekAdapter)
                    }

                    // The activity's back handling runs before the heat panel is shown again.
                    if (getId() == R.id.imgHiglightBack) {
                        UtilsBotw.hideSoftKeyboard(requireContext(), v)
                        requireActivity().onBackPressed()
                        heatPanel!!.setVisibility(View.VISIBLE)
                    }

                    // Enters search starting on the user tab. The week adapter's video is paused,
                    // the heat panel and blog WebView are hidden, and the toolbar is switched.
                    // loadSearchUsers runs its reset only if the user tab is not yet selected. The
                    // search field is then focused and the keyboard shown.
                    if (getId() == R.id.ivSearch) {
                        weekAdapter!!.pauseVideo()
                        mRecyclerView!!.setVisibility(View.VISIBLE)
                        heatPanel!!.setVisibility(View.GONE)
                        webView!!.setVisibility(View.GONE)
                        toggleHeatButtons(true)
                        setUpToolBarInSearchMode()
                        loadSearchUsers()
                        stopPlaybackImmediately()
                        if (tvUser != null) {
                            tvUser.setSelected(true)
                        }
                        if (view?.findViewById<View>(R.id.txtSearchView) != null) {

                            (view?.findViewById<View>(R.id.txtSearchView) as EditText).requestFocus()

                            UtilsBotw.showSoftKeyboard(
                                requireContext(),
                                view?.findViewById<View>(R.id.txtSearchView)
                            )
                        }
                    }
                    // Each scope tab loads its own result kind and stops any inline video, because
                    // the adapter under the player is about to change.
                    if (getId() == R.id.tvVideo) {
                        loadSearchVideos();
                        stopPlaybackImmediately()
                    }
                    if (getId() == R.id.tvUser) {
                        loadSearchUsers();
                        stopPlaybackImmediately()
                    }
                    if (getId() == R.id.tvTags) {
                        loadSearchTagVideos();
                        stopPlaybackImmediately()
                    }
                    // CLEAR_TOP with NEW_TASK brings the home activity forward and clears the
                    // activities stacked above it in its task.
                    if (getId() == R.id.imgBack) {
                        val intent = Intent(mContext, HomeActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        requireContext().startActivity(intent)
                    }
                }
            }
        }

    /**
     * Fetches the next block of weeks from lastWeek downward. Zero or less means no weeks remain,
     * so no request is made. On success the data is appended to videosByWeekDataList and
     * weekAdapter is notified.
     */
    private fun loadVideosByWeek(lastWeek: Int) {
        if(lastWeek>0) {
            UtilsBotw.showProgressDialog(getActivity())
            getVideosByWeekUseCase!!.execute(object :
                DisposableSubscriber<VideosByWeekResp?>() {
                override fun onNext(response: VideosByWeekResp?) {
                    // The next call starts five weeks earlier, e.g. a request at week 40 moves the
                    // cursor to 35. This runs before the null check, so even an empty response
                    // moves the cursor.
                    lastWeekNo = lastWeek - 5
                    response?.let {
                        if (it.data.size > 0) {
                            if (it.data.size == 0) {
                                mRecyclerView!!.setVisibility(View.GONE)
                                tvEmptyView.setVisibility(View.VISIBLE)
                            } else {
                                mRecyclerView!!.setVisibility(View.VISIBLE)
                                tvEmptyView.setVisibility(View.GONE)
                            }
                            // Clearing the adapter's loading flag lets the weeks scroll listener
                            // trigger the next block once the user nears the new end.
                            weekAdapter!!.setLoaded()
                            videosByWeekDataList!!.addAll(it.data)
                            weekAdapter!!.notifyDataSetChanged()
                            if (getActivity() != null) {
                                (getActivity() as BaseActivity).hideProgress()
                            }
                        }
                    }
                }

                // The cursor is not lowered here, so the next scroll near the end retries the same
                // week; clearing loading is what allows that retry.
                override fun onError(t: Throwable) {
                    Log.d(TAG, "${t.message}")
                    UtilsBotw.stopProgressDialog()
                    weekAdapter?.setLoaded()
                }

                override fun onComplete() {}

            }, VideosByWeekReq(lastWeek,6,5))
        }
    }
    /**
     * Starts a fresh search for the given scope. A blank string only clears focus and leaves the
     * current results. Otherwise both lists are emptied and their adapters notified, the page
     * counter and totals are reset, and the scope branch shows the progress dialog and requests
     * page 1.
     */
    private fun applySearch(searchMode: Int,finalSearchString: String){
        try {
            view?.findViewById<EditText>(R.id.txtSearchView)!!.clearFocus()
            if (finalSearchString.isNotEmpty()) {
                // The divider is removed first so that the add in the video branches never leaves
                // two copies on the list when the same scope is searched again.
                mRecyclerView!!.removeItemDecoration(itemDecoration!!)
                println("SOP Divider Removed.")
                flagSearchMode = true
                videoList.clear()
                userList.clear()
                if (videoAdapter != null) {
                    videoAdapter!!.notifyDataSetChanged()
                }
                if (userAdapter != null) {
                    userAdapter!!.notifyDataSetChanged()
                }
                page = 1
                // Both totals: the users and the videos adapters both listen to this one list's scrolling.
                totalUserPages = 0; totalVideoPages = 0
                // Modes 3 and 1 differ only in the type string that doSearchVideos derives from
                // the mode (tag or name). Only video results get the divider; users are shown
                // without it.
                when (searchMode) {
                    3 -> {
                        botwApp!!.firebaseAnalytics!!.logEvent("search_videos_screen", null)
                        totalVideoPages = 0
                        mRecyclerView!!.addItemDecoration(itemDecoration!!)
                        println("SOP Divider Added.")

                        UtilsBotw.showProgressDialog(mContext as Activity)
                        doSearchVideos(searchMode, finalSearchString, page)
                    }

                    1 -> {
                        botwApp!!.firebaseAnalytics!!.logEvent("search_videos_screen", null)
                        totalVideoPages = 0
                        mRecyclerView!!.addItemDecoration(itemDecoration!!)
                        println("SOP Divider Added.")

                        UtilsBotw.showProgressDialog(mContext as Activity)
                        doSearchVideos(searchMode, finalSearchString, page)
                    }

                    2 -> {
                        botwApp!!.firebaseAnalytics!!.logEvent("search_users_screen", null)
                        totalUserPages = 0
                        println("SOP KEY First : $finalSearchString")
                        mRecyclerView!!.removeItemDecoration(itemDecoration!!)
                        println("SOP Divider Removed.")
                        UtilsBotw.showProgressDialog(mContext as Activity)
                        doSearchUsers(finalSearchString, page)
                    }
                }
                // The search term is reported after every non-empty search, whatever the scope.
                botwApp!!.fbLogSearchEvents(requireContext(), finalSearchString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Styles the highlights and spotlight buttons as a pair. The chosen one gets the active text
     * and divider colour and the other gets the inactive pair, so exactly one appears selected.
     * Both backgrounds get the same colour.
     */
    fun toggleHeatButtons(isHightLights:Boolean){
        if(isHightLights){
            highlightsBtn!!.setBackgroundColor(Color.parseColor("#FF121222"))
            highlightsBtn!!.setTextColor(Color.parseColor("#FF9549F6"))
            spotlightBtn!!.setBackgroundColor(Color.parseColor("#FF121222"))
            spotlightBtn!!.setTextColor(Color.parseColor("#FF3B4E61"))
            view?.findViewById<View>(R.id.highlightsDivider)!!.setBackgroundColor(Color.parseColor("#9549F6"))
            view?.findViewById<View>(R.id.spotlightDivider)!!.setBackgroundColor(Color.parseColor("#283548"))
        }else{
            spotlightBtn!!.setBackgroundColor(Color.parseColor("#FF121222"))
            spotlightBtn!!.setTextColor(Color.parseColor("#FF9549F6"))
            highlightsBtn!!.setBackgroundColor(Color.parseColor("#FF121222"))
            highlightsBtn!!.setTextColor(Color.parseColor("#FF3B4E61"))
            view?.findViewById<View>(R.id.spotlightDivider)!!.setBackgroundColor(Color.parseColor("#9549F6"))
            view?.findViewById<View>(R.id.highlightsDivider)!!.setBackgroundColor(Color.parseColor("#283548"))
        }
    }
    /**
     * Switches to the video-by-name scope. The three tab loaders share one pattern: if the tab is
     * already selected nothing happens; otherwise the lists are emptied, paging is reset, only
     * this tab is styled white and marked selected, and the current field text is searched.
     */
    private fun loadSearchVideos(){
        try {
            if(!tvVideo.isSelected) {
                searchMode = 1
                Log.d("TAG", "Tag Search Mode Video")
                tvEmptyView.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.GONE)

                videoList.clear()
                userList.clear()
                if (videoAdapter != null) {
                    videoAdapter!!.notifyDataSetChanged()
                }
                if (userAdapter != null) {
                    userAdapter!!.notifyDataSetChanged()
                }
                totalVideoPages = 0
                page = 1



                mRecyclerView!!.setVisibility(View.GONE)
                tvEmptyView.setVisibility(View.GONE)
                tvVideo.setTextColor(requireContext().getResources().getColor(R.color.white))
                tvUser.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                tvTags.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                tvVideo.setSelected(true)
                tvUser.setSelected(false)
                tvTags.setSelected(false)
                tvEmptyView.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.GONE)
                // trim with it <= ' ' strips leading and trailing characters whose code is at most
                // a space, which includes control characters as well as spaces.
                searchText = view?.findViewById<EditText>(R.id.txtSearchView)!!.getText().toString().trim { it <= ' ' }
                applySearch(searchMode,searchText)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Same reset as loadSearchVideos, but sets mode 3, so doSearchVideos sends the tag type.
     */
    private fun loadSearchTagVideos(){
        try {
            if(!tvTags.isSelected) {
                searchMode = 3
                Log.d("TAG", "Tag Search Mode Tag Video")
                tvEmptyView.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.GONE)
                videoList.clear()
                userList.clear()
                if (videoAdapter != null) {
                    videoAdapter!!.notifyDataSetChanged()
                }
                if (userAdapter != null) {
                    userAdapter!!.notifyDataSetChanged()
                }
                totalVideoPages = 0
                page = 1
                mRecyclerView!!.setVisibility(View.GONE)
                tvEmptyView.setVisibility(View.GONE)
                tvVideo.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                tvUser.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                tvTags.setTextColor(requireContext().getResources().getColor(R.color.white))
                tvVideo.setSelected(false)
                tvUser.setSelected(false)
                tvTags.setSelected(true)
                tvEmptyView.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.GONE)
                searchText = view?.findViewById<EditText>(R.id.txtSearchView)!!.getText().toString().trim { it <= ' ' }
                applySearch(searchMode,searchText)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Same reset as the video loaders, but sets mode 2 and clears the user page total, so results
     * go through doSearchUsers.
     */
    private fun loadSearchUsers(){
            try {
                if(!tvUser.isSelected) {
                    searchMode = 2
                    Log.d("TAG", "Tag Search Mode User")
                    tvEmptyView.setVisibility(View.VISIBLE)
                    mRecyclerView!!.setVisibility(View.GONE)
                    videoList.clear()
                    userList.clear()
                    if (videoAdapter != null) {
                        videoAdapter!!.notifyDataSetChanged()
                    }
                    if (userAdapter != null) {
                        userAdapter!!.notifyDataSetChanged()
                    }
                    totalUserPages = 0
                    page = 1
                    mRecyclerView!!.setVisibility(View.GONE)
                    tvEmptyView.setVisibility(View.GONE)
                    tvVideo.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                    tvUser.setTextColor(requireContext().getResources().getColor(R.color.white))
                    tvTags.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color))
                    tvVideo.setSelected(false)
                    tvUser.setSelected(true)
                    tvTags.setSelected(false)
                    tvEmptyView.setVisibility(View.VISIBLE)
                    mRecyclerView!!.setVisibility(View.GONE)
                    searchText = view?.findViewById<EditText>(R.id.txtSearchView)!!.getText().toString().trim { it <= ' ' }
                    applySearch(searchMode,searchText)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
    }
    /**
     * Builds the context menu with a localized header title and the items of the feed filter menu
     * resource.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))

        val inflater = requireActivity().getMenuInflater()
        inflater.inflate(R.menu.select_feed_filter_menu, menu)
    }
    /**
     * Puts the toolbar into highlights state: the search text is cleared and unfocused, the scope
     * bar and search field are hidden, the highlight logo and search icon are shown, and click
     * listeners are rebound. Any missing view or failed cast throws inside the try and is only
     * printed, so later steps in the block are skipped.
     */
    private fun setUpHighlightsToolBar(){
        searchfeedMode = SearchfeedMode.HIGHLIGHTS
        try {
            view?.findViewById<EditText>(R.id.txtSearchView)?.setText("")
            clearSearchFocus()
            llSearchScopebar?.setVisibility(View.GONE)
            // The clear button is looked up inside the search container view; the cast to
            // ImageView throws if it is absent, which the catch below absorbs.
            mImageViewClear = view?.findViewById<View>(R.id.tvSearchView)?.findViewById<View>(R.id.calc_clear_txt_Prise) as ImageView

            mImageViewClear?.setVisibility(View.INVISIBLE)

            mImageViewClear?.setOnClickListener(View.OnClickListener {
                view?.findViewById<EditText>(R.id.txtSearchView)?.setText("")
            })
            view?.findViewById<ImageView>(R.id.ivLogo)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.ivLogoHighlight)!!.setVisibility(View.VISIBLE)
            view?.findViewById<ImageView>(R.id.ivLogoWinner)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.ivSearch)!!.setVisibility(View.VISIBLE)
            view?.findViewById<ImageView>(R.id.ivCloseSearch)!!.setVisibility(View.INVISIBLE)

            view?.findViewById<EditText>(R.id.txtSearchView)?.setVisibility(View.GONE)
            view?.findViewById<View>(R.id.tvSearchView)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.ivChat)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setOnClickListener(mCommonClickListener)
            view?.findViewById<ImageView>(R.id.ivCloseSearch)!!.setOnClickListener(mCommonClickListener)
            view?.findViewById<ImageView>(R.id.ivSearch)!!.setOnClickListener(mCommonClickListener)

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Puts the toolbar into search state: the scope bar, back button and search field are shown,
     * and the logos and search icon are hidden. The keyboard search action and a text watcher for
     * the clear button are then attached. These listeners are added each time this runs.
     */
    private fun setUpToolBarInSearchMode(){
        searchfeedMode = SearchfeedMode.SEARCH
        try {
            // scopebar
            llSearchScopebar!!.setVisibility(View.VISIBLE)
            mImageViewClear = view?.findViewById<View>(R.id.tvSearchView)?.findViewById<View>(R.id.calc_clear_txt_Prise) as ImageView

            mImageViewClear!!.setVisibility(View.INVISIBLE)

            mImageViewClear!!.setOnClickListener(View.OnClickListener {
                view?.findViewById<EditText>(R.id.txtSearchView)!!.setText("")
            })
            view?.findViewById<ImageView>(R.id.ivLogo)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.ivLogoHighlight)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.ivLogoWinner)!!.setVisibility(View.GONE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setVisibility(View.VISIBLE)
            view?.findViewById<ImageView>(R.id.ivSearch)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.ivCloseSearch)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<EditText>(R.id.txtSearchView)!!.setVisibility(View.VISIBLE)
            view?.findViewById<View>(R.id.tvSearchView)!!.setVisibility(View.VISIBLE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setOnClickListener(mCommonClickListener)
            view?.findViewById<ImageView>(R.id.ivCloseSearch)!!.setOnClickListener(mCommonClickListener)

            // The search action is always consumed, even with blank text, so the keyboard does not
            // fall through to its default handling; any other action returns false and is left to
            // the system.
            view?.findViewById<EditText>(R.id.txtSearchView)!!.setOnEditorActionListener(
                TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = v.text.toString().trim { it <= ' ' }

                    if (searchText.length > 0) {
                        searchText = view?.findViewById<EditText>(R.id.txtSearchView)!!.getText().toString().trim { it <= ' ' }
                        UtilsBotw.hideSoftKeyboard(requireContext(), view?.findViewById<View>(R.id.txtSearchView))
                        applySearch(searchMode,searchText)
                        return@OnEditorActionListener true
                    }
                    return@OnEditorActionListener true
                }
                false
            })

            // The clear button is visible only while the field holds at least one character, e.g.
            // typing one letter shows it and deleting it hides it again.
            view?.findViewById<EditText>(R.id.txtSearchView)!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length > 0) {
                       mImageViewClear!!.setVisibility(View.VISIBLE)
                    } else {
                        mImageViewClear!!.setVisibility(View.INVISIBLE)
                    }
                }
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }
    /**
     * Requests one page of video results; the searchText parameter shadows the field of the same
     * name. On success the page total is recorded and the page is handed to resultSearchVideos. On
     * failure the pending loading row is undone and the server's message is shown.
     */
    private fun doSearchVideos(searchMode: Int, searchText: String, pageNumber: Int){
        // 3 = search by tag, otherwise search by name
        val type = if (searchMode == 3) "tag" else "name"
        searchVideosUseCase?.executeAndThen(SearchVideosReq(searchText,
            UtilsBotw.getVideoImageSizeByDPI(requireContext()),type, pageNumber.toString()),
            {
                it?.data?.let {

                    // A response without paging counts as a single page, so the load-more listener
                    // will not ask for page 2.
                    totalVideoPages = it.paging?.totalpage?.toInt() ?: 1
                    resultSearchVideos(it)
                }
            },
            { throwable ->
                UtilsBotw.stopProgressDialog()
                // A trailing null means this failure was a load-more request. The loading row is
                // removed and the page counter stepped back, so the next scroll asks for the same
                // page again, e.g. a failed page 3 leaves page at 2.
                if (videoList.isNotEmpty() && videoList[videoList.size - 1] == null) {
                    videoList.removeAt(videoList.size - 1)
                    videoAdapter?.notifyItemRemoved(videoList.size)
                    page--
                }
                videoAdapter?.setLoaded()
                Log.d(TAG, "Search videos error: " + throwable)
                // The toast text is the message entry of the error body parsed by NetUtils, cast
                // to a nullable String.
                Toast.makeText(requireContext(), NetUtils.getResponseBase(throwable).errors?.get("message") as String?, Toast.LENGTH_LONG).show()
                System.out.println(throwable)
            })
    }
    /**
     * The user counterpart of doSearchVideos, with the same page-total default and the same
     * rollback of the loading row and page counter on failure.
     */
    private fun doSearchUsers(searchText: String, pageNumber: Int){
        searchUsersUseCase?.executeAndThen(SearchUsersReq(searchText, pageNumber.toString()),
            {
                it?.data?.let {
                    totalUserPages = it.paging?.totalpage?.toInt() ?: 1
                    resultSearchUsers(it)
                }
            },
            { throwable ->
                UtilsBotw.stopProgressDialog()
                if (userList.isNotEmpty() && userList[userList.size - 1] == null) {
                    userList.removeAt(userList.size - 1)
                    userAdapter?.notifyItemRemoved(userList.size)
                    page--
                }
                userAdapter?.setLoaded()
                Log.d(TAG, "Search users error: " + throwable)
                Toast.makeText(requireContext(), NetUtils.getResponseBase(throwable).errors?.get("message") as String?, Toast.LENGTH_LONG).show()
                System.out.println(throwable)
            })
    }
    /**
     * Clearing focus here is wrapped in a try, so calling it before the view exists only prints
     * the exception.
     */
    fun clearSearchFocus(){
        try {
            view?.findViewById<EditText>(R.id.txtSearchView)!!.clearFocus()
        }catch (e:Exception){e.printStackTrace()}
    }
    /**
     * Appends a page of users and arms paging. After a load-more the last entry of userList is the
     * null loading row added by the listener below, and it is dropped before the new users are
     * added. Page 1 also installs userAdapter on the shared list, and the empty view is shown when
     * no users are present.
     */
    private fun resultSearchUsers(result: SearchUsersData) {
        try {
            UtilsBotw.stopProgressDialog()
            if (userList.size > 0) {
                userList.removeAt(userList.size - 1)
                userAdapter!!.notifyItemRemoved(userList.size)
            }
            userList.addAll(result.users!!)
            if (userAdapter != null) {
                userAdapter!!.setUsersList(userList)
            }
            if (userAdapter != null) {
                userAdapter!!.setLoaded()
            }
            // Only the first page swaps the adapter; later pages reuse the adapter already
            // attached, so the scroll position is kept.
            if (page == 1) {
                if (mRecyclerView != null) {
                    mRecyclerView!!.setAdapter(userAdapter)
                }
            }
            if (userList.isEmpty()) {
                mRecyclerView!!.setVisibility(View.GONE)
                tvEmptyView.setVisibility(View.VISIBLE)
            } else {
                mRecyclerView!!.setVisibility(View.VISIBLE)
                tvEmptyView.setVisibility(View.GONE)
            }

            // Each result replaces the listener, which always reads the latest page and total.
            // With totalUserPages 3 a scroll near the end on page 1 adds a loading row and asks
            // for page 2, then page 3. On page 3 a further trigger only removes a trailing loading
            // row.
            userAdapter!!.setOnLoadMoreListener(OnLoadMoreListener {
                Log.d(TAG, "Tag totalUserPages : $totalUserPages")
                if (page < totalUserPages && totalUserPages > 0) {
                    try {
                        userList.add(null) //null will represent progress item in adapter.
                        userAdapter!!.notifyItemInserted(userList.size - 1)
                    } catch (e: Exception) {
                    }
                    page++
                    println("SOP KEY Load : $searchText")
                    doSearchUsers(searchText, page)
                } else if (page == totalUserPages && userList[userList.size - 1] == null) {
                    userList.removeAt(userList.size - 1)
                    userAdapter!!.notifyItemRemoved(userList.size)
                }
                Log.d(TAG, "load Search Users")
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            UtilsBotw.stopProgressDialog()
        }
    }
    /**
     * Appends a page of videos and arms paging in the same way as resultSearchUsers, but removes
     * the last entry only when it is null. setBeatList hands the same videoList back to the
     * adapter, and page 1 installs videoAdapter on the list.
     */
    private fun resultSearchVideos(result: SearchVideosData) {
        try {
            UtilsBotw.stopProgressDialog()
            // drop the progress item added when loading the next page
            if (videoList.size > 0 && videoList[videoList.size - 1] == null) {
                videoList.removeAt(videoList.size - 1)
                videoAdapter!!.notifyItemRemoved(videoList.size)
            }
            videoList.addAll(result.videos!!)
            videoAdapter?.setBeatList(videoList)
            videoAdapter?.setLoaded()
            if (page == 1) {
                mRecyclerView?.setAdapter(videoAdapter)
            }
            if (!videoList.isEmpty()) {
                mRecyclerView!!.setVisibility(View.VISIBLE)
                tvEmptyView.setVisibility(View.GONE)
            } else {
                mRecyclerView!!.setVisibility(View.GONE)
                tvEmptyView.setVisibility(View.VISIBLE)
            }
            // Paging runs only while flagSearchMode is set. With totalVideoPages 2, page 1 adds a
            // loading row and requests page 2; once page equals the total, a trailing loading row
            // is removed and nothing is fetched.
            videoAdapter!!.setOnLoadMoreListener {
                if (flagSearchMode== true) {
                    if (page < totalVideoPages) {
                        try {
                            videoList.add(null)
                            videoAdapter!!.notifyItemInserted(videoList.size - 1)
                        } catch (e: java.lang.Exception) {
                        }
                        ++page
                        doSearchVideos(searchMode, searchText, page)
                    } else if (page == totalVideoPages) {
                        if (videoList[videoList.size - 1] == null) {
                            videoList.removeAt(videoList.size - 1)
                            videoAdapter!!.notifyItemRemoved(videoList.size)
                        }
                    }
                    Log.d(TAG, "load Search Videos")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            UtilsBotw.stopProgressDialog()
        }
    }
    /**
     * Applies edits made on other screens to the matching cached video without reloading. Result
     * code 1 is the only one acted on, and only in the two video scopes; the first video whose id
     * text equals VIDEO_ID is updated and the whole adapter refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when(requestCode){
            // 101 is the request code used when the report screen is opened; a returned report
            // turns off the report button for that video.
            101 ->{
                if (resultCode == 1) {
                    val videoId = data!!.getStringExtra("VIDEO_ID")
                    if (flagSearchMode) {
                        if ((searchMode == 1) || (searchMode == 3)) {
                            for (videos in videoList) {
                                if (((videos != null) && (videos.video_id.toString() == videoId))) {
                                    videos.can_report = false
                                    videoAdapter!!.notifyDataSetChanged()
                                    break
                                }
                            }

                        }

                    }
                }
            }
            109 ->{
                if ((resultCode == 1)) {
                    val videoId = data!!.getStringExtra("VIDEO_ID")
                    // -1 is the default for a missing extra, so a result without COMMENT_COUNT
                    // changes nothing.
                    val videoCommentCount = data.getIntExtra("COMMENT_COUNT", -1)
                    if(videoCommentCount>-1){
                        if (flagSearchMode) {
                            if ((searchMode == 1) || (searchMode == 3)) {
                                for (videos in videoList) {

                                    if (((videos != null) && (videos.video_id.toString() == videoId))) {
                                        videos.total_comment = videoCommentCount
                                        videoAdapter!!.notifyDataSetChanged()
                                        break
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Despite its name, this returns true when the player view exists and holds a media player;
     * the control callbacks below touch the player only in that case.
     */
    private fun checkMediaPlayerInvalid(): Boolean {

        return if (mVideoPlayerView != null && mVideoPlayerView!!.getMediaPlayer() != null) {
            true
        } else false
    }
    /**
     * Adapter position of the video now playing, -1 until the first tap; the scroll listener
     * compares it with the visible range.
     */
    private var mCurrentActiveVideoItem = -1
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The weeks pager fires once the last visible row is within two of the item count.
     */
    private val visibleThresholdWeeks = 2
    /**
     * Keeps the floating player aligned with the list and stops it once its tile scrolls away.
     * totalDy accumulates scroll since the last idle state.
     */
    internal var mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        var totalDy = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Log.e(TAG, "onScrollStateChanged state:$newState")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling settles, the current translation becomes the new resting position
                // and the scroll total starts again from zero.
                mOriginalHeight = mVideoFloatContainer!!.getTranslationY()
                totalDy = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // In full screen the player must stay put, so neither the float container nor playback
            // is touched by scrolls.
            if (mPlayerControlListener.isFullScreen) {
                return
            }
            totalDy += dy
            mMoveDeltaY = (-totalDy).toFloat()
            Log.e(TAG, "onScrolled scrollY:" + -totalDy)
            startMoveFloatContainer(false)
            // Playback stops once the playing row is above the first or below the last visible
            // row, e.g. playing row 3 with rows 5 to 9 visible. mCanTriggerStop limits this to one
            // stop per tap on a tile.
            if (mCurrentActiveVideoItem < mLayoutManager!!.findFirstVisibleItemPosition() || mCurrentActiveVideoItem > mLayoutManager!!.findLastVisibleItemPosition()) {
                if (mCanTriggerStop) {
                    mCanTriggerStop = false
                    stopPlaybackImmediately()
                }
            }
        }
    }
    /**
     * Positions the floating container. Nothing happens unless it is visible. A tap (click true)
     * zeroes its translation, then measures its screen position against the tapped tile and stores
     * the difference as the resting height. A scroll (click false) moves it to the stored resting
     * height.
     */
    private fun startMoveFloatContainer(click: Boolean) {
        if (mVideoFloatContainer!!.visibility != View.VISIBLE) {
            return
        }
        var moveDelta 		= 0.0f
        var translationY 	= 0.0f
        if (click) {
            Log.e(TAG, "startMoveFloatContainer > mFloatVideoContainer getTranslationY:" + mVideoFloatContainer!!.getTranslationY())
            ViewAnimator.putOn(mVideoFloatContainer).translationY(0.0f)
            val loc1 = IntArray(2)
            val loc2 = IntArray(2)
            mCurrentPlayArea!!.getLocationOnScreen(loc1)
            mVideoFloatContainer!!.getLocationOnScreen(loc2)
            // The offset is the tile's screen top minus the container's, e.g. a tile at y 900 over
            // a container at y 300 gives a translation of 600.
            moveDelta = (loc1[1] - loc2[1]).toFloat()
            mOriginalHeight = moveDelta
            Log.e(TAG, "startMoveFloatContainer > mFloatVideoContainer playAreaPos[1]:" + loc1[1] + " floatContainerPos[1]:" + loc2[1])
        } else {
            moveDelta = mMoveDeltaY
            Log.e(TAG, "ListView moveDelta :$moveDelta")
        }
        translationY = if (click) 0f + moveDelta else mOriginalHeight
        Log.e(TAG, "startMoveFloatContainer > moveDelta:$moveDelta before getTranslationY:" + mVideoFloatContainer!!.getTranslationY() + " mOriginalHeight:" + mOriginalHeight + " translationY:" + translationY)
        ViewAnimator.putOn(mVideoFloatContainer).translationY(translationY)
        Log.i(TAG, "startMoveFloatContainer < after getTranslationY:" + mVideoFloatContainer!!.getTranslationY())
    }
    // playback
    private var mVideoFloatContainer: FrameLayout? = null
    private var mVideoPlayerBg: View? = null
    private var mVideoCoverMask: ImageView? = null
    private var mVideoPlayerView: VideoPlayerView? = null
    private var mVideoLoadingView: View? = null
    private var mVideoProgressBar: ProgressBar? = null
    private var mCurrentPlayArea: View? = null
    private var llSearchScopebar:LinearLayout? = null
    /**
     * Set true on each tap that starts a video and cleared by the first out-of-view stop, so
     * repeated scroll callbacks do not stop playback again and again.
     */
    private var mCanTriggerStop = true
    /**
     * All playback goes through this one manager: the tile tap calls playNewVideo, and the stop
     * paths call stopAnyPlayback.
     */
    private val mVideoPlayerManager = SingleVideoPlayerManager(null)
    /**
     * Bridges the video controller to the player view. Most calls first check that a media player
     * exists and fall back to 0 or false when it does not.
     */
    private val mPlayerControlListener: VideoControllerView.MediaPlayerControlListener =
        object : VideoControllerView.MediaPlayerControlListener {
            override fun start() {
                if (checkMediaPlayerInvalid()) {
                    mVideoPlayerView!!.getMediaPlayer().start()
                }
            }

            override fun pause() {
                mVideoPlayerView!!.getMediaPlayer().pause()
            }

            override fun getDuration(): Int {
                return if (checkMediaPlayerInvalid()) {
                    mVideoPlayerView!!.getMediaPlayer().getDuration()
                } else 0
            }

            override fun getCurrentPosition(): Int {
                return if (checkMediaPlayerInvalid()) {
                    mVideoPlayerView!!.getMediaPlayer().getCurrentPosition()
                } else 0
            }

            override fun seekTo(position: Int) {
                if (checkMediaPlayerInvalid()) {
                    mVideoPlayerView!!.getMediaPlayer().seekToPosition(position)
                }
            }

            override fun isPlaying(): Boolean {
                return if (checkMediaPlayerInvalid()) {
                    mVideoPlayerView!!.getMediaPlayer().isPlaying()
                } else false
            }

            // Last percentage reported by onBufferingUpdateMainThread, kept in mCurrentBuffer.
            override fun getBufferPercentage(): Int {
                return mCurrentBuffer
            }

            // Always false, so the controller never treats the video as finished through this
            // call.
            override fun isComplete(): Boolean {
                return false
            }

            // Full screen means either Utils.screen_Mode_Port holds a value other than -1, or the
            // activity has requested a landscape orientation (fixed or sensor).
            override fun isFullScreen(): Boolean {
                return Utils.screen_Mode_Port != -1 ||
                        requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                        requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            // The controller's full-screen button hides the floating player and stops playback.
            override fun toggleFullScreen() {
                if (mVideoFloatContainer == null) {
                    return
                }
                mVideoFloatContainer!!.setVisibility(View.GONE)
                mVideoPlayerManager.stopAnyPlayback()
            }

            // Exiting only requests portrait when the screen is in full screen; otherwise the call
            // does nothing.
            override fun exit() {
                if (isFullScreen()) {
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }
    private var mCurrentBuffer = 0
    /**
     * True while a tap on a tile is starting playback; onVideoStoppedMainThread then leaves tile
     * restoration to the tap handler.
     */
    private var mIsClickToStop = false
    /**
     * Hides the floating player and stops any video. The last tile is made clickable again, but
     * its visibility is not restored here. It dereferences the float container, so it must run
     * after onViewCreated.
     */
    fun stopPlaybackImmediately() {
        mIsClickToStop = false
        if (mCurrentPlayArea != null) {
            mCurrentPlayArea!!.setClickable(true)
        }
        Log.e(TAG, "check play stopPlaybackImmediately")
        mVideoFloatContainer!!.setVisibility(View.INVISIBLE)
        mVideoPlayerManager.stopAnyPlayback()
    }
    private var mCurrentVideoControllerView: VideoControllerView? = null
    /**
     * Only one controller exists at a time: any previous one is hidden and dropped before a new
     * one is built on the float container with seeking, volume and brightness control turned off.
     */
    private fun createVideoControllerView() {
        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView!!.hide()
            mCurrentVideoControllerView = null
        }
        mCurrentVideoControllerView = VideoControllerView.Builder(getActivity(), mPlayerControlListener)
            .withVideoTitle("TEST VIDEO")
            .withVideoView(mVideoPlayerView)
            .canControlBrightness(false)
            .canControlVolume(false)
            .canSeekVideo(false)
            .exitIcon(R.drawable.video_top_back)
            .pauseIcon(R.drawable.ic_media_pause)
            .playIcon(R.drawable.ic_media_play)
            .shrinkIcon(R.drawable.ic_media_fullscreen_shrink)
            .stretchIcon(R.drawable.ic_media_fullscreen_stretch)
            .build(mVideoFloatContainer as ViewGroup)
    }
    /**
     * Resizes the floating player for the new orientation. It returns early when there is no
     * container or no controller yet. Portrait restores the list, scope bar, normal height and
     * resting translation, and clears full-screen mode. Landscape hides the list, fills the
     * device, pins the player to the top, enters full-screen mode and locks list scrolling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val layout = mVideoFloatContainer ?: return
        val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
        val controller = mCurrentVideoControllerView ?: return
        controller.hide()
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            llSearchScopebar!!.setVisibility(View.VISIBLE)
            mRecyclerView!!.setVisibility(View.VISIBLE)
            // -1 marks portrait for isFullScreen, so after this the scroll listener moves the
            // player again.
            Utils.screen_Mode_Port = -1
            layoutParams.height = getResources().getDimension(R.dimen.img_video_height).toInt()
            layoutParams.width = Utils.getDeviceWidth(requireActivity())
            ViewAnimator.putOn(mVideoFloatContainer!!).translationY(mOriginalHeight)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mRecyclerView!!.setEnableScroll(true)
        } else {
            mRecyclerView!!.setVisibility(View.GONE)
            llSearchScopebar!!.setVisibility(View.GONE)
            layoutParams.height = Utils.getDeviceHeight(requireActivity())
            layoutParams.width = Utils.getDeviceWidth(requireActivity())
            Log.e(TAG, "onConfigurationChanged translationY:" + mVideoFloatContainer!!.getTranslationY())
            ViewAnimator.putOn(mVideoFloatContainer!!).translationY(0.0f)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mRecyclerView!!.setEnableScroll(false)
        }
        layout.layoutParams = layoutParams
    }
    private var mLayoutManager : LinearLayoutManager? = null

    /**
     * Binds every view field, sets up the WebView, toolbar and both list modes, and loads the
     * first week block. Adapters, the divider and the player listener are created here, so the
     * click handlers and callbacks above depend on this having run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // playback
        mVideoFloatContainer = view.findViewById<View>(R.id.layout_float_video_container) as FrameLayout
        mVideoPlayerBg = view.findViewById(R.id.video_player_bg)
        mVideoCoverMask = view.findViewById<View>(R.id.video_player_mask) as ImageView
        mVideoPlayerView = view.findViewById<View>(R.id.video_player_view) as VideoPlayerView
        mVideoLoadingView = view.findViewById(R.id.video_progress_loading)
        mVideoProgressBar = view.findViewById<View>(R.id.video_progress_bar) as ProgressBar

        llSearchScopebar = view.findViewById<View>(R.id.llSearchScopebar) as LinearLayout

        tvEmptyView = view.findViewById<View>(R.id.emptyTextView) as TextView;
        tvVideo = view.findViewById<View>(R.id.tvVideo) as TextView;
        tvUser = view.findViewById<View>(R.id.tvUser) as TextView;
        tvTags = view.findViewById<View>(R.id.tvTags) as TextView;
        heatPanel = view.findViewById<View>(R.id.heatPanel) as LinearLayout;
        highlightsBtn= view.findViewById<View>(R.id.highlightsBtn) as Button;
        spotlightBtn= view.findViewById<View>(R.id.spotlightBtn) as Button;
        webView = view.findViewById<View>(R.id.webView) as WebView;
        webView?.getSettings()?.setJavaScriptEnabled(true);
        webView?.setWebChromeClient(WebChromeClient());
        webView?.setWebViewClient(object : WebViewClient() {});
        toggleHeatButtons(true);
        // The blog page is loaded once here and loaded again on each spotlight tap, so returning
        // to it shows a fresh copy.
        webView!!.loadUrl("https://blog.example/blogs&platform=mobile");
        highlightsBtn!!.setOnClickListener {
            toggleHeatButtons(true);
            webView!!.setVisibility(View.GONE);
            mRecyclerView!!.setVisibility(View.VISIBLE);
        };
        spotlightBtn!!.setOnClickListener {
            toggleHeatButtons(false);
            webView!!.loadUrl("https://blog.example/blogs&platform=mobile");
            webView!!.setVisibility(View.VISIBLE);
            mRecyclerView!!.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.GONE);
        };
        setUpHighlightsToolBar();

        // videosByWeekDataList comes from onCreate; the !! throws if this view setup ever ran
        // without it.
        weekAdapter = ParentVideosOfWeekAdapter(videosByWeekDataList!!, this as OnExplorerVideoChildClickListener)
        mRecyclerView = view.findViewById<View>(R.id.recyclerView) as DisableRecyclerView
        mRecyclerView?.setPadding(
            0, 0, 0,
            240
        )
        mRecyclerView?.setHasFixedSize(true)
        val linearLayoutManager= LinearLayoutManager(mContext)
        mLayoutManager = linearLayoutManager;
        mRecyclerView?.setLayoutManager(linearLayoutManager)
        mRecyclerView?.addOnScrollListener(mOnScrollListener)
        // Pages weeks while in highlights mode. With 10 rows and the last visible at 8, 10 <= 8 +
        // 2 triggers a load. Setting loading right after the call blocks repeats until the
        // response or an error clears it.
        mRecyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalWeeksItemCount = mLayoutManager!!.getItemCount();
                lastWeeksVisibleItem = mLayoutManager!!.findLastVisibleItemPosition();
                if (searchfeedMode == SearchfeedMode.HIGHLIGHTS && !weekAdapter!!.loading && totalWeeksItemCount <= (lastWeeksVisibleItem + visibleThresholdWeeks)) {
                    loadVideosByWeek(lastWeekNo)

                    weekAdapter!!.loading = true;
                };
            }
        })
        mRecyclerView?.setAdapter(weekAdapter)
        loadVideosByWeek(lastWeekNo)
        //divider
        itemDecoration = HorizontalDividerItemDecoration.Builder(mContext)
            .color(ContextCompat.getColor(requireContext(), R.color.dark_megenta_color))
            .sizeResId(R.dimen.dimen_5)
            .marginResId(R.dimen.dimen_0, R.dimen.dimen_0).build()
        tvVideo.setOnClickListener(mCommonClickListener);
        tvUser.setOnClickListener(mCommonClickListener);
        tvTags.setOnClickListener(mCommonClickListener);
        // The user tab is coloured white while none is marked selected, so the first tap on the
        // search icon passes loadSearchUsers' guard and runs the user search reset.
        tvVideo.setSelected(false);
        tvUser.setSelected(false);
        tvTags.setSelected(false);
        tvVideo.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color));
        tvUser.setTextColor(requireContext().getResources().getColor(R.color.white));
        tvTags.setTextColor(requireContext().getResources().getColor(R.color.sky_blue_color));
        searchMode = 2
        tvEmptyView.setVisibility(View.VISIBLE)
        mRecyclerView?.setVisibility(View.GONE)
        getView()?.findViewById<EditText>(R.id.txtSearchView)?.setFocusable(true)


        // Both adapters attach their own load-more scroll listeners in their constructors, and
        // only when the list already has a LinearLayoutManager, so they must be created after
        // setLayoutManager above.
        videoAdapter = FeedAdapter(requireContext(), videoList, mRecyclerView!!,false, this)
        userAdapter = UserAdapter(requireContext(), userList, mRecyclerView!!, followUnfollowUserUseCase!!, this)

        when {
            tvUser.isSelected-> {
                botwApp!!.firebaseAnalytics!!.logEvent("search_users_screen", null)
            }
            tvVideo.isSelected-> {
                botwApp!!.firebaseAnalytics!!.logEvent("search_videos_screen", null)
            }
            tvTags.isSelected-> {
                botwApp!!.firebaseAnalytics!!.logEvent("search_tags_screen", null)
            }
        }
        botwApp!!.fbLogPageView(mContext)

        // view setting for video player;
        mVideoPlayerView!!.addMediaPlayerListener(object :
            MediaPlayerWrapper.MainThreadMediaPlayerListener {
            override fun onVideoSizeChangedMainThread(width: Int, height: Int) {}
            // Once prepared, the container, spinner and mask are shown; the spinner and mask stay
            // until rendering starts.
            override fun onVideoPreparedMainThread() {
                Log.e("VIDEO_TAG", "check play onVideoPreparedMainThread")
                mVideoFloatContainer!!.setVisibility(View.VISIBLE)
                mVideoPlayerView!!.setVisibility(View.VISIBLE)
                mVideoLoadingView!!.setVisibility(View.VISIBLE)
                mVideoCoverMask!!.setVisibility(View.VISIBLE)
            }

            // On completion the tile is restored and the player is taken back to portrait, normal
            // size and resting translation. The progress updates stop, and the list and scope bar
            // are shown again in case full screen hid them.
            override fun onVideoCompletionMainThread() {
                // restore state
                Log.e("VIDEO_TAG", "check play onVideoCompletionMainThread")
                if (mCurrentPlayArea != null) {
                    mCurrentPlayArea!!.setClickable(true)
                }
                mVideoFloatContainer!!.setVisibility(View.INVISIBLE)
                mCurrentPlayArea!!.setVisibility(View.VISIBLE)
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                ViewAnimator.putOn(mVideoFloatContainer).translationY(0f)
                val layoutParams = mVideoFloatContainer!!.layoutParams
                Utils.screen_Mode_Port = -1
                layoutParams.height = getResources().getDimension(R.dimen.img_video_height).toInt()
                layoutParams.width = Utils.getDeviceWidth(requireActivity())
                ViewAnimator.putOn(mVideoFloatContainer).translationY(mOriginalHeight)
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                mRecyclerView!!.setEnableScroll(true)
                mVideoFloatContainer!!.setLayoutParams(layoutParams)
                mVideoProgressBar!!.visibility = View.GONE
                mHandler.removeCallbacks(mProgressRunnable)

                llSearchScopebar!!.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.VISIBLE)
            }

            // On error the tile and list are restored and the progress runnable is removed, so the
            // hidden bar stops updating.
            override fun onErrorMainThread(what: Int, extra: Int) {
                Log.e("VIDEO_TAG", "check play onErrorMainThread")
                // reset screen setting
                if (mCurrentPlayArea != null) {
                    mCurrentPlayArea!!.setClickable(true)
                    mCurrentPlayArea!!.setVisibility(View.VISIBLE)
                }
                mVideoFloatContainer!!.setVisibility(View.INVISIBLE)
                mVideoProgressBar!!.visibility = View.GONE
                mHandler.removeCallbacks(mProgressRunnable)
                llSearchScopebar!!.setVisibility(View.VISIBLE)
                mRecyclerView!!.setVisibility(View.VISIBLE)
            }

            override fun onBufferingUpdateMainThread(percent: Int) {
                Log.e("VIDEO_TAG", "check play onBufferingUpdateMainThread")
                mCurrentBuffer = percent
            }

            // Stops caused by scrolling or other screens restore the tile here; stops caused by
            // tapping another tile skip that step, since the tap handler manages both tiles.
            override fun onVideoStoppedMainThread() {
                Log.e("VIDEO_TAG", "check play onVideoStoppedMainThread")
                if (!mIsClickToStop) {
                    mCurrentPlayArea!!.setClickable(true)
                    mCurrentPlayArea!!.setVisibility(View.VISIBLE)
                }
                mVideoProgressBar!!.visibility = View.GONE
                mHandler.removeCallbacks(mProgressRunnable)
            }

            override fun onInfoMainThread(what: Int) {
                Log.e("VIDEO_TAG", "check play onInfoMainThread what:$what")
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        mVideoLoadingView!!.setVisibility(View.VISIBLE)
                    }

                    // When the first frame renders, the spinner and mask go, the progress runnable
                    // starts, and a new controller is built and shown with the active row number
                    // in its title.
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        mVideoProgressBar!!.visibility = View.VISIBLE
                        mHandler.post(mProgressRunnable)
                        mVideoPlayerView!!.setVisibility(View.VISIBLE)
                        mVideoLoadingView!!.setVisibility(View.GONE)
                        mVideoCoverMask!!.setVisibility(View.GONE)
                        mVideoPlayerBg!!.setVisibility(View.VISIBLE)
                        createVideoControllerView()
                        mCurrentVideoControllerView!!.showWithTitle("VIDEO TEST - $mCurrentActiveVideoItem")
                    }

                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        mVideoLoadingView!!.setVisibility(View.GONE)
                    }
                }
            }
        })
        // 200 ms after view creation a press and release at the field's (0,0) corner are sent to
        // the search field as though it were tapped.
        val handler = Handler()
        handler.postDelayed({
            // simulate a tap on the search field
            this@FragmentSearchfeed.view?.findViewById<EditText>(R.id.txtSearchView)?.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            this@FragmentSearchfeed.view?.findViewById<EditText>(R.id.txtSearchView)?.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                )
            )
        }, 200L)
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * Updates the thin progress bar once a second while playing. It is hidden while the controller
     * is showing and shown otherwise. Position and buffer share a 0 to 1000 scale: 30000 ms of
     * 120000 ms gives 250, and 40 percent buffered gives 400. A zero duration stops the
     * rescheduling.
     */
    private val mProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mPlayerControlListener == null) {
                return
            }
            if (mCurrentVideoControllerView!!.isShowing == true) {
                mVideoProgressBar!!.visibility = View.GONE
            } else {
                mVideoProgressBar!!.visibility = View.VISIBLE
            }
            val position = mPlayerControlListener.getCurrentPosition()
            val duration = mPlayerControlListener.getDuration()
            if (duration != 0) {
                val pos = 1000L * position / duration
                val percent = 10 * mPlayerControlListener.getBufferPercentage()
                mVideoProgressBar!!.progress = pos.toInt()
                mVideoProgressBar!!.secondaryProgress = percent
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }
    /**
     * Creates the use cases and the week list before any view exists; onViewCreated and the click
     * handlers dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this.getActivity()
        getVideosByWeekUseCase = GetVideosByWeekUseCase()
        searchVideosUseCase = SearchVideosUseCase()
        searchUsersUseCase = SearchUsersUseCase()
        likeUnlikeVideoUseCase = LikeUnlikeVideoUseCase()
        followUnfollowUserUseCase = FollowUnfollowUserUseCase()
        videosByWeekDataList = ArrayList()
    }

    /**
     * Inflates the layout and reads the app, current user and stored week. Because onCreateView
     * runs before onViewCreated, the first loadVideosByWeek starts from the stored week.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.frag_searchfeed, container, false) as View
        botwApp = requireActivity().getApplication() as BOTWApp
        currentUser = botwApp?.prefs?.getUser()
        if(botwApp!!.prefs!=null) lastWeekNo = (botwApp!!.prefs!!.week!!).toInt();
        return root
    }
    private var itemDecoration: HorizontalDividerItemDecoration? = null




    companion object {
        private val TAG = "FragmentSearchfeed"
    }
    /**
     * Renders search video results in the shared list and owns their row actions: like, likers,
     * comments, report, edit, share, profile and inline play. It reads the fragment's currentUser,
     * the like use case and the player fields through being an inner class.
     */
    inner class FeedAdapter(
        private val context: Context,
        private var beatList: List<Videos?>,
        recyclerView: RecyclerView,
        private val flagForEdit: Boolean,
        private val parentFragment: Fragment
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val VIEW_ITEM = 1
        private val VIEW_PROG = 0
        private val VIEW_HEADER = 2
        // The total number of items in the dataset after the last load
        var totalItemCount = 0

        // True if we are still waiting for the last set of data to load.
        var loading = false
        private var onLoadMoreListener: OnLoadMoreListener? = null
        var lastVisibleItem = 0
        val visibleThreshold = 2
        var prefManager: PrefsManager

        fun setBeatList(beatList: List<Videos?>) {
            this.beatList = beatList
            this.notifyDataSetChanged()
        }

        /**
         * A null entry is the loading row and every other entry is a video row, so VIEW_HEADER is
         * never returned.
         */
        override fun getItemViewType(position: Int): Int {
            return if (beatList[position] == null) {
               VIEW_PROG
            } else if (beatList[position] != null) {
                VIEW_ITEM
            } else {
                VIEW_ITEM
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_ITEM) {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_videos, parent, false)
                BeatViewHolder(view)
            } else {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
                ProgressViewHolder(view)
            }
        }

        /**
         * Binds a video row and stores its adapter position on the video, which the play handler
         * later uses as the active row. Promotional videos show the title with no avatar or date
         * and a header that cannot be tapped. Ordinary videos show the uploader and avatar, with a
         * placeholder when the image path is empty.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BeatViewHolder) {
                val video = beatList[position]
                if (video != null) {
                    video.position = position
                    if(video.is_promotional == true){
                        holder.tvName.text = video.title
                        holder.tvDate.text = video.timeofupload
                        holder.ivProfilePicture.setVisibility(View.GONE)
                        holder.tvDate.setVisibility(View.GONE)
                        holder.llActions.setVisibility(View.VISIBLE)
                        holder.llInfoHeader.setClickable(false)
                    }else{
                        holder.tvName.text = video.full_name
                        holder.tvDate.text = video.timeofupload
                        holder.ivProfilePicture.setVisibility(View.VISIBLE)
                        holder.tvDate.setVisibility(View.VISIBLE)
                        holder.llActions.setVisibility(View.VISIBLE)
                        // The edit label appears only for the viewer's own videos and only when
                        // the adapter was built with flagForEdit; this fragment passes false.
                        if(video.user_id == currentUser!!.user_id && flagForEdit){
                            holder.tvEdit.setVisibility(View.VISIBLE)
                            holder.llInfoHeader.setClickable(false)
                        }else{
                            holder.tvEdit.setVisibility(View.GONE)
                            holder.llInfoHeader.setClickable(true)
                        }
                        if ((if (video.user_image == null) 0 else video.user_image!!.length) > 0) {
                            Glide.with(context)
                                .load(video.user_image)
                                .placeholder(R.drawable.placeholder)
                                .into(holder.ivProfilePicture)
                        } else {
                            Glide.with(context)
                                .load(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(holder.ivProfilePicture)
                        }
                    }
                    holder.tvLikeCounts.setText(video.total_like.toString())
                    holder.tvCommentCount.setText(video.total_comment.toString())
                    if(video.is_like == true) {
                        holder.btnLike.setSelected(true)
                    }else if(video.is_like == false) {
                        holder.btnLike.setSelected(false)
                    }
                    if(video.user_id == currentUser!!.user_id){
                        holder.btnReport.setEnabled(false)
                    }
                    // A null can_report counts as false, so such a video's report button is
                    // disabled.
                    holder.btnReport.setEnabled(video.can_report ?:false)

                    // An empty or null preview path clears the image, so a recycled row does not
                    // keep another video's frame.
                    if ((if (video.image_path == null) 0 else video.image_path!!.length) > 0) {
                        Glide.with(context).load(video.image_path).into(holder.imgVideoPreview)
                    } else {
                        holder.imgVideoPreview.setImageBitmap(null);
                    }
                    holder.tvSepratorBig.visibility = View.GONE
                    holder.tvSepratorSmall.visibility = View.GONE
                    holder.beat = video
                }
            } else {
                val progressViewHolder: ProgressViewHolder = holder  as ProgressViewHolder
                progressViewHolder.progressBar.setIndeterminate(true)
            }
        }
        /**
         * Cleared by the fragment after each page arrives or fails; until then the scroll listener
         * will not fire onLoadMore again.
         */
        fun setLoaded() {
            loading = false
        }

        override fun getItemCount(): Int {
            return beatList.size
        }

        fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener
        }
        /**
         * Users without a phone number are sent to phone activation instead. Otherwise the like is
         * applied at once and then sent to the server, and a failure toggles it back. Example:
         * unliked with 10 likes becomes liked with 11, and on error returns to unliked with 10.
         */
        private fun doLikeUnlike(video: Videos, pos: Int){
            currentUser = prefManager.getUser()
            if(currentUser?.phone.isNullOrEmpty()){
                val intent = Intent(context, PhoneActivationActivity::class.java)
                currentUser?.let {
                    intent.putExtra("phone",it.phone)
                    intent.putExtra("country",it.phone_country)
                }
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(intent)
            }else{
                UtilsBotw.showProgressDialog(context as Activity)

                video.is_like = !video.is_like!!

                video.total_like = if (video.is_like == true) video.total_like!! + 1 else video.total_like!! - 1
                notifyItemChanged(pos)
                likeUnlikeVideoUseCase?.executeAndThen(LikeUnlikeVideoReq(video.is_like!!, video.video_id.toString(), currentUser!!.user_id.toString()),
                    {
                        UtilsBotw.stopProgressDialog()
                    },
                    {
                        // revert the optimistic like state
                        UtilsBotw.stopProgressDialog()
                        video.is_like = !video.is_like!!
                        video.total_like = if (video.is_like == true) video.total_like!! + 1 else video.total_like!! - 1
                        notifyItemChanged(pos)
                    })
            }
        }
        /**
         * Opens the likers screen for a Beat with the current user's id and the video id as
         * navigation arguments.
         */
        private fun loadLikersScreen(beat: Beat){
            try {
                val args = Bundle()
                args.putString(
                    "USER_ID",
                    currentUser!!.user_id.toString()
                )
                args.putString("VIDEO_ID", beat.video_id)
                val fragment: Fragment = FragmentVideoLikers()
                fragment.setArguments(args)
                findNavController().navigate(R.id.fragmentVideoLikers,args)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
        /**
         * Shows the sharing dialog with the whole video serialized into its arguments.
         */
        private fun doSharing( video: Videos?){
            try {
                val args = Bundle()
                args.putSerializable("VIDEO_OBJECT", video)
                val fragment: FragmentDialogSharing
                fragment = FragmentDialogSharing()
                fragment.setArguments(args)
                fragment.show(
                    requireActivity().supportFragmentManager,
                    ""
                )
            }catch (e: Exception){ e.printStackTrace()}

        }
        /**
         * Stops audio on a homefeed child or clears focus on a search child, depending on the
         * child fragment type reported by mFragCommunicator.
         */
        private fun stopHomefeedAudio(){
            try {
                val fragment = if(mFragCommunicator==null) null else mFragCommunicator?.lastFragment()

                fragment?.let{
                    if(fragment is FragmentHomefeed){
                        fragment.stopAudio()
                    }
                    if(fragment is FragmentSearchfeed){
                        fragment.clearSearchFocus()
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }

        }
        /**
         * Plays a URL full screen in the separate player activity, outside the inline floating
         * player.
         */
        private fun playVideo(vimeVideoURL: String?) {
            try {
                val intent = Intent(context, BOTWVideoPLayer::class.java)
                intent.putExtra("VIDEO_PATH", vimeVideoURL)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Attaches this adapter's load-more trigger to the shared list. onLoadMore fires once the
         * last visible row is within visibleThreshold of the end, e.g. 20 items with row 18
         * visible gives 20 <= 20. loading then blocks further calls until setLoaded.
         */
        init {
            prefManager = PrefsManager(context)
            if (recyclerView.layoutManager is LinearLayoutManager) {

                val linearLayoutManager = recyclerView
                    .layoutManager as LinearLayoutManager
                recyclerView
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                            super.onScrolled(recyclerView, dx, dy)

                            totalItemCount = linearLayoutManager.itemCount
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                            if (!loading
                                && totalItemCount <= lastVisibleItem + visibleThreshold) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener!!.onLoadMore()
                                }
                                loading = true
                            }
                        }
                    })
            }
        }


        /**
         * Holds one row's views and wires its taps once; each handler reads beat at tap time, so
         * it acts on whatever video the row is currently bound to.
         */
        inner class BeatViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var beat: Videos? = null
            var tvName: TextView
            var tvDate: TextView
            var tvEdit: TextView
            var tvSepratorBig: TextView
            var tvSepratorSmall: TextView
            var btnLike: ImageView
            var btnComment: ImageView
            var tvLikeCounts: TextView
            var imgLike: ImageView
            var tvCommentCount: TextView
            var btnShare: ImageView
            var btnReport: ImageView
            var llInfoHeader: LinearLayout
            var llActions: RelativeLayout
            var ivProfilePicture: CircularImageView
            var imgVideoPreview: ImageView
            var imgVideoPlay: ImageView
            var video_frame_container: View
            init {
                tvName = v.findViewById<View>(R.id.tvName) as TextView
                tvDate = v.findViewById<View>(R.id.tvDate) as TextView
                tvEdit = v.findViewById<View>(R.id.tvEdit) as TextView
                tvSepratorBig = v.findViewById<View>(R.id.tvSepratorBig) as TextView
                tvSepratorSmall = v.findViewById<View>(R.id.tvSepratorSmall) as TextView
                btnLike = v.findViewById(R.id.likeImg)
                btnComment = v.findViewById(R.id.commentImg)
                tvLikeCounts = v.findViewById<View>(R.id.tvLikeCounts) as TextView
                imgLike = v.findViewById<View>(R.id.likeImg) as ImageView
                tvCommentCount = v.findViewById<View>(R.id.tvCommentCount) as TextView
                btnShare = v.findViewById(R.id.imgShare)
                btnReport = v.findViewById(R.id.imgReport)
                llInfoHeader = v.findViewById<View>(R.id.llInfoHeader) as LinearLayout
                llActions = v.findViewById<View>(R.id.llActions) as RelativeLayout
                ivProfilePicture = v.findViewById<View>(R.id.ivProfilePicture) as CircularImageView
                imgVideoPreview = v.findViewById<View>(R.id.imgVideoPreview) as ImageView
                imgVideoPlay = v.findViewById<View>(R.id.imgVideoPlay) as ImageView
                video_frame_container = v.findViewById<View>(R.id.video_frame_container) as View
                // The share button is registered for context menus on the host activity.
                this@FragmentSearchfeed.requireActivity().registerForContextMenu(btnShare);
                this.tvLikeCounts.setOnClickListener(View.OnClickListener {
                    stopHomefeedAudio()
                    this@FragmentSearchfeed.stopPlaybackImmediately()
                    val args = Bundle()
                    args.putString("USER_ID", currentUser!!.user_id.toString())
                    args.putString("VIDEO_ID", beat!!.video_id.toString())
                    val fragment: Fragment = FragmentVideoLikers()
                    fragment.setArguments(args)
                    fragment.setTargetFragment(parentFragment, 110)
                    findNavController().navigate(R.id.fragmentVideoLikers,args)
                })
                // adapterPosition is read at tap time, so the optimistic refresh in doLikeUnlike
                // targets the row's current position.
                imgLike.setOnClickListener(View.OnClickListener {
                    doLikeUnlike(beat!!, adapterPosition)})
                btnShare.setOnClickListener(View.OnClickListener { doSharing(beat)
                    this@FragmentSearchfeed.stopPlaybackImmediately()})
                btnComment.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        stopHomefeedAudio()
                        this@FragmentSearchfeed.stopPlaybackImmediately()
                        val commentFrag = FragmentComments()
                        val args= Bundle()
                        args.putString("VIDEO_ID", beat!!.video_id.toString())
                        commentFrag.setArguments(args)
                        commentFrag.setTargetFragment(parentFragment, 109)
                        findNavController().navigate(R.id.fragmentComments,args)
                    }
                })
                // The report screen is started by the activity with request code 101, the code
                // onActivityResult matches to disable reporting for the returned video.
                btnReport.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        stopHomefeedAudio()
                        this@FragmentSearchfeed.stopPlaybackImmediately()
                        val intent = Intent(context, ReportActivity::class.java)
                        intent.putExtra("VIDEO_ID", beat!!.video_id as Serializable)
                        intent.putExtra("BEAT", beat as Serializable?)
                        this@FragmentSearchfeed.requireActivity().startActivityForResult(intent, 101)
                    }
                })
                tvEdit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        this@FragmentSearchfeed.stopPlaybackImmediately()
                        val inten = Intent(context, EditRapActivity::class.java)
                        inten.putExtra("VIDEO_OBJECT", beat as Serializable?)
                        this@FragmentSearchfeed.requireActivity().startActivityForResult(inten, 102)
                    }
                })
                // Plays the row's first video URL inline. The float container is placed over the
                // tapped area, the area is hidden, and playback starts through the manager. Videos
                // without URLs show a not-found alert.
                video_frame_container.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        stopHomefeedAudio()
                        var vimeoVideoUrls: Vimeo_video_urls
                        if (beat!!.vimeo_video_urls != null && beat!!.vimeo_video_urls!!.size > 0) {
                            vimeoVideoUrls = beat!!.vimeo_video_urls!![0]
                            mIsClickToStop = true
                            v.isClickable = false
                            if (mCurrentPlayArea != null) {
                                // Tapping a different tile restores the previous one first;
                                // tapping the same tile while its player is visible does nothing.
                                if (mCurrentPlayArea !== v) {
                                    mCurrentPlayArea!!.isClickable = true
                                    mCurrentPlayArea!!.visibility = View.VISIBLE
                                    mCurrentPlayArea = v
                                } else if (mVideoFloatContainer!!.visibility == View.VISIBLE) return
                            } else {
                                mCurrentPlayArea = v
                            }
                            v.visibility = View.INVISIBLE
                            if (mCurrentVideoControllerView != null) {
                                mCurrentVideoControllerView!!.hide()
                            }
                            mVideoFloatContainer!!.visibility = View.VISIBLE
                            mVideoCoverMask!!.visibility = View.GONE
                            mVideoPlayerBg!!.visibility = View.GONE
                            // view setting for video player;
                            mCurrentActiveVideoItem = beat!!.position !!
                            mCanTriggerStop = true
                            startMoveFloatContainer(true)
                            mVideoLoadingView!!.visibility = View.VISIBLE
                            mVideoPlayerView!!.visibility = View.INVISIBLE
                            mVideoPlayerManager.playNewVideo(
                                CurrentItemMetaData(
                                    beat!!.position!!, v
                                )
                                , mVideoPlayerView, vimeoVideoUrls.link
                            )
                        } else {
                            UtilsBotw.handleValidation(context, context.getString(
                                R.string.alertVideoNotFound))
                        }
                    }
                })
                // The uploader header opens the viewer's own profile, with FLAG_BACK set, or
                // another user's profile by id.
                llInfoHeader.setOnClickListener(View.OnClickListener {
                    stopHomefeedAudio()
                    this@FragmentSearchfeed.stopPlaybackImmediately()
                    if(beat!!.user_id == currentUser!!.user_id){
                        val args = Bundle()
                        args.putBoolean("FLAG_BACK", true)
                        var fragment: Fragment = FragmentProfile()
                        fragment.setArguments(args)
                        findNavController().navigate(R.id.fragmentProfile, args)
                    }else{
                        val args = Bundle()
                        args.putString("USER_ID", beat!!.user_id.toString())
                        var fragment = FragmentOtherUserProfile()
                        fragment.setArguments(args)
                        findNavController().navigate(R.id.fragmentProfileOtherUser, args)
                    }
                })
            }
        }
        /**
         * Holds the indeterminate spinner shown for a null entry while the next page loads.
         */
        inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var progressBar: ProgressBar

            init {
                progressBar = v.findViewById<View>(R.id.progressBar1) as ProgressBar
            }
        }

    }

    override fun onPause() {
        super.onPause()
    }





    /**
     * Swaps fragments in the child container. Without addToBackStack the whole child back stack is
     * popped first. Pending transactions are run at once, so lastFragment sees the result right
     * away; a failure there is only printed.
     */
    override fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, addFragment: Boolean) {
        val fragmentManager: FragmentManager = childFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        if(addToBackStack) ft.addToBackStack(null) else fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (addFragment) {
            ft.add(R.id.main_container, fragment, tag)
        } else {
            ft.replace(R.id.main_container, fragment, tag)
        }
        ft.commitAllowingStateLoss()
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    override fun popBackstackEntry() {
        childFragmentManager.popBackStack()
    }

    /**
     * Returns the fragment now in the child container, or null if there is none or the lookup
     * throws.
     */
    override fun lastFragment(): Fragment? {
        var fragment: Fragment? = null
        try {
            fragment = childFragmentManager.findFragmentById(R.id.main_container)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }

    override fun goBackToHome() {
    }

    /**
     * Opens video details for a week header tap; weekNo is dereferenced with !!, so a null week
     * throws.
     */
    override fun onClickVgHeader(weekNo: Int?, video: Videos?) {
        val fragmentVideoDetails = FragmentVideoDetails.newInstance(weekNo!!, video)
        var args = Bundle()
        args.putInt("WEEK_NUMBER", weekNo)
        args.putSerializable("SELECTED_VIDEO", video)
        this.findNavController().navigate(R.id.fragmentVideoDetails,args)
    }

    /**
     * Opens the full highlight list for a week and marks the arguments as coming from search.
     */
    override fun onClickShowAll(weekNo: Int?) {
        var args =  Bundle()
        args.putInt("WEEK_NUMBER", weekNo!!)
        args.putBoolean(FragmentHighlightVideos.FROM_SEARCH_EXTRA, true)
        var fragment = FragmentHighlightVideos()
        fragment.setArguments(args)
        this.findNavController().navigate(R.id.fragmentHighlightVideos,args)
    }


}
