/*
 * Supplies RxJava transformers, applied with compose, that run a Completable or Single upstream on
 * the io or computation scheduler and deliver its result on the Android main thread. The three
 * schedulers are fetched once per provider instance and shared by every transformer it returns.
 */
package com.at.botw.job.schedulers

import io.reactivex.CompletableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulersProvider {
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
    private val ioScheduler = Schedulers.io()
    private val computationScheduler = Schedulers.computation()
    /**
     * Each call returns a new transformer, in which subscribeOn chooses where the source
     * subscribes and observeOn chooses where downstream callbacks run.
     */
    fun ioToMainTransformerCompletableCompletable(): CompletableTransformer{
        return CompletableTransformer { completable ->
            completable.subscribeOn(ioScheduler).observeOn(
                mainThreadScheduler
            )
        }
    }
    fun computationToMainTransformerCompletable():CompletableTransformer{
        return CompletableTransformer { completable ->
            completable.subscribeOn(computationScheduler)
                .observeOn(mainThreadScheduler)
        }
    }

    /**
     * Generic in T, so one provider serves any Single type, and the emitted value passes through
     * unchanged while only its threads change.
     */
    fun <T : Any> getIoToMainTransformerSingle(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.subscribeOn(ioScheduler).observeOn(
                mainThreadScheduler
            )
        }
    }

    fun <T : Any> getComputationToMainTransformerSingle(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.subscribeOn(computationScheduler).observeOn(
                mainThreadScheduler
            )
        }
    }
}
