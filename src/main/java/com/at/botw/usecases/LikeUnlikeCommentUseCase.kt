/*
 * Chooses between the repository's likeComment and unlikeComment calls based on the request's
 * isLike flag. Either call is exposed as a FlowableUseCase that emits LikeUnlikeCommentResp.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.LikeUnlikeCommentReq
import com.at.botw.remote.entities.LikeUnlikeCommentResp

class LikeUnlikeCommentUseCase constructor(private val repository: Repository = Repository,
                                           threadExecutor: ThreadExecutor = JobExecutor(),
                                           postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<LikeUnlikeCommentResp, LikeUnlikeCommentReq>(threadExecutor, postExecutionThread) {

    /**
     * Only an isLike equal to true selects likeComment. A false isLike, a null isLike or a null
     * request all go to unlikeComment, and for a null request that call receives a null commentId
     * and userId.
     */
    override fun buildUseCaseObservable(params: LikeUnlikeCommentReq?) =
            if (params?.isLike == true)
                /**
                 * params is smart-cast to non-null here, since isLike == true can only hold when
                 * params is present.
                 */
                repository.likeComment(params.commentId, params.userId)
            else repository.unlikeComment(params?.commentId, params?.userId)
}
