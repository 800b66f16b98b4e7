/*
 * Follows or unfollows a user, choosing between two Repository calls based on the request's
 * isFollow flag. Only the user id from the request is forwarded to either call.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.FollowUnfollowReq
import com.at.botw.remote.entities.ResponseBase

import io.reactivex.Flowable

class FollowUnfollowUserUseCase(private val repository: Repository = Repository,
                                threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, FollowUnfollowReq>(threadExecutor, postExecutionThread) {

    /**
     * The follow branch runs only for a non-null request with isFollow true. For example, isFollow
     * false goes to unfollowUser with that userId. A null request also takes the unfollow branch,
     * with a null userId.
     */
    override fun buildUseCaseObservable(params: FollowUnfollowReq?): Flowable<ResponseBase> {
        return if (params != null && params.isFollow) {
            repository.followUser(params.userId)
        } else {
            repository.unfollowUser(params?.userId)
        }
    }
}
