/*
 * Writes the loan simulation query variables as one required field, input.
 * LoanSimulationInput_InputAdapter serializes it as a nested JSON object. fromJson always throws,
 * so the adapter cannot build variables from JSON.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.LoanSimulationQuery
import com.belvibex.graphql.type.adapter.LoanSimulationInput_InputAdapter

public object LoanSimulationQuery_VariablesAdapter : Adapter<LoanSimulationQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoanSimulationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoanSimulationQuery,
  ) {
    writer.name("input")
    // There is no Optional check, so input is written on every call.
    LoanSimulationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
