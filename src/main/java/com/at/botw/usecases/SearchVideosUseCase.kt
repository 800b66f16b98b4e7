/*
 * Runs a video search in the same way as SearchUsersUseCase: Repository.searchVideos gets the
 * SearchVideosReq and its page as two arguments and returns a Flowable of SearchVideosResp.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.SearchVideosReq
import com.at.botw.remote.entities.SearchVideosResp

import io.reactivex.Flowable

class SearchVideosUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(),
                          postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<SearchVideosResp, SearchVideosReq>(threadExecutor, postExecutionThread) {

    /**
     * When params is null, the page is null too. When the page is set to 2, the repository
     * receives the request and 2.
     */
    override fun buildUseCaseObservable(params: SearchVideosReq?): Flowable<SearchVideosResp> =
            repository.searchVideos(params, params?.page)
}
