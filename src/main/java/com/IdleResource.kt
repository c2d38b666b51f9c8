package com

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the background calls in flight, so tests can wait until the app is idle. While counting is
 * disabled (setEnable(false)), calls are not counted.
 */
object IdleResource {

    private val counter = AtomicInteger(0)

    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun increment() {
        if (enabled) {
            counter.incrementAndGet()
        }
    }

    /** Never goes below zero. */
    @JvmStatic
    fun decrement() {
        if (enabled) {
            counter.updateAndGet { if (it > 0) it - 1 else 0 }
        }
    }

    @JvmStatic
    val isIdle: Boolean
        get() = counter.get() == 0
}
