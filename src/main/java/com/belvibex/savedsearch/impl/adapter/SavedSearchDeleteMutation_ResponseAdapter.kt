/*
 * Reads and writes the JSON response of SavedSearchDeleteMutation through four nested adapters:
 * Data, then Viewer, then SavedSearches, then Delete. Each adapter handles one object that has one
 * field. On read, each level loops over the keys with selectName, hands the matching key to the
 * next adapter wrapped by obj() and nullable(), and builds its class from the result. On write,
 * each level emits the same key and passes the nested value down the chain. Only the innermost
 * success field is required; every level above it may be null.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.SavedSearchDeleteMutation

@Suppress(
  "NAME_SHADOWING",
  "UnusedImport"
)
public object SavedSearchDeleteMutation_ResponseAdapter {
  /**
   * @return [SavedSearchDeleteMutation.Data]
   */
  public object Data : Adapter<SavedSearchDeleteMutation.Data> {
    /**
     * Index 0 of this list is the only key fromJson recognises, so the list order must agree with
     * the branch numbers in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchDeleteMutation.Data {
      // Stays null if the viewer key never appears or its value is JSON null, and Data then holds
      // a null viewer.
      var viewer: SavedSearchDeleteMutation.Viewer? = null

      while (true) {
        // selectName gives 0 for the key listed in RESPONSE_NAMES; any other result leaves the
        // loop, so the loop runs until no more matching keys turn up.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Viewer.fromJson, and nullable()
          // turns a JSON null into a Kotlin null instead of passing it on to Viewer.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchDeleteMutation.Data(
        viewer = viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchDeleteMutation.Data) {
      // Only the field name and value are written here; the enclosing object is opened and closed
      // by the caller, or by obj() at the nested levels.
      writer.name("viewer")
      // nullable() writes a null viewer as JSON null, which fromJson reads back as null.
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * @return [SavedSearchDeleteMutation.Viewer]
   */
  public object Viewer : Adapter<SavedSearchDeleteMutation.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("savedSearches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchDeleteMutation.Viewer {
      var savedSearches: SavedSearchDeleteMutation.SavedSearches? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchDeleteMutation.Viewer(
        savedSearches = savedSearches
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchDeleteMutation.Viewer) {
      writer.name("savedSearches")
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  /**
   * @return [SavedSearchDeleteMutation.SavedSearches]
   */
  public object SavedSearches : Adapter<SavedSearchDeleteMutation.SavedSearches> {
    public val RESPONSE_NAMES: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchDeleteMutation.SavedSearches {
      var delete: SavedSearchDeleteMutation.Delete? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> delete = Delete.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedSearchDeleteMutation.SavedSearches(
        delete = delete
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchDeleteMutation.SavedSearches) {
      writer.name("delete")
      Delete.obj().nullable().toJson(writer, customScalarAdapters, value.delete)
    }
  }

  /**
   * @return [SavedSearchDeleteMutation.Delete]
   */
  public object Delete : Adapter<SavedSearchDeleteMutation.Delete> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchDeleteMutation.Delete {
      // Boolean is nullable here only so a missing key can be detected once the loop ends.
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON boolean directly; unlike the levels above, this field is
          // not wrapped in nullable().
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success!! throws NullPointerException when the object had no success key. For example,
      // {"success": true} gives Delete(success = true), while {} fails here.
      return SavedSearchDeleteMutation.Delete(
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchDeleteMutation.Delete) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
