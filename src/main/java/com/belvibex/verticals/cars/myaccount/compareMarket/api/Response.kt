/*
 * Wraps a payload of type T with a status and a code, all nullable.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.api

data class Response<T>(
    val response: T?,
    val status: String?,
    val code: Int?
)
