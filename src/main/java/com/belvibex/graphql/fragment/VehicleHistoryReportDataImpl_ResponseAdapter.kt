/*
 * Converts JSON responses to and from the VehicleHistoryReportData model, with one adapter object
 * per nesting level. Reading goes top-down: the outer adapter reads vehicleHistoryReport through
 * the VehicleHistoryReport adapter, which reads providerLogo through the ProviderLogo adapter.
 * Each nested read is wrapped with obj() for the enclosing JSON object and nullable() for a JSON
 * null. Writing follows the same nesting and emits names in each RESPONSE_NAMES order.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("RedundantNullableReturnType", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "USELESS_CAST")
object VehicleHistoryReportDataImpl_ResponseAdapter {
  @Suppress("IMPLICIT_TYPE_ARGUMENTS_NOT_ALLOWED")
  public object ProviderLogo : Adapter<com.belvibex.graphql.fragment.VehicleHistoryReportData.ProviderLogo> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("provider", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.VehicleHistoryReportData.ProviderLogo {
      var _provider: String? = null
      var _url: String? = null

      // Reads field by field, and any selectName result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _provider = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A field absent from the JSON keeps its initial null, so a logo without provider or url
      // throws a NullPointerException here instead of building a partial object.
      return com.belvibex.graphql.fragment.VehicleHistoryReportData.ProviderLogo(provider = _provider!!, url =
          _url!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.VehicleHistoryReportData.ProviderLogo,
    ) {
      // Only name and value pairs are written; opening and closing the surrounding object is left
      // to the obj() wrapper the caller applies.
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  @Suppress("IMPLICIT_TYPE_ARGUMENTS_NOT_ALLOWED")
  public object VehicleHistoryReport : Adapter<com.belvibex.graphql.fragment.VehicleHistoryReportData.VehicleHistoryReport> {
    public val RESPONSE_NAMES: List<String> = listOf("providerLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.VehicleHistoryReportData.VehicleHistoryReport {
      var _providerLogo: com.belvibex.graphql.fragment.VehicleHistoryReportData.ProviderLogo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object and nullable() turns a JSON null into null, so a
          // null providerLogo gives a report with no logo.
          0 -> _providerLogo = ProviderLogo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.VehicleHistoryReportData.VehicleHistoryReport(providerLogo = _providerLogo)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.VehicleHistoryReportData.VehicleHistoryReport,
    ) {
      writer.name("providerLogo")
      // A null logo is written as a JSON null under its name rather than omitted.
      ProviderLogo.obj().nullable().toJson(writer, customScalarAdapters, value.providerLogo)
    }
  }

  @Suppress("IMPLICIT_TYPE_ARGUMENTS_NOT_ALLOWED")
  public object VehicleHistoryReportData : Adapter<com.belvibex.graphql.fragment.VehicleHistoryReportData> {
    public val RESPONSE_NAMES: List<String> = listOf("vehicleHistoryReport")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.VehicleHistoryReportData {
      var _vehicleHistoryReport: com.belvibex.graphql.fragment.VehicleHistoryReportData.VehicleHistoryReport? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _vehicleHistoryReport = VehicleHistoryReport.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing key and an explicit null both leave vehicleHistoryReport null here; only
      // ProviderLogo insists on its fields.
      return com.belvibex.graphql.fragment.VehicleHistoryReportData(vehicleHistoryReport = _vehicleHistoryReport)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.VehicleHistoryReportData,
    ) {
      writer.name("vehicleHistoryReport")
      VehicleHistoryReport.obj().nullable().toJson(writer, customScalarAdapters, value.vehicleHistoryReport)
    }
  }
}
