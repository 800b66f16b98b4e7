/*
 * Lists the users who liked one video, 25 per page, with load-more paging and an empty-state text.
 * loadVideoLikers resets the state and fetches page 1. Every response, whether from that call or
 * from the load-more listener, goes through resultVideoLikes. That method strips the trailing
 * loading placeholder, appends the page, toggles the empty view and sets the load-more listener
 * again. The two paths share page and totalVideoLikePages, and the back button reports the video
 * id and the total like count to the target fragment.
 */
package com.at.botw.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.VideoLikesAdapter
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.CommentsReq
import com.at.botw.remote.entities.LikedVideo
import com.at.botw.remote.entities.LikesUserVideo
import com.at.botw.usecases.GetUsersLikedUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen

class FragmentVideoLikers : Fragment() {
    private var mRecyclerView: RecyclerView? = null
    private var tvEmptyView: TextView? = null
    private var videoLikesAdapter: VideoLikesAdapter? = null
    /**
     * 1-based index of the last page requested; it is raised before each load-more request and
     * rolled back if that request fails.
     */
    private var page = 1
    /**
     * Page total reported by the server; 0 means no data and blocks load-more.
     */
    private var totalVideoLikePages = 0
    /**
     * Total like count from the server, returned to the target fragment on back.
     */
    private var totalCountLikes = 0
    /**
     * Null entries stand for the loading row appended while the next page is fetched.
     */
    private val videoLikeList: MutableList<LikesUserVideo?> = arrayListOf()
    private val key = ""
    private var userID: String? = ""
    private var videoID: String? = ""
    private var fragment: Fragment? = null
    private var botwApp: BOTWApp? = null

