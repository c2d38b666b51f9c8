package com.belvibex.domain.exceptions

/**
 * Marker for errors that the domain layer hands to its callers.
 */
interface DomainException {
    object UserSuspended : DomainException
}
