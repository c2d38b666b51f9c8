/*
 * Declares the GraphQL union FinancingLoanSimulationSettingsResult, so a result is either
 * FinancingLoanSimulationSettingsOutput or the shared FinancingTechnicalError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class FinancingLoanSimulationSettingsResult {
    companion object {
        val type: UnionType = UnionType("FinancingLoanSimulationSettingsResult",
            FinancingLoanSimulationSettingsOutput.type, FinancingTechnicalError.type)
    }
}
