/*
 * Mirrors the GraphQL SystemType enum, turning raw server strings into constants and tolerating
 * strings this client does not recognize.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SystemType(val rawValue: String) {
  FATURA_VIRTUAL("FATURA_VIRTUAL"),

  SAP("SAP"),

  /**
   * Fallback for raw values this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SystemType",
      values = listOf("FATURA_VIRTUAL", "SAP")
    )

    /**
     * Leaves out UNKNOWN__, matching the schema value list above.
     */
    fun knownValues(): Array<SystemType> = arrayOf(
      FATURA_VIRTUAL,
      SAP
    )

    fun safeValueOf(rawValue: String): SystemType {
      val values = values()
      for(value in values){
        if(value.rawValue == rawValue) return value
      }

      // Any unmatched raw string, such as an empty one, lands here.
      return UNKNOWN__
    }
  }
}
