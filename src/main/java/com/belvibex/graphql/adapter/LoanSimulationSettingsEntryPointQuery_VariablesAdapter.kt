/*
 * Writes the entry-point settings query variables: a required context input object and a required
 * list of entryPoints. Both are written on every call, in that order. fromJson always throws, so
 * the adapter is write-only.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.LoanSimulationSettingsEntryPointQuery
import com.belvibex.graphql.type.adapter.FinancingContextInput_InputAdapter
import com.belvibex.graphql.type.adapter.FinancingEntryPoint_ResponseAdapter

public object LoanSimulationSettingsEntryPointQuery_VariablesAdapter : Adapter<LoanSimulationSettingsEntryPointQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoanSimulationSettingsEntryPointQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoanSimulationSettingsEntryPointQuery,
  ) {
    writer.name("context")
    // context goes through obj(), which writes it as a nested JSON object.
    FinancingContextInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.context)
    writer.name("entryPoints")
    // list() writes entryPoints as a JSON array in list order, with each enum value written by the
    // entry point response adapter. An empty list writes an empty array.
    FinancingEntryPoint_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.entryPoints)
  }
}
