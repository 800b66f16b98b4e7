/*
 * Fetches one page of a user's blockers list. It reuses the followers request type,
 * GetFollowersReq, for its parameters, and it forwards the user id, page and limit to the
 * Repository.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.GetBlockersResp
import com.at.botw.remote.entities.GetFollowersReq

import io.reactivex.Flowable

class GetBlockersListUseCase(private val repository: Repository = Repository,
                             threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<GetBlockersResp, GetFollowersReq>(threadExecutor, postExecutionThread) {
    /**
     * All three values are read with safe calls. A null request therefore asks the repository with
     * null user id, page and limit, and does not fail here.
     */
    override fun buildUseCaseObservable(params: GetFollowersReq?): Flowable<GetBlockersResp> {
        return repository.getBlockersList(params?.userId, params?.page, params?.limit)
    }
}
