/*
 * Holds a GraphQL financing-settings fragment result as Kotlin data classes implementing Apollo's
 * Fragment.Data. Each top-level setting is nullable and has a __typename plus one nullable field
 * per possible result type, so callers check which field is non-null: the settings output or a
 * technical error message.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.belvibex.graphql.type.FinancingEntryPoint

data class FinancingSettingsData(
    val loanSimulationSettings: LoanSimulationSettings?,
    val entryPointsSettings: EntryPointsSettings?,
) : Fragment.Data {
    data class LoanSimulationSettings(
        val __typename: String,
        val onFinancingLoanSimulationSettingsOutput: OnFinancingLoanSimulationSettingsOutput?,
        val onFinancingTechnicalError: OnFinancingTechnicalError?,
    )

    data class EntryPointsSettings(
        val __typename: String,
        val onFinancingEntryPointsSettingsOutput: OnFinancingEntryPointsSettingsOutput?,
        val onFinancingTechnicalError: OnFinancingTechnicalError1?,
    )

    data class OnFinancingLoanSimulationSettingsOutput(
        val minNumberOfInstallments: Int,
        val maxNumberOfInstallments: Int,
        val defaultNumberOfInstallments: Int,
        val minCreditAmount: Any,
        val maxCreditAmount: Any,
    )

    data class OnFinancingEntryPointsSettingsOutput(
        val settings: List<Setting>,
    )

    /**
     * Every field is nullable, so a setting may lack an entry point, enabled flag or URL.
     */
    data class Setting(
        val entryPoint: FinancingEntryPoint?,
        val isEnabled: Boolean?,
        val targetURL: String?,
    )

    data class OnFinancingTechnicalError(
        val message: String,
    )

    data class OnFinancingTechnicalError1(
        val message: String,
    )
}
