/*
 * Sets a user's photo through the repository as a FlowableUseCase with an UpdateUserPhotoReq
 * parameter, emitting a ResponseBase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.UpdateUserPhotoReq

import io.reactivex.Flowable

class UpdateUserPhotoUseCase(private val repository: Repository = Repository,
                              threadExecutor: ThreadExecutor = JobExecutor(),
                              postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, UpdateUserPhotoReq>(threadExecutor, postExecutionThread) {

    /**
     * Splits the request into user_id and image_id for the repository call. A null request yields
     * two null arguments instead of an exception at this point.
     */
    override fun buildUseCaseObservable(params: UpdateUserPhotoReq?):
            Flowable<ResponseBase> = repository.updateUserPhoto(params?.user_id, params?.image_id)
}
