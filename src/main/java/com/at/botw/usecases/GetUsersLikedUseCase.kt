/*
 * Adapts a CommentsReq into the repository's users-liked query and produces LikedVideoResp through
 * FlowableUseCase. Before the call, the request's paging numbers are turned into text.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.CommentsReq
import com.at.botw.remote.entities.LikedVideoResp

class GetUsersLikedUseCase constructor(private val repository: Repository = Repository,
                                       threadExecutor: ThreadExecutor = JobExecutor(),
                                       postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<LikedVideoResp, CommentsReq>(threadExecutor, postExecutionThread) {

    /**
     * params must not be null, because the !! throws NullPointerException before the repository is
     * reached. page and limit are converted with toString, so page 2 and limit 20 are sent as "2"
     * and "20". videoId is passed as it is.
     */
    override fun buildUseCaseObservable(params: CommentsReq?)
            = repository.getUsersLiked(params!!.videoId, params.page.toString(), params.limit.toString())
}
