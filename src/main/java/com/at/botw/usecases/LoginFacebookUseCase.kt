/*
 * Builds the Facebook login stream: FlowableUseCase receives the two executors, and
 * buildUseCaseObservable hands the request straight to Repository.loginFacebook and returns its
 * Flowable of LoginResp.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.LoginFacebookReq
import com.at.botw.remote.entities.LoginResp

import io.reactivex.Flowable

class LoginFacebookUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                           postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<LoginResp, LoginFacebookReq>(threadExecutor, postExecutionThread) {

    /**
     * A null params is forwarded as is, and nothing here checks it.
     */
    override fun buildUseCaseObservable(params: LoginFacebookReq?): Flowable<LoginResp> =
            repository.loginFacebook(params)
}
