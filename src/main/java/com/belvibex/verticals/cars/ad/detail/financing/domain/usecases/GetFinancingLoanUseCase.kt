package com.belvibex.verticals.cars.ad.detail.financing.domain.usecases

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.LoanSimulationQuery
import com.belvibex.graphql.type.LoanSimulationInput
import com.belvibex.infrastructure.runQuery
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingLoanModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import javax.inject.Inject

/**
 * Asks the backend for the monthly instalment and interest rate of a loan of the given amount over
 * the player's number of instalments. Any failure or technical error is a GenericError.
 */
class GetFinancingLoanUseCase @Inject constructor(
    private val apolloClient: ApolloClient,
) {

    suspend operator fun invoke(
        amount: Int,
        financing: FinancingPlayerModel.ShowFinancing,
    ): FinancingLoanModel {
        val query = LoanSimulationQuery(LoanSimulationInput(credit = amount, instalments = financing.period))
        return when (val result = apolloClient.runQuery(query)) {
            is Result.Error -> FinancingLoanModel.GenericError
            is Result.Success -> result.data.financing?.loanSimulation
                ?.onFinancingLoanSimulationOutput
                ?.let { FinancingLoanModel.Success(it.installment, it.interestRate) }
                ?: FinancingLoanModel.GenericError
        }
    }
}
