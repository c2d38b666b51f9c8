/*
 * Converts the JSON response of UpdateMinIdMutation to and from model objects along the nested
 * chain viewer, savedSearches, updateMinId, success. Each adapter reads its single key and passes
 * the nested value to the adapter one level down. Every nested object adapter is wrapped in obj()
 * and nullable(), so a JSON null at any level becomes a null property in the model. The innermost
 * boolean success flag is the only field that must be present.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.UpdateMinIdMutation

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
public object UpdateMinIdMutation_ResponseAdapter {
  /**
   * @return [UpdateMinIdMutation.Data]
   */
  public object Data : Adapter<UpdateMinIdMutation.Data> {
    /**
     * Keys matched by selectName; the when branch below depends on viewer being at index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateMinIdMutation.Data {
      var _viewer: UpdateMinIdMutation.Viewer? = null
      // Reads keys until selectName returns something other than 0, so a missing viewer key leaves
      // _viewer null and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMinIdMutation.Data(
        viewer = _viewer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMinIdMutation.Data,
    ) {
      // Writes the key and then its value; the enclosing object has to be opened by the caller
      // first.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * @return [UpdateMinIdMutation.Viewer]
   */
  public object Viewer : Adapter<UpdateMinIdMutation.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("savedSearches")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateMinIdMutation.Viewer {
      var _savedSearches: UpdateMinIdMutation.SavedSearches? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in Data, an absent or null savedSearches key produces a Viewer whose savedSearches
          // is null.
          0 -> _savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMinIdMutation.Viewer(
        savedSearches = _savedSearches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMinIdMutation.Viewer,
    ) {
      writer.name("savedSearches")
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  /**
   * @return [UpdateMinIdMutation.SavedSearches]
   */
  public object SavedSearches : Adapter<UpdateMinIdMutation.SavedSearches> {
    /**
     * Only updateMinId is matched, at index 0, so this list and the when branch below must stay in
     * step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateMinId")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateMinIdMutation.SavedSearches {
      var _updateMinId: UpdateMinIdMutation.UpdateMinId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updateMinId can end up null, so callers have to check it before reading success.
          0 -> _updateMinId = UpdateMinId.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMinIdMutation.SavedSearches(
        updateMinId = _updateMinId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMinIdMutation.SavedSearches,
    ) {
      writer.name("updateMinId")
      UpdateMinId.obj().nullable().toJson(writer, customScalarAdapters, value.updateMinId)
    }
  }

  /**
   * @return [UpdateMinIdMutation.UpdateMinId]
   */
  public object UpdateMinId : Adapter<UpdateMinIdMutation.UpdateMinId> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateMinIdMutation.UpdateMinId {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads the JSON boolean into _success; later occurrences of the key
          // replace earlier ones.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without a success key fail here with a NullPointerException
      // instead of building an UpdateMinId.
      return UpdateMinIdMutation.UpdateMinId(
        success = _success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMinIdMutation.UpdateMinId,
    ) {
      writer.name("success")
      // success is non-null in the model, so it is written as a plain boolean without a nullable()
      // wrapper.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
