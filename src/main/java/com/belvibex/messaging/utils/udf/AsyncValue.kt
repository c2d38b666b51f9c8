/*
 * Models a value that is idle, loading, loaded or failed, and chains steps so that only a loaded
 * value reaches the next one.
 */
package com.belvibex.messaging.utils.udf

sealed class AsyncValue<out T> {
    object Idle : AsyncValue<Nothing>()
    object Loading : AsyncValue<Nothing>()
    data class Success<T>(val data: T) : AsyncValue<T>()
    data class Failure(val type: FailureType) : AsyncValue<Nothing>() {
        companion object {
            /**
             * Keeps the type of a Failure; any other state becomes GenericFailure.
             */
            fun <T> from(other: AsyncValue<T>): Failure =
                Failure((other as? Failure)?.type ?: FailureType.GenericFailure)
        }
    }

    fun asSuccess(block: (T) -> Unit) {
        if (this is Success) {
            block(this.data)
        }
    }

    /**
     * Non-success states pass through unchanged, and block's own result is returned as is.
     */
    fun <R> map(block: (T) -> AsyncValue<R>): AsyncValue<R> = when (this) {
        is Idle -> Idle
        is Loading -> Loading
        is Failure -> this
        is Success -> block(data)
    }

    suspend fun <R> mapSuspend(block: suspend (T) -> AsyncValue<R>): AsyncValue<R> = when (this) {
        is Idle -> Idle
        is Loading -> Loading
        is Failure -> this
        is Success -> block(data)
    }
}
