/*
 * Parameters sent with finance click tracking; the touch point defaults to "home".
 */
package com.daltatix.financing.tracking

data class FinanceCommonParams(
    val touchPointButton: String = "home",
    val url: String,
)
