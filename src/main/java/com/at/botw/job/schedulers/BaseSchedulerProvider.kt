/*
 * Contract for supplying computation, io and UI schedulers.
 */
package com.at.botw.job.schedulers

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
