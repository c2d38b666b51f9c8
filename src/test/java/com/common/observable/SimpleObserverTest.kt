package com.common.observable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleObserverTest {

    // A load that fails after observeOn, as the search form's parameters load does, reaches the error runnable.
    @Test
    fun aFailureAfterObserveOnReachesTheErrorRunnable() {
        val failed = CountDownLatch(1)
        Observable.error<String>(IOException("offline"))
            .observeOn(Schedulers.single())
            .subscribe(SimpleObserver.of<String>(null) { failed.countDown() })
        assertTrue(failed.await(5, TimeUnit.SECONDS))
    }
}
