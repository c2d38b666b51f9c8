/*
 * Runs one settings query for the product's market, localised as Romanian/RON for autovit and as
 * Polish/PLN otherwise, and turns the answer into a FinancingSettingsModel. Loan limits are read
 * the same way for both markets. The non-autovit branch returns before the entry points are read,
 * so only autovit's result carries features.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.usecases

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.LoanSimulationSettingsEntryPointQuery
import com.belvibex.graphql.type.Currency
import com.belvibex.graphql.type.FinancingContextInput
import com.belvibex.graphql.type.FinancingEntryPoint
import com.belvibex.graphql.type.Language
import com.belvibex.graphql.type.Platform
import com.belvibex.infrastructure.runQuery
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FeatureSettings
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingSettingsModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.LoanSettings
import javax.inject.Inject

/**
 * Asks the backend for the market's loan limits and financing entry points. On autovit a missing
 * setting or a technical error hides financing; on the other markets the built-in defaults stay.
 */
class GetFinancingSettings @Inject constructor(
    private val apolloClient: ApolloClient,
) {

    suspend operator fun invoke(product: String): FinancingSettingsModel {
        // This is an exact, case-sensitive match, so any other product string, "Autovit" included,
        // takes the Polish path.
        val autovit = product == "autovit"
        val query = LoanSimulationSettingsEntryPointQuery(
            context = FinancingContextInput(
                language = if (autovit) Language.RO else Language.PL,
                currency = if (autovit) Currency.RON else Currency.PLN,
                platform = Platform.ANDROID,
            ),
            entryPoints = listOf(FinancingEntryPoint.CALCULATOR),
        )
        // A technical error becomes null here, so it goes the same way as an answer that has no
        // financing data.
        val financing = when (val result = apolloClient.runQuery(query)) {
            is Result.Success -> result.data.financing
            is Result.Error -> null
        }
        // The limits are used only when the answer is the settings-output variant; any other
        // variant leaves loanSettings null.
        val loanSettings = financing?.loanSimulationSettings
            ?.onFinancingLoanSimulationSettingsOutput
            ?.let {
                LoanSettings(
                    minNumberOfInstallments = it.minNumberOfInstallments,
                    maxNumberOfInstallments = it.maxNumberOfInstallments,
                    minCreditAmount = it.minCreditAmount.toAmount(),
                    maxCreditAmount = it.maxCreditAmount.toAmount(),
                    defaultNumberOfInstallments = it.defaultNumberOfInstallments,
                )
            }
        if (!autovit) {
            return loanSettings?.let { FinancingSettingsModel.FinancingOtomoto.Success(it) }
                ?: FinancingSettingsModel.FinancingOtomoto.Default()
        }
        // Only enabled entry points count, and a null isEnabled counts as disabled. An entry point
        // whose raw value matches no FinancingFeatureType name is dropped, so "CALCULATOR" becomes
        // the calculator feature and an unknown type is skipped.
        val features = financing?.onFinancingResult?.entryPointsSettings
            ?.onFinancingEntryPointsSettingsOutput
            ?.settings
            ?.filter { it.isEnabled == true }
            ?.mapNotNull { setting ->
                FinancingFeatureType.values()
                    .firstOrNull { it.name == setting.entryPoint?.rawValue }
                    ?.let { FeatureSettings(it, setting.targetURL) }
            }
        // Both parts are needed: limits without any recognised enabled feature, or features
        // without limits, hide financing.
        return if (loanSettings != null && !features.isNullOrEmpty()) {
            FinancingSettingsModel.FinancingAutovit.Success(loanSettings, features)
        } else {
            FinancingSettingsModel.FinancingAutovit.Hide
        }
    }

    /** Credit amounts come as a JSON number or a numeric string. */
    private fun Any.toAmount(): Int = (this as? Number)?.toInt() ?: toString().toDouble().toInt()
}
