package com.belvibex.domain.exceptions

/**
 * Represent the network error model for a request.
 */
data class NetworkErrorModel(
        val code: Int,
        val httpMessage: String,
        val localizedMessage: String
)
