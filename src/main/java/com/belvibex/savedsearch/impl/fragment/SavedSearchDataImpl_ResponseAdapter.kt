/*
 * Converts the saved-search record and its two nested label types between JSON and the data
 * classes in SavedSearchData. The outer adapter reads its scalar fields directly and hands each
 * element of the two label arrays to the nested Label and AtlasLabel adapters. Each fromJson
 * collects fields into nullable locals in whatever order the keys arrive. It builds the object
 * once selectName returns anything outside the list's indices. Each toJson writes its fields in a
 * fixed order. None of these methods opens or closes the enclosing JSON object, so the caller must
 * do that.
 */
package com.belvibex.savedsearch.impl.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SavedSearchDataImpl_ResponseAdapter {
  object Label : Adapter<com.belvibex.savedsearch.impl.fragment.SavedSearchData.Label> {
    /**
     * The position of each name here is the value selectName returns and the value the when
     * branches below match on. Reordering this list means renumbering those branches. For example,
     * a "valueLabel" key yields 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "nameLabel", "valueLabel")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvibex.savedsearch.impl.fragment.SavedSearchData.Label {
      var name: String? = null
      var nameLabel: String? = null
      var valueLabel: String? = null

      // The loop runs once per recognised field, and the else branch ends it for any result other
      // than 0, 1 or 2. A key that appears twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nameLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> valueLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A field that never appeared leaves its local null, so the !! throws NullPointerException
      // rather than producing a partial Label.
      return com.belvibex.savedsearch.impl.fragment.SavedSearchData.Label(
        name = name!!,
        nameLabel = nameLabel!!,
        valueLabel = valueLabel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.savedsearch.impl.fragment.SavedSearchData.Label
    ) {
      // Writes only names and values into an object the caller has already begun, in the same
      // order as RESPONSE_NAMES.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("nameLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.nameLabel)
      writer.name("valueLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.valueLabel)
    }
  }

  object AtlasLabel : Adapter<com.belvibex.savedsearch.impl.fragment.SavedSearchData.AtlasLabel> {
    /**
     * Follows the same index contract as Label.RESPONSE_NAMES: "atlasNameLabel" maps to branch 0
     * and "atlasValueLabel" to branch 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("atlasNameLabel", "atlasValueLabel")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.belvibex.savedsearch.impl.fragment.SavedSearchData.AtlasLabel {
      var atlasNameLabel: String? = null
      var atlasValueLabel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> atlasNameLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> atlasValueLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so a missing one fails at its !! rather than yielding an empty
      // label.
      return com.belvibex.savedsearch.impl.fragment.SavedSearchData.AtlasLabel(
        atlasNameLabel = atlasNameLabel!!,
        atlasValueLabel = atlasValueLabel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.savedsearch.impl.fragment.SavedSearchData.AtlasLabel
    ) {
      writer.name("atlasNameLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.atlasNameLabel)
      writer.name("atlasValueLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.atlasValueLabel)
    }
  }

  object SavedSearchData : Adapter<com.belvibex.savedsearch.impl.fragment.SavedSearchData> {
    /**
     * There are six names, so selectName results 0 through 5 each map to exactly one field below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "atlasId", "notify", "searchResultsCount",
        "labels", "atlasLabels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.savedsearch.impl.fragment.SavedSearchData {
      var id: String? = null
      var atlasId: String? = null
      var notify: Boolean? = null
      var searchResultsCount: Int? = null
      var labels: List<com.belvibex.savedsearch.impl.fragment.SavedSearchData.Label>? = null
      var atlasLabels:
          List<com.belvibex.savedsearch.impl.fragment.SavedSearchData.AtlasLabel>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> atlasId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> notify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> searchResultsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so each array element is read as its own JSON object,
          // and list() reads the surrounding array, giving one Label per element. An empty array
          // gives an empty list, which still passes the !! check below.
          4 -> labels = Label.obj().list()
              .fromJson(reader, customScalarAdapters)
          5 -> atlasLabels = AtlasLabel.obj().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are required, including both lists, so an absent key throws at its !!.
      return com.belvibex.savedsearch.impl.fragment.SavedSearchData(
        id = id!!,
        atlasId = atlasId!!,
        notify = notify!!,
        searchResultsCount = searchResultsCount!!,
        labels = labels!!,
        atlasLabels = atlasLabels!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.savedsearch.impl.fragment.SavedSearchData
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("atlasId")
      StringAdapter.toJson(writer, customScalarAdapters, value.atlasId)
      writer.name("notify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.notify)
      writer.name("searchResultsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.searchResultsCount)
      writer.name("labels")
      // Uses the same obj().list() composition as fromJson, so each element is written as a nested
      // object inside an array that fromJson can read back.
      Label.obj().list().toJson(writer, customScalarAdapters, value.labels)
      writer.name("atlasLabels")
      AtlasLabel.obj().list().toJson(writer, customScalarAdapters, value.atlasLabels)
    }
  }
}
