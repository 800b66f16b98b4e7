/*
 * Adapts Repository.login to FlowableUseCase, with LoginReq in and LoginResp out. The constructor
 * defaults let callers create it with no arguments, using the shared Repository object, a
 * JobExecutor and a UiThreadExec.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.LoginReq
import com.at.botw.remote.entities.LoginResp

import io.reactivex.Flowable

class LoginUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                   postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<LoginResp, LoginReq>(threadExecutor, postExecutionThread) {

    /**
     * Passes params unchanged, including null.
     */
    override fun buildUseCaseObservable(params: LoginReq?): Flowable<LoginResp> =
            repository.login(params)
}
