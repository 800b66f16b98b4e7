/*
 * Deletes one of the user's photos, identified by the plain string given as the use case
 * parameter. The string is forwarded unchanged to the shared Repository, which returns a
 * ResponseBase stream.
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

class DeleteUserPhotoUseCase(private val repository: Repository = Repository,

                             threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, String>(threadExecutor, postExecutionThread) {
    /**
     * The parameter is the photo id. A null value is passed through as is, with no check made
     * here.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<ResponseBase> {
        return repository.deleteUserPhoto(params)
    }
}
