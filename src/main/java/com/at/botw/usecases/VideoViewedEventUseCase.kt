/*
 * Reports that a video was viewed by wrapping the repository call as a FlowableUseCase over
 * ViewedVideoReq that emits a ResponseBase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.ViewedVideoReq

import io.reactivex.Flowable

class VideoViewedEventUseCase(private val repository: Repository = Repository,
                              threadExecutor: ThreadExecutor = JobExecutor(),
                              postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, ViewedVideoReq>(threadExecutor, postExecutionThread) {

    /**
     * Forwards the video id and sec value from the request. A null request turns both into null
     * through the safe calls instead of failing here.
     */
    override fun buildUseCaseObservable(params: ViewedVideoReq?): Flowable<ResponseBase> =    repository.videoViewedEvent(params?.videoId, params?.sec)
}
