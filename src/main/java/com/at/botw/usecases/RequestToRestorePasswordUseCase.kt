/*
 * Requests a password restore by passing a RestorePasswordReq to
 * Repository.requestToRestorePassword and exposing the ResponseBase it returns through
 * FlowableUseCase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.RestorePasswordReq

import io.reactivex.Flowable

class RequestToRestorePasswordUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ResponseBase, RestorePasswordReq>(threadExecutor, postExecutionThread) {

    /**
     * RestorePasswordUseCase takes the same request type, but this step does not read the token
     * field: only the request object is sent.
     */
    override fun buildUseCaseObservable(params: RestorePasswordReq?): Flowable<ResponseBase> =
            repository.requestToRestorePassword(params)
}
