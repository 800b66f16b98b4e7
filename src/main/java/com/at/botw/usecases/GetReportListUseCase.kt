/*
 * Fetches the report list as a Flowable. It declares a String input that the request never uses.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ReportListResp
import io.reactivex.Flowable

/**
 * The defaults are the shared Repository, a new JobExecutor and a new UiThreadExec.
 */
class GetReportListUseCase(private val repository: Repository = Repository,
                          threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ReportListResp, String>(threadExecutor, postExecutionThread) {

    /**
     * The params are ignored and getReportList takes no arguments, so each call makes the same
     * request.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<ReportListResp> =
            repository.getReportList()
}
