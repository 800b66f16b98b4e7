/*
 * Shows a list of weekly hall-of-fame entries and plays one audio clip at a time for them. The
 * list starts with the week passed in the arguments. A pull from the top fetches the next week, up
 * to the week count, and a pull from the bottom fetches the previous week, down to 1; each reply
 * goes through resultHallOfFame into the list behind HallOfFameAdapter. maxWeek and minWeek track
 * the loaded range, and the load flags let one fetch run at a time and tell which bound to undo on
 * failure. Rows call back into onClickPlayAudio, which drives one MediaPlayer made in
 * onViewCreated and released in onDestroyView, with a one-second handler loop updating the
 * circular bar and equalizer.
 */
package com.at.botw.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.adapters.HallOfFameAdapter
import com.at.botw.interfaces.OnHallOfFameChildClickListener
import com.at.botw.models.AudioData
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.HallofFameWeekRespData
import com.at.botw.remote.entities.User
import com.at.botw.usecases.GetHallOfFameWeekUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.executeAndThen
import com.at.botw.videoplayer.DisableRecyclerView
import com.bumptech.glide.Glide
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

import eu.gsottbauer.equalizerview.EqualizerView
/**
 * Each access looks the view up again through requireView, so these properties work only while the
 * fragment has a view; at any other time requireView throws IllegalStateException.
 */
private val HallOfFameFragment.ivSearch: ImageView get() = requireView().findViewById(R.id.ivSearch)
private val HallOfFameFragment.mRecyclerView: DisableRecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
private val HallOfFameFragment.mSwipyRefreshLayout: SwipyRefreshLayout get() = requireView().findViewById(R.id.mSwipyRefreshLayout)
private val HallOfFameFragment.tvEmptyView: TextView get() = requireView().findViewById(R.id.tvEmptyView)
private val HallOfFameFragment.tvHighlightTitle: TextView get() = requireView().findViewById(R.id.tvHighlightTitle)

