/*
 * Edits a video's details through the Repository. Before the call it takes the video id out of the
 * VideoEditReq, so the id travels separately from the remaining fields.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.VideoEditReq

import io.reactivex.Flowable

class EditVideoUseCase(private val repository: Repository = Repository,
                       threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, VideoEditReq>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: VideoEditReq?): Flowable<ResponseBase> {
        // The id is captured first, then cleared on the request, so the body sent to editVideo no
        // longer carries it. This mutates the caller's object. A null request passes a null id and
        // a null body.
        val id = params?.video_id
        params?.video_id = null

        return repository.editVideo(id, params)
    }
}
