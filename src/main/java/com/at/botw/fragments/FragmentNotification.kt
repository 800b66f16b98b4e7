/*
 * Shows the signed-in user's notifications as a paged list and splits each page into items from
 * today and earlier items, with header rows between them. When the view is created, the fragment
 * resets its state and requests page 1, with 20 items per page, through GetNotificationsUseCase.
 * Each successful response overwrites page and totalPages and appends to the notifications list
 * that the adapter shares. It then sets the adapter's load-more listener again, so the next page
 * is requested only while page < totalPages. doFollow sends a follow request and, on code 200,
 * marks the matching entries as followed and redraws the list.
 */
package com.at.botw.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.NotificationAdpter
import com.at.botw.interfaces.NotificationResponse
import com.at.botw.interfaces.OnToolbarClickListener
import com.at.botw.job.FlowableUseCase
import com.at.botw.models.NotificationEntity
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.FollowUnfollowReq
import com.at.botw.remote.entities.NotificationsReq
import com.at.botw.remote.entities.NotificationsResp
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.User
import com.at.botw.usecases.FollowUnfollowUserUseCase
import com.at.botw.usecases.GetNotificationsUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.executeAndThen
import java.text.SimpleDateFormat
import java.util.Date

class FragmentNotification : Fragment() {

    /**
     * Set in onCreate to the hosting activity; the click listener casts it to HomeActivity.
     */
    private var mContext: Context? = null
    private var rvNotification: RecyclerView? = null
    private var tvEmptyView: TextView? = null
    private var btnDeleteAllNotification: Button? = null

    private var currentUser: User? = null
    private var isFirstTimeLoadData: Boolean = true

    private var notificationAdpter: NotificationAdpter? = null
    private var getNotificationsUseCase = GetNotificationsUseCase()

    /**
     * Current page, starting at 1, replaced by the page number the server returns in each
     * response.
     */
    private var page: Long = 1
    /**
     * Stays 0 until a response carries paging data; the load-more guard needs it above 0.
     */
    private var totalPages: Long = 0
    /**
     * The same instance is handed to the adapter, so every change must be followed by
     * notifyDataSetChanged; it also holds header entries built from marker strings.
     */
    private val notifications: ArrayList<NotificationEntity?> = arrayListOf()

