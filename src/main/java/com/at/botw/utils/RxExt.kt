/*
 * Adds RxJava 2 helpers: standard threading for a Flowable, a Single subscription with an optional
 * error handler, += for CompositeDisposable, and a callback-style runner for FlowableUseCase.
 */
package com.at.botw.utils

import com.at.botw.job.FlowableUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

fun <T> Flowable<T>.applySchedulers(): Flowable<T> {
    // Upstream work runs on the io pool, and items are delivered on the Android main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.subscribeBy(
    onError: ((Throwable) -> Unit)? = null,
    onSuccess: (T) -> Unit
): Disposable {
    return this.subscribe({
        onSuccess(it)
    }, {
        // When onError is null, the error reaches this empty handler and is dropped instead of
        // being reported.
        onError?.invoke(it)
    })
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Executes the use case with a DisposableSubscriber that forwards onNext and onError to the given callbacks.
 * Completion is ignored.
 */
fun <T : Any,P> FlowableUseCase<T, P>.executeAndThen(params: P? = null, success : (T) -> Unit ,error : (Throwable) -> Unit) {
    this.execute(object : DisposableSubscriber<T?>() {
        override fun onNext(t: T?) {
            // A null item throws NullPointerException here through the !!.
            success.invoke(t!!)
        }

        override fun onError(t: Throwable) {
            error.invoke(t)
        }

        override fun onComplete() {}
    }, params)

}

@JvmName("executeUseCaseAndThen")
fun <T : Any, P> executeAndThen(fuc: FlowableUseCase<T, P>, param: P?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
    fuc.executeAndThen(param, onSuccess, onError)
