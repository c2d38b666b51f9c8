/*
 * Converts the financing fragment between JSON and Kotlin across three nested levels.
 * FinancingData holds a required ad object, Ad holds an optional financing object, and Financing
 * reads __typename before handing the whole financing object to the FinancingSettingsData adapter.
 * Ad wraps Financing with obj(true) because Financing.fromJson rewinds the reader so it can read
 * the same fields a second time.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object FinancingDataImpl_ResponseAdapter {
  public object FinancingData : Adapter<com.belvibex.graphql.fragment.FinancingData> {
    /**
     * Index 0 in the when below refers to "ad". selectName skips names not in this list and
     * returns -1 once the object has no more names, and that -1 is what ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ad")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.FinancingData {
      var _ad: com.belvibex.graphql.fragment.FinancingData.Ad? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ad = Ad.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _ad!! throws NullPointerException when the response has no ad field; there is no default
      // value.
      return com.belvibex.graphql.fragment.FinancingData(
        ad = _ad!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.FinancingData,
    ) {
      writer.name("ad")
      Ad.obj().toJson(writer, customScalarAdapters, value.ad)
    }
  }

  public object Ad : Adapter<com.belvibex.graphql.fragment.FinancingData.Ad> {
    public val RESPONSE_NAMES: List<String> = listOf("financing")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.FinancingData.Ad {
      var _financing: com.belvibex.graphql.fragment.FinancingData.Financing? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the financing object so Financing.fromJson can rewind it. nullable()
          // turns a JSON null into financing = null without calling Financing.
          0 -> _financing = Financing.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.FinancingData.Ad(
        financing = _financing
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.FinancingData.Ad,
    ) {
      writer.name("financing")
      Financing.obj(true).nullable().toJson(writer, customScalarAdapters, value.financing)
    }
  }

  public object Financing : Adapter<com.belvibex.graphql.fragment.FinancingData.Financing> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.FinancingData.Financing {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above read the object to its end. rewind returns to its first name, so the
      // fragment adapter reads every field from the start, __typename included.
      reader.rewind()
      val _financingSettingsData = FinancingSettingsDataImpl_ResponseAdapter.FinancingSettingsData.fromJson(reader, customScalarAdapters)

      return com.belvibex.graphql.fragment.FinancingData.Financing(
        __typename = ___typename!!,
        financingSettingsData = _financingSettingsData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.FinancingData.Financing,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This adapter is called directly, not through obj(), so no nested object is started here
      // and the fragment's fields follow __typename in the same object.
      FinancingSettingsDataImpl_ResponseAdapter.FinancingSettingsData.toJson(writer, customScalarAdapters, value.financingSettingsData)
    }
  }
}
