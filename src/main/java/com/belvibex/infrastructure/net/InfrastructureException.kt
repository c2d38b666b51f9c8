/*
 * Wraps an optional underlying exception as its cause, with no further detail.
 */
package com.belvibex.infrastructure.net

@Deprecated("Use new InfraException instead, handles different types of exceptions.")
class InfrastructureException(exception: Exception? = null) : Exception(exception)
