/*
 * Base Android view model for the Rx screens, holding a CompositeDisposable and offering one
 * transformer that runs work on the io scheduler and delivers results on the main thread.
 * Subscriptions end on an ON_DESTROY event of any lifecycle it observes or when the view model is
 * cleared.
 */
package com.belvibex.verticals.cars.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Base view model of the Rx screens. Subscriptions added to compositeDisposable end when the
 * observed owner is destroyed (unDispose) or the view model is cleared.
 */
abstract class MvvmViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    val compositeDisposable = CompositeDisposable()

    /**
     * Subscribes on the io scheduler and observes on the main thread.
     */
    fun <T> applySchedulers(): IoToMainTransformer<T> = IoToMainTransformer()

    /**
     * Fires only once the view model is added as an observer, as MvvmFragment.setViewModel and the
     * activities do. On a configuration change the owner is destroyed while the view model
     * survives, so its subscriptions end then as well.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun unDispose() {
        // clear() disposes current subscriptions but keeps the container usable; dispose() would
        // make every later addition be disposed at once.
        compositeDisposable.clear()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Implements all five transformer interfaces, so one instance from applySchedulers works with
     * compose on Observable, Single, Maybe, Flowable and Completable alike.
     */
    class IoToMainTransformer<T> : ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
