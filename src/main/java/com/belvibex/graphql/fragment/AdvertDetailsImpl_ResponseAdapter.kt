/*
 * Converts the AdvertDetails fragment and its nested ad object between JSON and Kotlin data
 * objects. Reading takes the plain fields first, then rewinds the reader and parses the same JSON
 * object again for each fragment merged into it. Ad parses its overview and seller fragments only
 * when the query variables fetchOverviewData and fetchSellerData evaluate to true. Writing mirrors
 * this: plain fields first, then each fragment's fields written into the same open object.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.variable

object AdvertDetailsImpl_ResponseAdapter {

  object AdvertDetails : Adapter<com.belvibex.graphql.fragment.AdvertDetails> {
    /**
     * The order matters because selectName returns an index into this list, and the when branches
     * below use those indices.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "ad"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertDetails {
      var __typename: String? = null
      var ad: com.belvibex.graphql.fragment.AdvertDetails.Ad? = null
      // Reads names until selectName returns something other than 0 or 1, which ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Ad in a buffered object adapter, which lets Ad.fromJson call rewind
          // several times on the nested object.
          1 -> ad = Ad.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns to the start of the current object, so the fragment adapter can read its
      // own fields, including ones already consumed above.
      reader.rewind()
      val advertAttributesData = AdvertAttributesDataImpl_ResponseAdapter.AdvertAttributesData.fromJson(reader, customScalarAdapters)
      // If the response had no __typename or no ad, the !! operator throws a NullPointerException.
      return com.belvibex.graphql.fragment.AdvertDetails(
        __typename = __typename!!,
        ad = ad!!,
        advertAttributesData = advertAttributesData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertDetails,
    ) {
      // No beginObject here: the caller has already opened the object, and fragment fields go into
      // that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("ad")
      Ad.obj(true).toJson(writer, customScalarAdapters, value.ad)

      AdvertAttributesDataImpl_ResponseAdapter.AdvertAttributesData.toJson(writer, customScalarAdapters, value.advertAttributesData)
    }
  }

  object Ad : Adapter<com.belvibex.graphql.fragment.AdvertDetails.Ad> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertDetails.Ad {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var advertOverviewData: AdvertOverviewData? = null
      // The variable is checked against the operation's variables. With fetchOverviewData=false
      // and fetchSellerData=true, advertOverviewData stays null while standData and
      // sellerByAdvertData are parsed.
      if (variable("fetchOverviewData").evaluate(customScalarAdapters.adapterContext.variables(), null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        advertOverviewData = AdvertOverviewDataImpl_ResponseAdapter.AdvertOverviewData.fromJson(reader, customScalarAdapters)
      }
      // AdvertComplementaryData is parsed with no condition. It still needs a rewind, because an
      // earlier parse may have moved the reader forward.
      reader.rewind()
      val advertComplementaryData = AdvertComplementaryDataImpl_ResponseAdapter.AdvertComplementaryData.fromJson(reader, customScalarAdapters)
      var standData: StandData? = null
      if (variable("fetchSellerData").evaluate(customScalarAdapters.adapterContext.variables(), null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        standData = StandDataImpl_ResponseAdapter.StandData.fromJson(reader, customScalarAdapters)
      }
      var sellerByAdvertData: SellerByAdvertData? = null
      // This is the same variable as in the check above, so standData and sellerByAdvertData are
      // either both parsed or both null.
      if (variable("fetchSellerData").evaluate(customScalarAdapters.adapterContext.variables(), null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sellerByAdvertData = SellerByAdvertDataImpl_ResponseAdapter.SellerByAdvertData.fromJson(reader, customScalarAdapters)
      }
      return com.belvibex.graphql.fragment.AdvertDetails.Ad(
        __typename = __typename!!,
        advertOverviewData = advertOverviewData,
        advertComplementaryData = advertComplementaryData,
        standData = standData,
        sellerByAdvertData = sellerByAdvertData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertDetails.Ad,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // toJson does not check the variables again. Whether a fragment's fields are written depends
      // only on whether it is null.
      if (value.advertOverviewData != null) {
        AdvertOverviewDataImpl_ResponseAdapter.AdvertOverviewData.toJson(writer, customScalarAdapters, value.advertOverviewData)
      }
      AdvertComplementaryDataImpl_ResponseAdapter.AdvertComplementaryData.toJson(writer, customScalarAdapters, value.advertComplementaryData)
      if (value.standData != null) {
        StandDataImpl_ResponseAdapter.StandData.toJson(writer, customScalarAdapters, value.standData)
      }
      if (value.sellerByAdvertData != null) {
        SellerByAdvertDataImpl_ResponseAdapter.SellerByAdvertData.toJson(writer, customScalarAdapters, value.sellerByAdvertData)
      }
    }
  }
}
