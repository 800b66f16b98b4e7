/*
 * Wraps the repository's report-sending call as a FlowableUseCase that takes a SendReportReq and
 * emits a ResponseBase. The base class receives the two executors, and this subclass only supplies
 * the Flowable to run.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.SendReportReq

import io.reactivex.Flowable

class SendReportUseCase(private val repository: Repository = Repository,
                        threadExecutor: ThreadExecutor = JobExecutor(),
                        postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, SendReportReq>(threadExecutor, postExecutionThread) {

    /**
     * The request, or null, goes to the repository unchanged, so no checking happens at this
     * level.
     */
    override fun buildUseCaseObservable(params: SendReportReq?): Flowable<ResponseBase> = repository.sendReport(params)
}
