/*
 * Requests a token for secView as a Flowable. It passes a String parameter straight to the
 * repository's getSecToken and injects the executors used by FlowableUseCase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.SecViewTokenResp
import io.reactivex.Flowable

/**
 * Get secView token Use Case
 */
class GetSecViewTokenUseCase(private val repository: Repository = Repository,
                                  threadExecutor: ThreadExecutor = JobExecutor(),
                                  postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<SecViewTokenResp, String>(threadExecutor, postExecutionThread) {

    /**
     * The nullable String goes through unchecked, so a null parameter reaches getSecToken as null.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<SecViewTokenResp> =
            repository.getSecToken(params)
}
