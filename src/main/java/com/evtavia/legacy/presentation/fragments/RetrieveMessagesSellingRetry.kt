package com.evtavia.legacy.presentation.fragments

import rx.Observable
import rx.functions.Func2

// Pairs each error with an attempt number, so retries stop after three attempts.
object RetrieveMessagesSellingRetry : (Observable<out Throwable>) -> Observable<*> {
    /**
     * A fourth error is passed on, since range supplies values 1 to 4 and the fourth value rethrows it.
     */
    override fun invoke(notification: Observable<out Throwable>): Observable<*> {
        return notification.zipWith(
            Observable.range(
                1,
                4
            ), Func2<Throwable, Int, Int> { throwable, count -> if (count > 3) throw throwable else RetrieveMessagesSellingCounter(throwable, count) }
        )
    }
}
