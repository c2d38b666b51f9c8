/*
 * Writes the search-counters query variables as one required field, criteria. The advert search
 * criteria input adapter serializes it as a nested JSON object. fromJson always throws, so the
 * adapter cannot parse variables.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetSearchCountersQuery
import com.belvibex.graphql.type.adapter.AdvertSearchCriteria_InputAdapter

public object GetSearchCountersQuery_VariablesAdapter : Adapter<GetSearchCountersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchCountersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSearchCountersQuery,
  ) {
    writer.name("criteria")
    // There is no Optional check here, so criteria is written on every call.
    AdvertSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.criteria)
  }
}
