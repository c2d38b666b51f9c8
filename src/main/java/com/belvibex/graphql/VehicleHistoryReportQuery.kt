/*
 * Fetches the vehicle history report's provider logo and takes no variables. Parsing comes from
 * VehicleHistoryReportQuery_ResponseAdapter and the selection tree from
 * VehicleHistoryReportQuerySelections. The class itself only supplies the operation id, name and
 * document. Because it has no properties, equality is by class alone.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.VehicleHistoryReportQuery_ResponseAdapter
import com.belvibex.graphql.selections.VehicleHistoryReportQuerySelections

public class VehicleHistoryReportQuery() : Query<VehicleHistoryReportQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, because the document declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  /**
   * obj() makes the adapter open and close the surrounding JSON object around the Data fields.
   */
  public override fun adapter(): Adapter<Data> = VehicleHistoryReportQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = VehicleHistoryReportQuerySelections.__root)
  .build()

  /**
   * Every instance equals every other, and all share one hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val vehicleHistoryReport: VehicleHistoryReport?,
  ) : Query.Data

  public data class VehicleHistoryReport(
    public val providerLogo: ProviderLogo?,
  )

  /**
   * provider and url are non-null, while both the report and its logo may be null.
   */
  public data class ProviderLogo(
    public val provider: String,
    public val url: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "93ff32d8aa129106905d2f52edfcb762ba076edad5f20e55300b87f910fa99c8"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query VehicleHistoryReportQuery { vehicleHistoryReport { providerLogo { provider url } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query VehicleHistoryReportQuery { vehicleHistoryReport { providerLogo { provider url } } }"

    public const val OPERATION_NAME: String = "VehicleHistoryReportQuery"
  }
}
