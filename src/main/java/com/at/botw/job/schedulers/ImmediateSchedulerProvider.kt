/*
 * Implements the scheduler contract with RxJava's computation and io schedulers and the Android
 * main thread for ui. This is the same mapping that SchedulerProvider returns.
 */
package com.at.botw.job.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImmediateSchedulerProvider : BaseSchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()

    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()

    }

}
