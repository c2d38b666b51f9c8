/*
 * Maps the VehicleHistoryReportQuery response through three nested adapters. Data leads to a
 * nullable vehicleHistoryReport, that leads to a nullable providerLogo, and that holds two
 * required strings, provider and url. Each fromJson gathers its listed fields in a selectName loop
 * and builds its class once the loop ends. Each toJson writes the same names in a fixed order,
 * with obj() around every nested object, and writes null values as JSON null.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.VehicleHistoryReportQuery

public object VehicleHistoryReportQuery_ResponseAdapter {
  public object Data : Adapter<VehicleHistoryReportQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("vehicleHistoryReport")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VehicleHistoryReportQuery.Data {
      var _vehicleHistoryReport: VehicleHistoryReportQuery.VehicleHistoryReport? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"vehicleHistoryReport":{"providerLogo":null}} gives a Data whose report
          // exists but whose providerLogo is null.
          0 -> _vehicleHistoryReport = VehicleHistoryReport.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing report name and a JSON null report both leave vehicleHistoryReport null.
      return VehicleHistoryReportQuery.Data(
        vehicleHistoryReport = _vehicleHistoryReport
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VehicleHistoryReportQuery.Data,
    ) {
      writer.name("vehicleHistoryReport")
      VehicleHistoryReport.obj().nullable().toJson(writer, customScalarAdapters, value.vehicleHistoryReport)
    }
  }

  public object VehicleHistoryReport : Adapter<VehicleHistoryReportQuery.VehicleHistoryReport> {
    public val RESPONSE_NAMES: List<String> = listOf("providerLogo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VehicleHistoryReportQuery.VehicleHistoryReport {
      var _providerLogo: VehicleHistoryReportQuery.ProviderLogo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(), so a JSON null never reaches ProviderLogo.fromJson.
          0 -> _providerLogo = ProviderLogo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VehicleHistoryReportQuery.VehicleHistoryReport(
        providerLogo = _providerLogo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VehicleHistoryReportQuery.VehicleHistoryReport,
    ) {
      writer.name("providerLogo")
      ProviderLogo.obj().nullable().toJson(writer, customScalarAdapters, value.providerLogo)
    }
  }

  public object ProviderLogo : Adapter<VehicleHistoryReportQuery.ProviderLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("provider", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VehicleHistoryReportQuery.ProviderLogo {
      var _provider: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _provider = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the two levels above, a providerLogo that is present must carry both strings, and a
      // missing one throws from !!.
      return VehicleHistoryReportQuery.ProviderLogo(
        provider = _provider!!,
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VehicleHistoryReportQuery.ProviderLogo,
    ) {
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
