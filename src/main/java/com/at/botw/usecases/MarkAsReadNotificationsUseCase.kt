/*
 * Wraps Repository.markAsReadNotifications as a FlowableUseCase whose input is a single String and
 * whose output is a ResponseBase.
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

class MarkAsReadNotificationsUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                                     postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ResponseBase, String>(
                threadExecutor, postExecutionThread) {

    /**
     * The String, possibly null, goes to the repository as given. This class neither parses nor
     * checks it.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<ResponseBase> =
            repository.markAsReadNotifications(params)

}
