/*
 * Shows a swipeable pager of stories from the fragment arguments, starting at a chosen index.
 * onCreate reads the list and index. onViewCreated builds the first FragmentStory itself, hands it
 * with the list to StoriesPagerAdapter, and wires the ViewPager. Each later page selection asks
 * the adapter for that page's fragment and starts its video, and onDestroy tells the adapter to
 * clear its fragments.
 */
package com.at.botw.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.at.botw.R
import com.at.botw.adapters.StoriesPagerAdapter
import com.at.botw.models.Beat

class FragmentAllStories : Fragment() {

    private var videosAdapter: StoriesPagerAdapter? = null
    fun getVideosAdapter(): StoriesPagerAdapter? = videosAdapter

    private var videosList: List<Beat>? = arrayListOf()
    private var chosenPosition = 0
    private var currentFragment: FragmentStory? = null
    private var stackSize = 4


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If EXTRA_VIDEOS is missing, the list stays null and onViewCreated throws at its first
        // !!.
        videosList = requireArguments().getParcelableArrayList("EXTRA_VIDEOS")
        chosenPosition = requireArguments().getInt("EXTRA_POSITION", 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // chosenPosition must be a valid index into the list; for example, position 3 needs at
        // least four beats.
        currentFragment = FragmentStory.newInstance(videosList!![chosenPosition], true)
        val videosAdapter = StoriesPagerAdapter(childFragmentManager, videosList!!, chosenPosition, currentFragment!!).also { this.videosAdapter = it }

        videosList?.run {
            requireView().findViewById<ViewPager>(R.id.vpVideos).run {
                adapter = videosAdapter
                currentItem = chosenPosition
            }
        }
        // The listener is added after currentItem is set, so the starting page is not played
        // through onPageSelected and keeps the fragment built above.
        requireView().findViewById<ViewPager>(R.id.vpVideos).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentFragment = videosAdapter.getFragment(position)
                currentFragment?.playVideo()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun onDestroy() {
        videosAdapter?.clearFragments()
        super.onDestroy()
    }
}