class HallOfFameFragment : Fragment(), OnHallOfFameChildClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private var isFullScreen: Boolean = false
    // List shared with HallOfFameAdapter; replies are appended here and the adapter is told to
    // redraw, so it must stay the instance handed to the adapter.
    private val weekVideoList: ArrayList<HallofFameWeekRespData> = ArrayList()
    private var weekAdapter: HallOfFameAdapter? = null
    private var totalWeeks: Int = 0
    // Highest and lowest weeks loaded so far; both start at the argument week, move before a fetch
    // and move back if that fetch fails.
    private var maxWeek: Int = 0
    private var minWeek: Int = 0
    // Set by the pull that started the current fetch, so a failure knows whether to undo maxWeek
    // or minWeek; resultHallOfFame clears both.
    internal var isLoadNext = false
    internal var isLoadPrevious = false
    // False while a fetch is in flight and before the first reply, so pulls made then only stop
    // the spinner.
    internal var isLoadComplete = false
    private var botwApp: BOTWApp? = null
    private var currentUser: User? = null

    var isMusicPlayerStart = false
    private var mediaFileLengthInMilliseconds: Int = 0
    // Percent from 0 to 100, stepped down by moveMusicMediaPlayerAnimation.
    internal var currentValueMusicMediaPlayer: Int = 0
    // One player serves every row; audioImagePlayBtn points at the button of the row that last
    // asked to play.
    private var musicMediaPlayer: MediaPlayer? = null
    private var audioData: AudioData? = null
    var audioImagePlayBtn: ImageView? = null
    // Setup becomes true after setDataSource and prepared after onPrepared; setup without prepared
    // means prepareAsync is still running.
    private var isMediaPlayerPrepared: Boolean = false
    private var isMediaPlayerSetup: Boolean = false
    // Cleared by onClickMusicLoader so a clip that finishes preparing is not started; each
    // onClickPlayAudio sets it again.
    private var isMusicProgressStart: Boolean = true
    private val handler = Handler()

    val getHallOfFameWeekUseCase = GetHallOfFameWeekUseCase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hall_of_fame, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()

        tvHighlightTitle.visibility = View.GONE

        // The player and its listeners exist before the adapter is bound, so a row tap always
        // finds a player.
        musicMediaPlayer = MediaPlayer()
        musicMediaPlayer!!.setOnBufferingUpdateListener(this)
        musicMediaPlayer!!.setOnCompletionListener(this)
        // Runs when prepareAsync finishes: stores the duration used as the progress denominator
        // and, unless the loader was tapped meanwhile, swaps the spinner for a pause icon and
        // starts playback and the progress loop.
        musicMediaPlayer!!.setOnPreparedListener {
            isMediaPlayerPrepared = true
            mediaFileLengthInMilliseconds = musicMediaPlayer!!.duration
            if (!musicMediaPlayer!!.isPlaying && isMusicProgressStart) {
                this@HallOfFameFragment.view?.findViewById<ProgressBar>(R.id.musicLoaderProgressBar)?.visibility = View.GONE
                audioImagePlayBtn?.visibility = View.VISIBLE
                audioImagePlayBtn?.setImageResource(R.drawable.ic_pause)
                musicMediaPlayer!!.start()
                primarySeekBarProgressUpdater()
            }
        }

        mRecyclerView.setPadding(0, 0, 0, 240)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(context)


        val img = PrefsManager(requireContext()).getString(PrefsManager.USER_IMG, "")
        if (img?.isNotEmpty() == true) {
            Glide.with(requireContext())
                .load(img)
                .placeholder(R.drawable.placeholder)
                .into(requireView().findViewById<ImageView>(R.id.userProfileImg))
        }

        // The list field lives as long as the fragment, so it is emptied before being bound to the
        // new adapter.
        weekVideoList.clear()
        weekAdapter = HallOfFameAdapter(weekVideoList, this)
        requireView().findViewById<DisableRecyclerView>(R.id.mRecyclerView).adapter = weekAdapter

        // Fetches the week at the top of the loaded range; on first creation that is the argument
        // week.
        loadHallOfFameWeeks(maxWeek)

        // botwApp is set in onCreate, which runs before onViewCreated.
        botwApp!!.fbLogPageView(context)
        botwApp!!.fbLogViewContent(requireContext())

        requireView().findViewById<ImageView>(R.id.backImg).setOnClickListener { activity?.onBackPressed() }

        // A pull from the top goes forward a week; every other direction goes back a week.
        mSwipyRefreshLayout.setOnRefreshListener { direction ->

            if (direction == SwipyRefreshLayoutDirection.TOP) {
                loadNextWeek()
            } else {
                loadPreviousWeek()
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getInt gives 0 for a missing key, so without arguments neither pull loads
        // anything: maxWeek 0 < totalWeeks 0 fails and minWeek 0 > 1 fails.
        maxWeek = arguments?.getInt(KEY_CURRENT_WEEK) ?: 0
        minWeek = arguments?.getInt(KEY_CURRENT_WEEK) ?: 0
        totalWeeks = arguments?.getInt(KEY_WEEK_COUNT) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        botwApp = activity?.application as BOTWApp
        currentUser = botwApp!!.prefs!!.user
    }


    internal fun loadNextWeek() {
        // Example: maxWeek 5 and totalWeeks 7 make maxWeek 6 and fetch week 6; at maxWeek 7 a pull
        // only stops the spinner.
        if (maxWeek < totalWeeks) {
            if (isLoadComplete) {
                isLoadComplete = false
                isLoadNext = true
                loadHallOfFameWeeks(++maxWeek)
            } else {
                requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout).isRefreshing = false
            }
        } else {
            requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout).isRefreshing = false
        }
    }

    internal fun loadPreviousWeek() {
        // Week 1 is the lowest: minWeek 3 fetches week 2, then week 1, after which pulls only stop
        // the spinner.
        if (minWeek > 1) {
            if (isLoadComplete) {
                isLoadComplete = false
                isLoadPrevious = true
                loadHallOfFameWeeks(--minWeek)
            } else {
                requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout).isRefreshing = false
            }
        } else {
            requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout).isRefreshing = false
        }
    }


    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(requireContext().getString(R.string.filterMenu_Title))
        activity?.menuInflater?.inflate(R.menu.select_feed_filter_menu, menu)
    }


    //set global and options toolbar menu
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setUpToolBar() {
        // Shows the highlight logo and the search icon and hides the rest of the shared toolbar;
        // if a lookup throws, it is printed and the later steps are skipped.
        try {
            requireView().findViewById<ImageView>(R.id.ivLogo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivLogoHighlight).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivLogoWinner).visibility = View.GONE
            requireView().findViewById<View>(R.id.tvSearchView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.tvBack).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.tvFilter).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivHome).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.llNotification).visibility = View.INVISIBLE

            ivSearch.setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadHallOfFameWeeks(weekNumber: Int) {
        try {
            tvEmptyView.text = getString(R.string.common_NoRecords)
            // The week number is sent as a string; both the reply callback and the error callback
            // end in resultHallOfFame, which lets pulls run again.
            getHallOfFameWeekUseCase.executeAndThen(
                weekNumber.toString(),
                {
                    // A reply without data clears the load flags, and the week is passed over.
                    resultHallOfFame(it?.data, weekNumber)
                }, {
                    it?.printStackTrace()
                    // A failed week is asked for again by the next pull.
                    if (isLoadNext) maxWeek-- else if (isLoadPrevious) minWeek++
                    resultHallOfFame(null, weekNumber)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Appends a week's reply tagged with its week number, or only resets the flags when there is
    // none. The finally block runs after the append or the catch, so pulls are enabled again and
    // the spinner stops either way. If adding throws, the catch undoes the bound moved by the
    // pending pull, for example maxWeek 6 back to 5.
    fun resultHallOfFame(res: HallofFameWeekRespData?, weekNumber: Int?) {
        if (res == null) {
            isLoadComplete = true
            isLoadPrevious = false
            isLoadNext = false
            // Uses view?. rather than requireView, so a null reply that arrives after the view is
            // gone returns quietly.
            view?.findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout)?.isRefreshing = false
            return
        }
        try {
            res.weekNumber = weekNumber
            weekVideoList.add(res)
            weekAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            (activity as? BaseActivity)?.hideProgress()
            if (isLoadNext) {
                maxWeek--
            } else if (isLoadPrevious) {
                minWeek++
            }
        } finally {
            isLoadComplete = true
            isLoadPrevious = false
            isLoadNext = false
            requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout).isRefreshing = false
        }
    }


    // audioURL is used only on the first tap after a reset; while the player is set up, a tap on
    // any row resumes or rewinds the clip already loaded. A tap during playback goes to the rewind
    // animation, and a tap while prepareAsync runs only shows the loader.
    override fun onClickPlayAudio(audioURL: String?, audioImagePlay: ImageView) {
        if (audioURL == null) return
        audioImagePlayBtn = audioImagePlay
        try {
            isMusicProgressStart = true
            if (musicMediaPlayer!!.isPlaying) {
                isMusicPlayerStart = false
                moveMusicMediaPlayerAnimation()
            } else {
                view?.findViewById<ProgressBar>(R.id.musicLoaderProgressBar)?.visibility = View.VISIBLE
                audioImagePlay.visibility = View.INVISIBLE
                if (!isMediaPlayerSetup) {
                    musicMediaPlayer!!.setDataSource(audioURL)
                    musicMediaPlayer!!.prepareAsync()
                    isMediaPlayerSetup = true
                } else if (isMediaPlayerPrepared) {
                    mediaFileLengthInMilliseconds = musicMediaPlayer!!.duration
                    view?.findViewById<ProgressBar>(R.id.musicLoaderProgressBar)?.visibility = View.GONE
                    audioImagePlay.visibility = View.VISIBLE
                    audioImagePlay.setImageResource(R.drawable.ic_pause)
                    musicMediaPlayer!!.start()
                    primarySeekBarProgressUpdater()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Refreshes the circular bar once per second during playback, e.g. 30,000 ms of 120,000 ms
    // gives 25. It reposts itself on handler until the player stops, then halts the equalizer.
    private fun primarySeekBarProgressUpdater() {
        if (musicMediaPlayer!!.isPlaying) {
            if (view?.findViewById<EqualizerView>(R.id.equalizer)?.isAnimating != true) view?.findViewById<EqualizerView>(R.id.equalizer)?.animateBars()
            isMusicPlayerStart = true
            view?.findViewById<CircularProgressBar>(R.id.musicProgressBar)?.progress =
                (musicMediaPlayer!!.currentPosition.toFloat() / mediaFileLengthInMilliseconds * 100).toInt().toFloat()
            val notification = Runnable { primarySeekBarProgressUpdater() }
            handler.postDelayed(notification, 1000)
        } else {
            view?.findViewById<EqualizerView>(R.id.equalizer)?.stopBars()
        }
    }


    // Rewinds the bar in steps of 3 percent every 10 ms, then resets the player. After a pause at
    // 25: 22, 19, … 1, then -2 clamped to 0; the next call finds a stopped player at 0, resets it
    // and clears both setup flags, so the next tap loads a URL again. If the pause yields 0 at
    // once, no step is posted and the player stays paused but set up.
    private fun moveMusicMediaPlayerAnimation() {
        if (!musicMediaPlayer!!.isPlaying && currentValueMusicMediaPlayer == 0) {
            view?.findViewById<CircularProgressBar>(R.id.musicProgressBar)?.progress = 0f
            musicMediaPlayer!!.reset()
            audioImagePlayBtn?.setImageResource(R.drawable.music_play)
            isMediaPlayerSetup = false
            isMediaPlayerPrepared = false

        } else {
            if (musicMediaPlayer!!.isPlaying) {
                musicMediaPlayer!!.pause()
                currentValueMusicMediaPlayer = (musicMediaPlayer!!.currentPosition.toFloat() / mediaFileLengthInMilliseconds * 100).toInt()
            }

            if (currentValueMusicMediaPlayer > 0) {
                currentValueMusicMediaPlayer -= 3
                if (currentValueMusicMediaPlayer < 0) currentValueMusicMediaPlayer = 0
                view?.findViewById<CircularProgressBar>(R.id.musicProgressBar)?.progress = currentValueMusicMediaPlayer.toFloat()
                Handler().postDelayed({ moveMusicMediaPlayerAnimation() }, 10)

            }
        }
    }

    // Tapping the loader while the clip prepares keeps onPrepared from starting it.
    override fun onClickMusicLoader() {
        isMusicProgressStart = false
    }

    // Only after playback started through primarySeekBarProgressUpdater; starting from 100, the
    // rewind takes about 34 steps to reach 0 before the reset.
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        if (isMusicPlayerStart) {
            currentValueMusicMediaPlayer = 100
            moveMusicMediaPlayerAnimation()
        }
    }

    // Clears isMusicPlayerStart so a completion after pausing skips the rewind, and shows the play
    // icon on the last row used.
    override fun onPause() {
        super.onPause()
        isMusicPlayerStart = false
        musicMediaPlayer!!.pause()
        audioImagePlayBtn?.setImageResource(R.drawable.music_play)
    }

    // Each view gets its own player in onViewCreated; the last one goes with its view.
    override fun onDestroyView() {
        super.onDestroyView()
        // Pending progress updates are dropped first, so none runs against the released player.
        handler.removeCallbacksAndMessages(null)
        musicMediaPlayer!!.release()
        isMediaPlayerSetup = false
        isMediaPlayerPrepared = false
    }

    // Buffering progress is not shown.
    override fun onBufferingUpdate(mediaPlayer: MediaPlayer, i: Int) { }

    // Passes 700L to MultiClickBouncerListener; only the search icon uses it, and CLEAR_TOP clears
    // any activities above an existing HomeActivity in its task.
    private val mCommonClickListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            when (v.id) {
                R.id.ivSearch -> {
                    startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
        }
    }

    // Argument keys read in onAttach: the starting week and the upper bound for forward pulls.
    companion object {

        private val TAG = "HallOfFameFragment"
        val KEY_CURRENT_WEEK = "KEY_CURRENT_WEEK"
        val KEY_WEEK_COUNT = "KEY_WEEK_COUNT"

    }
}
