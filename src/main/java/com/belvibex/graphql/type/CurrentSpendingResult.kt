package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

/**
 * The result of the current spending
 */
class CurrentSpendingResult {
  companion object {
    /**
     * A value of this union is either a CurrentSpending or a PeriodError.
     */
    val type: UnionType = UnionType("CurrentSpendingResult", CurrentSpending.type,
        PeriodError.type)
  }
}
