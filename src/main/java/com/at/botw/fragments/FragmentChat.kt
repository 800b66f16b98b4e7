/*
 * Shows a chat with one user, or a group send to several selected users, and lets the user send
 * text or a shared video. Every server call is a form POST run by AllAysncTask, with this fragment
 * as the callback that gets the response. onCreate turns argument keys into mode flags.
 * onCreateView builds the views and requests the first page, and its result fills mReceiveMsgList,
 * installs the load-more listener and sets up a polling timer. Each timer finish requests newer
 * messages, which are inserted at the front of the same list. ChatListAdapter always reads the
 * fragment's mReceiveMsgList field, so any reassignment of that field changes what the list shows.
 * The send methods cancel the timer, and resultSeneMessage restarts it only when a send fails.
 */
package com.at.botw.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.at.botw.BOTWVideoPLayer
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.interfaces.ChatResponse
import com.at.botw.interfaces.MessageRequestAllowResponse
import com.at.botw.interfaces.MessageRequestDeclineResponse
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.interfaces.ReceiveChatResponse
import com.at.botw.models.MessageRequestDeclineAllModel
import com.at.botw.models.NewMessageListModel
import com.at.botw.models.ReceiveMessage
import com.at.botw.models.ReceiveMsgData
import com.at.botw.models.ReceiveMsgList
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.DateUtils
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.widgets.CircularImageView
import com.at.botw.widgets.CustomButton
import com.bumptech.glide.Glide
import com.google.gson.Gson
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair
import java.text.SimpleDateFormat
import java.util.Calendar
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

/**
 * Implements all four response interfaces so it can hand itself to AllAysncTask as the listener
 * for chat sends, message loads and allow and decline requests. onCreate stores this in the four
 * m*Response fields.
 */
