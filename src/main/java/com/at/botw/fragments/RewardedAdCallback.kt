/*
 * Logs three full-screen ad events from the Google Mobile Ads FullScreenContentCallback (failure
 * to show, shown and dismissed) under the given FragmentProfile's TAG, and takes no other action.
 */
package com.at.botw.fragments

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(private val profile: FragmentProfile) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.i(profile.TAG, "add-- onAdFailedToShowFullScreenContent")
    }

    override fun onAdShowedFullScreenContent() {
        Log.i(profile.TAG, "add-- onAdShowedFullScreenContent")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.i(profile.TAG, "add-- onAdDismissedFullScreenContent")
    }
}
