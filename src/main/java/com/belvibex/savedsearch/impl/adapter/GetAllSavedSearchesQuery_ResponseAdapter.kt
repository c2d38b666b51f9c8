/*
 * Converts the saved-searches query answer between JSON and the GetAllSavedSearchesQuery classes,
 * with one adapter object per level: Data, Viewer, SavedSearches, List, Node and AppliedFilter.
 * Each fromJson reads the keys of its object by name into local variables and then builds its
 * class. Each toJson writes the fields back in a fixed order. Nested objects go through obj(),
 * nullable levels through nullable() and arrays through list(). Node also borrows the
 * SavedSearchData fragment's label adapters.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.GetAllSavedSearchesQuery
import com.belvibex.savedsearch.impl.fragment.SavedSearchData
import com.belvibex.savedsearch.impl.fragment.SavedSearchDataImpl_ResponseAdapter

/**
 * Only Data is handed to ApolloClient, through the query's adapter(); the other objects are
 * reached from it.
 */
public object GetAllSavedSearchesQuery_ResponseAdapter {
  public object Data : Adapter<GetAllSavedSearchesQuery.Data> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("viewer")

    /**
     * Keys are matched against RESPONSE_NAMES, so their order in the JSON does not matter. An
     * index with no branch ends the loop. If viewer never appears it stays null, which
     * SavedSearchServiceImpl reports as Result.Error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.Data {
      var viewer: GetAllSavedSearchesQuery.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null give a null Viewer instead of failing, and obj() reads the
          // nested object's braces.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllSavedSearchesQuery.Data(viewer = viewer)
    }

    /**
     * Writes only the name and the value; the enclosing braces come from the obj() wrapper that
     * calls this.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.Data) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * Same pattern one level down: a missing or null savedSearches stays null.
   */
  public object Viewer : Adapter<GetAllSavedSearchesQuery.Viewer> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("savedSearches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.Viewer {
      var savedSearches: GetAllSavedSearchesQuery.SavedSearches? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> savedSearches = SavedSearches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllSavedSearchesQuery.Viewer(savedSearches = savedSearches)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.Viewer) {
      writer.name("savedSearches")
      SavedSearches.obj().nullable().toJson(writer, customScalarAdapters, value.savedSearches)
    }
  }

  /**
   * list is nullable and is read through the List adapter object below.
   */
  public object SavedSearches : Adapter<GetAllSavedSearchesQuery.SavedSearches> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.SavedSearches {
      var list: GetAllSavedSearchesQuery.List? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> list = List.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllSavedSearchesQuery.SavedSearches(list = list)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.SavedSearches) {
      writer.name("list")
      List.obj().nullable().toJson(writer, customScalarAdapters, value.list)
    }
  }

  /**
   * In this file, List names this adapter, so the standard type is written as
   * kotlin.collections.List.
   */
  public object List : Adapter<GetAllSavedSearchesQuery.List> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("totalCount", "hasNext", "nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.List {
      // These start as null and must be set by the loop, because the target class has no defaults
      // to fall back on.
      var totalCount: Int? = null
      var hasNext: Boolean? = null
      var nodes: kotlin.collections.List<GetAllSavedSearchesQuery.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, and each element goes through the Node adapter.
          2 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key makes its !! throw. That exception reaches the catch in getAllSavedSearches
      // and becomes Result.Error.
      return GetAllSavedSearchesQuery.List(totalCount = totalCount!!, hasNext = hasNext!!, nodes = nodes!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.List) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * A node holds the SavedSearchData fragment's fields and its applied filters side by side; the
   * fragment's keys are read here and built into SavedSearchData.
   */
  public object Node : Adapter<GetAllSavedSearchesQuery.Node> {
    /**
     * The first six names are SavedSearchData fragment fields and the last is the node's own.
     * Their indices 0 to 6 match the when branches below, so the list and the branches must change
     * together.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> =
        listOf("id", "atlasId", "notify", "searchResultsCount", "labels", "atlasLabels", "appliedFilters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.Node {
      var id: String? = null
      var atlasId: String? = null
      var notify: Boolean? = null
      var searchResultsCount: Int? = null
      var labels: kotlin.collections.List<SavedSearchData.Label>? = null
      var atlasLabels: kotlin.collections.List<SavedSearchData.AtlasLabel>? = null
      var appliedFilters: kotlin.collections.List<GetAllSavedSearchesQuery.AppliedFilter>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> atlasId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> notify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> searchResultsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Labels and atlas labels use the fragment's own nested adapters, so their element types
          // are SavedSearchData.Label and SavedSearchData.AtlasLabel.
          4 -> labels = SavedSearchDataImpl_ResponseAdapter.Label.obj().list().fromJson(reader, customScalarAdapters)
          5 -> atlasLabels = SavedSearchDataImpl_ResponseAdapter.AtlasLabel.obj().list().fromJson(reader, customScalarAdapters)
          6 -> appliedFilters = AppliedFilter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment object is built only after the whole node is read, since its keys may arrive
      // mixed in with appliedFilters. Each missing field throws at its !!, while an empty array is
      // kept as an empty list.
      return GetAllSavedSearchesQuery.Node(
        appliedFilters = appliedFilters!!,
        savedSearchData = SavedSearchData(
          id = id!!,
          atlasId = atlasId!!,
          notify = notify!!,
          searchResultsCount = searchResultsCount!!,
          labels = labels!!,
          atlasLabels = atlasLabels!!
        )
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.Node) {
      // The fragment adapter is called without obj(), so its fields land in the node's own object,
      // and appliedFilters follows them. This keeps the written node flat, like the one fromJson
      // reads.
      SavedSearchDataImpl_ResponseAdapter.SavedSearchData.toJson(writer, customScalarAdapters, value.savedSearchData)
      writer.name("appliedFilters")
      AppliedFilter.obj().list().toJson(writer, customScalarAdapters, value.appliedFilters)
    }
  }

  /**
   * One filter of a node, with both name and value required.
   */
  public object AppliedFilter : Adapter<GetAllSavedSearchesQuery.AppliedFilter> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery.AppliedFilter {
      var name: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key missing makes its !! throw. SavedSearchServiceImpl later turns each filter into
      // a name to value Pair.
      return GetAllSavedSearchesQuery.AppliedFilter(name = name!!, value = value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery.AppliedFilter) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
