/*
 * Writes a LoanSimulationInput into request JSON as two required integers, credit then
 * instalments, which are always both present. Decoding throws because the type is only sent.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.LoanSimulationInput

public object LoanSimulationInput_InputAdapter : Adapter<LoanSimulationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoanSimulationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoanSimulationInput,
  ) {
    // There is no Optional or null handling because IntAdapter takes a non-null Int: credit 5000
    // and instalments 12 produce "credit":5000,"instalments":12.
    writer.name("credit")
    IntAdapter.toJson(writer, customScalarAdapters, value.credit)
    writer.name("instalments")
    IntAdapter.toJson(writer, customScalarAdapters, value.instalments)
  }
}
