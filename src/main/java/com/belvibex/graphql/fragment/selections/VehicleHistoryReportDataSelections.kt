/*
 * Selects the optional vehicle history report and its optional provider logo, whose provider and
 * url are both non-null when the logo is present.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.ProviderLogo
import com.belvibex.graphql.type.VehicleHistoryReport

public object VehicleHistoryReportDataSelections {
  private val __providerLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __vehicleHistoryReport: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "providerLogo",
      type = ProviderLogo.type
    ).selections(__providerLogo).build()
  )

  /**
   * This root is used under a Query condition in AdvertDetailsQuerySelections, so it reads the
   * report as a Query-level field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "vehicleHistoryReport",
      type = VehicleHistoryReport.type
    ).selections(__vehicleHistoryReport).build()
  )
}
