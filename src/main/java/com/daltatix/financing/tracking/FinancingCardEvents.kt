/*
 * Closed set of financing card events; FinanceClick is its only case.
 */
package com.daltatix.financing.tracking

sealed interface FinancingCardEvents {

    object FinanceClick : FinancingCardEvents

}
