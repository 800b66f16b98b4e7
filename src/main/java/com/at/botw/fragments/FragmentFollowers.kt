/*
 * Shows a paged list of users, chosen by the "KEY" argument: followers, followed users, blocked
 * users or a video's likers. In message mode one user can be picked to open a chat. onCreate reads
 * the arguments and builds the use cases, and onCreateView builds the RecyclerView and adapter,
 * resets usersList and page, and calls loadData, which dispatches to one loader. Each loader calls
 * hideLoading to drop the null loading row, sets totalPages and appends to the shared usersList;
 * the adapter's load-more listener adds that null row and advances page before the next loadData.
 * Unblocking, through the adapter callback or a returned result, removes the user and toggles the
 * empty view.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.FollowersAdapter
import com.at.botw.interfaces.BlockUnblockUserCallback
import com.at.botw.interfaces.BlockUnblockUserResponse
import com.at.botw.interfaces.FollowerFollowingDataResponse
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.BlockUserReq
import com.at.botw.remote.entities.GetFollowersReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.at.botw.usecases.GetBlockersListUseCase
import com.at.botw.usecases.GetFollowersListUseCase
import com.at.botw.usecases.GetFollowingListUseCase
import com.at.botw.usecases.UnblockUserUseCase
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

class FragmentFollowers : Fragment(), BlockUnblockUserCallback {

    /**
     * Shared click handler for the toolbar views. The ids are tested in separate if statements,
     * and a view has one id, so only one branch runs per click.
     */
    private val mCommonClickListener: View.OnClickListener =
        object : MultiClickBouncerListener(700L) {

            override fun onMultibouncedClick(v: View) {
                if (v.id == R.id.tvBack) {
                    requireActivity().onBackPressed()

                    // When a target fragment was set, it receives the current totalBlockers string
                    // directly through onActivityResult with request code 113 and result code 1,
                    // after the back press.
                    if (targetFragment != null) {
                        val intent = Intent()
                        intent.putExtra("TOTAL_BLOCKERS", totalBlockers)
                        targetFragment!!.onActivityResult(113, 1, intent)
                    }
                }
                if (v.id == R.id.ivHome) {
                    val homeIntent = Intent(context, HomeActivity::class.java)
                    // CLEAR_TOP brings an existing HomeActivity forward and drops activities above
                    // it, and NEW_TASK allows starting it from a non-activity context.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    requireContext().startActivity(homeIntent)

                }
                if (v.id == R.id.ivSearch) {
                    fragment = FragmentSearchfeed()
                    // Navigation goes by the destination id in the nav graph.
                    findNavController().navigate(R.id.fragmentSearchfeed)

                }
                if (v.id == R.id.tvSend) {
                    if (isForMessage) {
                        // A focusedItem of -1 means nothing is selected. Otherwise it indexes
                        // usersList: with focusedItem 2, the third user's id, name and image go to
                        // the chat screen. VIDEO_ID comes from the video object when there is one,
                        // else from the beat, else it is null.
                        if (followersAdapter?.focusedItem != -1) {
                            var bundle = Bundle()
                            bundle.putString(
                                "USER_ID",
                                usersList[followersAdapter!!.focusedItem]?.user_id.toString()
                            )
                            bundle.putString(
                                "VIDEO_ID",
                                video?.video_id?.toString() ?: beat?.video_id
                            )
                            bundle.putString(
                                "USER_NAME",
                                usersList[followersAdapter!!.focusedItem]?.full_name
                            )
                            bundle.putString(
                                "USER_IMAGE",
                                usersList[followersAdapter!!.focusedItem]?.user_image
                            )
                            findNavController().navigate(R.id.fragmentChat, bundle)
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.please_select_user),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
        }
    private var mRecyclerView: RecyclerView? = null
    private var tvEmptyView: TextView? = null
    private var followersAdapter: FollowersAdapter? = null
    /**
     * 1-based page of the server list; it only moves forward through the load-more listener and
     * back through a failed load.
     */
    private var page: Int = 1
    /**
     * Page size sent with every follower, following and blocker request.
     */
    private var limit: Int = 15
    /**
     * Page count reported by the server; it stays 1 when a response has no paging block.
     */
    private var totalPages: Long = 0
    /**
     * Rows shown by the adapter; a trailing null entry is the loading placeholder while a page is
     * being fetched.
     */
    private val usersList = ArrayList<User?>()
    private var currentUser: User? = null
    private var getFollowersListUseCase: GetFollowersListUseCase? = null
    private var getBlockersListUseCase: GetBlockersListUseCase? = null
    private var unblockUserUseCase: UnblockUserUseCase? = null
    /**
     * Selects which list loadData fetches, matched without regard to case.
     */
    private var key: String? = ""
    private var userID: String? = ""
    private var videoID: String? = ""
    private var botwApp: BOTWApp? = null
    private var blockUnblockUserResponse: BlockUnblockUserResponse? = null
    private var followerFollowingDataResponse: FollowerFollowingDataResponse? = null
    private var totalBlockers: String = ""
    private var video: Videos? = null
    private var beat: Beat? = null
    private var isForMessage: Boolean = false
    private var getFollowingListUseCase: GetFollowingListUseCase? = null
    private var fragment: Fragment? = null

    /**
     * mOnBackListener lives in the companion, so all instances share it and each newInstance call
     * replaces the previous listener. newInstance gives the fragment an empty arguments bundle.
     */
    companion object {

        private const val TAG = "FragmentFollowers"
        private var mOnBackListener: OnBackListener? = null
        fun newInstance(listner: OnBackListener): FragmentFollowers {
            mOnBackListener = listner
            val args = Bundle()
            val fragment = FragmentFollowers()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unblockUserUseCase = UnblockUserUseCase()
        getFollowersListUseCase = GetFollowersListUseCase()
        getBlockersListUseCase = GetBlockersListUseCase()
        getFollowingListUseCase = GetFollowingListUseCase()
        // requireArguments throws when no arguments bundle was set. A missing isForMessage reads
        // as false.
        key = requireArguments().getString("KEY")
        userID = requireArguments().getString("USER_ID")
        isForMessage = requireArguments().getBoolean("isForMessage")
        // Optional extras are read only when present, so videoID keeps "" and beat and video stay
        // null otherwise.
        if (requireArguments().containsKey("VIDEO_ID")) {
            videoID = requireArguments().getString("VIDEO_ID")
        }
        if (requireArguments().containsKey("BEAT_OBJECT")) {
            beat = requireArguments().getParcelable("BEAT_OBJECT")
        }
        if (requireArguments().containsKey("VIDEO_OBJECT")) {
            // The safe cast leaves video null when the stored value is not a Videos.
            video = requireArguments()?.getSerializable("VIDEO_OBJECT") as? Videos?
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.frag_followers, container, false)
        botwApp = requireActivity().application as BOTWApp
        // currentUser supplies the id for the blocker list and for unblock requests.
        currentUser = botwApp?.prefs?.user

        // Logged each time the view is created, including when it is rebuilt from the back stack.
        botwApp!!.firebaseAnalytics!!.logEvent("followings_screen", null)
        mRecyclerView = view.findViewById(R.id.rvFollowers)
        tvEmptyView = view.findViewById(R.id.tvEmpty)
        mRecyclerView!!.setPadding(0, 0, 0, 240)
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        followersAdapter =
            FollowersAdapter(requireContext(), this, usersList, mRecyclerView!!, this)
        followersAdapter!!.setForMessage(isForMessage)
        // Load-more handling. With page 1 and totalPages 3, a null placeholder row is appended,
        // page becomes 2 and the next page is requested. Once page equals totalPages, a trailing
        // placeholder is removed instead.
        followersAdapter?.setOnLoadMoreListener {
            if (page < totalPages) {

                try {
                    usersList.add(null)
                    // The placeholder is the last element, so its index is usersList.size - 1.
                    followersAdapter!!.notifyItemInserted(usersList.size - 1)
                } catch (e: Exception) {

                }

                page++
                loadData()

            } else if (page.toLong() == totalPages) {
                //remove loading item
                val i = usersList.size - 1
                if (usersList[i] == null) {
                    usersList.removeAt(i)
                    // After removeAt, usersList.size equals the removed row's old index.
                    followersAdapter!!.notifyItemRemoved(usersList.size)
                }
            }
            Log.d(TAG, "load Search Videos")
        }


        mRecyclerView?.adapter = followersAdapter
        // A view rebuilt from the back stack starts again at page 1.
        usersList.clear()
        page = 1
        // The adapter is attached before this call, so the notify calls made in the response
        // handlers reach it.
        loadData()
        botwApp!!.fbLogPageView(context)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
    }

    /**
     * An unmatched key loads nothing. BLOCKERS also switches the adapter into blockers mode before
     * loading.
     */
    private fun loadData() {
        if (key!!.equals("FOLLOWER", ignoreCase = true)) {
            loadFollowers()
        } else if (key!!.equals("FOLLOWING", ignoreCase = true)) {
            loadFollowing()
        } else if (key!!.equals("BLOCKERS", ignoreCase = true)) {
            followersAdapter?.setBlockersList(true)
            loadBlockers()
        } else if (key!!.equals("LIKERS", ignoreCase = true)) {
            loadVideoLikers()
        }
    }

    /**
     * USER_ID is parsed to a Long and becomes null when it is not numeric.
     */
    private fun loadFollowers() {
        getFollowersListUseCase?.executeAndThen(
            GetFollowersReq(userID?.toLongOrNull(), page, limit),
            {
                // hideLoading runs first so the placeholder row is gone before new users are
                // appended after it.
                hideLoading()
                if (it != null) {
                    if (it.code == 200) {
                        totalPages = it.data.paging?.totalpage ?: 1
                        // Only entries with a non-null follower are added, so a page can add fewer
                        // than limit rows. A non-200 code leaves the list unchanged.
                        for (user in it.data.users) {
                            if (user.follower != null) {
                                usersList.add(user.follower)
                            }
                        }
                        followersAdapter?.notifyDataSetChanged()
                    }
                }
            },
            {
                UtilsBotw.stopProgressDialog()
                hideLoading()
                // Stepping page back on failure makes the next load-more request the same page
                // again: a failure at page 3 sets page to 2, and the next trigger asks for 3
                // again. Page never drops below 1.
                if (page > 1) page--
                it?.printStackTrace()
            }
        )
    }

    /**
     * Same flow as loadFollowers, but it reads each entry's user field rather than follower.
     */
    private fun loadFollowing() {
        getFollowingListUseCase?.executeAndThen(
            GetFollowersReq(userID?.toLongOrNull(), page, limit),
            {
                hideLoading()
                if (it != null) {
                    if (it.code == 200) {
                        totalPages = it.data.paging?.totalpage ?: 1
                        for (user in it.data.users) {
                            if (user.user != null) {
                                usersList.add(user.user)
                            }
                        }
                        followersAdapter?.notifyDataSetChanged()
                    }
                }
            },
            {
                UtilsBotw.stopProgressDialog()
                hideLoading()
                if (page > 1) page--
                it?.printStackTrace()
            }
        )
    }

    /**
     * Uses the signed-in user's id instead of the USER_ID argument, and appends the returned users
     * as they are.
     */
    private fun loadBlockers() {
        getBlockersListUseCase?.executeAndThen(
            GetFollowersReq(currentUser?.user_id, page, limit),
            {
                hideLoading()
                if (it != null) {
                    if (it.code == 200) {
                        totalPages = it.data.paging?.totalpage ?: 1
                        usersList.addAll(it.data.users)
                        followersAdapter?.notifyDataSetChanged()
                    }
                }
            },
            {
                UtilsBotw.stopProgressDialog()
                hideLoading()
                if (page > 1) page--
                it?.printStackTrace()
            }
        )
    }


    /**
     * Builds form fields for the action, user, video and page, then posts them through
     * AllAysncTask with request code 8. The reply goes to the followerFollowingDataResponse field
     * rather than to a lambda like the other loaders.
     */
    private fun loadVideoLikers() {
        try {
            val bufferFile = ArrayList<NameValuePair>()
            bufferFile.add(BasicNameValuePair("action", "beatslikes"))
            bufferFile.add(BasicNameValuePair("user_id", userID))
            bufferFile.add(BasicNameValuePair("video_id", videoID))
            bufferFile.add(BasicNameValuePair("page", page.toString()))
            // context is cast to Activity, so a context that is not an Activity throws here and is
            // caught below.
            UtilsBotw.showProgressDialog(context as Activity?)
            AllAysncTask(
                    context, 8,
                    followerFollowingDataResponse, "https://api.music-service.example/sr_beats.php", bufferFile,
                    "POST"
            )
                    .execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the shared toolbar items and shows the back button. Send appears only in message mode.
     * Everything runs inside one try, so a failing lookup prints the stack trace and skips the
     * remaining setup.
     */
    private fun setUpToolBar() {
        try {
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvFilter).visibility =
                View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivChat)
                    .visibility = View.INVISIBLE
            if (isForMessage)
                requireView().findViewById<TextView>(R.id.tvSend).visibility = View.VISIBLE

            // Only back and send get the click listener here; the home and search icons are hidden
            // and not wired in this method.
            requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)
            requireView().findViewById<TextView>(R.id.tvSend).setOnClickListener(mCommonClickListener)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the adapter's load as finished and drops a trailing null placeholder. For example, [A,
     * B, null] becomes [A, B] with notifyItemRemoved(2).
     */
    fun hideLoading() {
        followersAdapter?.setLoaded()
        if (usersList.size > 0 && usersList[usersList.size - 1] == null) {
            usersList.removeAt(usersList.size - 1)
            followersAdapter?.notifyItemRemoved(usersList.size)
        }
    }

    /**
     * Adapter callback that unblocks a user: it sends the current user's id and the blocker's id.
     * The progress dialog is stopped on both success and failure.
     */
    override fun doBlockUnblockUser(blocker: User?) {
        UtilsBotw.showProgressDialog(context as Activity)
        unblockUserUseCase?.executeAndThen(
            BlockUserReq(currentUser!!.user_id, blocker?.user_id),
            {
                UtilsBotw.stopProgressDialog()
                if (it != null) {
                    if (it.code == 200) {
                        // Removes the first element equal to blocker. The recycler view or the
                        // empty text is then shown depending on whether rows remain.
                        usersList.remove(blocker)
                        followersAdapter!!.notifyDataSetChanged()
                        if (usersList.isEmpty()) {
                            mRecyclerView!!.visibility = View.GONE
                            tvEmptyView!!.visibility = View.VISIBLE
                        } else {
                            mRecyclerView!!.visibility = View.VISIBLE
                            tvEmptyView!!.visibility = View.GONE
                        }
                    }
                }
            },
            {
                UtilsBotw.stopProgressDialog()
                it?.printStackTrace()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 112 with result code 1. An empty TOTAL_BLOCKERS extra ends the
        // handling early without changing the list.
        if (requestCode == 112 && resultCode == 1) {
            if (data!!.getStringExtra("TOTAL_BLOCKERS")!!.isEmpty()) {
                return
            }
            val senderID = data.getStringExtra("USER_ID")
            for (user in usersList) {
                // Ids are compared as strings, so a null user yields "null" and matches only a
                // "null" extra.
                if (user?.user_id.toString() == senderID) {
                    usersList.remove(user)
                    followersAdapter!!.notifyDataSetChanged()
                    if (usersList.isEmpty()) {
                        mRecyclerView!!.visibility = View.GONE
                        tvEmptyView!!.visibility = View.VISIBLE
                    } else {
                        mRecyclerView!!.visibility = View.VISIBLE
                        tvEmptyView!!.visibility = View.GONE
                    }
                    // The loop stops right after the removal; continuing a for-each over the list
                    // after removing from it would throw ConcurrentModificationException.
                    break
                }
            }

        }
    }

    /**
     * Single callback run when the fragment is destroyed.
     */
    interface OnBackListener {
        fun onClickBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared listener is notified and then cleared, so it is called at most once and is
        // not held afterwards.
        mOnBackListener?.onClickBack()
        mOnBackListener = null
    }
}
