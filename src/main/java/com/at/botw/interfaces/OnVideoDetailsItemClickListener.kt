/*
 * Callback contract for a video details item, passing the clicked video to each like, share,
 * report, header or comments action.
 */
package com.at.botw.interfaces

import com.at.botw.remote.entities.Videos

interface OnVideoDetailsItemClickListener {

    fun onClickLikeIcon(video: Videos)
    fun onClickLikeCounts(videos: Videos)
    fun onClickShareIcon(video: Videos)
    fun onClickReportIcon(video: Videos)
    fun onClickVgHeader(videos: Videos)
    fun onClickShowAllComments(video: Videos)

}
