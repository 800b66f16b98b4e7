/*
 * Turns a phone update into a FlowableUseCase. An UpdatePhoneReq goes in, the repository's
 * ResponseBase stream comes out, and the default executors are handed to the base class.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.UpdatePhoneReq

import io.reactivex.Flowable

class UpdatePhoneUseCase(private val repository: Repository = Repository,
                           threadExecutor: ThreadExecutor = JobExecutor(),
                           postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, UpdatePhoneReq>(threadExecutor, postExecutionThread) {

    /**
     * The whole request object, null included, is forwarded unchanged to the repository.
     */
    override fun buildUseCaseObservable(params: UpdatePhoneReq?): Flowable<ResponseBase> = repository.updatePhone(params)
}
