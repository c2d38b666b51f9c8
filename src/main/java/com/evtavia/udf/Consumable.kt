/*
 * Wraps a value that can be handed out once. consume returns it the first time and null after
 * that, while peek always returns it and leaves it unused. Equality and hash look only at the
 * wrapped value, never the consumed flag.
 */
package com.evtavia.udf

class Consumable<out T>(value: T) {
    private var consumed = false
    private val internalValue = value

    /**
     * Reading this getter is what marks the value consumed.
     */
    private val value: T
        get() {
            consumed = true
            return internalValue
        }

    fun peek(): T = internalValue

    fun consume(): T? = if (!consumed) value else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Consumable<*>
        if (internalValue != other.internalValue) return false
        return true
    }

    override fun hashCode(): Int {
        return internalValue.hashCode()
    }

    override fun toString(): String {
        return "[value: $internalValue consumed: $consumed]"
    }
}
