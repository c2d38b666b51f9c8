/*
 * Converts the JSON response of AdvertDetailsQuery into its Kotlin model and back. Data reads the
 * root object and passes adQuery to AdQuery, which reads adPage through AdPage. AdPage uses
 * __typename to choose between the OnAdError branch and the AdvertDetails and FinancingData
 * fragments. A fragment is read by rewinding the reader over the same object, so its fields sit
 * flat beside the selected ones. Several branches also depend on query variables taken from the
 * adapter context.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.and
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable
import com.belvibex.graphql.AdvertDetailsQuery
import com.belvibex.graphql.fragment.AdvertDetails
import com.belvibex.graphql.fragment.AdvertDetailsImpl_ResponseAdapter
import com.belvibex.graphql.fragment.FinancingData
import com.belvibex.graphql.fragment.FinancingDataImpl_ResponseAdapter
import com.belvibex.graphql.fragment.VehicleHistoryReportData
import com.belvibex.graphql.fragment.VehicleHistoryReportDataImpl_ResponseAdapter

public object AdvertDetailsQuery_ResponseAdapter {
  /**
   * Reads the root object in one pass for __typename and adQuery. If the fetchVehicleHistoryData
   * variable is true, it makes a second pass over the same object for the vehicle history
   * fragment.
   */
  public object Data : Adapter<AdvertDetailsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "adQuery")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertDetailsQuery.Data {
      var __typename: String? = null
      var adQuery: AdvertDetailsQuery.AdQuery? = null
      var vehicleHistoryReportData: VehicleHistoryReportData? = null

      // Each name that selectName matches in RESPONSE_NAMES sets its local variable. Any other
      // result ends the loop, and the values collected so far are used.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter
                .fromJson(reader, customScalarAdapters)

          1 ->
            adQuery = AdQuery.obj().nullable()
                .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The fragment is only present when the query asked for it
      if (variable("fetchVehicleHistoryData").evaluate(
          customScalarAdapters.adapterContext.variables(), null,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding moves the reader back to the start of this object, so the fragment adapter can
        // read its own fields even where they overlap the ones just read.
        reader.rewind()
        vehicleHistoryReportData = VehicleHistoryReportDataImpl_ResponseAdapter.VehicleHistoryReportData
            .fromJson(reader, customScalarAdapters)
      }

      // If the response had no __typename, the !! throws here. A missing or null adQuery is kept
      // as null.
      return AdvertDetailsQuery.Data(
        __typename = __typename!!,
        adQuery = adQuery,
        vehicleHistoryReportData = vehicleHistoryReportData
      )
    }

    /**
     * Writes into the object the caller opened. The vehicle history fragment's fields go flat into
     * that same object, and nothing is written for the fragment when it is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvertDetailsQuery.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("adQuery")
      AdQuery.obj().nullable()
          .toJson(writer, customScalarAdapters, value.adQuery)
      val vehicleHistoryReportData = value.vehicleHistoryReportData
      if (vehicleHistoryReportData != null) {
        VehicleHistoryReportDataImpl_ResponseAdapter.VehicleHistoryReportData.toJson(writer,
            customScalarAdapters, vehicleHistoryReportData)
      }
    }
  }

  /**
   * Reads the adQuery object, whose only selected field is adPage.
   */
  public object AdQuery : Adapter<AdvertDetailsQuery.AdQuery> {
    public val RESPONSE_NAMES: List<String> = listOf("adPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertDetailsQuery.AdQuery {
      var adPage: AdvertDetailsQuery.AdPage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the adPage object. AdPage.fromJson needs this because it can rewind
          // the reader up to three times.
          0 -> adPage = AdPage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AdvertDetailsQuery.AdQuery(
        adPage = adPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvertDetailsQuery.AdQuery,
    ) {
      writer.name("adPage")
      AdPage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.adPage)
    }
  }

  /**
   * Reads an adPage whose content depends on its concrete type, given by __typename.
   */
  public object AdPage : Adapter<AdvertDetailsQuery.AdPage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertDetailsQuery.AdPage {
      var __typename: String? = null
      var onAdError: AdvertDetailsQuery.OnAdError? = null
      var advertDetails: AdvertDetails? = null
      var financingData: FinancingData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter
                .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Unlike Data, a missing __typename fails here with a message, because its value decides
      // which of the branches below run.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each branch is checked on its own against __typename. With "AdError" only onAdError is
      // filled, and with any type other than "AdError" or "AdPageOutput" all three branch values
      // stay null.
      if (possibleTypes("AdError").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAdError = OnAdError.fromJson(reader, customScalarAdapters)
      }

      // With __typename "AdPageOutput", the AdvertDetails fragment is read from a fresh pass over
      // the same object.
      if (possibleTypes("AdPageOutput").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        advertDetails = AdvertDetailsImpl_ResponseAdapter.AdvertDetails.fromJson(reader,
            customScalarAdapters)
      }

      // Both conditions must hold. For example, __typename "AdPageOutput" with
      // fetchFinancingSettings false leaves financingData null while advertDetails is still
      // filled.
      if (and(
          possibleTypes("AdPageOutput"),
          variable("fetchFinancingSettings")).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        financingData = FinancingDataImpl_ResponseAdapter.FinancingData.fromJson(reader,
            customScalarAdapters)
      }

      return AdvertDetailsQuery.AdPage(
        __typename = __typename,
        onAdError = onAdError,
        advertDetails = advertDetails,
        financingData = financingData
      )
    }

    /**
     * Writes __typename first. Then each non-null branch writes its fields flat into the same
     * object, and a null branch writes nothing.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvertDetailsQuery.AdPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAdError != null) {
        OnAdError.toJson(writer, customScalarAdapters, value.onAdError)
      }
      if (value.advertDetails != null) {
        AdvertDetailsImpl_ResponseAdapter.AdvertDetails.toJson(writer, customScalarAdapters,
            value.advertDetails)
      }
      if (value.financingData != null) {
        FinancingDataImpl_ResponseAdapter.FinancingData.toJson(writer, customScalarAdapters,
            value.financingData)
      }
    }
  }

  /**
   * Reads the AdError branch. A missing message and a JSON null message both give null.
   */
  public object OnAdError : Adapter<AdvertDetailsQuery.OnAdError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertDetailsQuery.OnAdError {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AdvertDetailsQuery.OnAdError(
        message = message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvertDetailsQuery.OnAdError,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
