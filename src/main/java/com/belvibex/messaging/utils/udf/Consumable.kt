/*
 * Wraps a value that consume hands out once and then returns null for, while peek reads it any
 * number of times.
 */
package com.belvibex.messaging.utils.udf

class Consumable<T>(value: T) {
    private var consumed: Boolean = false
    private val internalValue = value

    // Reading the value marks it as consumed.
    private val value: T

        get() {
            consumed = true

            return field
        }

    init {
        this.value = value
    }

    /**
     * Reading value through its getter sets consumed, so a second call returns null.
     */
    fun consume(): T? = if (!consumed) value else null

    fun peek(): T = internalValue

    /**
     * Only the wrapped value is compared, so consumed state does not affect equality.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        internalValue != (other as Consumable<*>).internalValue -> false
        else -> true
    }

    override fun hashCode(): Int = internalValue?.hashCode() ?: 0

    override fun toString(): String = "[value: $internalValue consumed: $consumed]"
}
