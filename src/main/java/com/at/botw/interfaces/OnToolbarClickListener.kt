/*
 * Handles clicks on toolbar views for the given fragment, using its navigation controller. The
 * chat icon opens the messages destination, the back view pops the back stack, and any other or
 * null view does nothing. Clicks arrive through onMultibouncedClick from the
 * MultiClickBouncerListener base, which is built with 200.
 */
package com.at.botw.interfaces

import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.at.botw.R
import com.at.botw.utils.MultiClickBouncerListener

class OnToolbarClickListener(val parentFragment: Fragment) : MultiClickBouncerListener(200) {

    override fun onMultibouncedClick(v: View?) {
        when (v?.id) {
            R.id.ivChat -> {
                parentFragment.findNavController().navigate(R.id.fragmentMessages)
            }

            R.id.tvBack -> {
                parentFragment.findNavController().popBackStack()
            }
        }
    }
}
