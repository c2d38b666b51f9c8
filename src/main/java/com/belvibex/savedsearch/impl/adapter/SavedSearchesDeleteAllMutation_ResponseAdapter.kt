/*
 * Reads and writes the JSON response of SavedSearchesDeleteAllMutation through a chain of
 * adapters, from Data through Viewer and SavedSearches to DeleteAll. Each adapter covers one
 * single-field object. Reading walks down the chain: each level matches its one key, delegates the
 * nested object through obj() and nullable(), and wraps the result in its own class. Writing
 * mirrors this by emitting each key before delegating. A null at any level above DeleteAll is kept
 * as null, while a missing success key fails the read.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.SavedSearchesDeleteAllMutation

@Suppress(
  "NAME_SHADOWING",
  "UnusedImport"
)
public object SavedSearchesDeleteAllMutation_ResponseAdapter {
  /**
   * @return [SavedSearchesDeleteAllMutation.Data]
   */
  public object Data : Adapter<SavedSearchesDeleteAllMutation.Data> {
    /**
     * fromJson accepts only this one key, at index 0, which must match the 0 branch in the when
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchesDeleteAllMutation.Data {
      var viewer: SavedSearchesDeleteAllMutation.Viewer? = null

      // The loop ends as soon as selectName returns anything other than 0, so viewer keeps the
      // last value read for its key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"viewer": {"savedSearches": {"deleteAll": {"success": false}}}}, this call
          // descends through each adapter and yields Viewer(SavedSearches(DeleteAll(success =
          // false))).
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // viewer is null here if the key was absent or held JSON null.
      return SavedSearchesDeleteAllMutation.Data(
        viewer = viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchesDeleteAllMutation.Data) {
      // No beginObject is written; the caller, or obj() one level up, supplies the enclosing
      // object.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * @return [SavedSearchesDeleteAllMutation.Viewer]
   */
  public object Viewer : Adapter<SavedSearchesDeleteAllMutation.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("savedSearches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchesDeleteAllMutation.Viewer {
      // Remains null if the response has no savedSearches key or gives it the value null.
      var savedSearches: SavedSearchesDeleteAllMutation.SavedSearches? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() opens the nested object, so a null value
          // never reaches SavedSearches.fromJson.
          0 -> savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchesDeleteAllMutation.Viewer(
        savedSearches = savedSearches
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SavedSearchesDeleteAllMutation.Viewer) {
      writer.name("savedSearches")
      // A null savedSearches is written as JSON null, so the output shape matches what fromJson
      // accepts.
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  /**
   * @return [SavedSearchesDeleteAllMutation.SavedSearches]
   */
  public object SavedSearches : Adapter<SavedSearchesDeleteAllMutation.SavedSearches> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteAll")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchesDeleteAllMutation.SavedSearches {
      var deleteAll: SavedSearchesDeleteAllMutation.DeleteAll? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same obj() and nullable() wrapping used at the outer levels applies to deleteAll.
          0 -> deleteAll = DeleteAll.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchesDeleteAllMutation.SavedSearches(
        deleteAll = deleteAll
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchesDeleteAllMutation.SavedSearches) {
      writer.name("deleteAll")
      DeleteAll.obj().nullable().toJson(writer, customScalarAdapters, value.deleteAll)
    }
  }

  /**
   * @return [SavedSearchesDeleteAllMutation.DeleteAll]
   */
  public object DeleteAll : Adapter<SavedSearchesDeleteAllMutation.DeleteAll> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchesDeleteAllMutation.DeleteAll {
      // This local is nullable only so the check after the loop can tell whether success was
      // present.
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success!! throws NullPointerException if the object lacked a success key, so {} here fails
      // while {"success": true} yields DeleteAll(success = true).
      return SavedSearchesDeleteAllMutation.DeleteAll(
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchesDeleteAllMutation.DeleteAll) {
      writer.name("success")
      // success is written as a plain boolean and is never null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
