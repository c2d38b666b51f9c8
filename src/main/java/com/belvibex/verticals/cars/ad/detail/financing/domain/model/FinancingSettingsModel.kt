/*
 * Represents loaded financing settings as two sealed families, so a `when` over either one must
 * handle every case. One family carries loan settings plus a list of feature settings, or asks to
 * hide financing; the other carries loaded loan settings or fixed defaults.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.model

sealed interface FinancingSettingsModel {
  sealed interface FinancingAutovit : FinancingSettingsModel {
    data class Success(
      val loanSettings: LoanSettings,
      val featureSetting: List<FeatureSettings>,
    ) : FinancingAutovit

    data object Hide : FinancingAutovit
  }

  sealed interface FinancingOtomoto : FinancingSettingsModel {
    data class Success(val loanSettings: LoanSettings) : FinancingOtomoto
    /**
     * Mirrors the five LoanSettings limits with built-in values: 3 to 120 installments (36 by
     * default) and credit from 1000 to 300000.
     */
    data class Default(
      val minNumberOfInstallments: Int = 3,
      val maxNumberOfInstallments: Int = 120,
      val minCreditAmount: Int = 1000,
      val maxCreditAmount: Int = 300000,
      val defaultNumberOfInstallments: Int = 36,
    ) : FinancingOtomoto
  }
}
