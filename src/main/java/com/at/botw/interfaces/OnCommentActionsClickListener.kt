/*
 * Callback contract for comment rows: clicks on a replied user, a comment's header, likers, like,
 * reply or delete report the comment and its list positions.
 */
package com.at.botw.interfaces

import com.at.botw.remote.entities.Comment

interface OnCommentActionsClickListener {
    fun onClickRepliedUser(userID: Long)
    fun onClickHeader(comment: Comment)
    fun onClickTotalLikersComment(comment: Comment)
    fun onClickLikeComment(comment: Comment)
    fun onClickReplyComment(comment: Comment, position: Int?, parentCommentId: Long?)
    fun onClickDeleteComment(comment: Comment, groupPosition: Int, childPosition: Int?)
}
