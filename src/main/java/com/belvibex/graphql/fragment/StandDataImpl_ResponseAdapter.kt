/*
 * Converts the JSON of a stand fragment to and from StandData objects, with one adapter object per
 * nested type. StandData reads its single "stand" field through a buffered Stand adapter. Stand
 * reads __typename first and, when it matches the Stand type, rewinds and reads the same object
 * again through OnStand. OnStand delegates its nested list and object to OpeningHour and Location.
 * Each fromJson pulls fields by their index in RESPONSE_NAMES, and each toJson writes every field
 * back in that list's order.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object StandDataImpl_ResponseAdapter {
  public object Location : Adapter<com.belvibex.graphql.fragment.StandData.Location> {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so the
     * list and the branches must be changed together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "address"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.StandData.Location {
      var address: String? = null
        // selectName gives the index of the next listed field, and the else branch leaves the loop
        // once it matches no further name; a field that never appears leaves its variable null.
        do {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        } while (true)
        return com.belvibex.graphql.fragment.StandData.Location(
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.StandData.Location,
    ) {
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    }

  }

  public object OnStand : Adapter<com.belvibex.graphql.fragment.StandData.OnStand> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "phones",
      "encryptedPhones",
      "openingHours",
      "location"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.StandData.OnStand {
      // id is held as nullable only while reading; the constructor below requires it.
      var id: String? = null
      var name: String? = null
      var phones: List<String>? = null
      var encryptedPhones: List<String>? = null
      var openingHours: List<com.belvibex.graphql.fragment.StandData.OpeningHour>? = null
      var location: com.belvibex.graphql.fragment.StandData.Location? = null
      do {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but each entry must be a non-null string.
          2 -> phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> encryptedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Each element is read as a JSON object by OpeningHour, so this yields a nullable list
          // of OpeningHour values.
          4 -> openingHours =
              OpeningHour.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      } while (true)
      // id!! throws when no id field was read, so a stand object without id fails the whole parse.
      return com.belvibex.graphql.fragment.StandData.OnStand(
        id = id!!,
        name = name,
        phones = phones,
        encryptedPhones = encryptedPhones,
        openingHours = openingHours,
        location = location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.StandData.OnStand,
    ) {
      // Every field is written, null ones included, so the output always carries all six keys.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("encryptedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.encryptedPhones)
      writer.name("openingHours")
      OpeningHour.obj().list().nullable().toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }

  }

  public object OpeningHour : Adapter<com.belvibex.graphql.fragment.StandData.OpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "dayIndex",
      "openAt",
      "closeAt",
      "isOpen"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.StandData.OpeningHour {
      // All four fields are optional, and a missing field and an explicit JSON null both end up as
      // null.
      var dayIndex: Int? = null
      var openAt: String? = null
      var closeAt: String? = null
      var isOpen: Boolean? = null
        do {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> dayIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            1 -> openAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> closeAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        } while (true)
        return com.belvibex.graphql.fragment.StandData.OpeningHour(
        dayIndex = dayIndex,
        openAt = openAt,
        closeAt = closeAt,
        isOpen = isOpen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.StandData.OpeningHour,
    ) {
      writer.name("dayIndex")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dayIndex)
      writer.name("openAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openAt)
      writer.name("closeAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closeAt)
      writer.name("isOpen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
    }

  }

  public object Stand : Adapter<com.belvibex.graphql.fragment.StandData.Stand> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.StandData.Stand {
      // Stays null unless the type condition below matches.
      var _onStand: com.belvibex.graphql.fragment.StandData.OnStand? = null
      var __typename: String? = null
        do {
          // Only __typename is taken on this first pass; the stand's other fields are not kept
          // here.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        } while (true)
        // Throws IllegalStateException with this message when the object has no __typename,
        // because the type check below needs it.
        check(__typename != null) {
          "__typename was not found"
        }
        // With __typename "Stand" the condition holds and OnStand is read; with any other type
        // name it fails and onStand stays null.
        if (possibleTypes("Stand").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // The rewind returns the reader to the start of the same object, so OnStand can read id,
          // name and the other fields that the first pass did not keep. This works only because
          // StandData reads this object with obj(true).
          reader.rewind()
          _onStand = OnStand.fromJson(reader, customScalarAdapters)
        }
        return com.belvibex.graphql.fragment.StandData.Stand(
          __typename,
          _onStand
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.StandData.Stand,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnStand's fields go into the same JSON object right after __typename with no key of their
      // own, which matches how fromJson reads them.
      if (value.onStand != null) {
        OnStand.toJson(writer, customScalarAdapters, value.onStand)
      }
    }

  }

  public object StandData : Adapter<com.belvibex.graphql.fragment.StandData> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "stand"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.StandData {
      var stand: com.belvibex.graphql.fragment.StandData.Stand? = null
        do {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the whole stand object so that Stand.fromJson can rewind it, and
            // nullable lets "stand" be null.
            0 -> stand = Stand.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        } while (true)
        return com.belvibex.graphql.fragment.StandData(
        stand = stand
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.StandData,
    ) {
      writer.name("stand")
      // The same adapter chain as in fromJson, so a null stand is written as JSON null.
      Stand.obj(true).nullable().toJson(writer, customScalarAdapters, value.stand)
    }

  }
}
