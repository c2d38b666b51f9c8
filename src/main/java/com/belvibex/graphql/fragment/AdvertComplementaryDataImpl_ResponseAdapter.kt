/*
 * Converts the JSON for an advert's complementary data to and from the Kotlin fragment classes,
 * one adapter object per nested object. The top adapter sends each field to its own adapter:
 * publication status, a buffered Category, a nullable description string and a nullable Location,
 * which in turn uses Coordinates and MapConfiguration. Each fromJson starts every field as null,
 * fills in the fields whose names it matches and then builds the class, failing when a required
 * field never arrived. Each toJson writes every field in a fixed order, and the obj wrapper opens
 * and closes each JSON object.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.type.AdPublicationStatus
import com.belvibex.graphql.type.adapter.AdPublicationStatus_ResponseAdapter

object AdvertComplementaryDataImpl_ResponseAdapter {
  object AdvertComplementaryData : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData> {
    /**
     * Each name's position in this list is the index that selectName returns, so the list order
     * must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("publicationStatus", "category",
        "description", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData {
      // Every field stays null until its name is read, so a field absent from the JSON is still
      // null when the loop ends.
      var publicationStatus: AdPublicationStatus? = null
      var category: com.belvibex.graphql.fragment.AdvertComplementaryData.Category? = null
      var description: String? = null
      var location: com.belvibex.graphql.fragment.AdvertComplementaryData.Location? = null
      while (true) {
        // A result other than 0 to 3 ends the loop, so fields can arrive in any order; a repeated
        // name overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> publicationStatus = AdPublicationStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the category object, and Category.fromJson needs that buffer because
          // it rewinds the reader after reading __typename.
          1 -> category =
              Category.obj(true).fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> location = Location.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! on publicationStatus and category throws NullPointerException when either is
      // missing or null; description and location may stay null.
      return com.belvibex.graphql.fragment.AdvertComplementaryData(
        publicationStatus = publicationStatus!!,
        category = category!!,
        description = description,
        location = location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData,
    ) {
      // Each value follows its name, so the name/value order must stay as it is; location is
      // written as JSON null when absent.
      writer.name("publicationStatus")
      AdPublicationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.publicationStatus)
      writer.name("category")
      Category.obj(true).toJson(writer, customScalarAdapters, value.category)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)
    }
  }

  object Category : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData.Category> {
    /**
     * The outer loop reads only __typename; the rest of the category's fields are read after the
     * rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData.Category {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type condition cannot be evaluated, so parsing stops here with
      // IllegalStateException.
      check(__typename != null) {
          "__typename was not found"
      }

      var onTaxonomyCategory: com.belvibex.graphql.fragment.AdvertComplementaryData.OnTaxonomyCategory? = null
      // The condition is true only when __typename is in the set "TaxonomyCategory": for
      // {"__typename":"TaxonomyCategory","id":5,"parentId":null} it builds OnTaxonomyCategory(5,
      // null), while any other typename leaves onTaxonomyCategory null.
      if (possibleTypes("TaxonomyCategory").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind moves the reader back to the start of the buffered object, so
        // OnTaxonomyCategory can read id and parentId from the same JSON object.
        reader.rewind()
        onTaxonomyCategory = OnTaxonomyCategory.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.AdvertComplementaryData.Category(
        __typename = __typename, onTaxonomyCategory = onTaxonomyCategory)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fields are written into the same object as __typename rather than under a
      // nested name, which mirrors how fromJson reads them.
      if (value.onTaxonomyCategory != null) {
        OnTaxonomyCategory.toJson(writer, customScalarAdapters, value.onTaxonomyCategory)
      }
    }
  }

  object OnTaxonomyCategory : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData.OnTaxonomyCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData.OnTaxonomyCategory {
      var id: Int? = null
      var parentId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id must be present or !! throws; parentId may be absent or null.
      return com.belvibex.graphql.fragment.AdvertComplementaryData.OnTaxonomyCategory(
        id = id!!,
        parentId = parentId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData.OnTaxonomyCategory,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parentId)
    }
  }

  object Location : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData.Location> {
    val RESPONSE_NAMES: List<String> = listOf("coordinates", "mapConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData.Location {
      var coordinates: com.belvibex.graphql.fragment.AdvertComplementaryData.Coordinates? = null
      var mapConfiguration: com.belvibex.graphql.fragment.AdvertComplementaryData.MapConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both nested objects are nullable, so an absent or null value gives a Location with
          // that field set to null.
          0 -> coordinates = Coordinates.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> mapConfiguration = MapConfiguration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.AdvertComplementaryData.Location(
        coordinates = coordinates,
        mapConfiguration = mapConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData.Location,
    ) {
      writer.name("coordinates")
      Coordinates.obj().nullable().toJson(writer, customScalarAdapters,
          value.coordinates)
      writer.name("mapConfiguration")
      MapConfiguration.obj().nullable().toJson(writer,
          customScalarAdapters, value.mapConfiguration)
    }
  }

  object Coordinates : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData.Coordinates> {
    val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData.Coordinates {
      var lat: Double? = null
      var lon: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either coordinate can be null on its own, so a Coordinates with only lat set is a valid
      // result.
      return com.belvibex.graphql.fragment.AdvertComplementaryData.Coordinates(
        lat = lat,
        lon = lon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData.Coordinates,
    ) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  object MapConfiguration : Adapter<com.belvibex.graphql.fragment.AdvertComplementaryData.MapConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("zoom", "radius")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertComplementaryData.MapConfiguration {
      var zoom: Int? = null
      var radius: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> zoom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> radius = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // zoom and radius are both optional, so an empty JSON object gives MapConfiguration(null,
      // null).
      return com.belvibex.graphql.fragment.AdvertComplementaryData.MapConfiguration(
        zoom = zoom,
        radius = radius
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertComplementaryData.MapConfiguration,
    ) {
      writer.name("zoom")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.zoom)
      writer.name("radius")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.radius)
    }
  }
}
