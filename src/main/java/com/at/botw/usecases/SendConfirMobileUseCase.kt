/*
 * Asks the repository to send a mobile confirmation. It moves user_id out of the
 * VerifyResendMobileReq into a separate argument before calling Repository.sendConfirMobile.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.VerifyResendMobileReq

import io.reactivex.Flowable

class SendConfirMobileUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                              postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ResponseBase, VerifyResendMobileReq>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: VerifyResendMobileReq?): Flowable<ResponseBase> {
        // The id must be read before the next line clears it.
        val userId = params?.user_id
        // This clears the field on the caller's own object. A request reused for a second call
        // therefore arrives with user_id null and passes null as userId.
        params?.user_id = null
        return repository.sendConfirMobile(params, userId)
    }
}
