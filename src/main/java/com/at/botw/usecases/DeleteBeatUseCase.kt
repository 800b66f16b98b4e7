/*
 * Deletes one audio item by its string id, handing the id straight to the Repository's deleteAudio
 * call. The base class gets the executors unchanged.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase

import io.reactivex.Flowable

class DeleteBeatUseCase(private val repository: Repository = Repository, threadExecutor: ThreadExecutor = JobExecutor(), postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, String>(threadExecutor, postExecutionThread) {
    /**
     * The parameter is the audio id itself, not a request object. A null id is forwarded as null.
     */
    override fun buildUseCaseObservable(audioId: String?): Flowable<ResponseBase> {
        return repository.deleteAudio(audioId)
    }

}
