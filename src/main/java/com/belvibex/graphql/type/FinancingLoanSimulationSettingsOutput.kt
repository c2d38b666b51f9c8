/*
 * Holds the GraphQL object type descriptor for FinancingLoanSimulationSettingsOutput, which
 * declares no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FinancingLoanSimulationSettingsOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("FinancingLoanSimulationSettingsOutput").build()
    }
}
