/*
 * Generic envelope whose result field carries the typed payload of a response.
 */
package com.belvibex.verticals.cars.stats.account.net

data class Response<T>(
    val result: T
)
