/*
 * Serializes a LocationInput as optional fields: four administrative levels, latitude and
 * longitude, and a map configuration. Each field is checked for Optional.Present and skipped
 * otherwise, so only the keys the caller set reach the server. Nested inputs use their own input
 * adapters wrapped first in obj(), which opens and closes a child object, then in nullable() for
 * explicit null, then in optional() to unwrap the Present value. Decoding is refused.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.LocationInput

public object LocationInput_InputAdapter : Adapter<LocationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // City, region, subregion and district share one adapter, so any change to
    // AdministrativeLevelInput serialization affects all four keys.
    if (value.city is Optional.Present) {
      writer.name("city")
      AdministrativeLevelInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.region is Optional.Present) {
      writer.name("region")
      AdministrativeLevelInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.region)
    }
    if (value.subregion is Optional.Present) {
      writer.name("subregion")
      AdministrativeLevelInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.subregion)
    }
    if (value.district is Optional.Present) {
      writer.name("district")
      AdministrativeLevelInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.district)
    }
    // Coordinates are written as nullable doubles: Present(41.2) gives "latitude":41.2 and
    // Present(null) gives "latitude":null.
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.mapConfiguration is Optional.Present) {
      writer.name("mapConfiguration")
      MapConfigurationInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.mapConfiguration)
    }
  }
}
