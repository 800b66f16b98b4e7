/*
 * Uploads a video through the repository as a FlowableUseCase that takes an UploadVideoReq and
 * emits a ResponseBase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.UploadVideoReq

import io.reactivex.Flowable

class UploadVideoUseCase(private val repository: Repository = Repository,
                                 threadExecutor: ThreadExecutor = JobExecutor(),
                                 postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, UploadVideoReq>(threadExecutor, postExecutionThread) {

    /**
     * The file and body are passed as separate arguments rather than the whole request. With a
     * null request, both reach the repository as null.
     */
    override fun buildUseCaseObservable(params: UploadVideoReq?):
            Flowable<ResponseBase> = repository.uploadVideo(params?.videoFile, params?.body)
}
