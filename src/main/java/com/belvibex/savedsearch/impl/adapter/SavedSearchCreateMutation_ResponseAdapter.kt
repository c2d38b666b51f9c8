/*
 * Parses and writes the JSON response of SavedSearchCreateMutation through a chain of nested
 * adapters: Data reads viewer, Viewer reads savedSearches, SavedSearches reads create, and Create
 * reads id, atlasId and success. Each fromJson loops on reader.selectName against its own
 * RESPONSE_NAMES, stores a field by the index it gets back, and stops at any index no branch
 * handles before building the model. The three wrapper levels accept null through nullable(),
 * while Create requires all of its fields. Each toJson writes the fields under the same names, in
 * the order of RESPONSE_NAMES.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.SavedSearchCreateMutation

public object SavedSearchCreateMutation_ResponseAdapter {
  public object Data : Adapter<SavedSearchCreateMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so the numbered branch in fromJson
     * must stay in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchCreateMutation.Data {
      var viewer: SavedSearchCreateMutation.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the Viewer adapter read a nested JSON object, and nullable() lets a JSON
          // null become a null viewer instead of an error.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object had no viewer key, viewer is still null here, and Data accepts that.
      return SavedSearchCreateMutation.Data(viewer = viewer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchCreateMutation.Data) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  public object Viewer : Adapter<SavedSearchCreateMutation.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("savedSearches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchCreateMutation.Viewer {
      var savedSearches: SavedSearchCreateMutation.SavedSearches? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchCreateMutation.Viewer(savedSearches = savedSearches)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchCreateMutation.Viewer) {
      writer.name("savedSearches")
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  public object SavedSearches : Adapter<SavedSearchCreateMutation.SavedSearches> {
    public val RESPONSE_NAMES: List<String> = listOf("create")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchCreateMutation.SavedSearches {
      var create: SavedSearchCreateMutation.Create? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> create = Create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchCreateMutation.SavedSearches(create = create)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchCreateMutation.SavedSearches) {
      writer.name("create")
      Create.obj().nullable().toJson(writer, customScalarAdapters, value.create)
    }
  }

  public object Create : Adapter<SavedSearchCreateMutation.Create> {
    /**
     * The order of this list fixes the branch numbers below. For the input
     * {"atlasId":"a","id":"b","success":true} the loop sees 1, 0, 2 in turn, so the field order in
     * the response does not matter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "atlasId", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchCreateMutation.Create {
      var id: String? = null
      var atlasId: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> atlasId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field never appeared in the object, so a partial create result fails
      // the whole parse rather than yielding placeholder values.
      return SavedSearchCreateMutation.Create(id = id!!, atlasId = atlasId!!, success = success!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchCreateMutation.Create) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("atlasId")
      StringAdapter.toJson(writer, customScalarAdapters, value.atlasId)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
