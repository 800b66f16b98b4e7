/*
 * Uses the Android main thread as the post-execution scheduler.
 */
package com.at.botw.job.executor

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UiThreadExec : PostExecutionThread {
    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
