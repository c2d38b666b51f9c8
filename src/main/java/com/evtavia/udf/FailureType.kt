/*
 * Lists the failure kinds an AsyncValue.Failure can carry: none, generic, network, server messages
 * and feature-specific payloads.
 */
package com.evtavia.udf

sealed class FailureType {

    object NoFailure : FailureType()

    object GenericFailure : FailureType()

    object NetworkFailure : FailureType()

    data class ServerFailure(
        val error: String
    ) : FailureType()

    data class FeatureFailure<out T>(
        val failure: T
    ) : FailureType()
}
