/*
 * Shows the winners gallery: a list of winning videos grouped under month headers. Three tabs
 * choose the position sent to the server ("1", "2" or "3"), and month and week pickers narrow the
 * request. onViewCreated starts loadWinnerGallery, and on the first call that method also asks for
 * the month list and seeds the week list. Picking a month requests that month's weeks, and picking
 * a week reloads the gallery for that year, month and week. Gallery replies are parsed into Beat
 * objects in videoList, then flattened by prepareData into listItems, which ExampleRecyclerAdapter
 * renders with pinned month headers. The selection fields (selectedMonth, selectedWeekValue,
 * selectedPosition) are shared between the click handlers, the dialogs and their adapters.
 */
package com.at.botw.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.BOTWVideoPLayer
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.interfaces.HighlightVideosResponse
import com.at.botw.interfaces.WinnersGalleryResponse
import com.at.botw.models.Beat
import com.at.botw.models.Month
import com.at.botw.models.VimeVideoUrl
import com.at.botw.models.Week
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.pinnedlistview.ListItemInfo
import com.at.botw.pinnedlistview.PinnedHeaderItemDecoration
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.videoplayer.DisableRecyclerView
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide

import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

import java.util.Calendar

import org.json.JSONObject

/**
 * Implements both response interfaces so it can pass itself, through winnersGalleryResponse and
 * highlightVideosResponse, as the listener for every AllAysncTask it starts; the override methods
 * below parse the JSON strings those requests deliver.
 */
class FragmentWinnerGallery : androidx.fragment.app.Fragment(), WinnersGalleryResponse, HighlightVideosResponse {

    /**
     * Assigned in onCreate from the host activity; it is used as the context for requests,
     * dialogs, alerts and intents.
     */
    private var mContext: Context? = null
    /**
     * The cast in onCreate requires the host to be a HomeActivity; other hosts make that cast
     * throw.
     */
    private var mActivity: HomeActivity? = null
    private var fragment: Fragment? = null
    private val logTag = "FragmentWinnerGallery"
    private var btnSubmit: Button? = null
    private var mRecyclerView: DisableRecyclerView? = null
    private var simpleAdapter: ExampleRecyclerAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var rlFloatContainer: RelativeLayout? = null
    private var rlSearchContainer: RelativeLayout? = null
    private var rlRankContainer: RelativeLayout? = null
    /**
     * Read from the app preferences in onCreateView; the profile comparison and
     * loadHighlightVideos dereference it with !!, so a user must be stored before those run.
     */
    var currentUser: User? = null
    private var fm: FragmentManager? = null
    private var ft: FragmentTransaction? = null
    /**
     * Holds the most recent gallery request so that loadWinnerGallery can cancel it before
     * starting the next one.
     */
    private var winnerGalleryTask: AllAysncTask? = null
    /**
     * Both listener fields are set to this in onCreate and are only read as arguments to
     * AllAysncTask.
     */
    private var winnersGalleryResponse: WinnersGalleryResponse? = null
    private var highlightVideosResponse: HighlightVideosResponse? = null
    private var page = 1
    /**
     * Flattened rows (month headers and winner rows) built by prepareData; ExampleRecyclerAdapter
     * keeps this same list object, so clearing it here also empties what the adapter reports.
     */
    private val listItems = ArrayList<ListItemInfo>()
    /**
     * Beats parsed from the current gallery reply; loadWinnerGallery clears it and then swaps in a
     * fresh list before each request.
     */
    private var videoList = ArrayList<Beat>()
    private var tvEmptyView: TextView? = null
    private var totalPages = 0
    /**
     * After clearMonthList its first entry is always a placeholder with value "0", so position 0
     * in the month dialog means "no month".
     */
    private val monthList = ArrayList<Month>()
    /**
     * Like monthList, it starts with a "0" placeholder; the other entries carry values of three
     * dash-separated integers (year, month, week) that showWeekSelectionDialog splits.
     */
    private val weekList = ArrayList<Week>()
    private var previousMonth = 0
    private var weekOfMonth = 0
    /**
     * 0 means no month is chosen; it is compared with Month values in the month dialog and with
     * section titles when btnSubmit is tapped.
     */
    private var selectedMonth = 0
    private var selectedYear = 0
    private var selectedWeek = 0
    /**
     * Compared as a string with each Week value so that WeekAdapter can mark the selected row; "0"
     * matches the placeholder.
     */
    private var selectedWeekValue = "0"
    /**
     * The position last sent with a gallery request; a week pick reuses it so the active tab is
     * kept.
     */
    private var selectedPosition = "1"

    private var tvMonth: TextView? = null
    private var tvWeek: TextView? = null
    private var botwApp: BOTWApp? = null

