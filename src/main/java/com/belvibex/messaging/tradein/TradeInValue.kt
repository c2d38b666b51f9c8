/*
 * Holds a mutable value of one of three kinds (entry list, single entry or boolean) under a sealed
 * interface, so callers can match every kind.
 */
package com.belvibex.messaging.tradein

sealed interface TradeInValue<T> {
    data class Entry(val label: String, val key: String)

    class MultiValue(override var value: List<Entry>) : TradeInValue<List<Entry>>
    data class SingleValue(override var value: Entry) : TradeInValue<Entry> {
        companion object {
            /**
             * Uses the same string for label and key, so "Diesel" becomes Entry("Diesel",
             * "Diesel").
             */
            fun create(value: String) =
                SingleValue(value = Entry(label = value, key = value))
        }
    }

    data class BooleanValue(override var value: Boolean) : TradeInValue<Boolean>

    var value: T
}
