/*
 * Converts the JSON response of GetLocationCitiesQuery into its Kotlin data classes and back
 * through Apollo Kotlin's Adapter interface. Parsing goes from Data to LocationSearchCities to
 * City to District. Each level reads its own object's fields by name and hands nested objects to
 * the next adapter, wrapped with obj(), list() and nullable(). Each fromJson collects fields into
 * local nullable variables and builds the model only after its field loop ends, so fields may
 * arrive in any order. toJson walks the same chain, writing every field in a fixed order whether
 * or not it is null.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetLocationCitiesQuery

public object GetLocationCitiesQuery_ResponseAdapter {
  public object Data : Adapter<GetLocationCitiesQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branches below match on those
     * indexes. Reordering the list without renumbering the branches would put values into the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("locationSearchCities")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationCitiesQuery.Data {
      var _locationSearchCities: GetLocationCitiesQuery.LocationSearchCities? = null
      // Each pass maps the next field name to its index in RESPONSE_NAMES, and any other result
      // breaks the loop. A response with no locationSearchCities field therefore leaves the
      // property null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes an explicit JSON null through as null, and obj() handles the
          // surrounding braces, so the nested adapter only reads field names and values.
          0 -> _locationSearchCities =
              GetLocationCitiesQuery_ResponseAdapter.LocationSearchCities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLocationCitiesQuery.Data(
        locationSearchCities = _locationSearchCities
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationCitiesQuery.Data,
    ) {
      writer.name("locationSearchCities")
      // The key is written even when locationSearchCities is null, so the output carries an
      // explicit null instead of omitting the field.
      GetLocationCitiesQuery_ResponseAdapter.LocationSearchCities.obj().nullable().toJson(writer, customScalarAdapters, value.locationSearchCities)
    }
  }

  public object LocationSearchCities : Adapter<GetLocationCitiesQuery.LocationSearchCities> {
    public val RESPONSE_NAMES: List<String> = listOf("cities")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationCitiesQuery.LocationSearchCities {
      var _cities: List<GetLocationCitiesQuery.City>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a JSON array of City objects, and the array itself may be null. The
          // elements are not wrapped in nullable(), so each entry is read as an object.
          0 -> _cities =
              GetLocationCitiesQuery_ResponseAdapter.City.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLocationCitiesQuery.LocationSearchCities(
        cities = _cities
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationCitiesQuery.LocationSearchCities,
    ) {
      writer.name("cities")
      GetLocationCitiesQuery_ResponseAdapter.City.obj().list().nullable().toJson(writer, customScalarAdapters, value.cities)
    }
  }

  public object City : Adapter<GetLocationCitiesQuery.City> {
    /**
     * The when in fromJson maps index 0 to id through index 5 to districts. For example, a reader
     * positioned on "latitude" yields 3 and fills _latitude.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "address", "name", "latitude",
        "longitude", "districts")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationCitiesQuery.City {
      // Every local starts as null, so a field absent from the response stays null in the model,
      // except for id, which is checked when the City is built.
      var _id: String? = null
      var _address: String? = null
      var _name: String? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      var _districts: List<GetLocationCitiesQuery.District>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter rather than NullableStringAdapter, so it is not
          // read as an optional value like the other strings.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _districts =
              GetLocationCitiesQuery_ResponseAdapter.District.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the id field never appeared, _id is still null and !! throws NullPointerException, so a
      // City cannot be built without an id.
      return GetLocationCitiesQuery.City(
        id = _id!!,
        address = _address,
        name = _name,
        latitude = _latitude,
        longitude = _longitude,
        districts = _districts
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationCitiesQuery.City,
    ) {
      // Fields are written in RESPONSE_NAMES order, so reading this output back through fromJson
      // rebuilds an equal City.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("districts")
      GetLocationCitiesQuery_ResponseAdapter.District.obj().list().nullable().toJson(writer, customScalarAdapters, value.districts)
    }
  }

  public object District : Adapter<GetLocationCitiesQuery.District> {
    /**
     * The order differs from City's list: here index 1 is name and index 2 is address, and the
     * branches in fromJson follow this list, not City's.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "address")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLocationCitiesQuery.District {
      var _id: String? = null
      var _name: String? = null
      var _address: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in City, a missing id field leaves _id null, and !! then throws NullPointerException.
      return GetLocationCitiesQuery.District(
        id = _id!!,
        name = _name,
        address = _address
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLocationCitiesQuery.District,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    }
  }
}
