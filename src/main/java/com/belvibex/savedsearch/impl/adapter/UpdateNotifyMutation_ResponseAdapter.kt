/*
 * Converts the JSON response of UpdateNotifyMutation to and from model objects, following the
 * nested path viewer, savedSearches, updateNotify, success. Each level reads one key and delegates
 * the nested value to the adapter below it. obj() and nullable() wrap every nested object adapter,
 * so a JSON null at any level yields a null property in the model. Only the innermost boolean
 * success has to be present in the response.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.UpdateNotifyMutation

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
public object UpdateNotifyMutation_ResponseAdapter {
  /**
   * @return [UpdateNotifyMutation.Data]
   */
  public object Data : Adapter<UpdateNotifyMutation.Data> {
    /**
     * Keys matched by selectName; the when branch below expects viewer at index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateNotifyMutation.Data {
      var _viewer: UpdateNotifyMutation.Viewer? = null
      // Reads keys until selectName returns anything but 0; an absent viewer key leaves _viewer
      // null, and a repeated key overwrites the value read before it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotifyMutation.Data(
        viewer = _viewer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotifyMutation.Data,
    ) {
      // The key is written before its value, inside an object the caller has already opened.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * @return [UpdateNotifyMutation.Viewer]
   */
  public object Viewer : Adapter<UpdateNotifyMutation.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("savedSearches")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateNotifyMutation.Viewer {
      var _savedSearches: UpdateNotifyMutation.SavedSearches? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null savedSearches key gives a Viewer whose savedSearches is null, as in
          // Data.
          0 -> _savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotifyMutation.Viewer(
        savedSearches = _savedSearches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotifyMutation.Viewer,
    ) {
      writer.name("savedSearches")
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  /**
   * @return [UpdateNotifyMutation.SavedSearches]
   */
  public object SavedSearches : Adapter<UpdateNotifyMutation.SavedSearches> {
    /**
     * updateNotify is the only key, at index 0, and the when branch below relies on that position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateNotify")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateNotifyMutation.SavedSearches {
      var _updateNotify: UpdateNotifyMutation.UpdateNotify? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updateNotify can end up null, so callers must check it before reading success.
          0 -> _updateNotify = UpdateNotify.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotifyMutation.SavedSearches(
        updateNotify = _updateNotify
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotifyMutation.SavedSearches,
    ) {
      writer.name("updateNotify")
      UpdateNotify.obj().nullable().toJson(writer, customScalarAdapters, value.updateNotify)
    }
  }

  /**
   * @return [UpdateNotifyMutation.UpdateNotify]
   */
  public object UpdateNotify : Adapter<UpdateNotifyMutation.UpdateNotify> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UpdateNotifyMutation.UpdateNotify {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads the JSON boolean into _success; a later success key replaces an
          // earlier one.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a response that lacks success into a NullPointerException here rather than an
      // UpdateNotify.
      return UpdateNotifyMutation.UpdateNotify(
        success = _success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotifyMutation.UpdateNotify,
    ) {
      writer.name("success")
      // success is non-null in the model, so it is written directly as a boolean with no
      // nullable() wrapper.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
