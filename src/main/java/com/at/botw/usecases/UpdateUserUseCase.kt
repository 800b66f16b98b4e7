/*
 * Sends an edited User to the repository as a FlowableUseCase, so the User entity itself is the
 * parameter and a ResponseBase is emitted.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.User

import io.reactivex.Flowable

/**
 * Every constructor argument has a default, so callers can build this with no arguments and get
 * the Repository object plus the default executors.
 */
class UpdateUserUseCase(private val repository: Repository = Repository,
                           threadExecutor: ThreadExecutor = JobExecutor(),
                           postExecutionThread: PostExecutionThread = UiThreadExec())
    : FlowableUseCase<ResponseBase, User>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: User?): Flowable<ResponseBase> = repository.updateUser(params)
}
