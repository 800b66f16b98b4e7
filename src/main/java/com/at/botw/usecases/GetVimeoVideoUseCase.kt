/*
 * Turns a VimeoVideoReq into the repository's Vimeo video request by passing its url and referer.
 * The result is exposed as a FlowableUseCase that emits the generic ResponseBase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.VimeoVideoReq

class GetVimeoVideoUseCase constructor(private val repository: Repository = Repository,
                                       threadExecutor: ThreadExecutor = JobExecutor(),
                                       postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, VimeoVideoReq>(threadExecutor, postExecutionThread) {

    /**
     * If params is null, the ?. operator makes both url and referer null. The argument order is
     * url first, then referer.
     */
    override fun buildUseCaseObservable(params: VimeoVideoReq?)
            = repository.getVimeoVideo(params?.url, params?.referer)
}
