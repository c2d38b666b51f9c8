/*
 * Holds the installment-count and credit-amount ranges and the default installment count for one
 * loan.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.model

data class LoanSettings(
  val minNumberOfInstallments: Int,
  val maxNumberOfInstallments: Int,
  val minCreditAmount: Int,
  val maxCreditAmount: Int,
  val defaultNumberOfInstallments: Int,
)
