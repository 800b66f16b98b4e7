/*
 * Shows a vertical, auto-playing list of videos in one of two modes: a paged list for a chosen
 * week, or a single video fetched by id. Arguments are read in onAttach. onViewCreated then builds
 * the adapter over vidosList and picks the mode. In week mode it loads pages as the user scrolls
 * and plays whichever row is most visible when scrolling stops. vidosList, page, totalPageComment
 * and loading are shared between the scroll listener and the network callbacks. Row callbacks
 * navigate to profiles, likers, comments, sharing and reporting. The FragCommunicator methods
 * manage a child container, and the lifecycle hooks pause and release playback.
 */
package com.at.botw.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.ReportActivity
import com.at.botw.adapters.DetailsVideosAdapter
import com.at.botw.interfaces.FragCommunicator
import com.at.botw.interfaces.OnToolbarClickListener
import com.at.botw.interfaces.OnVideoDetailsItemClickListener
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.LikeUnlikeVideoReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.at.botw.remote.entities.VideosForChosenWeekReq
import com.at.botw.usecases.GetVideoByIdUseCase
import com.at.botw.usecases.GetVideosForChosenWeekUseCase
import com.at.botw.usecases.LikeUnlikeVideoUseCase
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import java.util.Random

class FragmentVideoDetails : Fragment(), OnVideoDetailsItemClickListener, FragCommunicator {

