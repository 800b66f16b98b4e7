/*
 * Fetches countdown data from the Repository. The string parameter that the FlowableUseCase
 * signature requires is not used.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.CountDownResp

import io.reactivex.Flowable

class GetCountDownUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<CountDownResp, String>(threadExecutor, postExecutionThread) {
    /**
     * The params value is ignored, so any string or null produces the same repository call with no
     * arguments.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<CountDownResp> {
        return repository.getCountDown()
    }
}