    /**
     * requireArguments throws if the fragment was created without a bundle; missing keys keep the
     * empty defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireArguments().containsKey("USER_ID")) {
            userID = requireArguments().getString("USER_ID")
        }
        if (requireArguments().containsKey("VIDEO_ID")) {
            videoID = requireArguments().getString("VIDEO_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_followers, container, false)
        botwApp = requireActivity().application as BOTWApp
        botwApp?.firebaseAnalytics?.logEvent("likers_screen", null)
        mRecyclerView = view.findViewById<View>(R.id.rvFollowers) as RecyclerView
        tvEmptyView = view.findViewById<View>(R.id.tvEmptyView) as TextView
        mRecyclerView?.setPadding(0, 0, 0, 240)
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is created here but is attached to the RecyclerView only once the first page
        // returns items.
        videoLikesAdapter = VideoLikesAdapter(requireContext(), videoLikeList, mRecyclerView!!, this)
        loadVideoLikers()
        botwApp?.fbLogPageView(context)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
    }

    /**
     * Hands VIDEO_ID and LIKE_COUNT to the target fragment through onActivityResult with result
     * code 1; without a target it does nothing.
     */
    fun onBackPressedFragment() {
        try {
            if (targetFragment != null) {
                val intent = Intent()
                intent.putExtra("VIDEO_ID", videoID)
                intent.putExtra("LIKE_COUNT", totalCountLikes)
                targetFragment
                    ?.onActivityResult(targetRequestCode, 1, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides every toolbar control except the back arrow, which gets the shared click listener; a
     * missing view only prints the exception.
     */
    private fun setUpToolBar() {
        try {
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack)
                .setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets to page 1 before the request so that a reload starts from an empty list.
     */
    private fun loadVideoLikers() {
        try {
            videoLikeList.clear()
            videoLikesAdapter?.notifyDataSetChanged()
            totalVideoLikePages = 0
            page = 1
            mRecyclerView?.visibility = View.VISIBLE
            tvEmptyView?.visibility = View.GONE
            executeAndThen(
                GetUsersLikedUseCase(),
                CommentsReq(videoID, page, 25),
                {
                    // Responses with any other code show the empty view and the server's message.
                    if (it?.code == 200) {
                        resultVideoLikes(it.data)
                    } else {
                        resultVideoLikes(null)
                        context?.let { ctx -> UtilsBotw.handleServerMessage(ctx, it?.message) }
                    }
                },
                {
                    resultVideoLikes(null)
                    context?.let { ctx -> UtilsBotw.handleServerMessage(ctx, NetUtils.getErrorMessageFromThrowable(it)) }
                    if (it?.suppressed != null) {
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun resultVideoLikes(resp: LikedVideo?) {
        try {
            UtilsBotw.stopProgressDialog()

            // Drops the last entry, which after a load-more is the null placeholder. On the first
            // page, loadVideoLikers has just cleared the list, so nothing is removed.
            if (videoLikeList.size > 0) {
                videoLikeList.removeAt(videoLikeList.size - 1)
                videoLikesAdapter?.notifyItemRemoved(videoLikeList.size)
            }
            // Missing paging or a null response gives 0 pages and 0 likes, so nothing is appended.
            totalVideoLikePages = resp?.paging?.totalpage?.toInt() ?: 0
            totalCountLikes = resp?.paging?.totalcount?.toInt() ?: 0

            if (totalVideoLikePages > 0 && resp != null) {
                val likes = resp.likes
                if (likes != null) {
                    for (im in likes) {
                        videoLikeList.add(im)
                    }
                }
            }
            // Page 1 attaches the adapter only when items arrived, while later pages refresh the
            // adapter already attached. Both paths call setLoaded so the next load-more can fire.
            if (page == 1) {
                if (videoLikeList.size > 0 && totalVideoLikePages > 0) {
                    mRecyclerView?.adapter = videoLikesAdapter
                    videoLikesAdapter?.setLoaded()
                }
            } else {
                videoLikesAdapter?.notifyDataSetChanged()
                videoLikesAdapter?.setLoaded()
            }
            if (videoLikeList.isEmpty()) {
                mRecyclerView?.visibility = View.GONE
                tvEmptyView?.visibility = View.VISIBLE
            } else {
                mRecyclerView?.visibility = View.VISIBLE
                tvEmptyView?.visibility = View.GONE
            }
            // Set again after every response. Example with 3 pages: after page 1, a scroll appends
            // a placeholder, page becomes 2 and page 2 is fetched, and the same happens for page
            // 3. Once page equals 3, the else branch only removes a leftover placeholder.
            videoLikesAdapter?.setOnLoadMoreListener {
                if (page < totalVideoLikePages && totalVideoLikePages > 0) {
                    try {
                        // placeholder item shown while the next page loads
                        videoLikeList.add(null)
                        videoLikesAdapter?.notifyItemInserted(videoLikeList.size - 1)
                    } catch (e: Exception) {
                    }
                    // page is advanced before the request so that the CommentsReq asks for the
                    // next page.
                    page++
                    executeAndThen(
                        GetUsersLikedUseCase(),
                        CommentsReq(videoID, page, 25),
                        {
                            // Only a 200 response is processed here, and resultVideoLikes then
                            // removes the placeholder.
                            if (it?.code == 200) {
                                resultVideoLikes(it.data)
                            }
                        },
                        {
                            // On failure the page is rolled back and the placeholder removed, so
                            // the next load-more retries the same page.
                            page--
                            if (videoLikeList.isNotEmpty() && videoLikeList[videoLikeList.size - 1] == null) {
                                videoLikeList.removeAt(videoLikeList.size - 1)
                                videoLikesAdapter?.notifyItemRemoved(videoLikeList.size)
                            }
                            videoLikesAdapter?.setLoaded()
                            if (it?.suppressed != null) {
                            }
                        }
                    )
                } else if (page == totalVideoLikePages) {
                    if (videoLikeList[videoLikeList.size - 1] == null) {
                        videoLikeList.removeAt(videoLikeList.size - 1)
                        videoLikesAdapter?.notifyItemRemoved(videoLikeList.size)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared handler for the toolbar buttons. For back, the activity handles back first and then
     * the like count is reported.
     */
    private val mCommonClickListener =
        object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(view: View) {
                if (view.id == R.id.tvBack) {
                    requireActivity().onBackPressed()
                    onBackPressedFragment()
                }
                if (view.id == R.id.ivHome) {
                    val intent = Intent(context, HomeActivity::class.java)
                    // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and finishes
                    // the activities above it in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireContext().startActivity(intent)
                }
                if (view.id == R.id.ivSearch) {
                    fragment = FragmentSearchfeed()
                    findNavController().navigate(R.id.fragmentSearchfeed)
                }
            }
        }

    companion object {
        private const val TAG = "FragmentVideoLikers"
    }
}
