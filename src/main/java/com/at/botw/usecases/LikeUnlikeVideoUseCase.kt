/*
 * Routes a LikeUnlikeVideoReq to the repository's likeVideo or unlikeVideo call according to
 * isLike, emitting LikeUnlikeVideoResp through FlowableUseCase. It follows the same pattern as the
 * comment like/unlike case, but uses a video id.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.LikeUnlikeVideoReq
import com.at.botw.remote.entities.LikeUnlikeVideoResp

class LikeUnlikeVideoUseCase constructor(private val repository: Repository = Repository,
                                         threadExecutor: ThreadExecutor = JobExecutor(),
                                         postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<LikeUnlikeVideoResp, LikeUnlikeVideoReq>(threadExecutor, postExecutionThread) {

    /**
     * Comparing with true makes a null isLike or a null request count as unlike. When the request
     * itself is null, unlikeVideo receives a null videoId and userId.
     */
    override fun buildUseCaseObservable(params: LikeUnlikeVideoReq?) =
            if (params?.isLike == true)
                /**
                 * Reaching this branch proves params is non-null, so its fields are read without
                 * ?.
                 */
                repository.likeVideo(params.videoId, params.userId)
            else repository.unlikeVideo(params?.videoId, params?.userId)
}
