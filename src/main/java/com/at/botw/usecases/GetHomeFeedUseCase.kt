/*
 * Loads one page of a home feed as a Flowable. The request's isMe flag chooses between the user's
 * own feed and the general feed, and isAllStars becomes an integer 1 or 0 argument.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.HomeFeedReq
import com.at.botw.remote.entities.HomeFeedResp
import io.reactivex.Flowable

/**
 * Get Home Feed Use Case
 */
class GetHomeFeedUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<HomeFeedResp, HomeFeedReq>(threadExecutor, postExecutionThread) {

    /**
     * Only a non-null request with isMe true uses getHomeFeedMe. Every other case uses
     * getHomeFeed. The argument order is flag, limit, page. Example: isMe false and isAllStars
     * true gives getHomeFeed(1, limit, page). Null params give getHomeFeed(0, null, null).
     */
    override fun buildUseCaseObservable(params: HomeFeedReq?): Flowable<HomeFeedResp> =
        if (params != null && params.isMe) repository.getHomeFeedMe(if (params.isAllStars) 1 else 0, params.limit, params.page)
        else repository.getHomeFeed(if (params != null && params.isAllStars) 1 else 0, params?.limit, params?.page)
}
