/*
 * Extension functions that let each RxJava source type be subscribed through AutoDispose. Each one
 * converts the stream with as() and AutoDispose.autoDisposable(provider) and returns a subscribe
 * proxy. Only subscriptions made on that proxy, not on the original stream, are disposed when the
 * provider's scope ends.
 */
package com.viewmodel

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/** Disposes the subscription when [provider]'s scope ends (e.g. an AutoDisposeViewModel is cleared). */
fun <T> Observable<T>.autoDispose(provider: ScopeProvider): ObservableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(provider))

fun <T> Flowable<T>.autoDispose(provider: ScopeProvider): FlowableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(provider))

fun <T> Single<T>.autoDispose(provider: ScopeProvider): SingleSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(provider))

fun <T> Maybe<T>.autoDispose(provider: ScopeProvider): MaybeSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(provider))

/**
 * Completable has no element type, so the converter's type parameter is given as Any.
 */
fun Completable.autoDispose(provider: ScopeProvider): CompletableSubscribeProxy =
    this.`as`(AutoDispose.autoDisposable<Any>(provider))
