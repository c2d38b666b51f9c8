/*
 * Converts the JSON response of GetLocationsRegionsQuery into Data, LocationSearch and Region
 * objects and back through Apollo Kotlin's Adapter interface. Data reads locationSearch, which
 * reads a nullable array of regions, and Region parses each one into a required id plus an
 * optional address and name. Every fromJson gathers fields into nullable locals inside a
 * selectName loop and builds the model after the loop, so field order in the JSON does not matter.
 * toJson mirrors this, writing every key, including those whose value is null.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetLocationsRegionsQuery

public object GetLocationsRegionsQuery_ResponseAdapter {
  public object Data : Adapter<GetLocationsRegionsQuery.Data> {
    /**
     * The when branches in fromJson match the indexes that selectName returns from this list, so
     * the list and the branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("locationSearch")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationsRegionsQuery.Data {
      var _locationSearch: GetLocationsRegionsQuery.LocationSearch? = null
      // Any result other than index 0 ends the loop. If locationSearch is missing, the property
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _locationSearch =
              GetLocationsRegionsQuery_ResponseAdapter.LocationSearch.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLocationsRegionsQuery.Data(
        locationSearch = _locationSearch
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationsRegionsQuery.Data,
    ) {
      writer.name("locationSearch")
      GetLocationsRegionsQuery_ResponseAdapter.LocationSearch.obj().nullable().toJson(writer, customScalarAdapters, value.locationSearch)
    }
  }

  public object LocationSearch : Adapter<GetLocationsRegionsQuery.LocationSearch> {
    public val RESPONSE_NAMES: List<String> = listOf("regions")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationsRegionsQuery.LocationSearch {
      var _regions: List<GetLocationsRegionsQuery.Region>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a nullable JSON array in which every element is parsed as a Region object.
          0 -> _regions =
              GetLocationsRegionsQuery_ResponseAdapter.Region.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLocationsRegionsQuery.LocationSearch(
        regions = _regions
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationsRegionsQuery.LocationSearch,
    ) {
      writer.name("regions")
      GetLocationsRegionsQuery_ResponseAdapter.Region.obj().list().nullable().toJson(writer, customScalarAdapters, value.regions)
    }
  }

  public object Region : Adapter<GetLocationsRegionsQuery.Region> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "address", "name")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationsRegionsQuery.Region {
      // A field the response omits keeps its null starting value. For id, that null is caught when
      // the Region is constructed.
      var _id: String? = null
      var _address: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: if it was never read, !! throws NullPointerException instead of building a
      // Region.
      return GetLocationsRegionsQuery.Region(
        id = _id!!,
        address = _address,
        name = _name
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationsRegionsQuery.Region,
    ) {
      // Keys are written in RESPONSE_NAMES order, and address and name are written as JSON null
      // when they are null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
