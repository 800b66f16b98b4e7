/*
 * Confirms a user's mobile number through the Repository, using a ConfirmMobileReq. The user id is
 * passed separately and also remains in the request object.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ConfirmMobileReq
import com.at.botw.remote.entities.ConfirmMobileResp

import io.reactivex.Flowable

class ConfirMobileUseCase(private val repository: Repository=Repository,
                          threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ConfirmMobileResp, ConfirmMobileReq>(threadExecutor, postExecutionThread) {

    /**
     * Unlike the video use cases, userId is not cleared from the request. A null request gives a
     * null id and a null body.
     */
    override fun buildUseCaseObservable(params: ConfirmMobileReq?): Flowable<ConfirmMobileResp> {
        return repository.confirMobile(params?.userId, params)
    }
}
