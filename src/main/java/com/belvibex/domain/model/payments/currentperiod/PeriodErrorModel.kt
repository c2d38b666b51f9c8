/*
 * Error detail for a period: a message text plus an error code, both plain strings.
 */
package com.belvibex.domain.model.payments.currentperiod

data class PeriodErrorModel(
    val message: String,
    val errorCode: String
)
