package com

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the background calls in flight, so tests can wait until the app is idle.
 */
object IdleResource {

    private val counter = AtomicInteger(0)

    @JvmStatic
    fun increment() {
        counter.incrementAndGet()
    }

    /** Never goes below zero. */
    @JvmStatic
    fun decrement() {
        counter.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    @JvmStatic
    val isIdle: Boolean
        get() = counter.get() == 0
}
