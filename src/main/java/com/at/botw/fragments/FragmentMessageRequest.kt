/*
 * Shows a paged list of message requests fetched by POST and lets the user decline all of them at
 * once. onCreateView binds the views, builds an adapter and calls LoadUserList for page 1. The
 * result comes back through resultUserListResponse, which parses it with Gson, appends the
 * messages and arms a load-more listener that fetches each later page behind a null loading row.
 * Decline-all asks for confirmation, posts a rejectall request and pops back when
 * resultDeclineAllResponse sees status 1. One userListTask field holds whichever request is in
 * flight, and starting a new request cancels the previous one.
 */
package com.at.botw.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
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
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.adapters.MessagesAdapter
import com.at.botw.interfaces.MessageRequestDeclineAllResponse
import com.at.botw.interfaces.UserListResponse
import com.at.botw.models.Message
import com.at.botw.models.MessageRequestDeclineAllModel
import com.at.botw.models.MsgUserList
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.google.gson.Gson
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

class FragmentMessageRequest : Fragment(), UserListResponse, MessageRequestDeclineAllResponse {
    /**
     * Page count reported by the server, or 0 when totalpage cannot be parsed; load-more stops
     * once page reaches it.
     */
    private var totalUserPages = 0
    private val TAG = "FragmentMessageRequest"
    private var mContext: Context? = null
    /**
     * Shared by the list requests and the decline-all request, so starting either one cancels
     * whatever request is still running.
     */
    private var userListTask: AllAysncTask? = null
    /**
     * Both response fields point back at this fragment once onCreateView runs; they are handed to
     * AllAysncTask as the result callbacks.
     */
    private var mUserListResponse: UserListResponse? = null
    private var declineAllResponse: MessageRequestDeclineAllResponse? = null

    private var rvUserList: RecyclerView? = null
    private var tvEmptyView: TextView? = null
    private var tvDeclineAll: TextView? = null

    private var botwApp: BOTWApp? = null
    private var parentView: View? = null

    private var msgUserList: MsgUserList? = null
    private var messagesAdapter: MessagesAdapter? = null

    private var currentUser: User? = null

    /**
     * Holds every message received so far, while filteredList holds the same messages plus, during
     * paging, a trailing null entry for the loading row.
     */
    private var userListarrayList = ArrayList<Message>()
    private var filteredList = ArrayList<Message?>()

    /**
     * 1-based page number of the most recent list request; LoadUserList resets it and the
     * load-more listener increments it.
     */
    private var page = 1

    /**
     * True between onResume and onPause, and set in onCreateView, so back navigation is only
     * attempted while the fragment is active.
     */
    internal var isGoBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@FragmentMessageRequest.activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Everything in this setup is inside the try, so a failure such as the application not
            // being a BOTWApp is printed and the fragment gets no view.
            botwApp = requireActivity().application as BOTWApp
            currentUser = botwApp?.prefs?.user
            isGoBack = true
            mUserListResponse = this
            declineAllResponse = this

            botwApp!!.firebaseAnalytics.logEvent("active_chats_screen",null)

            parentView = inflater.inflate(R.layout.fragment_fragment_message_request, container, false)
            rvUserList = parentView?.findViewById(R.id.rvUserList)
            tvEmptyView = parentView?.findViewById(R.id.tvEmptyView)
            tvDeclineAll = parentView?.findViewById(R.id.tvDeclineAll)

            // Leaves 240 pixels of bottom padding so the last rows can scroll clear of anything
            // overlapping the list's lower edge.
            rvUserList!!.setPadding(0, 0, 0, 240)
            rvUserList!!.setHasFixedSize(true)

            rvUserList!!.layoutManager = LinearLayoutManager(mContext)
            // filteredList is passed twice, as both lists the adapter shows, alongside the full
            // userListarrayList.
            messagesAdapter =
                MessagesAdapter(requireContext(), filteredList, rvUserList!!, this@FragmentMessageRequest, userListarrayList, filteredList)

            botwApp!!.fbLogPageView(mContext)
            // LoadUserList replaces both lists with new instances, so this adapter keeps the
            // cleared old ones; the page-1 result builds a fresh adapter on the new lists.
            LoadUserList()

            tvDeclineAll!!.setOnClickListener(mCommonClickListener)

