/*
 * Logs each full-screen event of a rewarded ad under the home feed fragment's tag and does nothing
 * else. The ad error's details are not logged.
 */
package com.at.botw.fragments

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class HomefeedRewardedAdCallback : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.i(FragmentHomefeed.TAG, "add-- onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.i(FragmentHomefeed.TAG, "add-- onAdFailedToShowFullScreenContent")
    }

    override fun onAdShowedFullScreenContent() {
        Log.i(FragmentHomefeed.TAG, "add-- onAdShowedFullScreenContent")
    }
}
