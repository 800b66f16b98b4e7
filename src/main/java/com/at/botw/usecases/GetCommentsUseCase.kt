/*
 * Loads one page of comments for a video through the Repository. It turns the request's page and
 * limit into strings before making the call.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.CommentsReq
import com.at.botw.remote.entities.CommentsResp

import io.reactivex.Flowable

class GetCommentsUseCase(private val repository: Repository = Repository
                         , threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<CommentsResp, CommentsReq>(threadExecutor, postExecutionThread) {

    /**
     * The !! makes a null request throw a NullPointerException before the repository is reached.
     * Page and limit are sent as their toString text, so a page of 2 is passed as "2".
     */
    override fun buildUseCaseObservable(params: CommentsReq?): Flowable<CommentsResp> {
        return repository.getComments(params!!.videoId, params.page.toString(), params.limit.toString())
    }
}
