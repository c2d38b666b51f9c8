/*
 * Converts the nullable GraphQL current-period response into domain models with no nullable
 * fields. The public entry point walks down to items, prices and money amounts, plus the error
 * fragment, through private helpers. At each level a missing value becomes an empty string, zero
 * or an empty list, so callers need no null checks.
 */
package com.belvibex.payments.currentperiod

import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingItemModel
import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingModel
import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingResultModel
import com.belvibex.domain.model.payments.currentperiod.MoneyModel
import com.belvibex.domain.model.payments.currentperiod.PeriodErrorModel
import com.belvibex.domain.model.payments.currentperiod.PriceModel
import com.belvibex.graphql.CurrentPeriodQuery
import com.belvibex.graphql.fragment.CurrentSpending
import com.belvibex.graphql.fragment.PeriodError

/**
 * Amounts arrive untyped: a String is parsed and a Double passes through. Anything else, including
 * null or an Int, gives 0.0. A non-numeric string such as "abc" throws NumberFormatException.
 */
private fun toCurrentSpendingDouble(value: Any?): Double {
    return when (value) {
        is String -> value.toDouble()
        is Double -> value
        else -> 0.0
    }
}

/**
 * Amount3 and Amount2 are distinct types of the same shape, so each has its own identical
 * conversion.
 */
private fun CurrentSpending.Amount3?.toMoneyModel(): MoneyModel {
    return MoneyModel(toCurrentSpendingDouble(this?.value), this?.currencyCode ?: "")
}

private fun CurrentSpending.Amount2?.toMoneyModel(): MoneyModel {
    return MoneyModel(toCurrentSpendingDouble(this?.value), this?.currencyCode ?: "")
}
private fun CurrentSpending.UnitPrice?.toPriceModel(): PriceModel {
    return PriceModel(
        amount = this?.amount.toMoneyModel()
    )
}

private fun CurrentSpending.GrossPrice?.toPriceModel(): PriceModel {
    return PriceModel(
        amount = this?.amount.toMoneyModel()
    )
}

private fun PeriodError?.toPeriodErrorModel(): PeriodErrorModel {
    return PeriodErrorModel(
        message = this?.message ?: "",
        errorCode = this?.errorCode ?: ""
    )
}
private fun List<CurrentSpending.Item?>.toCurrentSpendingModelList(): List<CurrentSpendingItemModel> = map {
    CurrentSpendingItemModel(
        description = it?.description ?: "",
        quantity = it?.quantity ?: 0,
        grossPrice = it?.grossPrice.toPriceModel(),
        unitPrice = it?.unitPrice.toPriceModel()
    )
}

fun CurrentPeriodQuery.CurrentSpending?.toCurrentSpendingResultModel(): CurrentSpendingResultModel {
    return CurrentSpendingResultModel(
        currentSpending = CurrentSpendingModel(
            items = this?.currentSpending?.items?.toCurrentSpendingModelList() ?: emptyList(),
            nextStartingDate = this?.currentSpending?.nextStartingDate as? String ?: ""
        ),
        periodError = this?.periodError.toPeriodErrorModel()
    )
}