class FragmentChat : Fragment(), ChatResponse, ReceiveChatResponse, MessageRequestAllowResponse,
    MessageRequestDeclineResponse {
    private val TAG = "FragmentChat"
    private var parentView: View? = null

    /**
     * The list the adapter renders. The code treats index 0 as the newest message: polling asks
     * from messages[0].id and inserts at 0, while paging asks from the last id and appends. A null
     * element at the end stands for the load-more spinner row. When this object or its data is
     * null, the next non-empty page replaces it instead of being merged into it.
     */
    private var mReceiveMsgList: ReceiveMsgList? = null
    /**
     * Holds the most recently parsed response only until it is merged into, or replaces,
     * mReceiveMsgList.
     */
    private var mTempReceiveMsgList: ReceiveMsgList? = null
    /**
     * These four fields all point at this fragment once onCreate runs, and each is passed as the
     * callback of one request type.
     */
    private var mChatResponse: ChatResponse? = null
    private var mReceiveChatResponse: ReceiveChatResponse? = null
    private var mAllowResponse: MessageRequestAllowResponse? = null
    private var mDeclineResponse: MessageRequestDeclineResponse? = null

    /**
     * Only one of the message-request bar (messageRequestRL) and this input container is visible
     * at a time. onCreateView picks by isMessageRequest, and a successful allow swaps them.
     */
    private var rlUserSearchContainer: RelativeLayout? = null
    private var messagesListRL: RelativeLayout? = null
    private var messageRequestRL: RelativeLayout? = null

    private var botwApp: BOTWApp? = null
    private var etMessageEdit: EditText? = null
    private var ivSendButton: ImageView? = null
    private var cameraImg: ImageView? = null
    private var btnAllow: CustomButton? = null
    private var btnDecline: CustomButton? = null

    private var currentUser: User? = null
    private var mChatListAdapter: ChatListAdapter? = null
    private var rvChatList: RecyclerView? = null
    /**
     * Used only in group mode. After each successful group send, a locally built message is added
     * to groupMessageList, this object wraps it and becomes mReceiveMsgList.
     */
    private val groupMsgList = ReceiveMsgList()
    internal var groupMessageList: MutableList<ReceiveMessage> = ArrayList()
    /**
     * The other participant's id from USER_ID. It is sent as to_user_id in every request and
     * opened when the toolbar title or avatar is tapped.
     */
    private var userId: String? = ""
    private var receiverUserName: String? = ""
    private var receiverUserImage: String? = ""
    /**
     * These flags are set in onCreate only from whether each argument key is present; the stored
     * values of those keys are not checked.
     */
    private var isMessageRequest: Boolean = false
    /**
     * True from onCreateView or onResume until onPause. It gates the close-button pop and the pop
     * after a successful decline, so navigation only happens while the screen is in front.
     */
    internal var isGoBack: Boolean = false
    private var isFromUserList: Boolean = false
    private var isFromReportScreen: Boolean = false
    private var isFromVideoShare: Boolean = false
    /**
     * "0" means there is no video to share. It is set from VIDEO_ID after the first history load,
     * sent as video_id with every send, and reset to "0" when any send result arrives.
     */
    private var VideoId: String? = "0"
    private var isGroupMessageRequest: Boolean = false
    /**
     * The recipients in group mode, read from the serialized groupMessageList argument.
     */
    private var selectedItemList: List<NewMessageListModel> = ArrayList()
    /**
     * Polling timer. One run lasts startTime_attendee_list_update (30000 ms) with ticks every 1000
     * ms that do nothing. onFinish starts a fresh timer and fetches newer messages, so polling
     * repeats roughly every 30 seconds while a timer is running.
     */
    private var attendeeListTimer: UpdateAttendeeListTimer? = null
    private val startTime_attendee_list_update: Long = 30000
    private val interval_attendee_list_update: Long = 1000



    /**
     * setUpToolBar calls requireView, so it can run only from here on, after the view exists, and
     * not from onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the application class is BOTWApp. currentUser comes from its prefs and is later
        // dereferenced with !! in every request, so a logged-in user is a precondition.
        botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp?.prefs?.user
        mChatResponse = this
        mReceiveChatResponse = this
        mAllowResponse = this
        mDeclineResponse = this
        // requireArguments throws when no arguments were set, so bundle is non-null here.
        // newInstance supplies an empty bundle, which leaves every flag false and userId empty.
        val bundle = requireArguments()
        //for getting the arguments from fragment
        if (bundle != null) {
            userId = bundle.getString("USER_ID", "")
            receiverUserName =
                org.apache.commons.text.StringEscapeUtils.unescapeJava(bundle.getString("USER_NAME", ""))
            receiverUserImage = bundle.getString("USER_IMAGE", "")

            // Only the key is checked here. The video id itself is read later in
            // resultReceiveMessage, after the first page has loaded.
            if (bundle.containsKey("VIDEO_ID")) {
                isFromVideoShare = true
            }

            if (bundle.containsKey("FROM_USER_LIST")) {
                isFromUserList = true
            }
            if (bundle.containsKey("FROM_MESSAGE_REQUEST_SCREEN")) {
                isMessageRequest = true
            }
            if (bundle.containsKey("FROM_REPORT_SCREEN")) {
                isFromReportScreen = true
            }
            if (bundle.containsKey("FROM_GROUP_MESSAGE_SCREEN")) {
                isGroupMessageRequest = true
                // The value stored under groupMessageList must deserialize to a
                // List<NewMessageListModel>. The cast is unchecked, so a mismatched element type
                // would only surface when an element is used.
                selectedItemList =
                    bundle.getSerializable("groupMessageList") as List<NewMessageListModel>
            }
        }
    }

    /**
     * Cancelling here keeps onFinish from firing after the fragment is gone. The static back
     * listener is called and then cleared, so the listener set by newInstance runs at most once.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (attendeeListTimer != null) {
            attendeeListTimer!!.cancel()
        }
        if (mOnBackListener != null)
            mOnBackListener!!.onClickBack()
        mOnBackListener = null
    }

    /**
     * The view is torn down here, and the timer's fetch leads to handlers that touch rvChatList
     * and the adapter, so polling is stopped as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (attendeeListTimer != null) {
            attendeeListTimer!!.cancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception during setup is printed and the method falls through to return null, so
        // the fragment then has no view.
        try {

            isGoBack = true
            botwApp!!.firebaseAnalytics!!.logEvent("chat_screen", null)
            parentView = inflater.inflate(R.layout.chat_layout, container, false)
            etMessageEdit = parentView!!.findViewById(R.id.etMessage)
            ivSendButton = parentView!!.findViewById(R.id.ivSend)
            cameraImg = parentView!!.findViewById(R.id.ivCamera)
            messageRequestRL = parentView!!.findViewById(R.id.messageRequestRL)
            rlUserSearchContainer = parentView!!.findViewById(R.id.rlUserSearchContainer)

            //-----------Button----------------//
            btnAllow = parentView!!.findViewById(R.id.btnAllow)
            btnDecline = parentView!!.findViewById(R.id.btnDecline)
            rvChatList = parentView!!.findViewById<RecyclerView>(R.id.rvChatList)
            // The item count changes often, but the RecyclerView's own size does not depend on its
            // content here.
            rvChatList!!.setHasFixedSize(true)

            val mLayoutManager = LinearLayoutManager(activity as Context)
            // With reverseLayout, index 0 is drawn at the bottom, so the newest message sits next
            // to the input field and scrolling upward moves toward older messages.
            mLayoutManager.reverseLayout = true
            rvChatList!!.layoutManager = mLayoutManager

            ivSendButton!!.setOnClickListener(mCommonClickListener)
            cameraImg!!.setOnClickListener(mCommonClickListener)

            btnAllow!!.setOnClickListener(mCommonClickListener)
            btnDecline!!.setOnClickListener(mCommonClickListener)

            botwApp!!.fbLogPageView(context)
            // A fresh, empty list is shared with the adapter. The adapter is attached to
            // rvChatList only later, in a result handler, once a list with data is in place;
            // getItemCount and getItemViewType dereference mReceiveMsgList.data with !!.
            mReceiveMsgList = ReceiveMsgList()
            mChatListAdapter =
                ChatListAdapter(requireActivity().applicationContext, mReceiveMsgList!!, rvChatList!!, this)
            // Removes the container padding when the chat is opened from the report screen.
            if (isFromReportScreen) {
                parentView!!.findViewById<View>(R.id.container).setPadding(0, 0, 0, 0)
            }
            if (isMessageRequest) {
                messageRequestRL!!.visibility = View.VISIBLE
                rlUserSearchContainer!!.visibility = View.GONE
            } else {
                messageRequestRL!!.visibility = View.GONE
                rlUserSearchContainer!!.visibility = View.VISIBLE
            }
            // In group mode the title becomes every selected name, each followed by ", ". For
            // example, names Ann and Bo give "Ann, Bo, ". The avatar shows the image of the last
            // user in the selection.
            if (isGroupMessageRequest) {
                val stringBuilder = StringBuilder()
                var userImageUrl = ""
                for (i in selectedItemList.indices) {
                    stringBuilder.append(
                        org.apache.commons.text.StringEscapeUtils.unescapeJava(selectedItemList[i].fullName) + ", "
                    )
                    userImageUrl = selectedItemList[i].userImage
                }
                // The fragment's view is not attached yet here, so look up the toolbar in the inflated layout
                parentView!!.findViewById<TextView>(R.id.tvMessages).text = stringBuilder
                Glide.with(requireContext()).load(userImageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(parentView!!.findViewById<ImageView>(R.id.ivUserAvatar))

            }
            // Requests the first page. Its result handler fills the list, attaches the adapter and
            // sets up polling.
            doReceiveMessage()

            return parentView
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return null
    }


    /**
     * Runs from onViewCreated, onResume and onHiddenChanged, so the header is re-applied each time
     * the screen returns. In single-chat mode it resets the title and avatar that
     * ChatListViewHolder.bind may have overwritten. In group mode it leaves the text set in
     * onCreateView alone and only wires the click listeners.
     */
    private fun setUpToolBar() {
        requireView().findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)
        requireView().findViewById<TextView>(R.id.tvMessages).apply {
            if (!isGroupMessageRequest) {
                // An empty or missing receiver name falls back to the generic messages string.
                text = if (receiverUserName.isNullOrEmpty()) getString(R.string.messages) else receiverUserName
            }
            this.setOnClickListener {
                openReceiverUserProfile(userId)
            }
        }
        if (!isGroupMessageRequest) {
            Glide.with(requireContext()).load(receiverUserImage)
                .placeholder(R.drawable.placeholder)
                .into(requireView().findViewById<ImageView>(R.id.ivUserAvatar))
        }
        requireView().findViewById<CircularImageView>(R.id.ivUserAvatar).apply {
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                openReceiverUserProfile(userId)
            }
        }
        requireView().findViewById<TextView>(R.id.tvNext).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivNewMsg).visibility = View.GONE
    }

    /**
     * Callback stored statically by newInstance and invoked once from onDestroy.
     */
    interface OnBackListener {
        fun onClickBack()
    }

    /**
     * Opens a profile through the nav graph destination, passing b with USER_ID as its arguments.
     * A null id is passed through unchanged.
     */
    fun openReceiverUserProfile(userId: String?) {
        val fragment = FragmentOtherUserProfile()
        val b = Bundle()
        b.apply {
            putString("USER_ID", userId)
        }
        fragment.arguments = b
        findNavController().navigate(R.id.fragmentProfileOtherUser, b)
    }

    /**
     * Sends one message to every selected user in a single request with action sendall. Each id is
     * followed by a comma before joining, so ids 5 and 9 give to_user_id "5,9,". The polling timer
     * is cancelled while the send is in flight, and the response goes to resultSeneMessage.
     */
    private fun doSendMessageAll(message: String) {
        try {
            val idsArray = arrayOfNulls<String>(selectedItemList.size)
            for (i in selectedItemList.indices) {
                idsArray[i] = selectedItemList[i].userId + ","
            }
            val participantIDS = idsArray.joinToString("")
            UtilsBotw.showProgressDialog(activity as Activity?)
            if (attendeeListTimer != null) {
                attendeeListTimer!!.cancel()
            }
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "sendall"))
            listNameValuePair.add(BasicNameValuePair("message", message))
            listNameValuePair.add(BasicNameValuePair("type", "text"))
            listNameValuePair.add(BasicNameValuePair("to_user_id", participantIDS))
            // currentUser must be non-null here. Otherwise !! throws, the outer catch prints it,
            // and no request is made, but the progress dialog shown above stays up.
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            listNameValuePair.add(BasicNameValuePair("video_id", VideoId))
            val mAsyncRunner = AllAysncTask(
                context, 52, mChatResponse,
                "https://chat-api.example/sr_messages.php", listNameValuePair, "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Sends to userId as type text, or as type video when isTextMessage is false. The video case
     * sends an empty message and relies on VideoId for content. Polling is paused first so a poll
     * does not run while the send is pending. The response arrives in resultSeneMessage.
     */
    private fun doSendMessage(isTextMessage: Boolean, userMessage: String) {
        try {
            UtilsBotw.showProgressDialog(activity as Activity?)
            if (attendeeListTimer != null) {
                attendeeListTimer!!.cancel()
            }
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "send "))
            listNameValuePair.add(BasicNameValuePair("message", userMessage))
            if (isTextMessage) {
                listNameValuePair.add(BasicNameValuePair("type", "text"))
            } else {
                listNameValuePair.add(BasicNameValuePair("type", "video"))
            }
            listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            listNameValuePair.add(BasicNameValuePair("video_id", VideoId))
            val mAsyncRunner = AllAysncTask(
                context, 52, mChatResponse,
                "https://chat-api.example/sr_messages.php", listNameValuePair, "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * result must be non-null, because result!! is evaluated before the try block.
     */
    override fun resultSeneMessage(result: String?) {
        Log.d(TAG, result!!)
        try {
            UtilsBotw.stopProgressDialog()
            // Cleared on every send result, success or not, so the next tap on send is a text
            // message unless VideoId is set again.
            VideoId = "0"
            // An empty response is ignored apart from closing the dialog. Polling stays paused in
            // that case because the timer is not restarted.
            if (!result.equals("", true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")

                if (status == 1) {
                    // In group mode nothing is fetched back. A local message is built from the
                    // input field, which still holds the sent text until it is cleared after this
                    // branch. fromUserId is set to the current user so bind draws it as an own
                    // message, stamped with the current time formatted as yyyy-MM-dd HH:mm:ss.
                    if (isGroupMessageRequest) {
                        val currentDate = Calendar.getInstance().time
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val formattedDate = dateFormat.format(currentDate)
                        val smessagedata: ReceiveMessage = ReceiveMessage()

                        val userMessage = etMessageEdit!!.text.toString().trim { it <= ' ' }

                        smessagedata.message= userMessage
                        smessagedata.createdTimestamp= formattedDate
                        smessagedata.duration="200"
                        smessagedata.fromName=""
                        smessagedata.fromUserId = currentUser!!.user_id.toString()
                        smessagedata.fromUserImage= ""
                        smessagedata.id= userId
                        smessagedata.imagePath= ""
                        smessagedata.isread= ""
                        smessagedata.messageOrignal= userMessage
                        smessagedata.messageType= ""
                        smessagedata.partnerId= userId
                        smessagedata.readTimestamp= formattedDate
                        smessagedata.title= ""
                        smessagedata.toName= ""
                        smessagedata.totalLike= ""
                        // groupMessageList keeps growing across sends and becomes data.messages,
                        // so every group message sent in this screen stays listed.
                        groupMessageList.add(smessagedata)
                        val msgData = ReceiveMsgData()
                        msgData.count = "1"
                        msgData.messages = groupMessageList
                        groupMsgList.message = userMessage
                        groupMsgList.status = 1
                        groupMsgList.statuscode = 0
                        groupMsgList.data = msgData
                        // Reassigning the field is enough to change the display, because the
                        // adapter reads mReceiveMsgList rather than its constructor argument. The
                        // adapter is attached here because group mode may not have attached it
                        // before.
                        mReceiveMsgList = groupMsgList
                        rvChatList!!.adapter = mChatListAdapter
                        mChatListAdapter!!.notifyDataSetChanged()
                        // Sets loading to true on the adapter.
                        mChatListAdapter!!.setUnLoaded()
                    } else {
                        // For a single chat, the server copy of the new message is fetched with a
                        // poll-style request.
                        doReceiveNewMessage()
                    }
                    // The input is cleared only on success, so a failed send leaves the typed text
                    // for another try.
                    etMessageEdit!!.setText("")
                } else {
                    // On failure, the paused timer is started again; CountDownTimer.start restarts
                    // the full 30 second run. The server's message is then shown to the user.
                    if (attendeeListTimer != null) {
                        attendeeListTimer!!.start()
                    }
                    UtilsBotw.handleServerMessage(context, message)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // A parse error shows a generic retry toast, but only if the fragment is still
            // attached to a context.
            context?.let { Toast.makeText(it, it.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show() }
        }

    }


    /**
     * First-page request: from_id "0" with cursor "next", plus an image size key chosen for the
     * screen density. The progress dialog shown here is closed by resultReceiveMessage(result).
     */
    private fun doReceiveMessage() {
        try {
            UtilsBotw.showProgressDialog(activity as Activity?)
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "detail "))
            listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            listNameValuePair.add(BasicNameValuePair("from_id", "0"))
            listNameValuePair.add(BasicNameValuePair("cursor", "next"))
            val dpi = UtilsBotw.getImageKeyByDPI(requireContext())
            listNameValuePair.add(BasicNameValuePair("video_image_size", dpi))
            val mAsyncRunner = AllAysncTask(
                context, 54, mReceiveChatResponse,
                "https://chat-api.example/sr_messages.php", listNameValuePair, "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Handles both the first page and every older page from onLoadMore; both requests use the same
     * request code and listener. It merges or replaces the list, sets up polling, and reinstalls
     * the load-more listener on every non-empty response.
     */
    override fun resultReceiveMessage(result: String?) {

        Log.d(TAG, result!!)
        try {
            UtilsBotw.stopProgressDialog()
            if (!result.equals("", ignoreCase = true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                // The shared video is sent once, right after the first history response, and the
                // flag is cleared so later pages do not send it again.
                if (isFromVideoShare) {
                    isFromVideoShare = false
                    VideoId = this.requireArguments().getString("VIDEO_ID")
                    doSendMessage(false, "")
                }
                val mSearch = Gson()
                // The raw JSON is parsed twice: once with JSONObject for status and message, and
                // once with Gson for the message list.
                mTempReceiveMsgList = mSearch.fromJson(result, ReceiveMsgList::class.java)
                if (mTempReceiveMsgList != null && status == 1) {
                    if (mTempReceiveMsgList!!.data != null && mTempReceiveMsgList!!.data!!.messages != null &&
                        mTempReceiveMsgList!!.data!!.messages.isNotEmpty()
                    ) {
                        // A new timer is made for each non-empty page but started only while the
                        // fragment is resumed. Otherwise onResume starts it later.
                        attendeeListTimer = UpdateAttendeeListTimer(
                            startTime_attendee_list_update,
                            interval_attendee_list_update
                        )
                        if (isResumed) attendeeListTimer!!.start()
                        // When a list is already showing, this is an older page. The spinner
                        // placeholder (a trailing null) is removed first, then the page is
                        // appended at the end, which the reversed layout draws at the top. If no
                        // list with data exists yet, the page replaces it and the adapter is
                        // attached for the first time.
                        if (mReceiveMsgList != null && mReceiveMsgList!!.data != null
                        ) {
                            val commentList = mReceiveMsgList!!.data!!.messages
                            if (commentList[commentList.size - 1] == null) {
                                commentList.removeAt(commentList.size - 1)
                                mChatListAdapter!!.notifyItemRemoved(commentList.size)
                            }
                            commentList.addAll(mTempReceiveMsgList!!.data!!.messages)
                        } else {
                            mReceiveMsgList = mTempReceiveMsgList
                            rvChatList!!.adapter = mChatListAdapter
                        }

                        // setLoaded sets loading back to false after the list has been refreshed.
                        mChatListAdapter!!.notifyDataSetChanged()
                        mChatListAdapter!!.setLoaded()
                    } else {
                        // A status-1 response with no messages: when the message is not "success",
                        // it is shown through handleServerMessage. When it is "success", loading
                        // is set to true and any trailing spinner placeholder is removed.
                        if (!message.equals("success", true)) {
                            UtilsBotw.handleServerMessage(context, message)
                        } else {
                            mChatListAdapter!!.setUnLoaded()
                            // When data is null, for example before any page has loaded, there is
                            // no placeholder to remove and the step is skipped.
                            val commentList = mReceiveMsgList!!.data
                            if (commentList != null) {
                                val data = commentList.messages
                                if (data[data.size - 1] == null) {
                                    data.removeAt(data.size - 1)
                                    mChatListAdapter!!.notifyItemRemoved(data.size)
                                }
                            }
                        }
                    }
                } else {
                    if (!message.equals("success", true)) {
                        UtilsBotw.handleServerMessage(context, message)
                    } else {
                        mChatListAdapter!!.setUnLoaded()
                        val commentList = mReceiveMsgList!!.data
                        if (commentList != null) {
                            val data = commentList.messages
                            if (data[data.size - 1] == null) {
                                data.removeAt(data.size - 1)
                                mChatListAdapter!!.notifyItemRemoved(data.size)
                            }
                        }
                    }
                }
                // Replaced on every non-empty response. The request asks for messages before the
                // last element's id with cursor "prev", so the list must end with a real message,
                // not the null placeholder, when this fires.
                mChatListAdapter!!.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        val listNameValuePair = ArrayList<NameValuePair>()
                        listNameValuePair.add(BasicNameValuePair("action", "detail "))
                        listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
                        listNameValuePair.add(
                            BasicNameValuePair(
                                "from_user_id",
                                currentUser!!.user_id.toString()
                            )
                        )
                        val commentList: List<ReceiveMessage> = mReceiveMsgList!!.data!!.messages
                        val videoId = commentList[commentList.size - 1].id
                        listNameValuePair.add(BasicNameValuePair("from_id", videoId))
                        listNameValuePair.add(BasicNameValuePair("cursor", "prev"))
                        val dpi = UtilsBotw.getImageKeyByDPI(requireContext())
                        listNameValuePair.add(BasicNameValuePair("video_image_size", dpi))
                        try {
                            // Adds a null at the end so getItemViewType returns VIEW_PROG there
                            // and a spinner row shows at the top. The next page response removes
                            // it. A failure to add it is ignored and the request still goes out.
                            mReceiveMsgList!!.data!!.messages.add(null)
                            mChatListAdapter!!.notifyItemInserted(mReceiveMsgList!!.data!!.messages!!.size - 1)
                        } catch (e: java.lang.Exception) {
                        }

                        val mAsyncRunner = AllAysncTask(
                            context, 54, mReceiveChatResponse,
                            "https://chat-api.example/sr_messages.php", listNameValuePair, "POST"
                        )
                        mAsyncRunner.execute()
                    }
                })
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Polling request with no progress dialog, so refreshes happen without blocking the UI.
     * from_id is the id of messages[0], the newest shown message, or "0" when there is no list, no
     * first element or an empty id. For example, a newest id of "120" gives from_id "120" with
     * cursor "next".
     */
    private fun doReceiveNewMessage() {
        try {
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "detail "))
            listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            if (mReceiveMsgList != null && mReceiveMsgList!!.data != null && mReceiveMsgList!!
                    .data!!.messages != null && mReceiveMsgList!!.data!!.messages[0] != null &&
                mReceiveMsgList!!.data!!.messages[0]
                    .id != null && !mReceiveMsgList!!.data!!.messages[0].id.equals("", true)
            ) {
                listNameValuePair.add(BasicNameValuePair("from_id", mReceiveMsgList!!.data!!.messages[0].id))
            } else {
                listNameValuePair.add(BasicNameValuePair("from_id", "0"))
            }
            listNameValuePair.add(BasicNameValuePair("cursor", "next"))
            val dpi = UtilsBotw.getImageKeyByDPI(requireContext())
            listNameValuePair.add(BasicNameValuePair("video_image_size", dpi))

            val mAsyncRunner = AllAysncTask(
                context, 55, mReceiveChatResponse,
                "https://chat-api.example/sr_messages.php",
                listNameValuePair, "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * isAddFirst is not read. When resumed, this replaces the timer with a fresh 30 second one
     * before parsing, so each poll response schedules the next poll. The progress dialog is not
     * touched here.
     */
    override fun resultReceiveMessage(result: String?, isAddFirst: Boolean) {
        Log.d(TAG, result!!)
        try {
            if (isResumed) {
                if (attendeeListTimer != null) {
                    attendeeListTimer!!.cancel()
                    attendeeListTimer = null
                }
                attendeeListTimer = UpdateAttendeeListTimer(
                    startTime_attendee_list_update,
                    interval_attendee_list_update
                )
                attendeeListTimer!!.start()
            }
            if (!result.equals("", ignoreCase = true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                val mSearch = Gson()
                mTempReceiveMsgList = mSearch.fromJson(result, ReceiveMsgList::class.java)
                if (mTempReceiveMsgList != null && status == 1) {
                    if (mTempReceiveMsgList!!.data != null && mTempReceiveMsgList!!.data!!.messages != null &&
                        mTempReceiveMsgList!!.data!!.messages.isNotEmpty()
                    ) {
                        if (mReceiveMsgList != null && mReceiveMsgList!!.data != null
                        ) {
                            val commentList = mReceiveMsgList!!.data!!.messages
                            // New messages go before the existing ones in the order they arrive.
                            // For example, a response [a, b] added to a list [c, d] gives [a, b,
                            // c, d], with a drawn at the bottom.
                            commentList.addAll(0, mTempReceiveMsgList!!.data!!.messages)
                        } else {
                            mReceiveMsgList = mTempReceiveMsgList
                            rvChatList!!.adapter = mChatListAdapter
                        }
                        mChatListAdapter!!.notifyDataSetChanged()
                        mChatListAdapter!!.setLoaded()
                    } else {
                        if (!message.equals("success", true)) {
                            UtilsBotw.handleServerMessage(context, message)
                        } else {
                            // An empty "success" poll response sets loading to true; no
                            // placeholder is removed on this path.
                            mChatListAdapter!!.setUnLoaded()
                        }
                    }
                } else {
                    if (!message.equals("success", true)) {
                        UtilsBotw.handleServerMessage(context, message)
                    } else {
                        mChatListAdapter!!.setUnLoaded()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * An inner class so it can replace the fragment's attendeeListTimer and call
     * doReceiveNewMessage. onTick is empty; only the end of each run matters.
     */
    internal inner class UpdateAttendeeListTimer(startTime: Long, interval: Long) :
        CountDownTimer(startTime, interval) {

        override fun onFinish() {
            // Cancels and replaces whatever timer the field holds, then starts the new one before
            // the fetch, so polling continues even when the request fails or returns nothing.
            attendeeListTimer!!.cancel()
            attendeeListTimer = null
            attendeeListTimer = UpdateAttendeeListTimer(
                startTime_attendee_list_update,
                interval_attendee_list_update
            )
            attendeeListTimer!!.start()
            doReceiveNewMessage()
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    /**
     * Pauses polling and blocks the close and decline pops while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        isGoBack = false
        if (attendeeListTimer != null) {
            attendeeListTimer!!.cancel()
        }
    }

    /**
     * start on the same cancelled timer restarts it from the full 30 seconds, so polling resumes
     * without an immediate fetch. The header is rebuilt because rows may have changed it.
     */
    override fun onResume() {
        super.onResume()
        isGoBack = true
        println("onResume CHat")
        setUpToolBar()
        if (attendeeListTimer != null) {
            attendeeListTimer!!.start()
        }
    }

    /**
     * Re-applies the header when the fragment is shown or hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        println("onHiddenChanged CHat")
        setUpToolBar()
    }

    /**
     * Two row types: messages, and a spinner row for each null element. All item access goes
     * through the fragment's mReceiveMsgList, so that field's data must be non-null whenever the
     * adapter is attached. The init block registers the load-more scroll listener.
     */
    internal inner class ChatListAdapter(
        private val context: Context, private val mReceiveMsgListData: ReceiveMsgList,
        recyclerView: RecyclerView, private val parentFragment: Fragment
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        private val VIEW_ITEM = 1
        private val VIEW_PROG = 0
        /**
         * A scratch field overwritten on every bind; it holds no state between rows.
         */
        private var mReceiveMessageData: ReceiveMessage? = null
        /**
         * Set by setOnLoadMoreListener from resultReceiveMessage. Each call replaces the previous
         * listener.
         */
        internal var onLoadMoreListener: OnLoadMoreListener? = null
        /**
         * Set false by setLoaded and true by setUnLoaded, based on the result handlers' outcomes.
         */
        var loading: Boolean = false
        internal var lastVisibleItem: Int = 0
        var totalItemCount: Int = 0
        internal val visibleThreshold = 2

        /**
         * A null element, the placeholder added by onLoadMore, maps to VIEW_PROG; every other
         * element maps to VIEW_ITEM.
         */
        override fun getItemViewType(position: Int): Int {
            return if (mReceiveMsgList!!.data!!.messages[position] != null)
                VIEW_ITEM
            else
                VIEW_PROG
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val vh: RecyclerView.ViewHolder
            if (viewType == VIEW_ITEM) {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_rd_chat_comment, parent, false)

                vh = ChatListViewHolder(v)
            } else {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
                vh = ProgressViewHolder(v)
            }
            return vh
        }

        /**
         * Message rows are bound from the current list at that position. Spinner rows only need
         * the bar set to indeterminate.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is ChatListViewHolder) {
                mReceiveMessageData = mReceiveMsgList!!.data!!.messages[position]
                if (mReceiveMessageData != null) {
                    holder.bind(mReceiveMessageData!!)
                }
            } else {
                (holder as ProgressViewHolder).progressBar.isIndeterminate = true
            }
        }

        inner class ChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            /**
             * Decides the side by comparing fromUserId with the current user's id, ignoring case.
             * Besides filling the row, binding also rewrites the screen toolbar title and avatar,
             * so the header reflects whichever row was bound last until setUpToolBar runs again.
             */
            fun bind(mReceiveMessage: ReceiveMessage) {

                if (mReceiveMessage.fromUserId.equals(currentUser!!.user_id.toString(), true)) {

                    itemView.findViewById<View>(R.id.comment_others).visibility = View.GONE
                    itemView.findViewById<View>(R.id.comment_mine).visibility = View.VISIBLE


                    // Any type other than "Video" (ignoring case) is shown as text.
                    if (!mReceiveMessage.messageType.equals("Video", true)) {
                        itemView.findViewById<RelativeLayout>(R.id.rlMy_Video).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvMyComment).visibility = View.VISIBLE
                        // The text is unescaped with the same commons-lang3 StringEscapeUtils
                        // whose escapeJava is applied on send, and then rendered as HTML, so
                        // markup in messageOrignal is interpreted.
                        itemView.findViewById<TextView>(R.id.tvMyComment).text = Html
                            .fromHtml(
                                StringEscapeUtils.unescapeJava(mReceiveMessage.messageOrignal)
                            )
                        itemView.findViewById<TextView>(R.id.tvMyMessageTime).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvMyMessageTime).text =
                            DateUtils.dateWithWords(mReceiveMessage.createdTimestamp)

                        // Own text rows point the header at the recipient: toName, toUserImage,
                        // and a click that opens toUserId's profile.
                        requireView().findViewById<TextView>(R.id.tvMessages).apply {
                            text = org.apache.commons.text.StringEscapeUtils.unescapeJava(mReceiveMessage.toName)
                            Glide.with(this@ChatListAdapter.context).load(mReceiveMessage.toUserImage)
                                .placeholder(R.drawable.placeholder)
                                .into(requireView().findViewById<ImageView>(R.id.ivUserAvatar))
                            this.setOnClickListener {
                                openReceiverUserProfile(mReceiveMessage.toUserId)
                            }
                        }

                    } else {
                        // Own video rows remove the title's click listener, so tapping the header
                        // does nothing until setUpToolBar wires it again.
                        requireView().findViewById<TextView>(R.id.tvMessages).apply {
                            this.setOnClickListener(null)
                        }
                        itemView.findViewById<RelativeLayout>(R.id.rlMy_Video).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvMyComment).visibility = View.GONE
                        // The text is still set even though it is hidden in this layout state, so
                        // the view holds current content if it is made visible.
                        itemView.findViewById<TextView>(R.id.tvMyComment).text = Html
                            .fromHtml(
                                StringEscapeUtils.unescapeJava(mReceiveMessage.messageOrignal)
                            )
                        itemView.findViewById<TextView>(R.id.tvMyMessageTime).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvMyMessageTime).text =
                            DateUtils.dateWithWords(mReceiveMessage.createdTimestamp)


                        // imagePath is loaded as the video thumbnail, with the placeholder
                        // drawable shown until it loads.
                        Glide.with(context).load(mReceiveMessage.imagePath)
                            .placeholder(R.drawable.placeholder)
                            .into(itemView.findViewById<ImageView>(R.id.ivMyVideo_Thumb))
                    }
                } else {

                    // Rows from the other user set both the row picture and the toolbar avatar
                    // from fromUserImage, and set the title to fromName as given, without
                    // unescaping.
                    Glide.with(context).load(mReceiveMessage.fromUserImage)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<ImageView>(R.id.ivOtherPicture))
                    //---------Find Other user Name------//

                    requireView().findViewById<TextView>(R.id.tvMessages).apply {
                        text = mReceiveMessage.fromName
                    }
                    Glide.with(context).load(mReceiveMessage.fromUserImage)
                        .placeholder(R.drawable.placeholder)
                        .into(requireView().findViewById<ImageView>(R.id.ivUserAvatar))
                    // Tapping the other user's picture opens their profile through the parent
                    // fragment's nav controller, using the same destination as
                    // openReceiverUserProfile.
                    itemView.findViewById<CircularImageView>(R.id.ivOtherPicture).apply {
                        this.setOnClickListener {
                            val fragment = FragmentOtherUserProfile()
                            val b = Bundle()
                            b.apply {
                                putString("USER_ID", mReceiveMessage.fromUserId)
                            }
                            fragment.arguments = b
                            parentFragment.findNavController()
                                .navigate(R.id.fragmentProfileOtherUser, b)
                        }
                    }



                    itemView.findViewById<View>(R.id.comment_others).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.comment_mine).visibility = View.GONE

                    // Unlike own video rows, the other user's video rows keep the text visible
                    // alongside the thumbnail.
                    if (!mReceiveMessage.messageType.equals("Video", ignoreCase = true)) {
                        itemView.findViewById<RelativeLayout>(R.id.rlOther_Video).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tvOtherComment).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvOtherComment).text = Html
                            .fromHtml(
                                StringEscapeUtils.unescapeJava(mReceiveMessage.messageOrignal)
                            )
                        itemView.findViewById<TextView>(R.id.tvOtherMessageTime).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvOtherMessageTime).text =
                            DateUtils.dateWithWords(mReceiveMessage.createdTimestamp)
                    } else {
                        itemView.findViewById<RelativeLayout>(R.id.rlOther_Video).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvOtherComment).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvOtherComment).text = Html
                            .fromHtml(
                                StringEscapeUtils.unescapeJava(mReceiveMessage.messageOrignal)
                            )
                        itemView.findViewById<TextView>(R.id.tvOtherMessageTime).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvOtherMessageTime).text =
                            DateUtils.dateWithWords(mReceiveMessage.createdTimestamp)
                        Glide.with(context).load(mReceiveMessage.imagePath)
                            .placeholder(R.drawable.placeholder)
                            .into(itemView.findViewById<ImageView>(R.id.ivOtherVideo_Thumb))
                    }
                }

                // Both video containers get a listener on every bind, whatever the message type.
                // Only the visible one can be tapped, and each opens the message's videoId.
                itemView.findViewById<RelativeLayout>(R.id.rlMy_Video).setOnClickListener {
                    openVideo(mReceiveMessage.videoId)
                }
                itemView.findViewById<RelativeLayout>(R.id.rlOther_Video).setOnClickListener {
                    openVideo(mReceiveMessage.videoId)
                }

            } //---------Bind------//

        }

        //---------ChatListViewHolder------//

        override fun getItemCount(): Int {
            // Includes any null placeholder, so the spinner row counts as an item.
            return mReceiveMsgList!!.data!!.messages.size
        }

        fun setLoaded() {
            loading = false
        }

        fun setUnLoaded() {
            loading = true
        }

        /**
         * Only one listener is kept; a later call replaces it.
         */
        fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener
        }

        inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * Looked up once when the holder is created; onBindViewHolder only toggles its
             * indeterminate mode.
             */
            var progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
        }

        //---------PlayVideo------//
        private fun playVideo(vimeVideoURL: String) {
            try {
                // The adapter's context is the application context passed from onCreateView, and
                // starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                val intent = Intent(context, BOTWVideoPLayer::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("VIDEO_PATH", vimeVideoURL)
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        /**
         * Navigates to the video details destination with WEEK_NUMBER -1 and the video id stored
         * as a Serializable. Navigation errors are printed instead of thrown.
         */
        private fun openVideo(videoId: String) {
            try {
                val bundle = Bundle()
                bundle.putInt("WEEK_NUMBER", -1)
                bundle.putSerializable("VIDEO_ID", videoId)
                findNavController().navigate(R.id.fragmentVideoDetails, bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        init {
            // The scroll listener is added only when the manager is a LinearLayoutManager.
            // onCreateView sets one before building the adapter, so this condition holds there.
            val linearLayoutManager = recyclerView.layoutManager
            if (linearLayoutManager is LinearLayoutManager) {
                // The list is reversed, so older messages are requested when nearing the top
                recyclerView.addOnScrollListener(ChatListAdapterScrollListener(this, linearLayoutManager))
            }
        }
    }

    /**
     * One listener for back, close, send, allow and decline, dispatched by view id. 700 is the
     * value passed to the MultiClickBouncerListener base class.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.tvBack) {
                // When opened from a user list, back pops to it. Otherwise it navigates to the
                // messages destination and sets isGoBack.
                if (isFromUserList) {
                    findNavController().popBackStack()
                } else {
                    val fragment = FragmentMessages()
                    findNavController().navigate(R.id.fragmentMessages)
                    isGoBack = true
                }
            }
            if (v.id == R.id.icClose) {
                // Close pops only while isGoBack is true, that is, while the fragment is resumed.
                if (isGoBack) {
                    findNavController().popBackStack()
                }
            }
            if (v.id == R.id.ivSend) {
                // Leading and trailing characters up to the space character are trimmed, so "  hi
                // " becomes "hi", and an input of only whitespace sends nothing.
                val userMessage = etMessageEdit!!.text.toString().trim { it <= ' ' }
                if (!userMessage.equals("", true)) {

                    // escapeJava turns quotes, backslashes and non-ASCII characters into Java
                    // escapes before sending. Rows reverse this with unescapeJava when displayed.
                    val messageInfo = StringEscapeUtils.escapeJava(userMessage)
                    if (isGroupMessageRequest) {
                        doSendMessageAll(messageInfo)
                    } else {
                        // A VideoId of "0" or empty sends the typed text. Any other value sends
                        // the video with an empty message, and the typed text is not sent.
                        if (VideoId!!.equals("0", true) || VideoId!!.equals("", true)) {
                            doSendMessage(true, messageInfo)
                        } else {
                            doSendMessage(false, "")
                        }
                    }

                }
            }
            // Allow runs at once, while decline first asks for confirmation.
            if (v.id == R.id.btnAllow) {
                allowRespone()
            }
            if (v.id == R.id.btnDecline) {
                val message = getString(R.string.t_are_u_sure_decline)
                showAlertDialog(message)
            }
        }
    }

    //-----------CallApiForDecline------//
    private fun showAlertDialog(msg: String) {
        // The positive button runs declineResponse before dismissing; the negative button and
        // tapping outside the dialog only close it.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("BOTW")
        builder.setMessage(msg)
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.decline)) { dialog, which ->
            declineResponse()
            dialog.dismiss()
        }
        builder.setNegativeButton(requireContext().getString(R.string.common_No)) { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()

        alertDialog.show()

    }

    //-----------CallApiForAllow---------------
    private fun allowRespone() {
        // Accepts the message request with action "follow" from the current user to userId, sent
        // to the follow endpoint. The response goes to resultAllowResponse.
        try {
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "follow"))
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
            UtilsBotw.showProgressDialog(activity as Activity?)
            val mAsyncRunner = AllAysncTask(
                context, 58, mAllowResponse,
                "https://chat-api.example/sr_follow.php", listNameValuePair, "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    //-----------CallApiForDeclineResponse------------------
    private fun declineResponse() {
        // Rejects the message request with action "reject" on the messages endpoint. The response
        // goes to resultDeclineResponse.
        try {
            val listNameValuePair = ArrayList<NameValuePair>()
            listNameValuePair.add(BasicNameValuePair("action", "reject"))
            val senaderUserId = currentUser!!.user_id.toString()
            listNameValuePair.add(BasicNameValuePair("from_user_id", senaderUserId))
            listNameValuePair.add(BasicNameValuePair("to_user_id", userId))
            UtilsBotw.showProgressDialog(activity as Activity?)
            val mAsyncRunner = AllAysncTask(
                context,
                59,
                mDeclineResponse,
                "https://chat-api.example/sr_messages.php",
                listNameValuePair,
                "POST"
            )
            mAsyncRunner.execute()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    //-----------ReceiveAllowResponse---------------------------
    override fun resultAllowResponse(result: String?) {
        // Requires the host activity to be a BaseActivity in order to hide its progress. On status
        // 1 the allow/decline bar is swapped for the normal input container so the user can reply.
        try {
            (activity as BaseActivity?)!!.hideProgress()
            if (result != null && !result.equals("", true)) {

                val messageRequestDeclineAllModel = Gson()
                    .fromJson(result, MessageRequestDeclineAllModel::class.java)
                if (messageRequestDeclineAllModel.status == 1) {
                    messageRequestRL!!.visibility = View.GONE
                    rlUserSearchContainer!!.visibility = View.VISIBLE
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //-----------ReceiveDeclineResponse-------------------------
    override fun resultDeclineResponse(result: String?) {
        // On status 1 the screen is popped, but only while isGoBack is true; otherwise the user
        // stays on the chat.
        try {
            (activity as BaseActivity?)!!.hideProgress()
            if (result != null && !result.equals("", true)) {

                val messageRequestDeclineAllModel = Gson()
                    .fromJson(result, MessageRequestDeclineAllModel::class.java)
                if (messageRequestDeclineAllModel.status == 1 && isGoBack) {
                    findNavController().popBackStack()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {

        /**
         * Static, so it is shared by every FragmentChat. The most recent newInstance call wins,
         * and the first instance destroyed afterwards calls it and clears it.
         */
        private var mOnBackListener: OnBackListener? = null


        /**
         * Stores the listener statically and attaches an empty argument bundle, so
         * requireArguments in onCreate succeeds but no mode key is present.
         */
        fun newInstance(listner: OnBackListener): FragmentChat {
            mOnBackListener = listner
            val args = Bundle()
            val fragment = FragmentChat()
            // by setting arguments to the fragment, you bind the newly created bundle to that
            // fragment.
            fragment.arguments = args
            return fragment
        }
    }

}
