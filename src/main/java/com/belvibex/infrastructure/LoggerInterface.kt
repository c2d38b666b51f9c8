package com.belvibex.infrastructure

/**
 * Reports handled exceptions with extra key/values to the crash reporter.
 */
interface LoggerInterface {
    fun logException(exception: Throwable, extras: Map<String, Any> = emptyMap())

    fun logAndThrowException(exception: Throwable, extras: Map<String, Any> = emptyMap())
}
