/*
 * Reads and writes RecommendationDetail fragment data as JSON, with a nested adapter for its total
 * object. Reading walks the keys of the current object through selectName, fills local variables
 * by index and builds the data class once the loop ends. Writing emits the same keys in a fixed
 * order. RecommendationDetail hands its total key to Total, wrapped so that the nested object and
 * a JSON null are handled around it.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object RecommendationDetailImpl_ResponseAdapter {
  public object RecommendationDetail : Adapter<com.belvibex.graphql.fragment.RecommendationDetail> {
    /**
     * The order here is the contract with selectName: indexes 0, 1 and 2 map to the when branches
     * below, so reordering this list without reordering the branches mixes up fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "label", "total")

    /**
     * The adapter does not open an object itself, so the reader must already be inside the
     * RecommendationDetail object when this is called.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RecommendationDetail {
      var _value: Double? = null
      var _label: String? = null
      var _total: com.belvibex.graphql.fragment.RecommendationDetail.Total? = null
      // Runs until selectName returns an index outside 0..2. A key seen twice keeps its last
      // value, and a key never seen leaves its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object, and nullable() turns a JSON null into a
          // null total.
          2 -> _total = Total.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.RecommendationDetail(
        value = _value,
        label = _label,
        total = _total
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RecommendationDetail,
    ) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("total")
      Total.obj().nullable().toJson(writer, customScalarAdapters, value.total)
    }
  }

  public object Total : Adapter<com.belvibex.graphql.fragment.RecommendationDetail.Total> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "suffix")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RecommendationDetail.Total {
      var _value: Int? = null
      var _suffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _suffix = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws a NullPointerException when value or suffix was missing from the JSON,
      // because both fields of Total are non-null.
      return com.belvibex.graphql.fragment.RecommendationDetail.Total(
        value = _value!!,
        suffix = _suffix!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RecommendationDetail.Total,
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("suffix")
      StringAdapter.toJson(writer, customScalarAdapters, value.suffix)
    }
  }
}
