/*
 * Runs the unblock-user call as a FlowableUseCase that reuses BlockUserReq as its parameter type
 * and emits the repository's ResponseBase stream.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.BlockUserReq
import com.at.botw.remote.entities.ResponseBase

import io.reactivex.Flowable

class UnblockUserUseCase(private val repository: Repository = Repository,
                       threadExecutor: ThreadExecutor = JobExecutor(),
                       postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, BlockUserReq>(threadExecutor, postExecutionThread) {

    override
    /**
     * Only the two ids are taken from the request. When params is null, both arguments become null
     * through the safe calls rather than throwing here.
     */
    fun buildUseCaseObservable(params: BlockUserReq?): Flowable<ResponseBase> = repository.unblockUser(params?.blockerId, params?.blockedId)
}
