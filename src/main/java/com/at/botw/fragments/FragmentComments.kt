/*
 * Shows and manages the comment thread for one video, given by the VIDEO_ID argument. Top-level
 * comments sit in commentList, and their replies sit in commentsHashMap under the parent's
 * comment_id. Both are handed to an ExpandableCommentsAdapter, which calls back into this fragment
 * for like, delete, reply and profile taps. Pages of comments load from the scroll listener: each
 * load appends to the list, rebuilds the reply map and refreshes the adapter in place. Posting is
 * allowed only after at least 30 stored seconds of viewing or for admin users. The running comment
 * count goes back to the target fragment on back navigation.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.ExpandableCommentsAdapter
import com.at.botw.interfaces.OnCommentActionsClickListener
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.Comment
import com.at.botw.remote.entities.CommentsReq
import com.at.botw.remote.entities.CommentsResp
import com.at.botw.remote.entities.LikeUnlikeCommentReq
import com.at.botw.remote.entities.LikeUnlikeCommentResp
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.SendCommentReq
import com.at.botw.remote.entities.SendCommentResp
import com.at.botw.remote.entities.User
import com.at.botw.usecases.DeleteCommentUseCase
import com.at.botw.usecases.GetCommentsUseCase
import com.at.botw.usecases.LikeUnlikeCommentUseCase
import com.at.botw.usecases.SendCommentUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.executeAndThen
import com.at.botw.utils.UtilsBotw

import io.reactivex.subscribers.DisposableSubscriber

import org.apache.commons.text.StringEscapeUtils

/**
 * Acts as the adapter's action listener, so every network result for a row is applied here to the
 * shared commentList and commentsHashMap before the adapter is told to redraw.
 */
class FragmentComments : Fragment(), OnCommentActionsClickListener {
    private var botwApp: BOTWApp? = null
    private var getCommentsUseCase: GetCommentsUseCase? = null
    private var sendCommentUseCase: SendCommentUseCase? = null
    private var likeUnlikeCommentUseCase: LikeUnlikeCommentUseCase = LikeUnlikeCommentUseCase()
    private var deleteCommentUseCase: DeleteCommentUseCase? = null
    private var currentUser: User? = null
    /**
     * Set by onClickReplyComment and cleared by the close icon or by a reply that posts
     * successfully; doPostComment and its response handler read it to choose between a top-level
     * comment and a reply.
     */
    private var isReplyMode: Boolean = false
    private var groupPosition: Int? = null
    private var commentToReply: Comment? = null
    /**
     * Key into commentsHashMap for the reply list that a successful reply is appended to.
     */
    private var parentCommentId: Long? = null
    private var listViewComments: ExpandableListView? = null
    private var tvEmptyView: TextView? = null
    private var etComment: EditText? = null
    private var btnSend: Button? = null
    private var ivCloseReplyMode: ImageView? = null
    private var tvReplyMode: TextView? = null
    private var vgReplyMode: ViewGroup? = null
    /**
     * Holds top-level comments only, in display order; the adapter keeps this same instance, so it
     * is only mutated and never reassigned.
     */
    val commentList: MutableList<Comment> = ArrayList()
    var expCommentsAdapter: ExpandableCommentsAdapter? = null
    private var mLayoutManager: LinearLayoutManager? =null

    /**
     * Maps each top-level comment_id to that comment's reply list; it stays null until the first
     * page arrives, which is why the send handler uses a safe call for new top-level comments.
     */
    var commentsHashMap: HashMap<Long?, ArrayList<Comment>?>? = null
    private var VideoID: String? = null

    /**
     * Page count reported by the server; while it is 0, before any response, the scroll listener
     * never requests another page.
     */
    private var totalPageComment: Long = 0
    /**
     * Stays -1 until a page response supplies the server total. After that, sends and deletes
     * adjust it locally, and the back handler reports it.
     */
    private var totalvideocomments: Int = -1
    private var page = 1
    /**
     * Page size sent with every CommentsReq.
     */
    private val limit = 15
    /**
     * Guards against repeated page requests. The scroll listener sets it, and only a successful
     * page response clears it.
     */
    private var loading = false
    private var lastVisibleItem = 0
    /**
     * Number of rows before the end of the list at which the next page is fetched.
     */
    private val visibleThreshold = 2

