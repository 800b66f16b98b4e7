/*
 * Sends a comment by handing a SendCommentReq to Repository.sendComment and exposing its Flowable
 * of SendCommentResp through FlowableUseCase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.SendCommentReq
import com.at.botw.remote.entities.SendCommentResp

import io.reactivex.Flowable

class SendCommentUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                            postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<SendCommentResp, SendCommentReq>(threadExecutor, postExecutionThread) {

    /**
     * Unlike the other use cases, params must not be null. The !! operator throws
     * NullPointerException while the stream is being built, before the repository is called.
     */
    override fun buildUseCaseObservable(params: SendCommentReq?): Flowable<SendCommentResp> =
            repository.sendComment(params!!)

}
