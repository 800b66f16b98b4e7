/*
 * Shows the users returned by the server for the "follower" action with the current user's id, as
 * a paged list where rows can be ticked to start a group chat. LoadUserList posts the first
 * request through AllAysncTask, and resultUserListResponse parses each reply with Gson. It appends
 * the page to userListarrayList and filteredList, then attaches or refreshes MessagesListAdapter,
 * whose scroll listener asks for the next page. Tapping a row toggles that user in
 * selectedItemList, which OngoingAdapter shows as a horizontal strip and which the toolbar's Next
 * action hands to the chat screen. The fragment owns every shared list, and the inner adapters
 * read and change those fields directly.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.interfaces.UserListResponse
import com.at.botw.models.NewMessageListModel
import com.at.botw.models.NewMessageModel
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.widgets.CircularImageView
import com.at.botw.widgets.CustomTextView
import com.at.botw.widgets.WrappedLinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.gson.Gson

import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

import java.util.Locale

/**
 * Implements UserListResponse so it can hand itself to AllAysncTask as mUserListResponse and
 * receive each raw reply body in resultUserListResponse.
 */
class FragmentNewMessage : Fragment(), UserListResponse {
    private val TAG = "FragmentNewMessage"
    private var userListTask: AllAysncTask? = null
    private var mUserListResponse: UserListResponse? = null
    private var parentView: View? = null
    private var tvEmptyView: TextView? = null
    private var botwApp: BOTWApp? = null
    private var currentUser: User? = null
    private var rvUserList: RecyclerView? = null
    private var tvNext: TextView? = null
    /**
     * Every user loaded so far, across all pages and unfiltered; CustomFilter rebuilds
     * filteredList from this list.
     */
    private var userListarrayList: MutableList<NewMessageListModel> = ArrayList()
    /**
     * The list MessagesListAdapter shows. Entries are nullable because a null entry stands for a
     * progress row (VIEW_PROG), which is stripped from the end when the next reply arrives.
     */
    private var filteredList: MutableList<NewMessageListModel?> = ArrayList()
    private var mMessagesListAdapter: MessagesListAdapter? = null
    /**
     * The 1-based page most recently requested; the load-more listener increments it before
     * building each further request.
     */
    private var page = 1
    /**
     * Page count taken from the server's totalpage. It is 0 when that value can't be parsed, and
     * then no further page is requested.
     */
    private var totalUserPages = 0
    var notifi: NewMessageListModel? = null
    private var msgUserList: NewMessageModel? = null
    internal var isGoBack = false
    internal var isButtonClicked:Boolean = false
    private var rvSearchUser: RecyclerView? = null
    /**
     * Users ticked in the list, in tap order. The same list object is shown by OngoingAdapter and
     * is sent to the chat screen as a Serializable under "groupMessageList".
     */
    private val selectedItemList = ArrayList<NewMessageListModel?>()
    private var ongoingAdapter: OngoingAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception in this block is printed and the method returns null, so the fragment then
        // has no view.
        try {
            botwApp = requireActivity().application as BOTWApp

            currentUser = botwApp?.prefs?.user
            isGoBack = true
            // Must be set before LoadUserList runs, because each AllAysncTask is built with this
            // callback.
            mUserListResponse = this


            botwApp!!.firebaseAnalytics!!.logEvent("active_chats_screen", null)

            parentView = inflater.inflate(R.layout.frag_new_message, container, false)

            rvUserList = parentView!!.findViewById<View>(R.id.rvNewMessageSuggest) as RecyclerView
            tvEmptyView = parentView!!.findViewById<View>(R.id.tvEmptyView) as TextView
            rvSearchUser = parentView!!.findViewById<View>(R.id.rvSearchUser) as RecyclerView
            // setPadding takes pixels, so this is 240 px of space below the last row, not dp.
            rvUserList!!.setPadding(0, 0, 0, 240)


            rvUserList!!.setHasFixedSize(true)
            rvUserList!!.layoutManager = WrappedLinearLayoutManager(context)

            // Horizontal strip listing the currently selected users, fed by ongoingAdapter.
            rvSearchUser!!.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            ongoingAdapter = OngoingAdapter(requireContext(), selectedItemList)
            rvSearchUser!!.adapter = ongoingAdapter

            // This first adapter has no selection listener and is not attached to rvUserList here,
            // but its constructor already adds a scroll listener to rvUserList. The adapter that
            // is shown is built and attached on page 1 in resultUserListResponse.
            if (filteredList != null) {
                mMessagesListAdapter =
                    MessagesListAdapter(requireContext(), filteredList, rvUserList!!, this, null)
            }

            botwApp!!.fbLogPageView(context)
            // Needs tvEmptyView and rvUserList, which are found above, so it must stay after those
            // lookups.
            LoadUserList()

            return parentView
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because setUpToolBar calls requireView(), which
        // only succeeds once onCreateView has returned a view.
        setUpToolBar()
    }

