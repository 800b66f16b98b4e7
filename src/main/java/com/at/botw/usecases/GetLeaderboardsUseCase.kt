/*
 * Loads a leaderboard page as a Flowable. It chooses the user's own board or the general board
 * from isMe, and it maps isAllStars to the board name "allstar" or "pro" for the repository.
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
 * Get Leaderboards Use Case
 */
class GetLeaderboardsUseCase(
    private val repository: Repository = Repository,
    threadExecutor: ThreadExecutor = JobExecutor(),
    postExecutionThread: PostExecutionThread = UiThreadExec()
) : FlowableUseCase<HomeFeedResp, HomeFeedReq>(threadExecutor, postExecutionThread) {

    /**
     * Both branches map isAllStars true to "allstar" and false to "pro", though the first branch
     * writes the test negated. A null request takes the second branch as "pro" with null limit and
     * page. Example: isMe true and isAllStars false gives getLeaderBoardMe("pro", limit, page).
     */
    override fun buildUseCaseObservable(params: HomeFeedReq?): Flowable<HomeFeedResp> =
        if (params != null && params.isMe) repository.getLeaderBoardMe(if (!params.isAllStars) "pro" else "allstar", params.limit, params.page)
        else repository.getLeaderBoard(if (params != null && params.isAllStars) "allstar" else "pro", params?.limit, params?.page)
}
