/*
 * Fetches a page of notifications as a Flowable. It forwards the user id, page and limit from a
 * NotificationsReq to the shared Repository, and it hands the injected thread executor and
 * post-execution thread to FlowableUseCase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.NotificationsReq
import com.at.botw.remote.entities.NotificationsResp
import io.reactivex.Flowable

/**
 * Get Notifications Use Case
 */
class GetNotificationsUseCase(private val repository: Repository = Repository,
                                   threadExecutor: ThreadExecutor = JobExecutor(),
                                   postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<NotificationsResp, NotificationsReq>(threadExecutor, postExecutionThread) {

    /**
     * The arguments are sent in the order userId, page, limit. When params is null, all three are
     * null.
     */
    override fun buildUseCaseObservable(params: NotificationsReq?): Flowable<NotificationsResp> =
            repository.getNotifications(params?.userId, params?.page, params?.limit)
}
