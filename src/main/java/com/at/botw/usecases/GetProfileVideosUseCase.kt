/*
 * Fetches one page of a user's profile videos as a Flowable. It reads user_id, limit and page from
 * a ProfileVideosReq and passes them to the shared Repository through a FlowableUseCase.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ProfileVideosReq
import com.at.botw.remote.entities.ProfileVideosResp
import io.reactivex.Flowable

/**
 * Get profile videos Use Case
 */
class GetProfileVideosUseCase(private val repository: Repository = Repository,
                                   threadExecutor: ThreadExecutor = JobExecutor(),
                                   postExecutionThread: PostExecutionThread = UiThreadExec()) :
        FlowableUseCase<ProfileVideosResp, ProfileVideosReq>(threadExecutor, postExecutionThread) {

    /**
     * The order here is user_id, limit, page, which differs from the userId, page, limit order of
     * the follower and notification calls. A null request passes null for all three.
     */
    override fun buildUseCaseObservable(params: ProfileVideosReq?): Flowable<ProfileVideosResp> =
            repository.getProfileVideos(params?.user_id, params?.limit, params?.page)
}
