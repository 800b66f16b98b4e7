/*
 * Wraps Repository.registration, mapping a RegistrationReq to a Flowable of RegistrationResp. It
 * shares its result type with RegistrationFacebookUseCase, so both registration paths yield the
 * same response class.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.RegistrationReq
import com.at.botw.remote.entities.RegistrationResp

import io.reactivex.Flowable

class RegistrationUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<RegistrationResp, RegistrationReq>(threadExecutor, postExecutionThread) {

    /**
     * The whole request object, or null, is forwarded with no field extracted.
     */
    override fun buildUseCaseObservable(params: RegistrationReq?): Flowable<RegistrationResp> =
            repository.registration(params)
}
