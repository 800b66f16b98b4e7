/*
 * Shows the signed-in user's chat list with a search box, a link to pending requests and
 * page-by-page loading from a server. onCreateView wires the views and adapter, then LoadUserList
 * posts a page request through AllAysncTask, which reports back to resultUserListResponse because
 * the fragment registers itself as the UserListResponse. That callback parses the JSON reply with
 * Gson and appends the messages to the full list and to the filtered list, both shared with
 * MessagesAdapter. It also installs a load-more listener that requests the next page while page is
 * below totalUserPages. A null entry at the end of filteredList stands for the bottom loading row:
 * it is added before each next-page request and removed when the reply arrives.
 */
package com.at.botw.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.at.botw.interfaces.UserListResponse
import com.at.botw.models.Message
import com.at.botw.models.MsgUserList
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.google.gson.Gson
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair
import java.util.ArrayList

/**
 * User list Fragment
 * **/
class FragmentMessages : Fragment(), UserListResponse {
    private val TAG = "FragmentMessages"
    private var parentView: View? = null
    private var rvUserList: RecyclerView? = null
    private var tvEmptyView: TextView? = null
    private var mMessagesAdapter: MessagesAdapter? = null
    /**
     * userListarrayList holds every loaded chat; filteredList is the list the adapter displays and
     * filters, and it may end with a null loading-row placeholder.
     */
    private var userListarrayList = arrayListOf<Message?>()
    private var filteredList = arrayListOf<Message?>()
    /**
     * Always this fragment (set in onCreateView); it is handed to every AllAysncTask so results
     * come back to resultUserListResponse.
     */
    private var mUserListResponse: UserListResponse? = null
    private var etSearchUser: EditText? = null
    private var ivClearSearch: ImageView? = null
    private var ivSearchImg: ImageView? = null
    private var searchHintTxt: TextView? = null
    private var tvRequest: TextView? = null
    /**
     * totalUserPages comes from the server's totalpage field and stays 0 until a reply parses;
     * page is the 1-based page most recently requested.
     */
    private var totalUserPages = 0
    private var page = 1
    private var currentUser: User? = null
    /**
     * Only one request is kept: each new request cancels the previous one, and onDestroyView
     * cancels it too.
     */
    private var userListTask: AllAysncTask? = null
    private var msgUserList: MsgUserList? = null
    private var botwApp: BOTWApp? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception during setup is printed and onCreateView returns null, so the fragment
        // ends up with no view.
        try {
            botwApp = (requireActivity().application as BOTWApp)
            currentUser = botwApp!!.prefs?.user
            mUserListResponse = this
            botwApp!!.firebaseAnalytics!!.logEvent("active_chats_screen", null)
            parentView = inflater.inflate(R.layout.frag_messages_list, container, false)
            rvUserList = parentView!!.findViewById<View>(R.id.rvUserList) as RecyclerView
            tvEmptyView = parentView!!.findViewById<View>(R.id.tvEmptyView) as TextView
            etSearchUser = parentView!!.findViewById<View>(R.id.etSearchUser) as EditText
            ivClearSearch = parentView!!.findViewById<View>(R.id.ivClearSearch) as ImageView
            ivSearchImg = parentView!!.findViewById<View>(R.id.ivSearchImg) as ImageView
            searchHintTxt = parentView!!.findViewById<View>(R.id.searchHintTxt) as TextView
            tvRequest = parentView!!.findViewById<View>(R.id.tvRequest) as TextView
            // setPadding takes raw pixels, so this bottom gap is 240 px whatever the screen
            // density.
            rvUserList!!.setPadding(0, 0, 0, 240)
            rvUserList!!.setHasFixedSize(true)
            rvUserList!!.layoutManager = LinearLayoutManager(context)
            // The adapter gets the same list objects the fragment edits, so in-place changes here
            // appear after a notify call. It is attached to the RecyclerView only in
            // resultUserListResponse, once page 1 has rows.
            mMessagesAdapter = MessagesAdapter(
                requireContext(),
                filteredList,
                rvUserList!!,
                this, userListarrayList,filteredList
            )

            ivClearSearch!!.setOnClickListener(mCommonClickListener)
            etSearchUser!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every keystroke runs the adapter filter on the whole current text; an empty
                    // text shows the hint and search icon again and hides the clear icon.
                    mMessagesAdapter!!.getFilter().filter(s.toString())
                    if (s.toString().isNullOrEmpty().not()) {
                        ivClearSearch!!.visibility = View.VISIBLE
                        searchHintTxt!!.visibility = View.GONE
                        ivSearchImg!!.visibility = View.GONE
                    } else {
                        ivClearSearch!!.visibility = View.GONE
                        searchHintTxt!!.visibility = View.VISIBLE
                        ivSearchImg!!.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            })

