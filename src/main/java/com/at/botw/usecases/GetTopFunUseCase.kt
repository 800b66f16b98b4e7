/*
 * Fetches one page of the top-fun list as a Flowable. It reuses HomeFeedReq but only reads its
 * paging fields.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.HomeFeedReq
import com.at.botw.remote.entities.HomeFeedResp
import io.reactivex.Flowable

/**
 * The defaults are the shared Repository, a new JobExecutor and a new UiThreadExec.
 */
class GetTopFunUseCase(private val repository: Repository = Repository,
                            threadExecutor: ThreadExecutor = JobExecutor(),
                            postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<HomeFeedResp, HomeFeedReq>(threadExecutor, postExecutionThread) {

    /**
     * Only limit and page are read, in that order, and isMe and isAllStars have no effect here. A
     * null request sends two nulls.
     */
    override fun buildUseCaseObservable(params: HomeFeedReq?): Flowable<HomeFeedResp> =
            repository.getTopFun(params?.limit, params?.page)
}
