/*
 * Implements the scheduler contract with RxJava's computation and io schedulers and the Android
 * main thread for ui.
 */
package com.at.botw.job.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {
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
