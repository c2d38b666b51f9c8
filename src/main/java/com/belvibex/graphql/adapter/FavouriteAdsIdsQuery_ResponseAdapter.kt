/*
 * Converts the FavouriteAdsIdsQuery response between JSON and Kotlin along data → viewer →
 * favourites → list, and each of these levels may be null. The list object is where a fragment
 * comes in. Its adapter first reads __typename, then rewinds and lets the
 * FavouriteAdvertsListResult fragment adapter parse the same object a second time. That second
 * pass depends on Favourites wrapping List with obj(true), which buffers the object so the reader
 * can go back. Output follows the same split: __typename first, then whatever the fragment adapter
 * writes.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.FavouriteAdsIdsQuery
import com.belvibex.graphql.fragment.FavouriteAdvertsListResultImpl_ResponseAdapter

object FavouriteAdsIdsQuery_ResponseAdapter {
  object Data : Adapter<FavouriteAdsIdsQuery.Data> {
    /**
     * Fully qualified as kotlin.collections.List because the nested adapter object List shadows
     * the plain name inside these adapters.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdsIdsQuery.Data {
      var viewer: FavouriteAdsIdsQuery.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdsIdsQuery.Data(viewer = viewer)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdsIdsQuery.Data
    ) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<FavouriteAdsIdsQuery.Viewer> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("favourites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdsIdsQuery.Viewer {
      var favourites: FavouriteAdsIdsQuery.Favourites? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourites = Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdsIdsQuery.Viewer(favourites = favourites)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdsIdsQuery.Viewer
    ) {
      writer.name("favourites")
      Favourites.obj().nullable().toJson(writer, customScalarAdapters, value.favourites)
    }
  }

  object Favourites : Adapter<FavouriteAdsIdsQuery.Favourites> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdsIdsQuery.Favourites {
      var list: FavouriteAdsIdsQuery.List? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole list object in memory, and the reader.rewind() call in
          // List.fromJson relies on that buffer.
          0 -> list = List.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavouriteAdsIdsQuery.Favourites(list = list)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdsIdsQuery.Favourites
    ) {
      writer.name("list")
      List.obj(true).nullable().toJson(writer, customScalarAdapters, value.list)
    }
  }

  object List : Adapter<FavouriteAdsIdsQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavouriteAdsIdsQuery.List {
      var __typename: String? = null
      // Only __typename is collected in this pass. The object's other fields are left to the
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of the list object, so the fragment adapter sees
      // every field, including the ones this loop did not take.
      reader.rewind()
      val favouriteAdvertsListResult = FavouriteAdvertsListResultImpl_ResponseAdapter.FavouriteAdvertsListResult.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException when the object carried no __typename, so that
      // key is required.
      return FavouriteAdsIdsQuery.List(
        __typename = __typename!!,
        favouriteAdvertsListResult = favouriteAdvertsListResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FavouriteAdsIdsQuery.List
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called directly, not through obj(), so the fragment's output goes into the same JSON
      // object that already holds __typename.
      FavouriteAdvertsListResultImpl_ResponseAdapter.FavouriteAdvertsListResult.toJson(writer,
          customScalarAdapters, value.favouriteAdvertsListResult)
    }
  }
}
