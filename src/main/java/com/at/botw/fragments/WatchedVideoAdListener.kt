/*
 * Counts the videos the user starts watching on the home feed. At a threshold it loads a rewarded
 * interstitial ad and resets the count.
 */
package com.at.botw.fragments

import com.at.botw.R
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.newapp.home.HomeActivity

import java.util.Random

class WatchedVideoAdListener(private val homefeed: FragmentHomefeed) : OnWatchVideoListener {
    override fun onStartWatchVideo() {
        // random threshold between 3 and 7
        val nextInt = Random().nextInt(5) + 3
        // The ad fires at a count of 5 or at the random draw. With a count of 3 and a draw of 3
        // the ad loads; with a draw of 6 the count becomes 4.
        if (homefeed.watchedVideoCount == 5 || homefeed.watchedVideoCount == nextInt) {
            HomeActivity.loadRewardedInterstitialAd(
                homefeed.requireActivity(), homefeed.getString(
                    R.string.Android_Rewarded_Interstitial_Homepage
                )
            )
            homefeed.watchedVideoCount = 0
        } else {
            homefeed.watchedVideoCount += 1
        }
    }
}
