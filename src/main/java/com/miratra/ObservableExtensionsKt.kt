/*
 * Extensions that move RxJava streams onto the IO scheduler with main-thread delivery, suspend a
 * coroutine until a stream's first item, wrap streams in State values through StateAdapter, and
 * pair IdleResource increments with decrements when a stream ends.
 */
package com.miratra

import com.IdleResource
import com.cyvolin.runtime.state.State
import com.uber.autodispose.ScopeProvider
import com.viewmodel.autoDispose
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * subscribeOn picks the thread for upstream subscription work; observeOn then hands every emission
 * to the Android main thread.
 */
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * The first item resumes the continuation; a source that completes without one resumes it with
 * NoSuchElementException. Scope disposal or coroutine cancellation stops the subscription.
 */
suspend fun <T> Observable<out T>.toCoroutine(scope: ScopeProvider): T = suspendCancellableCoroutine { continuation ->
    val proxy = this.firstOrError().autoDispose(scope)
    val disposable = proxy.subscribe(
        {
            continuation.resume(it)
        },
        {
            continuation.resumeWithException(it)
        }
    )
    // Disposing here ends the Rx subscription when the coroutine is cancelled, so no later item
    // tries to resume a dead continuation.
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}

/**
 * Same as toCoroutine but with no scope, so only coroutine cancellation stops the subscription.
 */
suspend fun <T> Observable<T>.toCoroutineAwait(): T = suspendCancellableCoroutine { continuation ->
    val disposable = this.firstOrError().subscribe(
        {
            continuation.resume(it)
        },
        {
            continuation.resumeWithException(it)
        }
    )
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}

fun <I> Observable<I>.toStateAdapter(): Observable<State<I>> = StateAdapter<I>().adapt(this)

fun <I> Observable<I>.withIdleResource(): Observable<I> {
    // The increment happens when this extension is called, not on subscribe; the matching
    // decrement runs in doFinally on completion, error or disposal.
    IdleResource.increment()
    return this.doFinally { IdleResource.decrement() }
}

fun <I> Flowable<I>.toStateAdapter(): Flowable<State<I>> = StateAdapter<I>().adapt(this)

fun <I> rx.Observable<I>.withIdleResource(): rx.Observable<I> {
    IdleResource.increment()
    // In RxJava 1, doOnTerminate fires on completion or error only.
    return this.doOnTerminate { IdleResource.decrement() }
}