            return parentView

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar views are looked up through requireView(), which only works once
        // onCreateView has returned the layout, so this cannot run earlier.
        setUpToolBar()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart1")
    }

    override fun onPause() {
        super.onPause()
        isGoBack = false
    }

    override fun onResume() {
        super.onResume()
        isGoBack = true
    }

    override fun onDestroyView() {
        // Cancelling here stops the pending request when the view is torn down; both result
        // handlers touch views and the nav controller.
        userListTask?.cancel(true)
        userListTask = null
        super.onDestroyView()
    }

    /**
     * One listener serves the back and decline-all views, told apart by view id; 700 is passed to
     * the MultiClickBouncerListener constructor.
     */
    private val mCommonClickListener: View.OnClickListener = object : MultiClickBouncerListener(700) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.tvBack) {
                if (isGoBack) {
                    findNavController().popBackStack()
                }
            }
            if (v.id == R.id.tvDeclineAll) {
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("BOTW")
                builder.setMessage(getString(R.string.sure_decline_all))
                builder.setCancelable(true)
                builder.setPositiveButton(
                    requireContext().getString(R.string.common_Yes)
                ) { dialog, id -> declineAll()
                    dialog.dismiss() }
                builder.setNegativeButton(requireContext().getString(R.string.common_No)) { dialog, id -> dialog.dismiss() }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    private fun setUpToolBar() {
        requireView().findViewById<TextView>(R.id.tvMessages)!!.text = getString(R.string.message_requests)
        requireView().findViewById<TextView>(R.id.tvNext)!!.text = getString(R.string.edit)
        requireView().findViewById<ImageView>(R.id.ivNewMsg)!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvNext)!!.setTextColor(resources.getColor(R.color.black))
        // tvNext is hidden but still gets the shared listener, whose id checks match neither
        // branch for it, so a click on it does nothing.
        requireView().findViewById<TextView>(R.id.tvNext)!!.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.tvBack)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvNext)!!.setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.tvBack)!!.setOnClickListener(mCommonClickListener)
    }


    fun declineAll() {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("action", "rejectall"))
            // currentUser comes from prefs in onCreateView; if it is null this throws and the
            // catch block prints the error before any dialog or request starts.
            nameValuePairs.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString()))

            UtilsBotw.showProgressDialog(activity)
            if (userListTask != null)
                userListTask!!.cancel(true)
            userListTask = AllAysncTask(mContext, 57, declineAllResponse,
                    "https://messages-api.example/sr_messages.php", nameValuePairs, "POST")
            userListTask!!.execute()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resultDeclineAllResponse(result: String?) {
        try {
            (activity as BaseActivity).hideProgress()
            // An empty or null body skips parsing, so the screen stays open with only the progress
            // dialog hidden.
            if (result != null && !result.equals("", ignoreCase = true)) {
                val messageRequestDeclineAllModel = Gson().fromJson(result, MessageRequestDeclineAllModel::class.java)

                // Only status 1 closes the screen, and only while isGoBack is set; any other
                // status leaves the list as it was.
                if (messageRequestDeclineAllModel.status != null && messageRequestDeclineAllModel.status == 1) {
                    if (isGoBack) {
                        findNavController().popBackStack()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts from a clean state with new empty lists and page 1, then requests the first page;
     * later pages come from the load-more listener, not from here.
     */
    fun LoadUserList() {
        try {
            // The empty-state text is set up front, and resultUserListResponse shows it whenever
            // filteredList ends up empty.
            tvEmptyView!!.text = getString(R.string.common_NoRecords)
            page = 1
            userListarrayList.clear()
            userListarrayList = ArrayList()
            filteredList.clear()
            filteredList = ArrayList()

            messagesAdapter?.notifyDataSetChanged()

            val nameValuePairs = ArrayList<NameValuePair>()
            nameValuePairs.add(BasicNameValuePair("action", "request"))
            nameValuePairs.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString()))
            nameValuePairs.add(BasicNameValuePair("page", page.toString()))
            UtilsBotw.showProgressDialog(activity)
            if (userListTask != null)
                userListTask!!.cancel(true)
            userListTask = AllAysncTask(mContext, 53, mUserListResponse,
                    "https://messages-api.example/sr_messages.php", nameValuePairs, "POST")
            userListTask!!.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resultUserListResponse(result: String?) {
        // result!! sits outside the try, so a null result throws here instead of reaching the
        // catch block below.
        Log.d(TAG, result!!)
        try {
            (activity as BaseActivity).hideProgress()

              if (!result.equals("", ignoreCase = true)) {

                // A trailing null entry is the loading row of the previous page
                if (filteredList.size > 0) {
                    Log.d(TAG, "remove ProgressView for Page : $page")
                    if (filteredList[filteredList.size - 1] == null) {
                        filteredList.removeAt(filteredList.size - 1)
                        messagesAdapter!!.notifyItemRemoved(filteredList.size)
                    }
                }
                Log.d(TAG, "Loading VideoResult size : ${filteredList.size}")

                msgUserList = Gson().fromJson(result, MsgUserList::class.java)

                if (null != msgUserList) {
                    if (msgUserList!!.status != null && msgUserList!!.status == 1) {

                        if (msgUserList!!.data != null) {
                            try {
                                // Example: totalpage "3" gives 3; a value that fails toInt gives
                                // 0, so no messages are added and the list shows as empty.
                                totalUserPages = msgUserList!!.data.totalpage.toInt()
                            } catch (e: Exception) {
                                totalUserPages = 0
                            }

                            if (totalUserPages > 0) {
                                if (msgUserList != null && msgUserList!!.data != null && msgUserList!!.data.messages != null) {
                                    // An empty userListarrayList means this is a first page, so a
                                    // new adapter is built on the current lists; later pages only
                                    // append.
                                    if (userListarrayList.size <= 0) {
                                        userListarrayList.addAll(msgUserList!!.data.messages)
                                        filteredList.addAll(msgUserList!!.data.messages)
                                        messagesAdapter = MessagesAdapter(
                                            requireContext(),
                                            filteredList,
                                            rvUserList!!,
                                            this,
                                            userListarrayList,
                                            filteredList
                                        )
                                    } else {
                                        userListarrayList.addAll(msgUserList!!.data.messages)
                                        filteredList.addAll(msgUserList!!.data.messages)
                                    }
                                }
                            }
                            // On page 1 the adapter is attached only when there is something to
                            // show; later pages refresh the adapter that is already attached.
                            if (page == 1) {
                                if (filteredList.size > 0 && totalUserPages > 0) {
                                    rvUserList!!.adapter = messagesAdapter
                                    messagesAdapter!!.setLoaded()
                                }

                            } else {
                                messagesAdapter!!.notifyDataSetChanged()
                                messagesAdapter!!.setLoaded()
                            }

                            // Switches between the list and the empty-state text based on
                            // filteredList after this page's messages have been added.
                            if (filteredList.isEmpty()) {
                                rvUserList!!.visibility = View.GONE
                                tvEmptyView!!.visibility = View.VISIBLE
                            } else {
                                rvUserList!!.visibility = View.VISIBLE
                                tvEmptyView!!.visibility = View.GONE
                            }
                            // Requests the next page when the list reaches its end
                            messagesAdapter!!.setOnLoadMoreListener {
                                // Example with 3 pages: at page 1 a null row is added and page 2
                                // is requested; at page 2 the same happens for page 3; at page 3
                                // the else branch runs.
                                if (page < totalUserPages && totalUserPages > 0) {
                                    Log.d(TAG, "add ProgressView for Page : $page")
                                    try {
                                        filteredList.add(null)
                                        messagesAdapter!!.notifyItemInserted(filteredList.size - 1)
                                    } catch (e: Exception) {

                                    }
                                    Log.d(TAG, "load ProgressView : $page")
                                    // page is incremented before building the request, so the
                                    // request asks for the next page and later results are counted
                                    // against it.
                                    page++
                                    val nameValuePairs = ArrayList<NameValuePair>()
                                    nameValuePairs.add(BasicNameValuePair("action", "request"))
                                    nameValuePairs.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString()))
                                    nameValuePairs.add(BasicNameValuePair("page", "$page"))
                                    if (userListTask != null)
                                        userListTask!!.cancel(true)
                                    userListTask = AllAysncTask(
                                        mContext,
                                        53,
                                        mUserListResponse,
                                        "https://messages-api.example/sr_messages.php",
                                        nameValuePairs,
                                        "POST"
                                    )
                                    userListTask!!.execute()
                                } else if (page == totalUserPages) {
                                    if (filteredList.size != 0) {
                                        if (filteredList[filteredList.size - 1] == null) {
                                            filteredList.removeAt(filteredList.size - 1)
                                            messagesAdapter!!.notifyItemRemoved(filteredList.size)
                                        }
                                    }
                                    Log.d(TAG, "remove ProgressView for Last Record : $page")
                                }
                                Log.d(TAG, "load Feeds")
                            }
                            // Returning here skips handleServerMessage, which is reached only when
                            // the status is not 1 or data is missing.
                            return
                        }
                    }
                    UtilsBotw.handleServerMessage(mContext, msgUserList!!.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (activity as? BaseActivity)?.hideProgress()
            // The isAdded check avoids calling getString on a fragment that is no longer attached,
            // which would throw.
            if (isAdded) UtilsBotw.handleErrorCode(mContext, -1, getString(R.string.app_name))
        }

    }



}
