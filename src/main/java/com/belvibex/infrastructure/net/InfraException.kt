/*
 * Carries an optional underlying exception together with the domain error it maps to.
 */
package com.belvibex.infrastructure.net

import com.belvibex.domain.exceptions.DomainException

class InfraException(
    exception: Exception? = null,
    val exceptionCause: DomainException,
) : Exception(exception)
