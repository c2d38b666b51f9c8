/*
 * Serializes the variables of an AdvertDetailsQuery as JSON fields. It works only in the write
 * direction, and reading variables back always throws.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvibex.graphql.AdvertDetailsQuery
import com.belvibex.graphql.type.adapter.FinancingEntryPoint_ResponseAdapter

public object AdvertDetailsQuery_VariablesAdapter : Adapter<AdvertDetailsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes all six variables in a fixed order into an object the caller has opened.
   * fetchVehicleHistoryData and fetchFinancingSettings carry the same names as the variables the
   * response adapter evaluates.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdvertDetailsQuery,
  ) {
    writer.name("advertId")
    StringAdapter.toJson(writer, customScalarAdapters, value.advertId)
    writer.name("fetchOverviewData")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.fetchOverviewData)
    writer.name("fetchVehicleHistoryData")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.fetchVehicleHistoryData)
    writer.name("fetchFinancingSettings")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.fetchFinancingSettings)
    writer.name("financingEntryPoints")
    // financingEntryPoints becomes a JSON array, and each entry is written through
    // FinancingEntryPoint_ResponseAdapter.
    FinancingEntryPoint_ResponseAdapter.list().toJson(writer,
        customScalarAdapters, value.financingEntryPoints)
    writer.name("fetchSellerData")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.fetchSellerData)
  }
}
