/*
 * Wraps results as Success, Error or Loading, where Error and Loading may still carry partial
 * data, and map transforms only successful data.
 */
package com.belvibex.messaging.utils.udf

sealed class DataResult<out T>(open val data: T?) {

    data class Success<T>(override val data: T) : DataResult<T>(data)
    data class Error<T>(val failureType: FailureType, override val data: T? = null) : DataResult<T>(data) {

        /**
         * Only network and server failures supply their stored exception, and a feature failure
         * counts only when its payload is an Exception.
         */
        val exception: Exception? = when (failureType) {
            FailureType.NoFailure -> null
            is FailureType.GenericFailure -> null
            is FailureType.NetworkFailure -> failureType.exception
            is FailureType.ServerFailure -> failureType.exception
            is FailureType.FeatureFailure<*> -> failureType.failure as? Exception
        }

        companion object {
            /**
             * Keeps the failure type but drops data, so an Error can take another data type.
             */
            fun <T, R> from(other: Error<T>) = Error<R>(other.failureType, null)
        }
    }

    data class Loading<T>(override val data: T? = null) : DataResult<T>(data)

    fun <R> map(block: (T) -> R): DataResult<R> = when (this) {
        is Loading<T> -> Loading()
        is Error<T> -> Error.from(this)
        is Success<T> -> Success(block(this.data))
    }

    fun ifSuccessful(block: (T) -> Unit) {
        if (this is Success<T>) {
            block(this.data)
        }
    }
}