    private var botwApp: BOTWApp? = null
    /**
     * Set once the "header_other" row has been inserted, so later pages add no second header;
     * reset only by loadFirstPageNotifications.
     */
    var earliestIsAdded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    private var fragment: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_notification, container, false)

        // The cast needs the application class to be BOTWApp, and prefs and firebaseAnalytics must
        // be non-null, or this throws.
        botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp!!.prefs!!.user
        botwApp!!.firebaseAnalytics!!.logEvent("notification_screen", null)

        rvNotification = view.findViewById<View>(R.id.rvNotification) as RecyclerView
        tvEmptyView = view.findViewById<View>(R.id.tv_EmptyView) as TextView
        btnDeleteAllNotification = view.findViewById<View>(R.id.btnDeleteAllNotification) as Button
        // mCommonClickListener is a property initializer, so it already exists when onCreateView
        // runs.
        btnDeleteAllNotification!!.setOnClickListener(mCommonClickListener)


        // The padding is in raw pixels, not dp.
        rvNotification!!.setPadding(0, 0, 0, 240)
        rvNotification!!.setHasFixedSize(true)
        rvNotification!!.layoutManager = LinearLayoutManager(mContext)

        // The adapter gets the shared list and this fragment; of the four callbacks, only accept
        // triggers a refresh.
        notificationAdpter =
            NotificationAdpter(requireContext(), notifications, rvNotification!!, object : NotificationResponse {
                override fun resultNotification(srtError: String?) {}
                override fun resultNotificationRequestAccept(srtError: String?, noti_id: String?) {
                    notificationAdpter?.notifyDataSetChanged()
                }

                override fun resultNotificationRequestDeny(srtError: String?, noti_id: String?) {
                }

                override fun resultNotificationDelete(srtError: String?, noti_id: String?) {
                }
            }, this)

        rvNotification?.adapter = notificationAdpter

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here and not in onCreateView, because setUpToolBar reads `view`, which is null
        // until onCreateView has returned.
        setUpToolBar()

        loadFirstPageNotifications()

    }

    /**
     * Clears the paging state, list contents and header flag before fetching page 1, so a reload
     * never mixes with old pages. The cast throws if the host is not HomeActivity.
     */
    fun loadFirstPageNotifications() {
        page = 1L
        totalPages = 0L
        notifications.clear()
        notificationAdpter?.notifyDataSetChanged()
        earliestIsAdded = false
        loadNotification(page)
        (activity as HomeActivity).marAsReadNotifications()
    }

    private fun setUpToolBar() {
        // The chat icon is wired to OnToolbarClickListener, not to this fragment's click listener.
        view?.findViewById<ImageView>(R.id.ivChat)!!.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.ivChat)!!.setOnClickListener(OnToolbarClickListener(this))
    }

    /**
     * Shows the list, hides the empty view, then requests pageParam with a page size of 20 for the
     * current user. Failures from the use case are ignored.
     */
    private fun loadNotification(pageParam: Long) {
        try {
            rvNotification!!.visibility = View.VISIBLE
            tvEmptyView!!.visibility = View.GONE


            executeAndThen(
                getNotificationsUseCase,
                NotificationsReq(currentUser?.user_id, pageParam, 20L),
                { it: NotificationsResp? ->
                    it?.data?.paging?.let { paging ->
                        page = paging.page
                        // The server's values win over the local ones, so the page number that
                        // load-more raised is set to whatever page actually came back.
                        totalPages = paging.totalpage
                    }
                    // This local shadows the field, which is why the code below writes through
                    // this@FragmentNotification.
                    val notifications = it?.data?.notifications
                    if (notifications != null) {
                        val listToday: ArrayList<NotificationEntity> = arrayListOf()
                        val listOther: ArrayList<NotificationEntity> = arrayListOf()
                        // The pattern has no time fields, so formatting today and parsing the
                        // result back gives local midnight of today.
                        val sdf = SimpleDateFormat("dd-MM-yyyy")
                        val currentTime = System.currentTimeMillis()

                        it?.data?.notifications?.forEach {

                            println(it?.time_stamp)
                            try {
                                // time_stamp is in seconds
                                val time = (it.time_stamp?.toLong() ?: 1L) * 1000L

                                val currentDateString = sdf.format(Date(currentTime))
                                val calendar2 = Date(time)
                                val dateToToday = sdf.parse(currentDateString)

                                // Seconds from the notification time to the start of today; none or less counts as today
                                val subValue = (dateToToday!!.time - calendar2.time) / 1000
                                // Example: a notification 6 hours before midnight gives 21600, so
                                // it is filed with the earlier ones. Anything from midnight on
                                // gives 0 or a negative value and is filed as today.
                                if (subValue <= 0L) listToday.add(it)
                                else listOther.add(it)
                            } catch (e: Exception) {
                                // The failing entry is left out of both lists.
                                e.printStackTrace()
                            }
                        }

                        // Section headers for the adapter
                        if (listToday.size > 0 && page == 1L) {
                            // The today header is added only for page 1 and goes into the field
                            // list directly, ahead of the today items.
                            this@FragmentNotification.notifications.add(NotificationEntity("header_today"))
                        }
                        if (listOther.size > 0 && earliestIsAdded == false) {
                            // Putting the earlier header at the end of listToday places it between
                            // the two groups after both addAll calls. Example: page 1 with 2 today
                            // and 3 earlier items gives [header_today, t1, t2, header_other, o1,
                            // o2, o3]; a later page with only earlier items adds no header.
                            listToday.add(NotificationEntity("header_other"))
                            earliestIsAdded = true
                        }

                        this@FragmentNotification.notifications.addAll(listToday)
                        this@FragmentNotification.notifications.addAll(listOther)


                        notificationAdpter?.notifyDataSetChanged()

                        // The adapter is marked as loaded and the load-more listener is replaced
                        // after every page, so one scroll to the end triggers at most one further
                        // request.
                        notificationAdpter?.setLoaded()
                        notificationAdpter?.setOnLoadMoreListener {
                            // Example: with page 2 of 3, page 3 is requested; at page 3 of 3,
                            // nothing is requested. If no response has carried paging data,
                            // totalPages stays 0 and no further page is loaded.
                            if (page < totalPages && totalPages > 0) {
                                page += 1
                                loadNotification(page)
                            }
                        }
                    }

                },
                { throwable ->

                }
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, using the given context, with the app name as its
     * title; both buttons only dismiss it.
     */
    private fun handleConfirmationAlert(mContext: Context, alertMessage: String) {
        try {
            val alertTitle = this.requireContext().getString(R.string.app_name)
            val alertDialog = AlertDialog.Builder(mContext)
            alertDialog.setTitle(alertTitle)
            alertDialog.setMessage(alertMessage)
            alertDialog.setCancelable(false)
            alertDialog.setNeutralButton(this.requireContext().getString(R.string.common_No)) { dialog, which ->
                dialog.dismiss()
            }
            alertDialog.setPositiveButton(this.requireContext().getString(R.string.common_Yes)) { dialog, which ->
                dialog.dismiss()

            }
            val alertDialog2 = alertDialog.create()
            alertDialog2.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each `if` is checked on its own: ivChat goes back through the host activity, btnNotification
     * restarts HomeActivity, and btnsearch opens the search feed.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {

            if (v.id == R.id.ivChat) (mContext as HomeActivity).onBackPressed()
            if (v.id == R.id.btnNotification) {
                val intent = Intent(mContext, HomeActivity::class.java);
                // CLEAR_TOP brings an existing HomeActivity to the front and closes the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requireContext().startActivity(intent);
            }
            if (v.id == R.id.btnsearch) {
                fragment = FragmentSearchfeed()
                findNavController().navigate(R.id.fragmentSearchfeed)
            }
            when (v.id) {
                R.id.ivBack -> {


                    }

                R.id.tvClearAll -> {

                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends follow=true for the notification's follower, or an empty id string when the follower
     * is missing.
     */
    fun doFollow(notification: NotificationEntity) {
        try {
            val followUnfollowUserUseCase = FollowUnfollowUserUseCase()
            executeAndThen(
                followUnfollowUserUseCase,
                FollowUnfollowReq(true, notification.follower?.user_id?.toString() ?: ""),
                { response: ResponseBase? ->
                    if (response != null && response.code == 200) {
                        // Marks every entry that has the same notification id or the same follower
                        // user id, so all rows for that user show as followed at once.
                        notifications.forEach {
                            if (it?.notification_id == notification?.notification_id
                                || notification?.follower?.user_id == it?.follower?.user_id) {
                                it?.follower?.isFollow = true
                            }
                        }
                        notificationAdpter?.notifyDataSetChanged()
                    }
                },
                { throwable ->
                    throwable?.printStackTrace()
                    // requireContext throws if the fragment has been detached by the time the
                    // error arrives.
                    Toast.makeText(
                        requireContext(),
                        NetUtils.getErrorMessageFromThrowable(throwable), Toast.LENGTH_LONG
                    ).show()
                }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "FragmentNotification"
    }

}
