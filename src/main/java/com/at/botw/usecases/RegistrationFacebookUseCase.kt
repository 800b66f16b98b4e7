/*
 * Turns a RegistrationFacebookReq into the Flowable of RegistrationResp that
 * Repository.registrationFacebook returns. FlowableUseCase holds the thread executor and
 * post-execution thread given to the constructor.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.RegistrationFacebookReq
import com.at.botw.remote.entities.RegistrationResp

import io.reactivex.Flowable

/**
 * Passing other Repository and executor instances replaces the defaults without subclassing.
 */
class RegistrationFacebookUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                                  postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<RegistrationResp, RegistrationFacebookReq>(threadExecutor, postExecutionThread) {

    /**
     * The request, or null, is forwarded whole.
     */
    override fun buildUseCaseObservable(params: RegistrationFacebookReq?): Flowable<RegistrationResp> =
            repository.registrationFacebook(params)
}
