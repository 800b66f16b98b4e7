/*
 * Runs a user search through Repository.searchUsers. It gives the request and its page number as
 * separate arguments and returns a Flowable of SearchUsersResp.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.SearchUsersReq
import com.at.botw.remote.entities.SearchUsersResp

import io.reactivex.Flowable

class SearchUsersUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                         postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<SearchUsersResp, SearchUsersReq>(threadExecutor, postExecutionThread) {

    /**
     * A null request yields a null page through the safe call, so the repository receives two
     * nulls instead of an exception being thrown here.
     */
    override fun buildUseCaseObservable(params: SearchUsersReq?): Flowable<SearchUsersResp> =
            repository.searchUsers(params, params?.page)
}
