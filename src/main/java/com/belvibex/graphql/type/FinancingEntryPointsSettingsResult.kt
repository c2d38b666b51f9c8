/*
 * Declares the GraphQL union FinancingEntryPointsSettingsResult, whose value is either
 * FinancingEntryPointsSettingsOutput or FinancingTechnicalError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class FinancingEntryPointsSettingsResult {
    companion object {
        val type: UnionType = UnionType("FinancingEntryPointsSettingsResult", FinancingEntryPointsSettingsOutput.type,
            FinancingTechnicalError.type)
    }
}
