/*
 * Closed set of three stateless singleton states: loading, error or success.
 */
package data

sealed interface CounterStatus {
    object Loading : CounterStatus
    object Error : CounterStatus
    object Success : CounterStatus
}
