/*
 * Lets a reader block until a value for a key has been stored, and then keeps returning that value
 * without using it up. Both get and put go through getQueue, so whichever runs first creates the
 * one-slot queue for that key, and the other call finds the same queue.
 */
package com.belvibex.verticals.cars.startup.di.modules

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap

@StabilityInferred(parameters = 0)
internal class BlockingMap<K : Any, V> {
    private val map = ConcurrentHashMap<K, PeekBlockingQueue<V>>()
    /**
     * compute runs atomically per key, so a concurrent get and put for a new key cannot end up
     * with two different queues.
     */
    private fun getQueue(key: K, replace: Boolean) = map.compute(key) { _, queue ->
        if (replace || queue == null) PeekBlockingQueue(1) else queue
    }!!

    @Throws(InterruptedException::class)
    operator fun get(key: K) = getQueue(key, false).blockingPeek()

    /**
     * Each queue holds one element, so a second put for the same key makes add throw
     * IllegalStateException instead of replacing the stored value.
     */
    fun put(key: K, value: V) = getQueue(key, false).add(value)

    @StabilityInferred(parameters = 2)
    class PeekBlockingQueue<V>(capacity: Int) : ArrayBlockingQueue<V>(capacity) {
        /** Waits for an element and returns it while leaving it in the queue. */
        @Throws(InterruptedException::class)
        fun blockingPeek() = take().also { put(it) }

        override val size: Int get() = super.size
    }
}
