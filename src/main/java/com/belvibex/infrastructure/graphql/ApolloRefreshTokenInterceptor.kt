package com.belvibex.infrastructure.graphql

/**
 * Upper limit of 3 on the retry count.
 */
private const val MAX_RETRY_NUMBER = 3
