/*
 * Completes a password restore. The RestorePasswordReq goes to Repository.restorePassword along
 * with its token, which is read out and passed as a second argument.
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

class RestorePasswordUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ResponseBase, RestorePasswordReq>(threadExecutor, postExecutionThread) {

    /**
     * The safe call makes the token null when params is null, so both arguments are null in that
     * case rather than an exception being thrown.
     */
    override fun buildUseCaseObservable(params: RestorePasswordReq?): Flowable<ResponseBase> =
            repository.restorePassword(params, params?.token)
}