            botwApp!!.fbLogPageView(context)
            tvRequest!!.setOnClickListener(mCommonClickListener)
            // Paging is reset before the first load so a recreated view starts again at page 1.
            page = 1
            totalUserPages = 0
            LoadUserList()
            return parentView
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
    }

    override fun onStart() {
        super.onStart()
        val TAG = "FragmentMessages"
        Log.d(TAG, "onStart1")
    }

    override fun onDestroyView() {
        // Cancels the in-flight request and drops it; the next LoadUserList or load-more call
        // creates a new one.
        userListTask?.cancel(true)
        userListTask = null
        super.onDestroyView()
    }

    /**
     * Setup Toolbar actions
     */
    private fun setUpToolBar() {
        // requireView only works once the view exists, which is why this runs from onViewCreated
        // and not earlier.
        requireView().findViewById<TextView>(R.id.tvMessages)
            .setText(resources.getString(R.string.messages))
        requireView().findViewById<TextView>(R.id.tvNext).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivNewMsg).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivNewMsg)
            .setOnClickListener(mCommonClickListener)
        requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)

    }

    /**
     * This method is used to load user list
     */
    fun LoadUserList() {
        try {
            // Callers set page and totalUserPages before calling; this method only clears the
            // lists and requests the current page.
            tvEmptyView!!.text = getString(R.string.common_NoRecords)
            userListarrayList.clear()
            userListarrayList = arrayListOf()

            filteredList.clear()
            filteredList = arrayListOf()
            mMessagesAdapter?.let { it.notifyDataSetChanged() }

            val params: ArrayList<NameValuePair> = arrayListOf()
            params.add(BasicNameValuePair("action", "chatlist "))
            // currentUser!! throws if prefs held no user; the catch below logs it and no request
            // is sent.
            params.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString()))
            params.add(BasicNameValuePair("page", page.toString()))

            // The progress dialog shown here is hidden in resultUserListResponse through
            // BaseActivity.hideProgress.
            UtilsBotw.showProgressDialog(activity as Activity?)
            userListTask?.let { it.cancel(true) }
            userListTask = AllAysncTask(
                context,
                53,
                mUserListResponse,
                "https://chat-api.example/sr_messages.php",
                params,
                "POST"
            )
            userListTask!!.execute()

            (activity as HomeActivity).loadUnseenNotificationCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resultUserListResponse(result: String?) {
        val TAG = "FragmentMessages"
        Log.d(TAG, result!!)
        try {
            (activity as BaseActivity).hideProgress()

            // An empty reply skips all processing: the progress is hidden but the list and paging
            // are left as they were.
            if (!result.equals("", true)) {
                //Hide Progress View at Bottom
                if (filteredList.size > 0) {
                    Log.d(TAG, "remove ProgressView for Page : " + page.toString())
                    if (filteredList.get(filteredList.size - 1) == null) {
                        filteredList.removeAt(filteredList.size - 1)
                        mMessagesAdapter!!.notifyItemRemoved(filteredList.size)
                    }
                }
                Log.d(TAG, "Loading VideoResult size : " + filteredList.size)

                val gson = Gson()
                msgUserList = gson.fromJson(result, MsgUserList::class.java)
                // Rows are processed only for status 1 with a data object; otherwise the server's
                // message is shown when the reply parsed.
                if (msgUserList != null && msgUserList!!.status == 1 && msgUserList!!.data != null) {
                    val strRequest = msgUserList?.data?.requests
                    // A missing or non-numeric requests value counts as 0 and hides the link.
                    // Example: "3" gives 3, so the text is "3" followed by the plural string.
                    val count: Int = try {
                        strRequest?.toInt() ?: 0
                    } catch (e: NumberFormatException) {
                        0
                    }
                    if (count > 0) {
                        tvRequest!!.visibility = View.VISIBLE
                        val strRequests: String = if (count == 1) {
                            getString(R.string.request)
                        } else {
                            getString(R.string.requests)
                        }
                        tvRequest!!.text = count.toString() + strRequests
                    } else {
                        tvRequest!!.visibility = View.GONE
                    }
                    // If totalpage fails to parse, it becomes 0: no messages are appended and the
                    // load-more listener never sends a request.
                    totalUserPages = try {
                        msgUserList!!.data!!.totalpage.toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (totalUserPages > 0 && msgUserList != null && msgUserList!!.data != null && msgUserList!!.data!!.messages != null) {
                        // When the full list is empty (the first page), a fresh adapter is built
                        // over the same list objects; later pages only append.
                        if (userListarrayList.size <= 0) {
                            userListarrayList.addAll(msgUserList!!.data!!.messages!!)
                            filteredList.addAll(msgUserList!!.data!!.messages!!)
                            mMessagesAdapter = MessagesAdapter(
                                requireContext(),
                                filteredList,
                                rvUserList!!,
                                this, userListarrayList,filteredList
                            )
                        } else {
                            userListarrayList.addAll(msgUserList!!.data!!.messages!!)
                            filteredList.addAll(msgUserList!!.data!!.messages!!)
                        }
                    }
                    // On page 1 the adapter is attached only when rows exist; an empty first page
                    // leaves the RecyclerView as it was and shows the empty text below.
                    if (page == 1) {
                        if (filteredList.size > 0 && totalUserPages > 0) {
                            rvUserList!!.adapter = mMessagesAdapter
                            mMessagesAdapter!!.setLoaded()
                        }
                    } else {
                        //Update data adapter and toggle loading
                        mMessagesAdapter!!.notifyDataSetChanged()
                        mMessagesAdapter!!.setLoaded()
                    }

                    // The empty text comes from LoadUserList, which sets it to the no-records
                    // string before each load.
                    if (filteredList.isEmpty()) {
                        rvUserList!!.visibility = View.GONE
                        tvEmptyView!!.visibility = View.VISIBLE
                    } else {
                        rvUserList!!.visibility = View.VISIBLE
                        tvEmptyView!!.visibility = View.GONE
                    }

                    // The listener is replaced on every successful reply and reads page and
                    // totalUserPages when it fires. Example: with 3 pages and page 1, it adds the
                    // loading row, sets page to 2 and requests page 2. With page 3 it takes the
                    // last branch and requests nothing.
                    mMessagesAdapter!!.setOnLoadMoreListener {
                        if (page < totalUserPages && totalUserPages > 0) {
                            Log.d(TAG, "add ProgressView for Page : $page")
                            try {
                                // The placeholder row is added before the request; exceptions
                                // while inserting it are ignored.
                                filteredList.add(null)
                                mMessagesAdapter!!.notifyItemInserted(filteredList.size - 1)
                            } catch (e: Exception) {
                            }
                            Log.d(TAG, "load ProgressView : $page")
                            // page is increased before the params are built, so the request asks
                            // for the next page.
                            page++
                            //loadUserList
                            val params: ArrayList<NameValuePair> = arrayListOf()
                            params.add(
                                BasicNameValuePair(
                                    "action",
                                    "chatlist "
                                )
                            )
                            params.add(
                                BasicNameValuePair(
                                    "user_id",
                                    currentUser!!.user_id.toString()
                                )
                            )
                            params.add(
                                BasicNameValuePair(
                                    "page",
                                    page.toString()
                                )
                            )
                            // Any earlier request is cancelled so only one reply is pending.
                            userListTask?.let { it.cancel(true) }
                            userListTask = AllAysncTask(
                                context,
                                53,
                                mUserListResponse,
                                "https://chat-api.example/sr_messages.php",
                                params,
                                "POST"
                            )
                            userListTask!!.execute()
                        } else if (page == totalUserPages) {
                            // On the last page no request is sent; only a leftover placeholder row
                            // is removed.
                            if (filteredList.size != 0) {
                                if (filteredList.get(filteredList.size - 1) == null) {
                                    filteredList.removeAt(filteredList.size - 1)
                                    mMessagesAdapter!!.notifyItemRemoved(filteredList.size)
                                }
                            }
                            Log.d(TAG, "remove ProgressView for Last Record : $page")
                        }
                        Log.d(TAG, "load Feeds")
                    }
                } else {
                    if (msgUserList != null)
                        UtilsBotw.handleServerMessage(context, msgUserList!!.message)
                }
            }
        } catch (e: Exception) {
            // Progress is hidden only if the activity is a BaseActivity, and the generic error is
            // shown only while the fragment is attached, because getString needs the host.
            e.printStackTrace()
            (activity as? BaseActivity)?.hideProgress()
            if (isAdded) UtilsBotw.handleErrorCode(context, -1, getString(R.string.app_name))
        }
    }
    /**
     * Every clickable view here uses this one listener, which dispatches by view id.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(
        700
    ) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.swiperefresh) {
                // Resets paging to the first page before reloading, the same as onCreateView does.
                page = 1
                totalUserPages = 0
                LoadUserList()
            }
            if (v.id == R.id.ivClearSearch) {
                // Clearing the text also fires the TextWatcher, which resets the filter; the
                // visibility lines set the same state directly.
                etSearchUser!!.setText("")
                ivClearSearch!!.visibility = View.GONE
                searchHintTxt!!.visibility = View.VISIBLE
                ivSearchImg!!.visibility = View.VISIBLE
            }
            if (v.id == R.id.ivNewMsg) {
                // Opens the new-message screen through the navigation graph.
                findNavController().navigate(R.id.fragmentNewMessage)
             }
            if (v.id == R.id.tvRequest) {
                // Opens the pending requests screen, which is reached from the request count link.
                findNavController().navigate(R.id.fragmentMessageRequest)
            }
            if (v.id == R.id.tvBack) {
                // Back in the toolbar pops this fragment off the navigation stack.
                findNavController().popBackStack()
            }
        }
    }

}
