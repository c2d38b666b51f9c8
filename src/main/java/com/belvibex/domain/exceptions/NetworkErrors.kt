package com.belvibex.domain.exceptions

/**
 *  Represent the domain errors.
 */
sealed interface NetworkErrors: DomainException {
    /**
     * Represents an error if there is an exception during a data call.
     */
    object IOError : NetworkErrors

    /**
     * When network services cannot be reached.
     */
    object NoInternet : NetworkErrors

    /**
     * Represents an HTTP failure. The call returned a non-successful status
     * due it failed validation or an internal error.
     */
    data class NetworkFailure(val model: NetworkErrorModel): NetworkErrors

    /**
     * When an API call returns an error message.
     */
    data class RemoteError(val model: NetworkErrorModel): NetworkErrors
}