    private var videosAdapter: DetailsVideosAdapter? = null
    /**
     * The adapter holds this same list instance, which is only ever appended to and then followed
     * by notifyDataSetChanged. Reassigning the field would leave the adapter showing the old list.
     */
    private var vidosList: ArrayList<Videos> = ArrayList()
    private var currentUser: User? = null
    var selectedVideo: Videos? = null
    private var weekNum: Int = -1
    private var getVideosForChosenWeekUseCase: GetVideosForChosenWeekUseCase? = null
    /**
     * page is 1-based and is compared against totalPageComment, the page count reported by the
     * server's paging data.
     */
    var page = 1
    var totalPageComment = 0L
    var totalItemCount = 0
    /**
     * While true, the scroll listener starts no further page request; each load callback clears
     * it.
     */
    var loading = false
    /**
     * Counts video starts since the last interstitial; it resets to 0 whenever an ad is requested.
     */
    private var watchedVideoCount: Int = 0
    /**
     * A new page is requested once the last visible row is within this many rows of the end of the
     * list.
     */
    private val visibleThreshold = 2
    var videoId: String? = null
    var getVideoByIdUseCase: GetVideoByIdUseCase = GetVideoByIdUseCase()
    private lateinit var likeUnlikeVideoUseCase: LikeUnlikeVideoUseCase
    /**
     * Together with oldFocusedHolder, this tracks the playing row so that play and pause are only
     * called when the focused row changes.
     */
    private var currentFocusedHolder: DetailsVideosAdapter.ViewHolder? = null
    private var oldFocusedHolder: DetailsVideosAdapter.ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation; its user_id is later passed to the adapter and used for ownership
        // checks and like requests.
        currentUser = (requireActivity().application as BOTWApp?)?.prefs?.user
        likeUnlikeVideoUseCase = LikeUnlikeVideoUseCase()
        getVideosForChosenWeekUseCase = GetVideosForChosenWeekUseCase()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An absent key or null arguments leaves weekNum at -1.
        weekNum = arguments?.getInt("WEEK_NUMBER", -1) ?: -1
        videoId = arguments?.getString("VIDEO_ID")
        // Used only after the first page loads, to scroll the list to this video.
        selectedVideo = arguments?.getSerializable("SELECTED_VIDEO") as Videos?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_video_details,container,false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        val layoutManager = LinearLayoutManager(context)
        // Returning true makes change animations reuse the existing ViewHolder instead of a copy,
        // so a row keeps its own views and player across updates.
        val animator = object  : DefaultItemAnimator(){
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        videosAdapter = DetailsVideosAdapter(vidosList,this@FragmentVideoDetails,currentUser?.user_id!!,requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.rvDetailVideos).apply {
            this.layoutManager = layoutManager
            this.adapter = videosAdapter
            this.itemAnimator = animator
        }
        videosAdapter?.onWatchVideoListener = (object : OnWatchVideoListener{
            override fun onStartWatchVideo() {
                print("onStartWatchVideo in FragmentVideoDetails, watchedVideoCount: $watchedVideoCount ")
                // Show a rewarded interstitial after a few watched videos
                val randomInt = Random().nextInt(5) + 3
                // randomInt is drawn fresh on each start, in the range 3 to 7. For example, if the
                // counter is 3 and the draw is 3, the ad is requested and the counter resets; if
                // the draw is 6, the counter becomes 4. When the counter reaches 5, the ad is
                // always requested.
                if(watchedVideoCount == 5 || watchedVideoCount == randomInt) {
                    HomeActivity.loadRewardedInterstitialAd(requireActivity(),
                        getString(R.string.Android_Rewarded_Interstitial_Weekly_Hall_Fame)
                    );
                    watchedVideoCount = 0
                }
                else
                    watchedVideoCount ++
            }

        });
        // With no week number but an id, the screen shows just the one fetched video.
        if(weekNum == -1 && videoId != null){
            if (vidosList.isEmpty()) executeAndThen(getVideoByIdUseCase,videoId!!,
                onSuccess = { resp ->
                    resp?.let { data ->
                        data.data?.let {
                            // Adding to the shared list and then notifying is the same pattern
                            // loadVideos uses.
                            vidosList.add(it)
                            videosAdapter?.notifyDataSetChanged()
                            loading = false
                        }
                    }
                },
                onError = { e ->
                    e?.printStackTrace()
                })
            // Returning here means the scroll listener is never attached, so single-video mode has
            // no paging and no play-on-idle switching.
            return
        }else{
            // The fragment instance keeps vidosList when only its view is recreated, so the list
            // is not reloaded then.
            if (vidosList.isEmpty()) loadVideos()
        }

        requireView().findViewById<RecyclerView>(R.id.rvDetailVideos).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                val lastItem = layoutManager.findLastVisibleItemPosition()
                // Example: with 10 items and last visible index 8, 10 <= 8 + 2 holds, so page 2 is
                // requested if the server reported more than one page.
                if (!loading && totalItemCount <= lastItem + visibleThreshold && page < totalPageComment && totalPageComment > 0) {
                    page++
                    loadVideos()
                    // Set after the call so that later scroll events skip loading until a callback
                    // clears the flag.
                    loading = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Play the item with the largest visible height, pause the previous one
                        val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        var maxVisibility = 0
                        val screenRect = Rect()
                        recyclerView.getGlobalVisibleRect(screenRect)
                        val childRect = Rect()
                        var currentBiggerPosition = -1
                        for (pos in firstPosition..lastPosition) {
                            val currentViewHolder = recyclerView.findViewHolderForAdapterPosition(pos)
                            (currentViewHolder as DetailsVideosAdapter.ViewHolder?)?.let {
                                if (it.itemView.getGlobalVisibleRect(childRect)) {
                                    // Computes the visible height of each row. Example: in a list
                                    // spanning 0..1000, a row at 800..1000 reaches the bottom and
                                    // gives 1000 - 800 = 200. A row at 0..400 gives 400 - max(0,
                                    // 0) = 400 and wins.
                                    val heightOfVisibility = if (childRect.bottom >= screenRect.bottom) {
                                        screenRect.bottom - childRect.top
                                    } else {
                                        childRect.bottom - maxOf(childRect.top, screenRect.top)
                                    }
                                    // The strict comparison keeps the earlier (upper) row on ties.
                                    if(maxVisibility < heightOfVisibility){
                                        currentFocusedHolder = it
                                        currentBiggerPosition = pos
                                        maxVisibility = heightOfVisibility
                                    }
                                }
                            }
                        }
                        Log.d("VISISBLE","Current bigger pos =  $currentBiggerPosition ")
                        // currentFocusedHolder is not cleared between idle states, so if no row
                        // qualifies this time the previous focus stays.
                        currentFocusedHolder?.let {
                            // Without this check, every idle scroll would restart the video that
                            // is already playing.
                            if(oldFocusedHolder != currentFocusedHolder){
                                oldFocusedHolder?.pauseVideo()
                                it.playVideo()
                                oldFocusedHolder = currentFocusedHolder
                            }
                        }
                    }
                }
            }
        })
    }
    /**
     * Shows the chat and back icons and sends both clicks to one OnToolbarClickListener bound to
     * this fragment.
     */
    fun setUpToolBar(){
        requireView().findViewById<ImageView>(R.id.ivChat).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
        val listener = OnToolbarClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivChat).setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(listener)
    }
    /**
     * Requests page `page` of the current week, 10 videos per page, behind a progress dialog. A
     * successful response updates the total page count, appends the videos and clears loading. The
     * dialog is hidden on success, on an empty response and on error.
     */
    fun loadVideos(){
        UtilsBotw.showProgressDialog(activity)
        getVideosForChosenWeekUseCase?.let { getVideosForChosenWeekUseCase ->
            executeAndThen(getVideosForChosenWeekUseCase, VideosForChosenWeekReq(weekNum, page,10),
                onSuccess = { resp ->
                    resp?.let { data ->
                        if(data.data != null){
                            // A missing paging block gives 0, which stops the scroll listener from
                            // requesting further pages.
                            totalPageComment = data.data!!.paging?.totalpage ?: 0
                            vidosList.addAll(data.data!!.videos)
                            videosAdapter?.notifyDataSetChanged()
                            loading = false
                            UtilsBotw.stopProgressDialog()
                            // The response can arrive after the view is gone, and requireView
                            // below would throw in that case.
                            if (view == null) return@executeAndThen
                            if(page == 1){
                                if(selectedVideo != null){
                                    // The position comes from indexOf, so it depends on how Videos
                                    // defines equals for the deserialized argument.
                                    requireView().findViewById<RecyclerView>(R.id.rvDetailVideos).scrollToPosition(
                                        vidosList.indexOf(selectedVideo!!)
                                    )
                                }
                            }
                        } else {
                            loading = false
                            UtilsBotw.stopProgressDialog()
                        }
                    }
                },
                onError = { e ->
                    UtilsBotw.stopProgressDialog()
                    loading = false
                    if (page > 1) page--
                    UtilsBotw.handleServerMessage(context, e.toString())
                })
        }

    }
    /**
     * A tap on the owner's header opens their own profile with FLAG_BACK set; any other user's
     * profile is opened with USER_ID. User ids are compared as strings.
     */
    override fun onClickVgHeader(video: Videos) {

        if(video != null && video.user_id.toString() == currentUser!!.user_id.toString()){
            val bundle = Bundle()
            bundle.putBoolean("FLAG_BACK", true)
            FragmentProfile().arguments = bundle
            findNavController().navigate(R.id.fragmentProfile, bundle)
        }else{
            val bundle = Bundle()
            bundle.putString("USER_ID", video!!.user_id.toString())
            FragmentOtherUserProfile().apply {
                arguments = bundle
            }

            findNavController().navigate(R.id.fragmentProfileOtherUser, bundle)

        }
    }

    /**
     * The likers screen receives both the current user's id and the video's id.
     */
    override fun onClickLikeCounts(videos: Videos) {
        val bundle = Bundle()
        bundle.putString("USER_ID", currentUser!!.user_id.toString())
        bundle.putString("VIDEO_ID", videos!!.video_id.toString())

        FragmentVideoLikers().apply {
            arguments = bundle
            setTargetFragment(this@FragmentVideoDetails, 110)
            this@FragmentVideoDetails.findNavController().navigate(R.id.fragmentVideoLikers, bundle)
        }

    }

    /**
     * Sends the opposite of the current like state and changes the local model only on a 200
     * response. Example: is_like false and total_like 4 sends true, then sets true and 5. When
     * is_like is null, no request is sent.
     */
    override fun onClickLikeIcon(video: Videos) {
        video?.let {
            if(video.is_like != null){
                executeAndThen(likeUnlikeVideoUseCase, LikeUnlikeVideoReq(!video.is_like!!, video.video_id.toString(), currentUser!!.user_id.toString()  ),
                    onSuccess = { resp ->
                        if(resp?.code == 200) {
                            video.is_like = !video.is_like!!
                            video.total_like = if(video.is_like!!) video.total_like!! + 1 else video.total_like!! - 1
                        }
                        else Toast.makeText(BOTWApp.context, resp?.message.toString(), Toast.LENGTH_SHORT).show()

                    },
                    onError = { e ->
                        Toast.makeText(context, "Error $e", Toast.LENGTH_SHORT).show()
                    })
            }
        }

    }

    /**
     * Copies the video's display fields into a parcelable Beat and shows the sharing dialog on the
     * host HomeActivity's fragment manager. Any exception, including a failed cast, is caught and
     * printed.
     */
    override fun onClickShareIcon(video: Videos) {
        val beat = Beat()
        beat.image_path = video?.image_path
        beat.video_view_url = video?.video_url
        beat.video_id = video?.video_id.toString()
        beat.title = video?.title
        beat.full_name = video?.full_name
        try {
            val bundle = Bundle()
            bundle.putParcelable("BEAT_OBJECT", beat)
            FragmentDialogSharing().apply {
                arguments = bundle
                show((this@FragmentVideoDetails.context as HomeActivity).supportFragmentManager,"")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts ReportActivity with request code 101 from the host activity, so the result is
     * delivered to the activity. The Beat extra carries the video and owner ids.
     */
    override fun onClickReportIcon(video: Videos) {
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("VIDEO_ID", video?.video_id?.toString())
        val beat = Beat()
        beat.video_id = video?.video_id.toString()
        beat.user_id = video?.user_id.toString()
        intent.putExtra("BEAT" , beat)
        activity?.startActivityForResult(intent,101)
    }

    /**
     * Opens the comments screen with the video id, passing the same Bundle set as the new
     * fragment's arguments.
     */
    override fun onClickShowAllComments(video: Videos) {
        FragmentComments().apply {
            arguments = Bundle().apply {
                putString("VIDEO_ID",video!!.video_id.toString())
            }
            setTargetFragment(this@FragmentVideoDetails, 109)
            this@FragmentVideoDetails.findNavController().navigate(R.id.fragmentComments,arguments)
        }

    }

    /**
     * Shows the child container before committing. Without addToBackStack, the whole child back
     * stack is popped first. addFragment chooses add over replace.
     */
    override fun replaceFragment(fragment: Fragment?, tag: String?, addToBackStack: Boolean, addFragment: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.childFrameContainer).visibility = View.VISIBLE
        val transaction = childFragmentManager.beginTransaction()
        if (addToBackStack) transaction.addToBackStack(null)
        else childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (addFragment) transaction.add(R.id.childFrameContainer, fragment!!, tag)
        else transaction.replace(R.id.childFrameContainer, fragment!!, tag)
        // Committing while allowing state loss, then executing pending transactions, applies the
        // change at once. Exceptions from the immediate execution are caught and printed.
        transaction.commitAllowingStateLoss()
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun goBackToHome() {

    }

    /**
     * Pops only the child fragment manager's stack, not the host navigation.
     */
    override fun popBackstackEntry() {
        childFragmentManager.popBackStack()
    }

    /**
     * Returns the fragment currently in the child container, or null if there is none or the
     * lookup throws.
     */
    override fun lastFragment(): Fragment? {
        var fragment: Fragment? = null
        try {
            fragment = childFragmentManager.findFragmentById(R.id.childFrameContainer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground.
        videosAdapter?.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view, because the rows that display it are
        // destroyed here.
        videosAdapter?.releasePlayer()
    }
    companion object{
        /**
         * Creates week mode. The arguments are read in onAttach, and selectedVideo may be null,
         * which means no initial scroll.
         */
        fun newInstance(weekNumber: Int, selectedVideo: Videos?): FragmentVideoDetails {
            return FragmentVideoDetails().apply {
                arguments = Bundle().apply {
                    putInt("WEEK_NUMBER",weekNumber)
                    putSerializable("SELECTED_VIDEO",selectedVideo)
                }
            }
        }
        /**
         * Leaves WEEK_NUMBER unset, so weekNum stays -1 and onViewCreated takes the single-video
         * path.
         */
        fun newInstance(videoId: String): FragmentVideoDetails {
            return FragmentVideoDetails().apply {
                arguments = Bundle().apply {
                    putString("VIDEO_ID",videoId)
                }
            }
        }
    }
}
