/*
 * Requests hall-of-fame-week data as a Flowable. A String parameter goes to the repository
 * unchanged, and the executors passed to FlowableUseCase default to JobExecutor and UiThreadExec.
 */
package com.at.botw.usecases

import com.at.botw.job.FlowableUseCase
import com.at.botw.job.executor.JobExecutor
import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor
import com.at.botw.job.executor.UiThreadExec
import com.at.botw.remote.Repository
import com.at.botw.remote.entities.HallofFameWeekResp
import io.reactivex.Flowable

/**
 * Get hall-of-fame-week info Use Case
 */
class GetHallOfFameWeekUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<HallofFameWeekResp, String>(threadExecutor, postExecutionThread) {

    /**
     * The nullable String is not checked, so a null parameter reaches getHallOfFameWeek as null.
     */
    override fun buildUseCaseObservable(params: String?): Flowable<HallofFameWeekResp> =
        repository.getHallOfFameWeek(params)
}
