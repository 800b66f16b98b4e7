/*
 * Appends a fetched next page of all-stars videos to the fragment's list and to the league
 * adapter, then marks loading finished and redraws.
 */
package com.at.botw.fragments

import com.at.botw.remote.entities.HomeFeedResp

internal class AllStarsLeaderboardNextPageResultHandler(private val homefeed: FragmentHomefeed) : kotlin.jvm.functions.Function1<com.at.botw.remote.entities.HomeFeedResp?, Unit> {
    override fun invoke(homeFeedResp1: HomeFeedResp?) {
        homeFeedResp1?.data?.videos?.let { videos ->
            homefeed.allStarLeagueList?.addAll(videos)
            // Both lists receive the same videos; a null response, data or video list changes
            // nothing.
            homefeed.leagueAdapter?.list?.addAll(videos)
            homefeed.leagueAdapter?.setLoaded()
            homefeed.leagueAdapter?.notifyDataSetChanged()
        }
    }
}
