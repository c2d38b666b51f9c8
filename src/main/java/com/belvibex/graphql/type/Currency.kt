/*
 * Currency code enum with raw strings; the schema type and knownValues both list three codes and
 * leave out UNKNOWN__.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Currency(
  val rawValue: String
) {
  EUR("EUR"),
  PLN("PLN"),
  RON("RON"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Currency", listOf("EUR", "PLN", "RON"))

    fun knownValues(): Array<Currency> = arrayOf(
        EUR,
        PLN,
        RON
    )

    /**
     * An unmatched code such as "USD" falls back to UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): Currency = values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