    /**
     * One listener serves the send button, the close-reply icon, the toolbar back icon and the
     * notification area, telling them apart by view id.
     */
    private val mCommonClickListener: MultiClickBouncerListener = object : MultiClickBouncerListener(700) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.btnSend) {
                // The reply banner is hidden before posting, but isReplyMode stays set, so the
                // post still goes out as a reply.
                UtilsBotw.hideSoftKeyboard(context!!, btnSend)
                vgReplyMode?.visibility = View.GONE
                doPostComment()
            }

            if (v.id == R.id.ivCloseReplyMode) {
                isReplyMode = false
                etComment?.setText("")
                vgReplyMode?.visibility = View.GONE
            }

            // The activity handles the back press first, and then the current comment count is
            // sent to the target fragment.
            if (v.id == R.id.tvBack) {
                UtilsBotw.hideSoftKeyboard(context!!, v)
                activity!!.onBackPressed()
                onBackPressedFragment()
            }
            if(v.id == R.id.llNotification){
                val intent = Intent(context,HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context!!.startActivity(intent)
            }
        }
    }

    /**
     * Rejects text that trims to nothing, where trim drops every char up to and including space.
     * It then shows an alert and clears the field. Any exception while reading the field also
     * counts as invalid.
     */
    private fun isValidParamsForComment(): Boolean {
        Log.d(TAG, "isValidParamsForComment")
        try {
            if (etComment!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UtilsBotw.handleValidation(context, resources.getString(R.string.alertEnterComment))
                etComment!!.setText("")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getCommentsUseCase = GetCommentsUseCase()
        sendCommentUseCase = SendCommentUseCase()
        deleteCommentUseCase = DeleteCommentUseCase()
        // requireArguments throws when the fragment was created without arguments, so a missing
        // bundle fails here rather than later.
        VideoID = requireArguments().getString("VIDEO_ID")
        currentUser = (activity?.application as BOTWApp).prefs!!.user
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_comments, container, false)
        botwApp = requireActivity().application as BOTWApp
        listViewComments = view.findViewById<View>(R.id.listViewComments) as ExpandableListView
        tvEmptyView = view.findViewById<View>(R.id.tvEmptyView) as TextView
        etComment = view.findViewById<View>(R.id.etComment) as EditText
        btnSend = view.findViewById<View>(R.id.btnSend) as Button
        vgReplyMode = view.findViewById<View>(R.id.vgReplyMode) as ViewGroup
        tvReplyMode = view.findViewById<View>(R.id.tvReplyMode) as TextView
        ivCloseReplyMode = view.findViewById<View>(R.id.ivCloseReplyMode) as ImageView
        btnSend?.setOnClickListener(mCommonClickListener)
        ivCloseReplyMode?.setOnClickListener(mCommonClickListener)
        mLayoutManager = LinearLayoutManager(context)
        // Example: with firstVisibleItem 10 and visibleItemCount 5, lastVisibleItem is 15, and a
        // totalItemCount of 17 meets the threshold. On page 1 of 3, page becomes 2 and
        // loadComments runs.
        listViewComments?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                lastVisibleItem = firstVisibleItem + visibleItemCount
                if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (page < totalPageComment && totalPageComment > 0) {
                        Log.d(TAG, "add ProgressView for Page : $page")
                        page++
                        loadComments()
                    }
                    // Set even when no page was requested, so at the last page, or before paging
                    // is known, scrolling stops re-entering this branch until a response clears
                    // it.
                    loading = true
                }
            }

            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}
        })
        // The list is cleared and the page reset before the first load so a recreated view starts
        // again from page 1.
        commentList.clear()
        page = 1
        loadComments()
        //disable comment editText for video views < 30 sec
        val prefsManager: PrefsManager = PrefsManager(requireContext())
        // Posting is disabled and the field shows a prompt unless at least 30 seconds of this
        // video are stored in prefs or the user's type is admin. A null user or type counts as
        // non-admin.
        if (prefsManager.getVideoSec(VideoID) < 30
                && (currentUser?.type.equals("admin") == false)) {
            etComment?.setText("Watch this video in order to comment on it!")
            etComment ?: return view
            etComment!!.isEnabled = false
        } else {
            etComment?.setText("")
            etComment?.isEnabled = true
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
    }

    /**
     * Sends the video id and comment count to the target fragment as RESULT_FIRST_USER; the count
     * is -1 if no page ever loaded.
     */
    fun onBackPressedFragment() {
        try {
            if (targetFragment != null) {
                val resultIntent = Intent()
                resultIntent.putExtra("VIDEO_ID", VideoID)
                resultIntent.putExtra("COMMENT_COUNT", totalvideocomments)
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_FIRST_USER, resultIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = FragmentComments::class.java.simpleName
        private val STATUS = "1"
    }

    /**
     * The view-time check is repeated here because the field can still be reached after
     * onCreateView; the toast uses the application context.
     */
    private fun doPostComment() {
        //disable comment btn for video views < 30 sec
        val prefsManager: PrefsManager = PrefsManager(requireContext())
        if (prefsManager.getVideoSec(VideoID) < 30
                && (currentUser?.type.equals("admin") == false)) {
            Toast.makeText(BOTWApp.context, "Watch this video in order to comment on it!", Toast.LENGTH_LONG).show()
            return
        }
        if (isValidParamsForComment()) {
            val strComment = etComment!!.text.toString().trim { it <= ' ' }
            // The text is sent with Java-style escaping; onClickReplyComment reverses this on
            // author names with unescapeJava.
            val strCommentES = StringEscapeUtils.escapeJava(strComment)
            val req : SendCommentReq
            // A reply also carries the replied-to user's id and parentCommentId. Without
            // commentToReply, even in reply mode, the request has only user, video and text.
            if (isReplyMode && commentToReply != null) {
                // VideoID must parse as a Long, otherwise toLong throws before any request is
                // sent.
                req = SendCommentReq(currentUser!!.user_id!!, VideoID!!.toLong(),
                        strCommentES, commentToReply!!.user?.user_id, parentCommentId)
            } else {
                req = SendCommentReq(currentUser!!.user_id!!, VideoID!!.toLong(), strCommentES)
            }
            sendCommentUseCase!!.execute(object : DisposableSubscriber<SendCommentResp?>() {             //interface in which the web service return the data
                override fun onNext(response: SendCommentResp?) {
                    if (!isAdded) return
                    // Success means a non-null body with data and code 200; anything else shows
                    // the server's "message" error or a fallback string.
                    if (null != response && null != response.data && response.code != null && response.code == 200) {
                        totalvideocomments++
                        if (!isReplyMode) {
                            // New top-level comments go to index 0, and their reply list is
                            // registered so later replies to them can be appended.
                            commentList.add(0, response.data)
                            commentsHashMap?.put(response.data.comment_id, response.data.comments)
                            expCommentsAdapter?.notifyDataSetChanged()
                            listViewComments?.smoothScrollToPosition(0)
                            if (tvEmptyView?.visibility == View.VISIBLE) {
                                tvEmptyView?.visibility = View.GONE
                                listViewComments?: return
                                listViewComments!!.visibility = View.VISIBLE
                            }
                        } else {
                            // The reply joins its parent's list only if that parent id is already
                            // in the map. Clearing isReplyMode only on success leaves reply mode
                            // on after a failed reply.
                            commentsHashMap!![parentCommentId]?.add(response.data)
                            expCommentsAdapter?.notifyDataSetChanged()

                            isReplyMode = false
                            return
                        }
                    } else {
                        val error = response?.errors?.get("message")

                        val strMessage = error ?: getString(R.string.cant_deliver_message)
                        UtilsBotw.handleServerMessage(context, strMessage)
                    }
                }

                override fun onError(t: Throwable) {
                    UtilsBotw.handleServerMessage(context, t.message)
                }

                override fun onComplete() { // no use for given operation
                }
            }, req)
            // The field is cleared right after the request is sent, without waiting for the
            // response.
            etComment!!.setText("")
        }
    }

    /**
     * Requests the current value of page, shows a progress dialog and stops it on every path,
     * including when the fragment is no longer added.
     */
    private fun loadComments() {
        UtilsBotw.showProgressDialog(activity)

        getCommentsUseCase!!.execute(object : DisposableSubscriber<CommentsResp?>() {             //interface in which the web service return the data
            override fun onNext(commentsResp: CommentsResp?) {
                if (!isAdded) {
                    UtilsBotw.stopProgressDialog()
                    return
                }
                if (null != commentsResp && commentsResp.data != null) {
                    totalPageComment = commentsResp.data.paging!!.totalpage
                    totalvideocomments = commentsResp.data.paging!!.totalcount.toInt()
                    // Each page is reversed before being appended, so its order in the list is the
                    // opposite of the order the server returned.
                    commentList.addAll(commentsResp.data.comments.reversed())
                    // after adding latest comment set loading false
                    loading = false
                    // create HashMap and pass to adapter
                    if (commentsHashMap == null) commentsHashMap = HashMap() else commentsHashMap!!.clear()
                    commentList.forEach { item ->
                        commentsHashMap!![item.comment_id] = item.comments
                    }

                    // An adapter is created once per list view; later pages refresh it in place.
                    if (expCommentsAdapter == null || listViewComments?.expandableListAdapter !== expCommentsAdapter) {
                        // A new adapter is built when none exists or when the list view carries a
                        // different one, as after the view is recreated; otherwise the existing
                        // one is refreshed.
                        expCommentsAdapter = ExpandableCommentsAdapter(requireContext(), commentList, commentsHashMap!!, this@FragmentComments)
                        listViewComments?.setAdapter(expCommentsAdapter)
                    } else {
                        expCommentsAdapter?.notifyDataSetChanged()
                    }

                    // Swaps the list for the empty-state text when no top-level comments are
                    // present.
                    if (commentList.isEmpty()) {
                        listViewComments?.visibility = View.GONE
                        tvEmptyView?.visibility = View.VISIBLE
                    } else {
                        listViewComments?.visibility = View.VISIBLE
                        tvEmptyView?.visibility = View.GONE
                    }
                }
                UtilsBotw.stopProgressDialog()
            }

            override fun onError(t: Throwable) {
                UtilsBotw.stopProgressDialog()
                UtilsBotw.handleServerMessage(context, t.message)
                Log.d(TAG, "Error get all comments: $t")
            }

            override fun onComplete() { // no use for given operation
            }
        }, CommentsReq(
                VideoID!!, page, limit
        ))
    }

    /**
     * Shows the logo and back icon, hides the other toolbar items and wires the back icon. A
     * failure to find any of them is caught and logged, and the views after it are left unchanged.
     */
    fun setUpToolBar() {
        try {
            requireView().findViewById<ImageView>(R.id.ivLogo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivLogoHighlight).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivLogoWinner).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvFilter).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility = View.INVISIBLE

            requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On code 200 a reply is removed from its parent's list by childPosition, and a top-level
     * comment is removed from commentList by groupPosition. Other responses change nothing.
     */
    override fun onClickDeleteComment(comment: Comment, groupPosition: Int, childPosition: Int?) {
        deleteCommentUseCase!!.execute(object : DisposableSubscriber<ResponseBase?>() {
            override fun onNext(responseBase: ResponseBase?) {
                if(responseBase?.code != null && responseBase.code == 200) {
                    // A top-level comment goes with its replies.
                    totalvideocomments -= 1 + (comment.comments?.size ?: 0)
                    if (childPosition != null) {
                        commentsHashMap!![commentList[groupPosition].comment_id]?.removeAt(childPosition)
                    } else {
                        commentList.removeAt(groupPosition)
                    }
                    expCommentsAdapter?.notifyDataSetChanged()
                }
            }

            override fun onError(t: Throwable) {
                UtilsBotw.handleServerMessage(context, t.message)
            }

            override fun onComplete() { // no use for given operation
            }
        }, comment.comment_id!!.toString())
    }

    override fun onClickLikeComment(comment: Comment) {
        // Only top-level comments in commentList are searched. The first matching id takes the
        // server's like state and total, and the return then ends the callback.
        val callback = fun (it: LikeUnlikeCommentResp?) {
            val isResponseSuccess = (it?.code != null) && (it.code == 200)
            if (isResponseSuccess) {
                commentList.forEach { item ->
                    if (item.comment_id == comment.comment_id) {
                        item.is_like = it?.data?.is_like
                        item.total_like = it?.data?.total_like
                        expCommentsAdapter ?: return
                        expCommentsAdapter!!.notifyDataSetChanged()
                        return
                    }
                }
            }
        }
        // The request asks for the opposite of the comment's current is_like, so is_like must be
        // non-null here; the local state changes only after a successful response.
        likeUnlikeCommentUseCase.executeAndThen(
                LikeUnlikeCommentReq(
                        !comment.is_like!!,
                        comment.comment_id?.toString(),
                        currentUser?.user_id?.toString()
                ),
                callback,
                { it?.printStackTrace() }
        )
    }

    override fun onClickTotalLikersComment(comment: Comment) {
        val args = Bundle()
        // The likers list travels under "comment_user_list" in the navigation arguments.
        args.putParcelableArrayList("comment_user_list", comment.commentLikeList)
        val fragmentCommentLikers = FragmentCommentLikers()
        fragmentCommentLikers.arguments = args
        findNavController().navigate(R.id.fragmentCommentLikers, args)
    }

    /**
     * Stores the reply target and parent id for doPostComment, shows the reply banner and prefills
     * the field with an @-tag of the author.
     */
    override fun onClickReplyComment(comment: Comment, position: Int?, parentCommentId: Long?) {
        isReplyMode = true
        groupPosition = position
        commentToReply = comment
        this.parentCommentId = parentCommentId
        vgReplyMode?.visibility = View.VISIBLE
        tvReplyMode?.text = getString(R.string.answer_to) + " " + StringEscapeUtils.unescapeJava(comment.author)

        // The tag ends with a space, and the cursor is set after it so typing continues past the
        // tag.
        val defTag = "@${StringEscapeUtils.unescapeJava(comment.author)} "
        etComment?.setText(defTag)
        etComment?.setSelection(defTag.length)
        UtilsBotw.showSoftKeyboard(context, etComment)
    }

    /**
     * Opens the other-user profile screen, passing the id as a string under USER_ID.
     */
    override fun onClickRepliedUser(userID: Long) {
        val args = Bundle()
        args.putString("USER_ID", userID.toString())
        findNavController().navigate(R.id.fragmentProfileOtherUser, args)
    }

    override fun onClickHeader(comment: Comment) {
        // A tap on your own header opens your profile with a back flag, and any other user opens
        // that user's profile by id. A comment without a user opens nothing.
        val userId = comment.user?.user_id ?: return
        if (userId == currentUser?.user_id) {
            val args = Bundle()
            args.putBoolean("FLAG_BACK", true)
            val fragmentProfile = FragmentProfile()
            fragmentProfile.arguments = args
            findNavController().navigate(R.id.fragmentProfile, args)
        } else {
            val args = Bundle()
            args.putString("USER_ID", userId.toString())
            val fragmentOtherUserProfile = FragmentOtherUserProfile()
            fragmentOtherUserProfile.arguments = args
            findNavController().navigate(R.id.fragmentProfileOtherUser, args)
        }
    }
}
