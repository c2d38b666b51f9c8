/*
 * Closed set of failure causes, where network and server failures may carry an exception and
 * feature failures carry any payload.
 */
package com.belvibex.messaging.utils.udf

sealed class FailureType {

    object NoFailure : FailureType()
    object GenericFailure : FailureType()
    data class NetworkFailure(val exception: Exception? = null) : FailureType()
    data class ServerFailure(val error: String, val exception: Exception? = null) : FailureType()
    data class FeatureFailure<T>(val failure: T) : FailureType()
}
