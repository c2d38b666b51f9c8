/*
 * Holds a spending summary as an Apollo GraphQL fragment result: gross and net totals, line items
 * with gross and unit prices, and a next starting date, each price wrapping a nullable amount
 * value and currency code.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class CurrentSpending(
  val totalGrossPrice: TotalGrossPrice?,
  val totalNetPrice: TotalNetPrice?,
  val items: List<Item?>?,
  val nextStartingDate: Any?
) : Fragment.Data {
  data class TotalGrossPrice(
    val amount: Amount
  )

  /**
   * Amount through Amount3 have the same fields but are distinct types, so one cannot be passed
   * where another is expected.
   */
  data class Amount(
    val value: Any?,
    val currencyCode: String?
  )

  data class TotalNetPrice(
    val amount: Amount1
  )

  data class Amount1(
    val value: Any?,
    val currencyCode: String?
  )

  data class Item(
    val quantity: Int?,
    val description: String?,
    val grossPrice: GrossPrice?,
    val unitPrice: UnitPrice?
  )

  data class GrossPrice(
    val amount: Amount2
  )

  data class Amount2(
    val value: Any?,
    val currencyCode: String?
  )

  data class UnitPrice(
    val amount: Amount3
  )

  data class Amount3(
    val value: Any?,
    val currencyCode: String?
  )
}