    /**
     * Runs before any view exists, so it only stores the listener references and the host activity
     * for later requests and callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        winnersGalleryResponse = this
        highlightVideosResponse = this
        mActivity = getActivity() as HomeActivity?
        mContext = getActivity()

    }

    /**
     * Inflates the layout, loads the signed-in user from the app preferences and logs a
     * winner_screen analytics event with no parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.frag_winners_gallery, container, false)
        botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp!!.prefs.user
        botwApp!!.firebaseAnalytics.logEvent("winner_screen", null)
        return v
    }

    /**
     * Binds views, wires clicks and starts the first load; the layout manager is set at the end of
     * this method, while the adapter is only attached later, by prepareData, once a reply has been
     * parsed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        tvMonth = view.findViewById(R.id.tvMonths)
        tvWeek = view.findViewById(R.id.tvWeeks)
        // The three tab labels are built from HTML string resources, so any markup in those
        // strings is rendered instead of shown as text.
        requireView().findViewById<TextView>(R.id.tvfirst_place).text = Html.fromHtml(getString(R.string.first_place))
        requireView().findViewById<TextView>(R.id.tvsecond_place).text = Html.fromHtml(getString(R.string.second_place))
        requireView().findViewById<TextView>(R.id.tvthird_place).text = Html.fromHtml(getString(R.string.artists_pick))
        btnSubmit = view.findViewById(R.id.btnSubmit)
        tvEmptyView = view.findViewById(R.id.tvEmptyView)
        rlRankContainer = view.findViewById(R.id.rlRankContainer)
        rlSearchContainer = view.findViewById(R.id.rlSearchContainer)

        rlFloatContainer = view.findViewById(R.id.rlFloatContainer)
        mRecyclerView = view.findViewById(R.id.recyclerView)

        mRecyclerView!!.setHasFixedSize(true)
        btnSubmit!!.setOnClickListener(mCommonClickListener)
        btnSubmit!!.setOnClickListener(mCommonClickListener)
        tvMonth!!.setOnClickListener(mCommonClickListener)
        tvWeek!!.setOnClickListener(mCommonClickListener)
        requireView().findViewById<RelativeLayout>(R.id.rlfirst_place).setOnClickListener(mCommonClickListener)
        requireView().findViewById<RelativeLayout>(R.id.rlsecond_place).setOnClickListener(mCommonClickListener)
        requireView().findViewById<RelativeLayout>(R.id.rlthird_place).setOnClickListener(mCommonClickListener)
        // The first load sends no month or week, uses position "1" and passes flagInitial true,
        // which also requests the month list and resets the week list.
        loadWinnerGallery(0, 0, 0, true, "1")
        botwApp!!.fbLogPageView(mContext)
        botwApp!!.fbLogViewContent(requireContext())

        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView!!.layoutManager = mLayoutManager
        mRecyclerView!!.setPadding(0, 0, 0, 240)

    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Log.d(logTag, "onStart")
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop")
    }


    /**
     * Builds the filter context menu from select_feed_filter_menu under the filterMenu_Title
     * header.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))
        val inflater = requireActivity().menuInflater
        inflater.inflate(R.menu.select_feed_filter_menu, menu)
    }

    /**
     * A single handler for every clickable view here. Clicks reach onMultibouncedClick, which
     * compares the view id with each handled id in turn; the ids are distinct, so at most one
     * branch runs per click.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700) {
        override fun onMultibouncedClick(v: View) {
            // Needs mContext to be the HomeActivity host, because it calls that activity's
            // onBackPressed.
            if (v.id == R.id.ivBack)
                (mContext as HomeActivity).onBackPressed()

            if (v.id == R.id.ivSlideMenu) {
                // Relaunches HomeActivity with NEW_TASK and CLEAR_TOP, so activities above an
                // existing HomeActivity in the task are removed.
                val intent = Intent(mContext, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                requireContext().startActivity(intent)
            }

            if (v.id == R.id.tvMonths) {
                showMonthSelectionDialog()
            }

            if (v.id == R.id.tvWeeks) {
                showWeekSelectionDialog()
            }
            // Scrolls to the first month header whose title equals selectedMonth. For example,
            // with rows [header "5", row, row, header "4", row] and selectedMonth 4, index 3 is
            // scrolled to the top with offset 0. If no header matches, nothing moves. Titles must
            // be numeric, since prepareData copies them from each Beat's month.
            if (v.id == R.id.btnSubmit) {
                val size = listItems.size
                for (i in 0 until size) {
                    val item = listItems[i]
                    if (item.isSection) {
                        if (item.title.toInt() == selectedMonth) {
                            mLayoutManager!!.scrollToPositionWithOffset(i, 0)
                            break
                        }
                    }
                }
            }
            // Opens the search screen through the navigation graph destination fragmentSearchfeed.
            if (v.id == R.id.ivSearch) {
                fragment = FragmentSearchfeed()
                findNavController().navigate(R.id.fragmentSearchfeed)
            }
            // Each of the three tab branches resets both pickers and all selection fields,
            // highlights its own tab (black text, magenta marker, white background) while greying
            // the other two, and reloads from scratch; the branches differ only in the highlighted
            // tab and the position sent.
            if (v.id == R.id.rlfirst_place) {
                tvMonth!!.text = getString(R.string.winner_selectMonth)
                tvWeek!!.text = getString(R.string.winner_selectWeek)
                clearMonthList()
                clearMonthList()
                selectedMonth = 0
                selectedYear = 0
                selectedWeek = 0
                selectedWeekValue = "0"
                requireView().findViewById<TextView>(R.id.tvfirst_place).setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<TextView>(R.id.tvsecond_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<TextView>(R.id.tvthird_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<ImageView>(R.id.ivfirst_place).setBackgroundResource(R.color.dark_megenta_color)
                requireView().findViewById<ImageView>(R.id.ivsecond_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<ImageView>(R.id.ivthird_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<RelativeLayout>(R.id.rlfirst_place).setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<RelativeLayout>(R.id.rlsecond_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))
                requireView().findViewById<RelativeLayout>(R.id.rlthird_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))

                // The first tab reloads with position "1" and flagInitial true, so the month list
                // is fetched again for the current year.
                loadWinnerGallery(0, 0, 0, true, "1")

            }
            if (v.id == R.id.rlsecond_place) {
                tvMonth!!.text = getString(R.string.winner_selectMonth)
                tvWeek!!.text = getString(R.string.winner_selectWeek)
                clearMonthList()
                clearMonthList()
                selectedMonth = 0
                selectedYear = 0
                selectedWeek = 0
                selectedWeekValue = "0"
                requireView().findViewById<TextView>(R.id.tvfirst_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<TextView>(R.id.tvsecond_place).setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<TextView>(R.id.tvthird_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<ImageView>(R.id.ivfirst_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<ImageView>(R.id.ivsecond_place).setBackgroundResource(R.color.dark_megenta_color)
                requireView().findViewById<ImageView>(R.id.ivthird_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<RelativeLayout>(R.id.rlfirst_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))
                requireView().findViewById<RelativeLayout>(R.id.rlsecond_place).setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<RelativeLayout>(R.id.rlthird_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))

                // The second tab reloads with position "2"; everything else matches the first tab.
                loadWinnerGallery(0, 0, 0, true, "2")

            }
            if (v.id == R.id.rlthird_place) {
                tvMonth!!.text = getString(R.string.winner_selectMonth)
                tvWeek!!.text = getString(R.string.winner_selectWeek)
                clearMonthList()
                clearMonthList()
                selectedMonth = 0
                selectedYear = 0
                selectedWeek = 0
                selectedWeekValue = "0"
                requireView().findViewById<TextView>(R.id.tvfirst_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<TextView>(R.id.tvsecond_place).setTextColor(resources.getColor(R.color.text_gray_winners))
                requireView().findViewById<TextView>(R.id.tvthird_place).setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<ImageView>(R.id.ivfirst_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<ImageView>(R.id.ivsecond_place).setBackgroundResource(R.color.selection_gray_winners)
                requireView().findViewById<ImageView>(R.id.ivthird_place).setBackgroundResource(R.color.dark_megenta_color)
                requireView().findViewById<RelativeLayout>(R.id.rlfirst_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))
                requireView().findViewById<RelativeLayout>(R.id.rlsecond_place).setBackgroundColor(resources.getColor(R.color.selection_gray_winners))
                requireView().findViewById<RelativeLayout>(R.id.rlthird_place).setBackgroundColor(resources.getColor(R.color.white))

                // The third tab reloads with position "3".
                loadWinnerGallery(0, 0, 0, true, "3")

            }
        }
    }

    /**
     * Sets up the shared toolbar for this screen: it shows the winner logo and the search icon and
     * hides or blanks the other controls. All the lines share one try block, so if any view is
     * missing from the layout the rest are skipped, including the ivSearch click listener that is
     * set last.
     */
    private fun setUpToolBar() {
        try {
            requireView().findViewById<ImageView>(R.id.ivLogo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivLogoHighlight).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivLogoWinner).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tvSearchView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvFilter).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivCloseSearch).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.tvSearchView).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivRefresh).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivChat).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Requests the months available for the given year. On the initial load no progress dialog is
     * opened here, because loadWinnerGallery has already shown one; flagInitial is sent with the
     * request, and resultMonthList skips hideProgress when it is true.
     */
    private fun prepareMonthList(year: Int, flagInitial: Boolean) {
        try {
            val todayList = ArrayList<NameValuePair>()
            todayList.add(BasicNameValuePair("action", "winnersgallerymonthweek"))
            todayList.add(BasicNameValuePair("fetchtype", "month"))
            todayList.add(BasicNameValuePair("year", year.toString()))
            if (!flagInitial) {
                UtilsBotw.showProgressDialog(getActivity() as Activity?)
            }
            // The task is not stored anywhere, so unlike the gallery request it cannot be
            // cancelled.
            AllAysncTask(mContext, 36, winnersGalleryResponse,
                    "https://api.service.example/sr_beats.php", todayList, "POST", flagInitial).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requests the weeks of the given month, always using the current calendar year. When month is
     * 0 or less, nothing is sent and no progress dialog appears.
     */
    private fun prepareWeekList(month: Int, flagInitial: Boolean) {
        try {
            val calendar = Calendar.getInstance()
            val todayList = ArrayList<NameValuePair>()
            todayList.add(BasicNameValuePair("action", "winnersgallerymonthweek"))
            todayList.add(BasicNameValuePair("fetchtype", "week"))
            todayList.add(BasicNameValuePair("year", calendar.get(Calendar.YEAR).toString()))
            if (month > 0) {
                todayList.add(BasicNameValuePair("month", month.toString()))
                // The progress dialog opens whatever flagInitial is; the only caller here passes
                // false, so resultWeekList will hide it.
                UtilsBotw.showProgressDialog(getActivity() as Activity?)
                AllAysncTask(mContext, 37, winnersGalleryResponse,
                        "https://api.service.example/sr_beats.php", todayList, "POST", flagInitial).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a fresh gallery request. It first clears the current results and resets page to 1.
     * month is sent on its own when it is positive; when week is positive, year, month, week and
     * an image-size key are added as well. For example, (Y, 5, 2, false, "1") sends position "1",
     * month 5, then year Y, month 5, week 2 and the size key.
     */
    private fun loadWinnerGallery(year: Int, month: Int, week: Int, flagInitial: Boolean, position: String) {
        try {
            // Set before the request, so if no rows arrive the empty view already reads "no
            // records".
            tvEmptyView!!.text = getString(R.string.common_NoRecords)
            videoList.clear()
            listItems.clear()
            // simpleAdapter wraps listItems, which was just cleared, so this notification makes
            // the list on screen empty while the request is in flight.
            simpleAdapter?.notifyDataSetChanged()
            videoList = ArrayList()
            page = 1
            selectedPosition = position
            val todayList = ArrayList<NameValuePair>()
            todayList.add(BasicNameValuePair("action", "winnersgallery"))
            todayList.add(BasicNameValuePair("position", position))
            if (month > 0) {
                todayList.add(BasicNameValuePair("month", month.toString()))
            }
            if (week > 0) {
                todayList.add(BasicNameValuePair("year", year.toString()))
                todayList.add(BasicNameValuePair("month", month.toString()))
                todayList.add(BasicNameValuePair("week", week.toString()))
                todayList.add(BasicNameValuePair("video_image_size", UtilsBotw.getImageKeyByDPI(requireContext())))
            }
            // The dialog stays open until resultWinnersGallery calls hideProgress.
            UtilsBotw.showProgressDialog(getActivity() as Activity?)
            // On the initial load, the selected year is reset to the current year, the month list
            // is requested without opening another dialog, and the week list is reset to only its
            // "0" placeholder.
            if (flagInitial) {
                val calendar = Calendar.getInstance()
                selectedYear = calendar.get(Calendar.YEAR)
                prepareMonthList(selectedYear, true)
                weekList.clear()
                val objWeek = Week()
                objWeek.value = "0"
                objWeek.text = requireContext().getString(R.string.winner_selectWeek)
                weekList.add(objWeek)
                selectedWeekValue = "0"
            }
            // Any earlier gallery task is cancelled before the new one is created and started.
            if (winnerGalleryTask != null) {
                winnerGalleryTask!!.cancel(true)
            }
            winnerGalleryTask = AllAysncTask(mContext, 29, winnersGalleryResponse,
                    "https://api.service.example/sr_beats.php", todayList, "POST")
            winnerGalleryTask!!.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses a gallery reply into Beats and rebuilds the list. result must not be null: the !! in
     * the log call runs before the try block.
     */
    override fun resultWinnersGallery(result: String?) {
        Log.d(logTag, result!!)

        try {
            (getActivity() as BaseActivity).hideProgress()
            // An empty reply returns without touching videoList or the screen.
            if (!result.equals("", ignoreCase = true)) {
                Log.d(logTag, "Loading VideoResult size : " + videoList.size)
                var video_url = ""
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                // Status 1 means the rows are in "data"; any other status passes the server
                // message to handleServerMessage.
                if (status == 1) {
                    val videoArray = jsonObject.getJSONArray("data")
                    var videoArrayLength = videoArray.length()
                    if (videoArrayLength > 0) {
                        // Each row must contain every key read with getString. A missing key
                        // throws JSONException, which stops the loop: the Beats already added stay
                        // in videoList, but prepareData is not called for them.
                        for (i in 0 until videoArrayLength) {
                            val videoObj = videoArray.getJSONObject(i)
                            val video_id = videoObj.getString("video_id")
                            val title = videoObj.getString("title")
                            val user_id = videoObj.getString("user_id")
                            val duration = videoObj.getString("duration")
                            val image_path = videoObj.getString("image_path")
                            val full_name = videoObj.getString("full_name")
                            val user_image = videoObj.getString("user_image")
                            video_url = videoObj.getString("video_url")
                            val week_no = videoObj.getString("weeknumber")
                            val weektext = videoObj.getString("weektext")
                            val month = videoObj.getString("month")
                            val user_image_small = videoObj.getString("user_image_small")
                            val user_image_medium = videoObj.getString("user_image_medium")
                            val user_image_large = videoObj.getString("user_image_large")
                            var video_view_url = ""
                            // video_view_url is optional and keeps its empty default when the key
                            // is absent.
                            if (videoObj.has("video_view_url"))
                                video_view_url = videoObj.getString("video_view_url")
                            val objVideo = Beat()
                            objVideo.video_id = video_id
                            objVideo.title = title
                            objVideo.user_id = user_id
                            objVideo.duration = duration
                            objVideo.image_path = image_path
                            objVideo.full_name = full_name
                            objVideo.user_image = user_image
                            objVideo.video_url = video_url
                            objVideo.week_no = week_no
                            objVideo.weektext = weektext
                            objVideo.month = month
                            // This replaces the user_image set above with the path chosen by
                            // screen density from the small, medium and large variants.
                            objVideo.user_image = UtilsBotw.getImagePathByDPI(requireContext(), user_image_small, user_image_medium, user_image_large)
                            objVideo.video_view_url = video_view_url
                            // Vimeo links are optional. vimeoVideoUrl is assigned only when the
                            // array has at least one entry, so with an empty or missing array the
                            // Beat keeps its initial value.
                            if (videoObj.has("vimeo_video_urls")) {
                                val vimeoArray = videoObj.getJSONArray("vimeo_video_urls")
                                var listVimeVideoUrl = ArrayList<VimeVideoUrl>()
                                val dataArrayLength = vimeoArray.length()
                                if (dataArrayLength > 0) {
                                    for (k in 0 until dataArrayLength) {
                                        val vimeObj = vimeoArray.getJSONObject(k)
                                        val objDataVideo = VimeVideoUrl()
                                        objDataVideo.quality = vimeObj.getString("quality")
                                        objDataVideo.link = vimeObj.getString("link")
                                        listVimeVideoUrl.add(objDataVideo)
                                        objVideo.vimeoVideoUrl = listVimeVideoUrl
                                    }
                                }
                            }

                            videoList.add(objVideo)
                        }//End Loop
                    }

                    // The list is rebuilt only when at least one video was parsed. With no rows
                    // the list stays empty, and tvEmptyView already holds the "no records" text.
                    if (videoList.size > 0) {
                        prepareData()
                    }
                } else
                    UtilsBotw.handleServerMessage(mContext, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (getActivity() as? BaseActivity)?.hideProgress()
        }

    }

    /**
     * Flattens videoList into listItems and inserts a section header each time a video's month
     * differs from the previous video's. Grouping relies on the server sending each month's rows
     * together. For example, months 5, 5, 4 give [header 5, row, row, header 4, row], while 5, 4,
     * 5 would give three headers.
     */
    private fun prepareData() {
        try {
            // This local variable hides the previousMonth field; it only tracks the month of the
            // last row added in this loop.
            var previousMonth = ""
            for (i in videoList.indices) {
                val video = videoList[i]
                if (previousMonth != video.month) {
                    val itemInfo = ListItemInfo()
                    itemInfo.isSection = true
                    itemInfo.title = video.month
                    itemInfo.setBeat(null)
                    listItems.add(itemInfo)
                }

                val data = ListItemInfo()
                data.isSection = false
                // A data row's title is the week text, and its Beat carries everything
                // DataViewHolder shows.
                data.title = video.weektext
                data.setBeat(video)
                listItems.add(data)

                previousMonth = video.month
            }

            // Every successful load creates a new adapter over listItems and attaches a
            // PinnedHeaderItemDecoration to the recycler view.
            if (!listItems.isEmpty()) {
                simpleAdapter = ExampleRecyclerAdapter(listItems)
                mRecyclerView!!.adapter = simpleAdapter
                val headersDecor = PinnedHeaderItemDecoration()
                mRecyclerView!!.addItemDecoration(headersDecor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adapts the shared listItems to two row kinds and tells PinnedHeaderItemDecoration which kind
     * to pin.
     */
    inner class ExampleRecyclerAdapter(private val items: ArrayList<ListItemInfo>) : RecyclerView.Adapter<ExampleRecyclerAdapter.ExampleViewHolder>(), PinnedHeaderItemDecoration.PinnedHeaderAdapter {
        /**
         * bindItem shows ivMenu only when this flag is true; nothing in this class sets it.
         */
        private var flagForEdit = false

        // View type 0 is a winner row, 1 is a month section header
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any view type other than 0 or 1 falls back to the section layout.
            when (viewType) {
                0 -> {
                    val view = inflater.inflate(R.layout.list_item_winners_gallery, parent, false)
                    return DataViewHolder(view)
                }
                1 -> {
                    val view2 = inflater.inflate(R.layout.section_list_item, parent, false)
                    return SectionViewHolder(view2)
                }
                else -> {
                    val view2 = inflater.inflate(R.layout.section_list_item, parent, false)
                    return SectionViewHolder(view2)
                }
            }
        }

        override fun onBindViewHolder(viewHolder: ExampleViewHolder, position: Int) {
            viewHolder.bindItem(this, items[position], position)
        }

        /**
         * Section rows report type 1 and data rows type 0; onCreateViewHolder chooses a layout by
         * the same numbers.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items.size > 0) {
                if (items[position].isSection) 1 else 0
            } else
                0
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Only month headers (type 1) stay pinned at the top while scrolling.
         */
        override fun isPinnedViewType(viewType: Int): Boolean {
            return viewType == 1
        }

        /**
         * Base holder with an empty bindItem, so onBindViewHolder can call bindItem without
         * knowing which row kind it has.
         */
        open inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            open fun bindItem(adapter: ExampleRecyclerAdapter, item: ListItemInfo, position: Int) {}
        }

        inner class SectionViewHolder(itemView: View) : ExampleViewHolder(itemView) {
            var tvSectionView: TextView

            init {
                tvSectionView = itemView.findViewById(R.id.tvSectionView)
            }

            /**
             * The title must be a numeric month; getMonthName turns 1 to 12 into a localized name,
             * and any other number gives an empty header.
             */
            override fun bindItem(adapter: ExampleRecyclerAdapter, item: ListItemInfo, position: Int) {
                tvSectionView.text = getMonthName(item.title.toInt())
            }
        }

        /**
         * Winner row. Its click handlers read beat when they run, not when they are set up, so
         * after recycling they act on whatever Beat was bound most recently.
         */
        inner class DataViewHolder(v: View) : ExampleViewHolder(v) {
            var tvName: TextView
            var tvWeekTitle: TextView
            val llInfoHeader: LinearLayout
            var imgVideoPlay: ImageView
            var imgVideoPreview: ImageView
            var ivProfilePicture: CircularImageView
            var ivMenu: Button
            var beat: Beat? = null
            var video_frame_container: View

            init {
                tvName = v.findViewById(R.id.tvName)
                tvWeekTitle = v.findViewById(R.id.tvWeekTitle)
                llInfoHeader = v.findViewById(R.id.llInfoHeader)
                ivProfilePicture = v.findViewById(R.id.ivProfilePicture)
                imgVideoPreview = v.findViewById(R.id.imgVideoPreview)
                imgVideoPlay = v.findViewById(R.id.imgVideoPlay)
                video_frame_container = v.findViewById(R.id.video_frame_container)
                ivMenu = v.findViewById(R.id.ivMenu)
                // If the bound Beat has at least one Vimeo URL, the container becomes unclickable
                // and invisible; otherwise an alert reports the video as not found.
                video_frame_container.setOnClickListener { view ->
                    val videoList = beat?.vimeoVideoUrl
                    if (videoList != null && videoList.size > 0) {
                        val video = videoList[0]
                        view.isClickable = false
                        view.visibility = View.INVISIBLE
                    } else
                        UtilsBotw.handleValidation(mContext, requireContext().getString(R.string.alertVideoNotFound))
                }
                // llInfoHeader and ivMenu get their click handlers only after imgVideoPlay has
                // been tapped on this holder.
                imgVideoPlay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        llInfoHeader.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {

                                // The Beat's user_id is compared as a string with the current
                                // user's id: a match opens the user's own profile with FLAG_BACK
                                // true, anything else opens the other user's profile with USER_ID.
                                // Both navigate through the nav graph with the bundle.
                                if (beat?.user_id == currentUser!!.user_id!!.toString()) {
                                    val bundle = Bundle()
                                    bundle.putBoolean("FLAG_BACK",true)
                                    val fragmentProfile = FragmentProfile()
                                    fragmentProfile.arguments = bundle
                                    findNavController().navigate(R.id.fragmentProfile, bundle)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("USER_ID", beat?.user_id)
                                    val fragmentOtherUserProfile = FragmentOtherUserProfile()
                                    fragmentOtherUserProfile.arguments = bundle
                                    findNavController().navigate(R.id.fragmentProfileOtherUser, bundle)
                                }
                            }
                        })

                        // Requests highlight videos for the row's Beat when one is bound.
                        ivMenu.setOnClickListener { v ->

                            if (beat != null)
                                loadHighlightVideos(beat!!)
                        }
                    }

                })
            }

            /**
             * Data rows must carry a non-null Beat. The adapter position is written into that
             * Beat, and both images are always set (a placeholder avatar, or a cleared preview) so
             * a recycled row never shows the previous row's pictures.
             */
            override fun bindItem(adapter: ExampleRecyclerAdapter, item: ListItemInfo, position: Int) {
                val data = item.beat
                data!!.position = position
                tvName.text = data.full_name
                tvWeekTitle.text = getString(R.string.week) + " " + data.week_no
                if (data.user_image.isNotEmpty())
                    Glide.with(requireContext())
                            .load(data.user_image)
                            .placeholder(R.drawable.placeholder)
                            .into(ivProfilePicture)
                else
                    Glide.with(requireContext())
                            .load(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(ivProfilePicture)

                if (data.image_path.isNotEmpty()) {
                    Glide.with(requireContext())
                            .load(data.image_path)
                            .into(imgVideoPreview)
                } else
                    imgVideoPreview.setImageBitmap(null)

                if (flagForEdit)
                    ivMenu.visibility = View.VISIBLE
                else
                    ivMenu.visibility = View.GONE

                // Assigned last, so the click handlers see this Beat from now on.
                this.beat = data

            }

        }
    }

    /**
     * Rebuilds monthList from a month reply. The dialog is hidden only when the request was not
     * the silent initial one, which matches prepareMonthList. The list is reset to its placeholder
     * first, so a failed or non-success reply leaves only "0". Any month whose value equals
     * selectedMonth also updates the month label.
     */
    override fun resultMonthList(result: String?, flagInitial: Boolean) {
        Log.d("resultMonthList", result!!)
        try {
            if (!flagInitial) {
                (getActivity() as BaseActivity).hideProgress()
            }
            clearMonthList()
            if (!result.equals("", ignoreCase = true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                if (status == 1) {
                    val array = jsonObject.getJSONArray("data")
                    for (i in 0 until array.length()) {
                        val objTemp = array.getJSONObject(i)
                        val objMonth = Month()
                        objMonth.value = objTemp.getString("value")
                        objMonth.text = objTemp.getString("text")
                        monthList.add(objMonth)

                        // Values must be integers; a non-numeric value throws, and the catch keeps
                        // the months added so far.
                        if (objMonth.value.toInt() == selectedMonth)
                            tvMonth!!.text = objMonth.text
                    }
                } else {
                    UtilsBotw.handleServerMessage(mContext, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (getActivity() as? BaseActivity)?.hideProgress()
        }

    }

    /**
     * Rebuilds weekList from a week reply in the same way as resultMonthList; week labels are only
     * updated when the user picks an entry.
     */
    override fun resultWeekList(result: String?, flagInitial: Boolean) {
        Log.d("resultWeekList", result!!)
        try {
            if (!flagInitial) {
                (getActivity() as BaseActivity).hideProgress()
            }
            clearWeekList()
            if (!result.equals("", ignoreCase = true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                if (status == 1) {
                    val array = jsonObject.getJSONArray("data")
                    for (i in 0 until array.length()) {
                        val objTemp = array.getJSONObject(i)
                        val objTimeSlot = Week()
                        objTimeSlot.value = objTemp.getString("value")
                        objTimeSlot.text = objTemp.getString("text")
                        weekList.add(objTimeSlot)
                    }
                } else {
                    UtilsBotw.handleServerMessage(mContext, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (getActivity() as? BaseActivity)?.hideProgress()
        }

    }

    /**
     * Resets monthList to a single "0" placeholder labelled with the select-month text. If the
     * fragment is detached, requireContext throws after the clear and the list is left empty.
     */
    private fun clearMonthList() {
        try {
            monthList.clear()
            val objMonth = Month()
            objMonth.value = "0"
            objMonth.text = requireContext().getString(R.string.winner_selectMonth)
            monthList.add(objMonth)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets weekList to a single "0" placeholder labelled with the select-week text, which the
     * week dialog treats as "no week".
     */
    private fun clearWeekList() {
        try {
            weekList.clear()
            val objTimeSlot = Week()
            objTimeSlot.value = "0"
            objTimeSlot.text = requireContext().getString(R.string.winner_selectWeek)
            weekList.add(objTimeSlot)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows monthList in a title-less dialog. Picking the month already selected does nothing.
     * Picking a different month resets the week selection: a real month (position above 0)
     * requests its weeks, and the placeholder clears both labels and the week list. The gallery
     * itself only reloads once a week is picked. For example, from selectedMonth 0, picking an
     * entry with value "5" sets selectedMonth to 5 and requests the weeks of month 5.
     */
    private fun showMonthSelectionDialog() {
        try {
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_report_filter)
            val rlTitle = dialog.findViewById<View>(R.id.rlTitle) as RelativeLayout
            val tvDialogTitle = dialog.findViewById<View>(R.id.tvDialogTitle) as TextView
            val listView = dialog.findViewById<View>(R.id.listFilter) as ListView
            tvDialogTitle.text = requireContext().getString(R.string.winner_selectMonth)
            rlTitle.visibility = View.GONE
            val adapter = MonthAdapter(R.layout.report_filter_item, monthList)
            listView.adapter = adapter

            listView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
                dialog.dismiss()
                if (selectedMonth != monthList[position].value.toInt()) {
                    selectedMonth = monthList[position].value.toInt()
                    selectedWeek = 0
                    selectedWeekValue = "0"

                    if (position > 0) {
                        tvWeek!!.text = ""
                        prepareWeekList(selectedMonth, false)
                        tvMonth!!.text = monthList[position].text
                    } else {
                        tvMonth!!.text = ""
                        tvWeek!!.text = ""
                        clearWeekList()
                    }
                }
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows weekList in the same dialog layout. A real entry is split on "-" into year, month and
     * week; a value ending in -5-2, for example, reloads the gallery for month 5, week 2 under the
     * current tab. The placeholder only clears the week selection and its label.
     */
    private fun showWeekSelectionDialog() {
        try {
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_report_filter)
            val rlTitle = dialog.findViewById<View>(R.id.rlTitle) as RelativeLayout
            val tvDialogTitle = dialog.findViewById<View>(R.id.tvDialogTitle) as TextView
            val listView = dialog.findViewById<View>(R.id.listFilter) as ListView
            tvDialogTitle.text = requireContext().getString(R.string.winner_selectWeek)
            rlTitle.visibility = View.GONE
            val adapter = WeekAdapter(R.layout.report_filter_item, weekList)
            listView.adapter = adapter

            listView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
                dialog.dismiss()
                if (position > 0) {
                    tvWeek!!.text = weekList[position].text
                    val weekValue = weekList[position].value
                    val values = weekValue.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val year = Integer.parseInt(values[0])
                    val month = Integer.parseInt(values[1])
                    val week = Integer.parseInt(values[2])
                    selectedYear = year
                    selectedWeek = week
                    // flagInitial is false here, so the month and week lists and the selected
                    // month are kept across the reload.
                    loadWinnerGallery(year, month, week, false, selectedPosition)
                } else {
                    selectedWeek = 0
                    selectedWeekValue = "0"
                    tvWeek!!.text = ""
                }
                // This runs after either branch: a real pick stores its full dashed value, and the
                // placeholder stores "0". WeekAdapter uses this value to mark the selected row.
                selectedWeekValue = weekList[position].value

            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Month rows for the selection dialog. Each call inflates a new row through the HomeActivity
     * inflater, and the row whose integer value equals selectedMonth is marked selected; with no
     * month chosen, that is the "0" placeholder.
     */
    inner class MonthAdapter(private val layoutResourceId: Int, private val data: ArrayList<Month>) : ArrayAdapter<Month>(requireContext(), layoutResourceId, data) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var row = convertView
            val holder: MonthHolder
            val inflater = (context as HomeActivity).layoutInflater
            row = inflater.inflate(layoutResourceId, parent, false)
            holder = MonthHolder()
            holder.tvMonthName = row.findViewById(R.id.txtReportReason)
            row.tag = holder

            val `object` = data[position]

            holder.tvMonthName!!.text = `object`.text

            if (`object`.value.toInt() == selectedMonth) {
                holder.tvMonthName!!.isSelected = true
            } else {
                holder.tvMonthName!!.isSelected = false

            }
            return row
        }

        inner class MonthHolder {
            var tvMonthName: TextView? = null
        }
    }

    /**
     * Week rows for the selection dialog, built the same way as MonthAdapter. Selection is decided
     * by comparing the full value string with selectedWeekValue.
     */
    inner class WeekAdapter(private val layoutResourceId: Int, private val data: ArrayList<Week>) : ArrayAdapter<Week>(requireContext(), layoutResourceId, data) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var row = convertView
            val holder: WeekHolder
            val inflater = (context as HomeActivity).layoutInflater
            row = inflater.inflate(layoutResourceId, parent, false)
            holder = WeekHolder()
            holder.tvWeekName = row.findViewById(R.id.txtReportReason)
            row.tag = holder

            val `object` = data[position]

            holder.tvWeekName!!.text = `object`.text

            val weekValue = weekList[position].value
            val values = weekValue.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val week = Integer.parseInt(values[0])
            if (`object`.value == selectedWeekValue) {
                holder.tvWeekName!!.isSelected = true
            } else {
                holder.tvWeekName!!.isSelected = false
            }
            return row
        }

        inner class WeekHolder {
            var tvWeekName: TextView? = null
        }
    }

    /**
     * Sends a highlightvideos request for the current user, page 1 and the Beat's weekstart and
     * weekend, with an image-size key. It opens a progress dialog that resultHighlightVideos
     * closes.
     */
    fun loadHighlightVideos(beat: Beat) {
        try {
            val todayList = ArrayList<NameValuePair>()
            todayList.add(BasicNameValuePair("action", "highlightvideos"))
            todayList.add(BasicNameValuePair("user_id", currentUser!!.user_id!!.toString()))
            todayList.add(BasicNameValuePair("page", 1.toString()))
            todayList.add(BasicNameValuePair("weekstart", beat.weekstart))
            todayList.add(BasicNameValuePair("weekend", beat.weekend))
            todayList.add(BasicNameValuePair("video_image_size", UtilsBotw.getImageKeyByDPI(requireContext())))
            UtilsBotw.showProgressDialog(getActivity() as Activity?)
            AllAysncTask(mContext, 31, highlightVideosResponse,
                    "https://api.service.example/sr_beats.php", todayList, "POST").execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens the BOTWVideoPLayer activity, passing the URL in the VIDEO_PATH extra.
     */
    private fun playVideo(vimeVideoURL: String) {
        try {
            val intent = Intent(mContext, BOTWVideoPLayer::class.java)
            intent.putExtra("VIDEO_PATH", vimeVideoURL)
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Closes the progress dialog and logs when the reply is not empty. Like the other handlers, it
     * dereferences result with !! before the try block.
     */
    override fun resultHighlightVideos(result: String?) {
        Log.d(logTag, result!!)
        try {
            (getActivity() as BaseActivity).hideProgress()
            if (!result.equals("", ignoreCase = true)) {
                Log.d(logTag, "resultHighlightVideos : " + videoList.size)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Maps 1 to 12 to localized month-name strings, for example 4 to month_April; any other number
     * returns an empty string. All twelve strings are loaded on every call.
     */
    private fun getMonthName(monthNumber: Int): String {
        val monthJan = this@FragmentWinnerGallery.getString(R.string.month_January)
        val monthFeb = this@FragmentWinnerGallery.getString(R.string.month_February)
        val monthMar = this@FragmentWinnerGallery.getString(R.string.month_March)
        val monthApr = this@FragmentWinnerGallery.getString(R.string.month_April)
        val monthMay = this@FragmentWinnerGallery.getString(R.string.month_May)
        val monthJun = this@FragmentWinnerGallery.getString(R.string.month_June)
        val monthJul = this@FragmentWinnerGallery.getString(R.string.month_July)
        val monthAug = this@FragmentWinnerGallery.getString(R.string.month_August)
        val monthSep = this@FragmentWinnerGallery.getString(R.string.month_September)
        val monthOct = this@FragmentWinnerGallery.getString(R.string.month_October)
        val monthNov = this@FragmentWinnerGallery.getString(R.string.month_November)
        val monthDec = this@FragmentWinnerGallery.getString(R.string.month_December)
        return when (monthNumber) {
            1 -> monthJan
            2 -> monthFeb
            3 -> monthMar
            4 -> monthApr
            5 -> monthMay
            6 -> monthJun
            7 -> monthJul
            8 -> monthAug
            9 -> monthSep
            10 -> monthOct
            11 -> monthNov
            12 -> monthDec
            else -> ""
        }
    }

    companion object {
        private val TAG = "FragmentWinnerGallery"

    }


}
