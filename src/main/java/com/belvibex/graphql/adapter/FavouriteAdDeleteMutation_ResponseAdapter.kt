/*
 * Converts the FavouriteAdDeleteMutation response between JSON and its Kotlin data classes along
 * the chain data → viewer → favourites → delete → success. Each adapter reads its one field and
 * hands the inner object to the next adapter. obj() handles the object's braces and nullable()
 * handles a JSON null. Only the innermost success flag is required; every level above it may be
 * null. Serialization walks the same chain in the same order.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.FavouriteAdDeleteMutation

object FavouriteAdDeleteMutation_ResponseAdapter {
  object Data : Adapter<FavouriteAdDeleteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("viewer")

    /**
     * The loop keeps reading while selectName matches "viewer" (index 0). Any other result ends
     * it, so a missing key leaves viewer null instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdDeleteMutation.Data {
      var viewer: FavouriteAdDeleteMutation.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the viewer object's begin and end, and nullable() turns a JSON null
          // into a Kotlin null before Viewer.fromJson is reached.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdDeleteMutation.Data(viewer = viewer)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdDeleteMutation.Data
    ) {
      writer.name("viewer")
      // nullable() writes a JSON null when value.viewer is null, so the "viewer" key is always
      // present in the output.
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<FavouriteAdDeleteMutation.Viewer> {
    val RESPONSE_NAMES: List<String> = listOf("favourites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdDeleteMutation.Viewer {
      var favourites: FavouriteAdDeleteMutation.Favourites? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourites = Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdDeleteMutation.Viewer(favourites = favourites)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdDeleteMutation.Viewer
    ) {
      writer.name("favourites")
      Favourites.obj().nullable().toJson(writer, customScalarAdapters, value.favourites)
    }
  }

  object Favourites : Adapter<FavouriteAdDeleteMutation.Favourites> {
    val RESPONSE_NAMES: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdDeleteMutation.Favourites {
      var delete: FavouriteAdDeleteMutation.Delete? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Delete.fromJson runs only for a non-null "delete" value. A null delete ends the chain
          // here, and no success flag is read.
          0 -> delete = Delete.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdDeleteMutation.Favourites(delete = delete)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdDeleteMutation.Favourites
    ) {
      writer.name("delete")
      Delete.obj().nullable().toJson(writer, customScalarAdapters, value.delete)
    }
  }

  object Delete : Adapter<FavouriteAdDeleteMutation.Delete> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdDeleteMutation.Delete {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success stays null if the "success" key never appeared, and !! then throws
      // NullPointerException, so a delete object cannot be built without the flag.
      return FavouriteAdDeleteMutation.Delete(
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdDeleteMutation.Delete
    ) {
      writer.name("success")
      // Not wrapped in nullable(), which matches the non-null success property.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
