/*
 * Fetches a user's followers list as a Flowable by passing the user id, page and limit from a
 * GetFollowersReq to the shared Repository. The base FlowableUseCase receives the thread executor
 * and post-execution thread, which default to a new JobExecutor and UiThreadExec.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.GetFollowersReq
import com.at.botw.remote.entities.GetFollowersResp
import io.reactivex.Flowable

/**
 * Get Followers List Use Case
 */
class GetFollowersListUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<GetFollowersResp, GetFollowersReq>(threadExecutor, postExecutionThread) {

    /**
     * The arguments go in the order userId, page, limit. A null request sends three nulls, and the
     * repository decides how to handle them.
     */
    override fun buildUseCaseObservable(params: GetFollowersReq?): Flowable<GetFollowersResp> =
        repository.getFollowersList(params?.userId, params?.page, params?.limit)
}
