package com.belviria.infrastructure.net.atlas.mappers

/**
 * Turns one form value of type [T] into the request fields the backend expects for it.
 */
interface ValueMapperStrategy<T, R> {
    fun map(id: String, value: T): Map<String, R>
}
