/*
 * Pages through a fixed list of fragments in order, passing the behavior flag straight to
 * FragmentStatePagerAdapter.
 */
package com.at.botw.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SearchfeedFragmentPagerAdapter(
    private val fragmentsList: List<Fragment>,
    private val fragmentManager: FragmentManager,
    private val behavior: Int
) :
    FragmentStatePagerAdapter(fragmentManager,behavior) {

    override fun getItem(position: Int): Fragment {

        return fragmentsList[position]
    }

    override fun getCount(): Int {

        return fragmentsList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {

        // Position 0 gets the first title, and every other position, whatever the list size, gets
        // the second.
        return if (position == 0) "Hightlights"  else "Spotlight"
    }

}
