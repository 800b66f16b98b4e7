/*
 * Pages through stories, building one FragmentStory per Beat on demand and caching it by position
 * so getFragment can hand back the same instance later. Behavior 1 lets only the current page
 * reach the resumed state.
 */
package com.at.botw.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.at.botw.fragments.FragmentStory
import com.at.botw.models.Beat

class StoriesPagerAdapter (
    val fm: FragmentManager,
    val videosList: List<Beat>,
    val chosenPosition: Int,
    val firstFragment: FragmentStory
) : FragmentStatePagerAdapter(fm,1) {


    var fragments: HashMap<Int,Fragment> = HashMap()
    init {
        // Seeds the cache with the caller's fragment so the chosen page is not rebuilt unless
        // clearFragments runs first.
        fragments[chosenPosition] = firstFragment
    }


    override fun getItem(position: Int): Fragment {
        if (fragments.get(position) != null) {
            return fragments.get(position) as FragmentStory
        } else {
            val fragmentStory = FragmentStory.newInstance(videosList[position], position == chosenPosition)
            fragments.put(position, fragmentStory)

            return fragmentStory
        }
    }

    override fun getCount(): Int {
        return videosList.size
    }

    fun getFragment(position: Int):FragmentStory {
        // Only positions already built by getItem or seeded at construction have an entry; any
        // other position fails the cast.
        return fragments[position] as FragmentStory
    }

    fun clearFragments(){
        fragments = HashMap()
    }
}
