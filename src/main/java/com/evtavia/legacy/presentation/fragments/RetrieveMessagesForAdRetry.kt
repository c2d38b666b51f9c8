package com.evtavia.legacy.presentation.fragments

import rx.Observable
import rx.functions.Func2

// Pairs each error with an attempt number, so retries stop after three attempts.
object RetrieveMessagesForAdRetry : (Observable<out Throwable>) -> Observable<*> {
    /**
     * Output completes once the third error is paired, since range supplies only values 1 to 3.
     */
    override fun invoke(notification: Observable<out Throwable>): Observable<*> {
        return notification.zipWith(
            Observable.range(
                1,
                3
            ), Func2<Throwable, Int, Int> { throwable, count -> RetrieveMessagesForAdCounter(throwable, count) }
        )
    }
}