    override fun onResume() {
        super.onResume()
        isGoBack = true
        Log.d("", "")

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart1")
    }

    override fun onPause() {
        super.onPause()
        isGoBack = false
    }


    /**
     * One listener shared by the back icon, the refresh icon and the Next text; it branches on the
     * clicked view's id.
     */
    private val mCommonClickListener =
        object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(v: View) {

                // Back only pops while isGoBack is true. It is set in onCreateView and onResume and
                // cleared in onPause.
                if (v.id == R.id.ivBack && isGoBack) {
                    findNavController().popBackStack()
                }
                if(v.id==R.id.textViewNext)
                {
                    // Next opens the chat only when at least one user is ticked; otherwise a toast
                    // asks for a selection.
                    if (selectedItemList.size>0) {
                        val bundle = Bundle()
                        bundle.putBoolean("FROM_USER_LIST", true)
                        bundle.putBoolean("FROM_GROUP_MESSAGE_SCREEN", true)
                        bundle.putSerializable("groupMessageList", selectedItemList)
                        findNavController().navigate(R.id.fragmentChat, bundle)
                    }else{
                        Toast.makeText(
                            context, getString(R.string.select_user_for_chat), Toast.LENGTH_LONG
                        ).show()

                    }

                }

            }
        }

    /**
     * Toolbar views are looked up in the activity's rootLayout, and the remaining icons in this
     * fragment's own view. The ad and most icons are hidden, leaving back, the title and Next.
     * Next starts in the separator colour and turns blue through OnSelectedUsersChangedListener
     * once a user is ticked.
     */
    private fun setUpToolBar() {
        try {
            val rootView =
                requireActivity().findViewById<View>(R.id.rootLayout) as ViewGroup

            val llrootAdview =
                rootView.findViewById<View>(R.id.mAdView) as AdView

            val rlToolBarLayout =
                rootView.findViewById<View>(R.id.toolbar)
            val imageViewBack =
                rootView.findViewById<View>(R.id.ivBack) as ImageView
            val imageViewToolbarIcon =
                rootView.findViewById<View>(R.id.ivToolbar) as ImageView
            val textViewTitle =
                rootView.findViewById<View>(R.id.textViewTitle) as TextView

            tvNext = rootView.findViewById<TextView>(R.id.textViewNext) as TextView
            tvNext!!.visibility = View.VISIBLE
            tvNext!!.text = getString(R.string.next)
            tvNext!!.setTextColor(resources.getColor(R.color.chat_user_seperator))


            rlToolBarLayout.visibility = View.VISIBLE
            imageViewToolbarIcon.visibility = View.GONE
            textViewTitle.text = getString(R.string.new_message)

            llrootAdview.visibility = View.GONE

            // These ids are looked up in this fragment's view. If one is missing, the property
            // access throws, the catch below prints it, and the click listeners further down are
            // never set.
            requireView().findViewById<ImageView>(R.id.ivLogo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivLogoHighlight).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.ivLogoWinner).visibility = View.GONE
            requireView().findViewById<CircularImageView>(R.id.ivProfile).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE

            imageViewBack.visibility = View.VISIBLE

            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivRefresh).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivCloseSearch).visibility =
                View.INVISIBLE
            requireView().findViewById<View>(R.id.tvSearchView).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvFilter).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivChat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSend).visibility = View.GONE

            imageViewBack.setOnClickListener(mCommonClickListener)
            requireView().findViewById<ImageView>(R.id.ivRefresh)
                .setOnClickListener(mCommonClickListener)

            tvNext!!.setOnClickListener(mCommonClickListener)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Resets paging and posts the page-1 request. This first request sends login_user_id and no
     * page value, while the load-more requests send page and no login_user_id.
     */
    fun LoadUserList() {
        try {
            tvEmptyView!!.text = getString(R.string.common_NoRecords)
            // The list starts again at page 1, for which the adapter is made.
            page = 1
            userListarrayList.clear()
            userListarrayList = ArrayList()
            filteredList.clear()
            filteredList = ArrayList()
            if (mMessagesListAdapter != null)
                mMessagesListAdapter!!.notifyDataSetChanged()

            val params: ArrayList<NameValuePair> = ArrayList()
            params.add(BasicNameValuePair("action", "follower"))
            params.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString() + ""))
            params.add(BasicNameValuePair("login_user_id", currentUser!!.user_id.toString() + ""))

            // The dialog shown here is dismissed by hideProgress in resultUserListResponse, both
            // on success and in its error path.
            UtilsBotw.showProgressDialog(activity as Activity?)
            // The cancel call runs before the field is replaced, so the earlier task can no longer
            // be reached through userListTask.
            userListTask?.cancel(true)
            userListTask = AllAysncTask(
                context, 53,
                mUserListResponse,
                "https://api.app.example/sr_follow.php", params, "POST"
            )
            userListTask!!.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Handles every reply, first page and later ones alike. It returns early if the fragment is no
     * longer attached. It strips a trailing progress row, parses the JSON, appends the page and
     * shows it, toggles the empty view, then registers a fresh load-more listener. Any exception
     * hides the progress and reports a generic error.
     */
    override fun resultUserListResponse(result: String?) {
        Log.d(TAG, result!!)
        if (!isAdded || activity == null) return
        try {
            (activity as BaseActivity?)!!.hideProgress()
            // An empty body changes nothing beyond hiding the progress.
            if (!result.equals("", ignoreCase = true)) {
                if (filteredList.size > 0) {
                    Log.d(TAG, "remove ProgressView for Page : " + page)
                    // A trailing null is the progress row. For example, with 11 entries and null
                    // at index 10, removeAt(10) leaves size 10, and notifyItemRemoved(10) names
                    // the removed index.
                    if (filteredList.get(filteredList.size - 1) == null) {
                        filteredList.removeAt(filteredList.size - 1)
                        mMessagesListAdapter!!.notifyItemRemoved(filteredList.size)
                    }
                }

                Log.d(TAG, "Loading VideoResult size : " + filteredList.size)
                msgUserList = Gson().fromJson(result, NewMessageModel::class.java)

                // Only status 1 with non-null data counts as success; any other parsed reply has
                // its message passed to handleServerMessage.
                if (msgUserList != null && msgUserList!!.status != null && msgUserList!!.status == 1 && msgUserList!!.data != null) {
                    try {
                        // For example, totalpage "3" gives 3, and a non-numeric value falls back
                        // to 0.
                        totalUserPages = msgUserList!!.data.totalpage.toInt()
                    } catch (ex: java.lang.Exception) {
                        totalUserPages = 0
                    }

                    // The adapter is built on page 1 when there is at least one page and a non-null
                    // list. It wraps filteredList, which gathers the pages.
                    if (totalUserPages > 0) {
                        if (msgUserList!!.data.list != null) {
                            userListarrayList.addAll(msgUserList!!.data.list)
                            filteredList.addAll(msgUserList!!.data.list)
                            // This listener colours Next blue while any user is ticked and in the
                            // separator colour when none is.
                            if (page == 1) mMessagesListAdapter = MessagesListAdapter(
                                requireContext(),
                                filteredList,
                                rvUserList!!,
                                this,
                                object : OnSelectedUsersChangedListener {
                                    override fun onUserListChanged(listIsEmpty: Boolean) {
                                        if (listIsEmpty) {
                                            if (tvNext != null)
                                                tvNext!!.setTextColor(resources.getColor(R.color.chat_user_seperator))
                                        } else {
                                            if (tvNext != null)
                                                tvNext!!.setTextColor(resources.getColor(R.color.blue))
                                        }
                                    }
                                })
                        }
                    }
                    // Page 1 attaches the adapter only when something was loaded. Later pages just
                    // refresh it. setLoaded clears the loading flag so the scroll listener can ask
                    // again.
                    if (page == 1) {
                        if (filteredList.size > 0 && totalUserPages > 0) {
                            rvUserList!!.adapter = mMessagesListAdapter
                            mMessagesListAdapter!!.setLoaded()
                        }
                    } else {
                        mMessagesListAdapter!!.notifyDataSetChanged()
                        mMessagesListAdapter!!.setLoaded()
                    }
                    rvUserList!!.visibility = if (filteredList.isEmpty()) View.GONE else View.VISIBLE
                    tvEmptyView!!.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
                    // The listener is replaced on every successful reply; the scroll listener runs
                    // whichever one was set last.
                    mMessagesListAdapter!!.setOnLoadMoreListener(OnLoadMoreListener {
                        // Example: with totalUserPages 3 and page 1, page becomes 2 and page 2 is
                        // requested. Once page reaches 3, only the trailing progress row is
                        // removed and no request is made.
                        if (page < totalUserPages && totalUserPages > 0) {
                            Log.d(TAG, "add ProgressView for Page : " + page)
                            Log.d(TAG, "load ProgressView : " + page)
                            page++
                            val params: ArrayList<NameValuePair> = ArrayList()
                            params.add(
                                BasicNameValuePair(
                                    "action",
                                    "follower"
                                )
                            )
                            params.add(
                                BasicNameValuePair(
                                    "user_id",
                                    currentUser!!.user_id.toString() + ""
                                )
                            )
                            params.add(BasicNameValuePair("page", "" + page))
                            // The new task replaces the field after the earlier one is cancelled,
                            // and its reply comes back through resultUserListResponse like the
                            // first page.
                            userListTask?.cancel(true)
                            userListTask = AllAysncTask(
                                context, 53,
                                mUserListResponse,
                                "https://api.app.example/sr_follow.php", params, "POST"
                            )
                            userListTask!!.execute()
                        } else if (page == totalUserPages) {
                            if (filteredList.size != 0) {
                                if (filteredList.get(filteredList.size - 1) == null) {
                                    filteredList.removeAt(filteredList.size - 1)
                                    mMessagesListAdapter!!.notifyItemRemoved(filteredList.size)
                                }
                            }
                            Log.d(TAG, "remove ProgressView for Last Record : " + page)
                        }
                        Log.d(TAG, "load Feeds")
                    })
                } else if (msgUserList != null) {
                    UtilsBotw.handleServerMessage(context, msgUserList!!.message)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            (activity as BaseActivity?)!!.hideProgress()
            UtilsBotw.handleErrorCode(context, -1, getString(R.string.app_name))
        }
    }

    /**
     * Shows messagesList, drawing null entries as progress rows and others as selectable user
     * rows. Its constructor adds the load-more scroll listener only when the RecyclerView's layout
     * manager is a LinearLayoutManager.
     */
    inner class MessagesListAdapter(
        private val context: Context,
        private val messagesList: List<NewMessageListModel?>,
        recyclerView: RecyclerView,
        private val parentFragment: Fragment, listener: OnSelectedUsersChangedListener?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
        private val VIEW_ITEM = 1
        /**
         * The view type values returned by getItemViewType and checked in onCreateViewHolder.
         */
        private var VIEW_PROG = 0

        /**
         * True after a load-more call until the fragment calls setLoaded, which stops repeated
         * calls while one page is pending.
         */
        private var loading = false
        var lastVisibleItem = 0
        var totalItemCount = 0

        // The minimum amount of items to have below your current scroll position
        // before loading more.
        val visibleThreshold = 2

        private var onLoadMoreListener: OnLoadMoreListener? = null
        /**
         * Created once in init and returned by getFilter.
         */
        private val mFilter: CustomFilter
        private val mOnSelectedUsersChangedListener: OnSelectedUsersChangedListener?

        init {
            mFilter = CustomFilter(this)
            mOnSelectedUsersChangedListener = listener
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                recyclerView
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            totalItemCount =
                                linearLayoutManager!!.itemCount
                            lastVisibleItem =
                                linearLayoutManager.findLastVisibleItemPosition()
                            // Example: with 10 items and the last visible index 8, 10 <= 8 + 2 is
                            // true, so the call fires. loading is set even when no listener is
                            // registered.
                            if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener!!.onLoadMore()
                                }
                                loading = true
                            }
                        }
                    })
            }
        }


        override fun getItemViewType(position: Int): Int {
            // A null entry selects the progress layout.
            return if (messagesList[position] != null) VIEW_ITEM else VIEW_PROG
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MessagesViewHolder) {
                val message: NewMessageListModel? = messagesList[position]
                if (message != null) {
                    holder.bind(message)
                }
            } else {
                (holder as ProgressViewHolder).progressBar.isIndeterminate =
                    true
            }
        }

        /**
         * Called by the fragment after each page is shown, re-enabling the scroll trigger.
         */
        fun setLoaded() {
            loading = false
        }

        /**
         * Each successful reply passes a new listener here, replacing the previous one.
         */
        fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val vh: RecyclerView.ViewHolder
            if (viewType == VIEW_ITEM) {
                // Here Inflating your recyclerview item layout
                val itemView = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.list_item_new_message_suggestion, parent, false)
                vh = MessagesViewHolder(itemView)
            } else {
                // Here Inflating your progress_item layout
                val itemView = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.progress_item, parent, false)
                vh = ProgressViewHolder(itemView)
            }
            return vh
        }


        override fun getItemCount(): Int {
            return if (messagesList == null) 0 else messagesList.size
        }

        override fun getFilter(): Filter {
            return mFilter
        }

        inner class ProgressViewHolder(v: View) :
            RecyclerView.ViewHolder(
                v
            ) {
            var progressBar: ProgressBar = v.findViewById<View>(R.id.progressBar1) as ProgressBar
        }

        inner class MessagesViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * Sets the name and hides tvChatData. The checkbox state is read from selectedItemList
             * on every bind, so a recycled row shows the right state for its user.
             */
            fun bind(message: NewMessageListModel) {
                (itemView.findViewById<View>(R.id.tvUserName) as CustomTextView).text =
                    message.fullName
                itemView.findViewById<CustomTextView>(R.id.tvChatData).visibility =
                    View.GONE
                val button = itemView.findViewById<Button>(R.id.checkbox)

                // Membership is checked with contains, so it relies on NewMessageListModel's
                // equals.
                button.isSelected = selectedItemList.contains(messagesList[position]!!)

                // A tap flips the checkbox and adds or removes the user. It then reports whether
                // the selection is empty and redraws the strip of selected users.
                itemView.setOnClickListener {
                    button.isSelected = !button.isSelected

                    if (button.isSelected) {
                        selectedItemList.add(messagesList[position])
                    } else {
                        // The loop repeats until remove returns false, so every copy of this user
                        // leaves the selection, not just the first one.
                        while (selectedItemList.remove(messagesList[position])) {
                            selectedItemList.remove(messagesList[position])
                        }
                    }
                    mOnSelectedUsersChangedListener?.onUserListChanged(selectedItemList.isEmpty())
                    ongoingAdapter!!.notifyDataSetChanged()
                }


                // The placeholder drawable is shown while Glide loads userImage into the avatar.
                Glide.with(context).load(message.userImage).placeholder(R.drawable.placeholder)
                    .into(itemView.findViewById<View>(R.id.ivProfilePicture) as ImageView)
            }
        }

        /**
         * Rebuilds the fragment's filteredList in place from userListarrayList. An empty query
         * restores every user. Otherwise it keeps the names that start with the query, comparing
         * in lower case with the default locale. For example, "an" keeps "Anna" but not "Joan".
         */
        inner class CustomFilter(private val mAdapter: MessagesListAdapter) : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                filteredList.clear()
                val results = FilterResults()
                if (constraint.length == 0) {
                    filteredList.addAll(userListarrayList)
                } else {
                    val filterPattern = constraint
                        .toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (i in userListarrayList.indices) {
                        if (userListarrayList[i].fullName.lowercase(Locale.getDefault())
                                .startsWith(filterPattern)
                        ) {
                            filteredList.add(userListarrayList[i])
                        }
                    }
                }
                println("Count Number " + filteredList.size)
                // The results carry the same list object that the adapter already shows.
                results.values = filteredList
                results.count = filteredList.size

                return results
            }

            /**
             * Android runs publishResults on the main thread. Because the adapter already holds
             * filteredList, a refresh is enough.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                (results.values as List<NewMessageListModel?>).let { println("Count Number 2 " + it.size) }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called after each row tap with whether selectedItemList is now empty.
     */
    interface OnSelectedUsersChangedListener {
        fun onUserListChanged(listIsEmpty: Boolean)
    }

    /***
     * Inner Class OngoingAdapter...
     */
    inner class OngoingAdapter(
        private val context: Context,
        private val list: List<NewMessageListModel?>
    ) :
        RecyclerView.Adapter<OngoingAdapter.ViewHolder>() {
        // -----------------------------------
        // Create ViewHolder ...
        // -----------------------------------
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * The text view in item_list that shows one selected name.
             */
            internal var tvName: TextView = itemView.findViewById(R.id.tv_item)

        }

        /**
         * Inflates item_list with no parent view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cellInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = cellInflater.inflate(R.layout.item_list, null)
            return ViewHolder(view)
        }

        // -----------------------------------
        // ViewHolder Binding...
        // -----------------------------------
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each name is followed by ", ", so the selected names read as a comma-separated run
            // across the strip.
            val model = list[position]
            holder.tvName.text =
                model?.fullName + ", "
        }

        /**
         * list is selectedItemList itself, so the count follows the selection; the strip is
         * redrawn when a row tap calls notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            return list.size
        }


    }
}
