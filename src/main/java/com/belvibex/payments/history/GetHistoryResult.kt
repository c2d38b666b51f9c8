/*
 * Represents a history fetch outcome as one of three cases: no connection, failure, or loaded
 * history.
 */
package com.belvibex.payments.history

import com.belvibex.domain.model.payments.history.HistoryModel

sealed class GetHistoryResult {
    object NoInternet : GetHistoryResult()

    object Failure : GetHistoryResult()

    data class Success(val history: HistoryModel) : GetHistoryResult()
}
