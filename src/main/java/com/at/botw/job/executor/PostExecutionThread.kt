package com.at.botw.job.executor

import io.reactivex.Scheduler

/**
 *
 * Thread abstraction created to change the execution context from any thread to any thread.
 *
 */
interface PostExecutionThread {
    /**
     * Scheduler on which FlowableUseCase.execute observes its results.
     */
    val scheduler: Scheduler
}
