/*
 * Home feed success callback that passes each HomeFeedResp to its fragment's resultHomefeed.
 */
package com.at.botw.fragments

import com.at.botw.remote.entities.HomeFeedResp

class ResultHomefeedSuccessHandler(private val fragment: FragmentHomefeed): Function1<HomeFeedResp, Unit> {
    override fun invoke(resp: HomeFeedResp) = fragment.resultHomefeed(resp)
}
