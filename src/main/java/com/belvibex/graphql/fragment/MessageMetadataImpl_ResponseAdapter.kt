/*
 * Converts the JSON of a GraphQL message-metadata response to and from generated Kotlin data
 * classes and back again. The top-level adapter reads only `__typename`, then rewinds the reader
 * and runs at most one inline-fragment adapter, chosen by that type name. The fragment adapters
 * hand nested objects to the Offer, Value, Amount and Amount1 adapters, and each of those is
 * wrapped with `obj()` and sometimes `nullable()`. Every `fromJson` keeps one local per field
 * until the object ends and then builds the result. Every `toJson` writes the fields back in a
 * fixed order.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object MessageMetadataImpl_ResponseAdapter {
  public object Amount : Adapter<com.belvibex.graphql.fragment.MessageMetadata.Amount> {
    /**
     * The position of each name here is the index that `selectName` returns, so the `when`
     * branches in `fromJson` must match this order: 0 is currencyCode and 1 is value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currencyCode", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.Amount {
      var _currencyCode: kotlin.String? = null
      var _value: kotlin.Any? = null
      while (true) {
        // Each loop step matches the next field name against RESPONSE_NAMES and reads its value
        // into the matching local; any result that is not a listed index ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never appears in the JSON stays null, so an empty object yields an Amount
      // with both properties null.
      return com.belvibex.graphql.fragment.MessageMetadata.Amount(
        currencyCode = _currencyCode,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.Amount,
    ) {
      // Only names and values are written here; the enclosing braces come from the `obj()` wrapper
      // that callers apply.
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Amount1 : Adapter<com.belvibex.graphql.fragment.MessageMetadata.Amount1> {
    /**
     * Holds the same two fields as Amount but in the opposite order, so index 0 here is value and
     * index 1 is currencyCode.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.Amount1 {
      var _value: kotlin.Any? = null
      var _currencyCode: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.MessageMetadata.Amount1(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.Amount1,
    ) {
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  public object Offer : Adapter<com.belvibex.graphql.fragment.MessageMetadata.Offer> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.Offer {
      var _amount: com.belvibex.graphql.fragment.MessageMetadata.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj()` wraps the Amount adapter so that it consumes the nested object's opening and
          // closing braces around the fields it reads.
          0 -> _amount = Amount.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // `amount` is required: if the field never appeared, `_amount` is still null and `!!` throws
      // NullPointerException.
      return com.belvibex.graphql.fragment.MessageMetadata.Offer(
        amount = _amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.Offer,
    ) {
      writer.name("amount")
      // Written without `nullable()`, because Offer.amount is non-null.
      Amount.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  public object Value : Adapter<com.belvibex.graphql.fragment.MessageMetadata.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.Value {
      var _amount: com.belvibex.graphql.fragment.MessageMetadata.Amount1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount1.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // As in Offer, a missing "amount" field makes this `!!` throw NullPointerException.
      return com.belvibex.graphql.fragment.MessageMetadata.Value(
        amount = _amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.Value,
    ) {
      writer.name("amount")
      Amount1.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  public object OnVehicleInformation : Adapter<com.belvibex.graphql.fragment.MessageMetadata.OnVehicleInformation> {
    /**
     * Nine names, indexed 0 to 8; for example, "mileage" sits at index 7, so the seventh branch
     * reads it with the Int adapter, and "value" at 8 goes to the nested Value adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("vin", "registrationPlate", "year", "make", "model", "fuelType",
        "month", "mileage", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.OnVehicleInformation {
      var _vin: kotlin.String? = null
      var _registrationPlate: kotlin.String? = null
      var _year: kotlin.String? = null
      var _make: kotlin.String? = null
      var _model: kotlin.String? = null
      var _fuelType: kotlin.String? = null
      var _month: kotlin.String? = null
      var _mileage: kotlin.Int? = null
      var _value: com.belvibex.graphql.fragment.MessageMetadata.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _vin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _registrationPlate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _fuelType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _month = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _mileage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // `nullable()` lets a JSON null give a null Value; any other value is read as an object
          // through `obj()` and then as Value, whose `amount` must be present.
          8 -> _value = Value.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.MessageMetadata.OnVehicleInformation(
        vin = _vin,
        registrationPlate = _registrationPlate,
        year = _year,
        make = _make,
        model = _model,
        fuelType = _fuelType,
        month = _month,
        mileage = _mileage,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.OnVehicleInformation,
    ) {
      writer.name("vin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vin)
      writer.name("registrationPlate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registrationPlate)
      writer.name("year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("make")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
      writer.name("model")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("fuelType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fuelType)
      writer.name("month")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("mileage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mileage)
      writer.name("value")
      // A null `value` is written as JSON null rather than left out.
      Value.obj().nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnUserOfferMetadata : Adapter<com.belvibex.graphql.fragment.MessageMetadata.OnUserOfferMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("offer", "offerReplyMessageId", "offerDecision", "offerMessageId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata.OnUserOfferMetadata {
      var _offer: com.belvibex.graphql.fragment.MessageMetadata.Offer? = null
      var _offerReplyMessageId: kotlin.String? = null
      var _offerDecision: kotlin.String? = null
      var _offerMessageId: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null offer in the JSON gives a null `_offer`, but an offer object without "amount"
          // makes the Offer adapter throw.
          0 -> _offer = Offer.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _offerReplyMessageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _offerDecision = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _offerMessageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.MessageMetadata.OnUserOfferMetadata(
        offer = _offer,
        offerReplyMessageId = _offerReplyMessageId,
        offerDecision = _offerDecision,
        offerMessageId = _offerMessageId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata.OnUserOfferMetadata,
    ) {
      writer.name("offer")
      Offer.obj().nullable().toJson(writer, customScalarAdapters, value.offer)
      writer.name("offerReplyMessageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerReplyMessageId)
      writer.name("offerDecision")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerDecision)
      writer.name("offerMessageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerMessageId)
    }
  }

  public object MessageMetadata : Adapter<com.belvibex.graphql.fragment.MessageMetadata> {
    /**
     * Only the type name is read in the first pass; the fragment fields are skipped here and read
     * later after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessageMetadata {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `StringAdapter` is the non-null variant, so `__typename` is expected to be a JSON
          // string rather than null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the object carries no `__typename`, because the
      // fragment choice below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read again from the start only when its type condition matches
      var onUserOfferMetadata: com.belvibex.graphql.fragment.MessageMetadata.OnUserOfferMetadata? = null
      // Each condition names a single type, so at most one of the two branches can run; for
      // example, `__typename` "VehicleInformation" fails this check, passes the next, and leaves
      // onUserOfferMetadata null.
      if (possibleTypes("UserOfferMetadata").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        // The name loop above has already moved past the fields, so the reader must be able to
        // rewind to the object's start; the fragment adapter is then called directly without
        // `obj()`, because the enclosing object is already open.
        reader.rewind()
        onUserOfferMetadata =
            MessageMetadataImpl_ResponseAdapter.OnUserOfferMetadata.fromJson(reader, customScalarAdapters)
      }
      var onVehicleInformation: com.belvibex.graphql.fragment.MessageMetadata.OnVehicleInformation? = null
      if (possibleTypes("VehicleInformation").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVehicleInformation =
            MessageMetadataImpl_ResponseAdapter.OnVehicleInformation.fromJson(reader, customScalarAdapters)
      }
      // When `__typename` matches neither condition, both fragment properties are null and only
      // the type name is kept.
      return com.belvibex.graphql.fragment.MessageMetadata(
        __typename = __typename,
        onUserOfferMetadata = onUserOfferMetadata,
        onVehicleInformation = onVehicleInformation
      )
    }

    /**
     * Writes fields only; the caller must open and close the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.MessageMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into the same object as `__typename`, not under a
      // nested key, which mirrors how `fromJson` reads them from one flat object.
      if (value.onUserOfferMetadata != null) {
        MessageMetadataImpl_ResponseAdapter.OnUserOfferMetadata.toJson(writer, customScalarAdapters, value.onUserOfferMetadata)
      }
      if (value.onVehicleInformation != null) {
        MessageMetadataImpl_ResponseAdapter.OnVehicleInformation.toJson(writer, customScalarAdapters, value.onVehicleInformation)
      }
    }
  }
}
