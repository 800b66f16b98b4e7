/*
 * Shows a paged, scrolling list of highlight videos for one week and fetches more pages as the
 * user nears the end of the list. onCreate fixes the week number. onViewCreated builds the list,
 * its scroll listener and the adapter, then requests page 1 through GetVideosForChosenWeekUseCase.
 * Each reply goes to resultHighlightVideos, which appends videos to videoList (shared with the
 * adapter) and installs the listener that asks for the next page. A null entry in videoList marks
 * the loading row while a page is pending, and videosSubscriber is kept so onDestroyView can
 * dispose the request in flight.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.adapters.HighlightVideoAdapter
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.Videos
import com.at.botw.remote.entities.VideosForChosenWeekReq
import com.at.botw.remote.entities.VideosForChosenWeekResp
import com.at.botw.usecases.GetVideosForChosenWeekUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.videoplayer.DisableRecyclerView
import io.reactivex.subscribers.DisposableSubscriber
import java.util.ArrayList

class FragmentHighlightVideos : Fragment() {

    private var handler: Handler? = null
    private var beat: Videos? = null
    private var weekNo: Int = 0
    /**
     * Total page count from the latest reply; it bounds how far onLoadMore advances page.
     */
    private var totalVideoPages: Long = 0
    /**
     * One-based page index sent with each request; reset to 1 in onViewCreated and raised only in
     * onLoadMore.
     */
    private var page = 1

    private var videoAdapter: HighlightVideoAdapter? = null
    /**
     * Backing list handed to the adapter; a null entry stands for the loading row appended in
     * onLoadMore, removed when the next reply or the last page arrives.
     */
    private val videoList = ArrayList<Videos?>()

    private var mRecyclerView: DisableRecyclerView? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Number of rows from the end at which the scroll listener asks for the next page.
     */
    private val visibleThreshold = 2
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    private var getVideosForChosenWeekUseCase : GetVideosForChosenWeekUseCase?= null

    /**
     * Subscriber of the latest request, replaced on each load so onDestroyView can dispose it.
     */
    private var videosSubscriber : DisposableSubscriber<VideosForChosenWeekResp?>? = null

    private var tvEmptyView : TextView ?= null

    private var botwApp : BOTWApp?= null

    /**
     * Handles the clicks that MultiClickBouncerListener, built with 700L, passes on: tvBack goes
     * back and ivLogo opens HomeActivity. setUpToolBar attaches it only to tvBack.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            when (v.id) {
                R.id.tvBack -> {
                    activity?.onBackPressed()
                }
            }

            when (v.id) {

                R.id.ivLogo -> {
                    val intent = Intent(context, HomeActivity::class.java).apply {
                        // CLEAR_TOP finishes the activities above an existing HomeActivity instead
                        // of stacking a new one on top.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    companion object {
        private const val TAG = "FragmentHighlightVideos"
        /**
         * Argument key read in setUpToolBar; when true the back button is shown.
         */
        val FROM_SEARCH_EXTRA = "FROM_SEARCH_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are read with requireArguments, so the fragment throws if it was created
        // without a bundle.
        beat = requireArguments().getSerializable("WEEK_BEAT") as Videos?
        weekNo = requireArguments().getInt("WEEK_NUMBER") as Int
        // Opened without a week (0, the nav default): the last finished week.
        if (weekNo == 0) weekNo = (requireActivity().application as BOTWApp).prefs.week.toInt() - 1

        getVideosForChosenWeekUseCase = GetVideosForChosenWeekUseCase();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.frag_highlight_videos, container, false)
        botwApp = requireActivity().application as BOTWApp
        // Logged on each view creation, so coming back from the back stack logs the screen again.
        botwApp!!.firebaseAnalytics!!.logEvent("highlights_videos_screen", null);

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
//        Initialize Toolbar
        setUpToolBar()
        tvEmptyView = view.findViewById<View>(R.id.tvEmptyView) as TextView
        // Initialize RecyclerView
        this.mRecyclerView = view.findViewById<View>(R.id.rvFeeds) as DisableRecyclerView
        // setPadding takes pixels, so this bottom gap differs with screen density.
        this.mRecyclerView!!.setPadding(0, 0, 0, 240)
        this.mRecyclerView!!.setHasFixedSize(true)
        this.mLayoutManager = LinearLayoutManager(context)
        this.mRecyclerView!!.setLayoutManager(mLayoutManager)



        // Runs on every scroll: pauses the playing video once it drifts away from the bottom of
        // the visible rows, and triggers the next page near the end.
        this.mRecyclerView!!
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    totalItemCount = mLayoutManager!!.getItemCount()
                    lastVisibleItem = mLayoutManager!!.findLastVisibleItemPosition()

                    // The video keeps playing only while nowPlayingPosition lies from
                    // lastVisibleItem - 3 to lastVisibleItem. E.g. with lastVisibleItem 6,
                    // positions 3 to 6 keep playing; 2 is paused (2 + 3 < 6) and so is 8 (8 > 6).
                    if ((videoAdapter!!.nowPlayingPosition + 3) >= lastVisibleItem) {
                        if (videoAdapter!!.nowPlayingPosition > lastVisibleItem)
                            videoAdapter!!.pauseVideo()
                    } else {
                        videoAdapter!!.pauseVideo()
                    }

                    // With 10 rows and the last visible row at position 8, 10 <= 8 + 2 holds and
                    // the next page is asked for. Setting loading blocks this branch on later
                    // scroll events until the adapter's flag is cleared.
                    if (!videoAdapter!!.loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (videoAdapter!!.onLoadMoreListener != null) {
                            videoAdapter!!.onLoadMoreListener!!.onLoadMore()
                        }
                        videoAdapter?.loading = true
                    }
                }
            })

        // List and page are reset because onViewCreated runs again when the view is recreated,
        // while the fragment keeps its old videoList.
        videoList.clear()
        page = 1
        // The adapter is built now but attached to the RecyclerView only once page 1 returns
        // videos.
        videoAdapter = HighlightVideoAdapter(requireContext(), videoList, false, weekNo, this);
        loadHighlightVideos()
        botwApp!!.fbLogPageView(context)
        botwApp!!.fbLogViewContent(requireContext())
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop()")
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart()")
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the fragment leaves the foreground.
        videoAdapter?.pauseVideo()
    }

    override fun onDestroyView() {
        // Disposing drops a pending reply, so its callbacks no longer touch views that are gone;
        // the progress dialog is hidden because no reply will hide it now.
        videosSubscriber?.dispose()
        videosSubscriber = null
        (activity as? BaseActivity)?.hideProgress()
        super.onDestroyView()
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // Fills the context menu with the feed filter choices under the filter title.
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))
        requireActivity().menuInflater.inflate(R.menu.select_feed_filter_menu, menu)
    }

    private fun setUpToolBar() {
        // Of the three toolbar logos, only the highlight logo is shown.
        view?.findViewById<ImageView>(R.id.ivLogo)!!.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.ivLogoHighlight)!!.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.ivLogoWinner)!!.visibility = View.GONE

        // The back button is shown only when opened from search. INVISIBLE, unlike GONE, keeps its
        // space in the toolbar layout.
        if (arguments != null) {
            val isFromSearch = requireArguments().getBoolean(FROM_SEARCH_EXTRA, false)

            if (isFromSearch) {
                view?.findViewById<ImageView>(R.id.tvBack)!!.visibility = View.VISIBLE
            }else{
                view?.findViewById<ImageView>(R.id.tvBack)!!.visibility = View.INVISIBLE
            }
        } else {
            view?.findViewById<ImageView>(R.id.tvBack)!!.visibility = View.INVISIBLE
        }

        view?.findViewById<ImageView>(R.id.tvBack)!!.setOnClickListener(mCommonClickListener)
    }

    // Requests the current page of videos for the chosen week
    private fun loadHighlightVideos() {
        // Hidden again in resultHighlightVideos, or in showNoResult on an error or a reply without data.
        UtilsBotw.showProgressDialog(activity as Activity?)
        val subscriber = object : DisposableSubscriber<VideosForChosenWeekResp?>() {
            override fun onError(t: Throwable) {
                // on error
                Log.d(TAG, "error: $t")
                // showNoResult hides the progress dialog and shows the empty view only when
                // nothing has been loaded yet.
                showNoResult()
            }

            override fun onComplete() {
                // on complete
            }

            override fun onNext(videosResp: VideosForChosenWeekResp?) {
                // A reply without data is handled like an error.
                if (videosResp != null && videosResp.data != null) {
                    resultHighlightVideos(videosResp)
                } else {
                    showNoResult()
                }
            }
        }
        videosSubscriber = subscriber
        // The request carries weekNo, the current page and 10.
        getVideosForChosenWeekUseCase!!.execute(subscriber, VideosForChosenWeekReq(weekNo,page,10));
    }

    private fun showNoResult() {
        (activity as? BaseActivity)?.hideProgress()
        // A failure on a later page leaves the videos already listed on screen.
        if (videoList.isEmpty()) {
            mRecyclerView?.setVisibility(View.GONE)
            tvEmptyView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Merges one page reply into videoList and sets up loading of the next page; onNext calls it
     * only with a reply that has data.
     */
    fun resultHighlightVideos(videosResp: VideosForChosenWeekResp?) {
        try {
            (this.activity as BaseActivity).hideProgress()
            if (videosResp!!.data != null) {
                if (videoList.size > 0)
                {
                    // On later pages the last entry is the null loading row added by onLoadMore;
                    // it is removed before the new videos are appended.
                    videoList.removeAt(videoList.size - 1)
                    videoAdapter!!.notifyItemRemoved(videoList.size)
                }

                Log.d(TAG, "Loading VideoResult size : ${videoList.size}")
                // paging and videos are unwrapped with !!, so a reply missing them throws into the
                // catch below.
                totalVideoPages = videosResp.data!!.paging!!.totalpage.toLong()
                // A total of 0 pages means the reply's videos are ignored.
                if (totalVideoPages > 0) {
                    videoList.addAll(videosResp.data!!.videos!!)
                }
                if (page == 1) {
                    if (videoList.size > 0 && totalVideoPages > 0) {
                        // The adapter is attached only on page 1, and only when there are videos;
                        // otherwise the empty view below is shown.
                        mRecyclerView!!.adapter = videoAdapter
                        videoAdapter!!.setLoaded()
                    }
                } else {
                    // Later pages redraw the whole list after the loading row was removed and the
                    // new videos appended.
                    videoAdapter!!.notifyDataSetChanged()
                    videoAdapter!!.setLoaded()
                }
                if (videoList.isEmpty()) {
                    mRecyclerView!!.setVisibility(View.GONE)
                    tvEmptyView!!.setVisibility(View.VISIBLE)
                } else {
                    mRecyclerView!!.setVisibility(View.VISIBLE)
                    tvEmptyView!!.setVisibility(View.GONE)
                }
                // Replaced on each reply; the listener reads page and totalVideoPages when it is
                // called.
                videoAdapter!!.onLoadMoreListener = (object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // E.g. with totalVideoPages 3 and page 1, a loading row is added, page
                        // becomes 2 and page 2 is requested. Once page is 3, only a trailing
                        // loading row is cleared.
                        if (page < totalVideoPages && totalVideoPages > 0) {
                            Log.d(TAG, "add ProgressView for Page : $page")
                            try {
                                videoList.add(null)
                                videoAdapter!!.notifyItemInserted(videoList.size - 1)
                            }catch (e : Exception){
                            }
                            page++
                            loadHighlightVideos()
                        } else if (page.toLong() == totalVideoPages) {
                            //End of list
                            if (videoList[videoList.size - 1] == null) {
                                videoList.removeAt(videoList.size - 1)
                                videoAdapter!!.notifyItemRemoved(videoList.size)
                            }
                            Log.d(TAG, "remove ProgressView for Last Record : $page")
                        }
                        Log.d(TAG, "load Feeds")

                    }

                })
            }

        }catch (e:Exception){
            // Any failure ends here, such as a null field or an activity that is not a
            // BaseActivity, and the progress dialog is hidden.
            e.printStackTrace()
            (activity as? BaseActivity)?.hideProgress()
        }

    }
}
