/*
 * Fetches the list of accounts a user follows as a Flowable. It reuses GetFollowersReq as its
 * request type, and the repository and executors are injected with the same defaults as the other
 * use cases.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.GetFollowersReq
import com.at.botw.remote.entities.GetFollowingResp
import io.reactivex.Flowable

/**
 * Get Following List Use Case
 */
class GetFollowingListUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<GetFollowingResp, GetFollowersReq>(threadExecutor, postExecutionThread) {

    /**
     * The arguments follow the followers call's order of userId, page, limit. A null request
     * passes null for all three.
     */
    override fun buildUseCaseObservable(params: GetFollowersReq?): Flowable<GetFollowingResp> =
        repository.getFollowingList(params?.userId, params?.page, params?.limit)
}
