/*
 * Models a value that is idle, loading, loaded or failed. map and mapSuspend run the next step
 * only on Success and pass the other states through unchanged, so a chain stops at the first
 * Failure.
 */
package com.evtavia.udf

sealed class AsyncValue<out T> {
    object Loading : AsyncValue<Nothing>()
    data class Success<T>(val data: T) : AsyncValue<T>()
    data class Failure(val type: FailureType) : AsyncValue<Nothing>() {
        companion object {
            /**
             * Keeps another value's failure type, or uses GenericFailure when that value is not a
             * Failure, so from(Loading) gives Failure(GenericFailure).
             */
            fun <T> from(other: AsyncValue<T>): Failure =
                Failure((other as? Failure)?.type ?: FailureType.GenericFailure)
        }
    }

    object Idle : AsyncValue<Nothing>()

    inline fun <R> map(block: (T) -> AsyncValue<R>): AsyncValue<R> {
        return when (this) {
            is Loading, is Failure, is Idle -> this as AsyncValue<R>
            is Success -> block(this.data)
        }
    }

    suspend inline fun <R> mapSuspend(crossinline block: suspend (T) -> AsyncValue<R>): AsyncValue<R> {
        return when (this) {
            is Loading, is Failure, is Idle -> this as AsyncValue<R>
            is Success -> block(this.data)
        }
    }

    inline fun <T> asSuccess(block: (T) -> Unit) {
        (this as? Success<T>)?.let { block(it.data) }
    }
}
