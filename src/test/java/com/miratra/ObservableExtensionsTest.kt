package com.miratra

import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableExtensionsTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** A source that completes without an item ends the await with an error instead of suspending for good. */
    @Test(expected = NoSuchElementException::class)
    fun anEmptySourceEndsTheAwaitWithAnError() {
        runBlocking { withTimeout(5_000) { Observable.empty<String>().toCoroutineAwait() } }
    }

    /** The first item is the result and a further one raises no error. */
    @Test
    fun aSecondItemIsIgnored() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        assertEquals("first", runBlocking { Observable.just("first", "second").toCoroutineAwait() })
        assertEquals(emptyList<Throwable>(), errors)
    }
}
