/*
 * Builds the request that blocks one user on behalf of another, by passing a blocker id and a
 * blocked id to the shared Repository object. The thread executor and post-execution thread go
 * unchanged to the FlowableUseCase base class.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.BlockUserReq
import com.at.botw.remote.entities.BlockUserResp

import io.reactivex.Flowable

class BlockUserUseCase(private val repository: Repository = Repository,
                       threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<BlockUserResp, BlockUserReq>(threadExecutor, postExecutionThread) {

    /**
     * Both ids are read with safe calls, so a null request reaches the repository as two null ids
     * rather than failing here.
     */
    override fun buildUseCaseObservable(params: BlockUserReq?): Flowable<BlockUserResp> {
        return repository.blockUser(params?.blockerId, params?.blockedId)
    }
}
