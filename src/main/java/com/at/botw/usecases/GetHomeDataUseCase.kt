/*
 * Loads home data as a Flowable from the shared Repository. Its type parameters declare a
 * HomeFeedReq input, but the request plays no part in the call.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.HomeDataResp
import com.at.botw.remote.entities.HomeFeedReq
import io.reactivex.Flowable

/**
 * Get Home Data Use Case
 */
class GetHomeDataUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<HomeDataResp, HomeFeedReq>(threadExecutor, postExecutionThread) {

    /**
     * The params are ignored and getHomeData takes no arguments, so every call makes the same
     * request whether params is null or filled.
     */
    override fun buildUseCaseObservable(params: HomeFeedReq?): Flowable<HomeDataResp> =
            repository.getHomeData()
}
