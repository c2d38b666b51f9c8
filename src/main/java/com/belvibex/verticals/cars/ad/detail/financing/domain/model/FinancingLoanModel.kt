/*
 * A loan simulation's outcome: instalment and interest rate, or failure.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.model

sealed interface FinancingLoanModel {

    data class Success(val installmentValue: Double, val interestRate: Double) : FinancingLoanModel

    object GenericError : FinancingLoanModel
}
