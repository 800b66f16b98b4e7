/*
 * Reports a promo video as viewed, sending a value derived from the token in a SecViewTokenResp. A
 * blank or missing token skips the derivation and sends an empty string, but the request still
 * goes out with the two handlers below.
 */
package com.at.botw.fragments

import com.at.botw.BOTWApp
import com.at.botw.models.Beat
import com.at.botw.remote.entities.SecViewTokenResp
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.FileUtils
import com.at.botw.utils.executeAndThen

class PromoViewTokenHandler(private val adapter: FeedAdapter, private val beat: Beat?) :
    (SecViewTokenResp?) -> Unit {
    override fun invoke(response: SecViewTokenResp?) {
        val firstToken = response?.data?.token ?: ""
        val secondToken = if (firstToken.isNotBlank()) {
            val provider = (adapter.fragment?.activity?.application as BOTWApp?)?.prefs
            val userId = provider?.user?.user_id ?: 0L

            // Each digit of the user id selects a token character; the token plus those characters is hashed
            FileUtils.toMD5(
                firstToken + userId.toString().chunked(1).map {
                    // For example, token "abcdef" with user id 42 gives indexes 4 and 2, so "ec"
                    // is appended before hashing; a missing user falls back to 0, which picks
                    // index 0.
                    firstToken.chunked(1)[it.toInt()]
                }.joinToString(""))
        } else {
            ""
        }

        executeAndThen(
            VideoViewedEventUseCase(),
            ViewedVideoReq(beat?.video_id, secondToken), PromoViewedSuccessHandler, PromoViewedErrorHandler
        )
    }
}
