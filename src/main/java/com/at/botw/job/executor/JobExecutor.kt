package com.at.botw.job.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Background threads on which the use cases do their work. */
class JobExecutor : ThreadExecutor {
    override fun execute(command: Runnable) = pool.execute(command)

    companion object {
        private val pool: Executor = Executors.newFixedThreadPool(3)
    }
}
