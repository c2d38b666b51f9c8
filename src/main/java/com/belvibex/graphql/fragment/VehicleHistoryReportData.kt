/*
 * Holds the response shape for a vehicle history report fragment, whose nullable report carries a
 * nullable provider logo.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("RedundantNullableReturnType")
data class VehicleHistoryReportData(
  val vehicleHistoryReport: VehicleHistoryReport?,
) : Fragment.Data {
  data class VehicleHistoryReport(
    val providerLogo: ProviderLogo?,
  )

  data class ProviderLogo(
    val provider: String,
    val url: String,
  )
}
