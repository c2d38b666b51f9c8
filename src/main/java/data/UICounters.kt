/*
 * Pairs a CounterStatus with a count that defaults to zero.
 */
package data

data class UICounters(
    val status: CounterStatus,
    val counter: Int = 0,
)
