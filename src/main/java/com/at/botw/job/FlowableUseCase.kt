/*
 * Base class for use cases whose subclasses build a Flowable, which then runs on the injected
 * ThreadExecutor and delivers its results on the PostExecutionThread's scheduler. execute builds
 * the stream, applies both schedulers, subscribes the caller's subscriber and keeps the resulting
 * disposable in one shared CompositeDisposable. dispose then cancels every subscription made
 * through this instance at once.
 */
package com.at.botw.job

import com.at.botw.job.executor.PostExecutionThread
import com.at.botw.job.executor.ThreadExecutor

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

abstract class FlowableUseCase<T : Any, in P> constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {
    private val disposables = CompositeDisposable()

    /**
     * Builds an [Flowable] which will be used when executing the current [FlowableUseCase].
     */
    protected abstract fun buildUseCaseObservable(params: P? = null): Flowable<T>
    protected fun buildUseCaseObservable(params: P? = null, label: String):Flowable<T>{
        return Flowable.empty()
    }
    /**
     * Executes the current use case.
     */
    open fun execute(observer: DisposableSubscriber<T?>, params: P? = null) {
        // subscribeOn moves subscription and upstream work onto the executor, and observeOn
        // delivers onNext, onError and onComplete on the post-execution scheduler.
        val observable: Flowable<T> = this.buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
        addDisposable(observable.subscribeWith(observer))
    }



    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Once disposed, a CompositeDisposable disposes anything added later, so an execute call
        // after dispose cancels its subscription immediately.
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * Adds a disposable to the current [CompositeDisposable].
     */
    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
