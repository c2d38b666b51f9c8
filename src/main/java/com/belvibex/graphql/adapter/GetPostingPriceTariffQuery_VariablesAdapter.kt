/*
 * Serializes the variables of GetPostingPriceTariffQuery: toJson writes the single
 * advertDetailsInput entry through the AdvertDetailsInput input adapter, while fromJson always
 * throws, so this adapter supports only writing.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetPostingPriceTariffQuery
import com.belvibex.graphql.type.adapter.AdvertDetailsInput_InputAdapter

object GetPostingPriceTariffQuery_VariablesAdapter : Adapter<GetPostingPriceTariffQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery {
    throw IllegalStateException("""Input type used in output position""")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetPostingPriceTariffQuery) {
    // Only the name and value pair is written here, so the enclosing object must already be open
    // on writer.
    writer.name("advertDetailsInput")
    AdvertDetailsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.advertDetailsInput)
  }
}
