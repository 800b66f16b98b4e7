/*
 * Wraps Repository.logout as a FlowableUseCase that yields a ResponseBase, with the same default
 * Repository object and executors as the other use cases.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase

import io.reactivex.Flowable

class LogoutUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                    postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ResponseBase, Any>(threadExecutor, postExecutionThread) {

    /**
     * The input type is Any and params is never read, so callers may pass null or any value.
     */
    override fun buildUseCaseObservable(params: Any?): Flowable<ResponseBase> =
            repository.logout()
}
