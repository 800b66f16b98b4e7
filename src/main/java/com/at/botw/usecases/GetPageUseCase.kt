/*
 * Fetches a page resource as a Flowable, identified by a String parameter that is passed straight
 * to the repository.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.PageResp
import io.reactivex.Flowable

/**
 * The defaults are the shared Repository, a new JobExecutor and a new UiThreadExec.
 */
class GetPageUseCase(private val repository: Repository = Repository,
                          threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<PageResp, String>(threadExecutor, postExecutionThread) {

    /**
     * No check is made on the String, so null or any other value is forwarded to getPage as it is.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<PageResp> =
            repository.getPage(params)
}
