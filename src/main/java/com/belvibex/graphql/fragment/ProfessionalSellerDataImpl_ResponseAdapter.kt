/*
 * Converts the ProfessionalSellerData fragment and its four nested types between GraphQL JSON
 * responses and Kotlin objects, using Apollo's Adapter interface. Each type has its own adapter.
 * Its fromJson matches incoming field names against a RESPONSE_NAMES list, and its toJson writes
 * the fields back by name. The outer adapter reaches the nested adapters by wrapping them with
 * obj(), list() and nullable(). Those wrappers open and close nested objects and arrays and turn
 * JSON nulls into null values. Every field of every type is nullable, so a field missing from the
 * response ends up null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds the outer adapter and one adapter per nested type. The nested adapter objects share their
 * simple names with the model classes, so inside this object Logo, ServiceOption, DealerPackage
 * and OpeningHour refer to the adapters, while the models are always written fully qualified.
 */
public object ProfessionalSellerDataImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of an object that the caller has already opened. It never calls
   * beginObject or endObject itself.
   */
  public object ProfessionalSellerData : Adapter<com.belvibex.graphql.fragment.ProfessionalSellerData> {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson match on. Reordering or inserting a name without shifting the branches sends values
     * into the wrong field. For example, "businessName" sits at index 5 and lands in
     * _businessName.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uuid", "logo", "serviceOptions", "websiteUrl", "dealerAdsUrl", "businessName", "benefits", "dealerPackage", "openingHours")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.ProfessionalSellerData {
      // Each local starts null and stays null when its key does not appear in the response, which
      // is why the built object takes nullable values throughout.
      var _uuid: String? = null
      var _logo: com.belvibex.graphql.fragment.ProfessionalSellerData.Logo? = null
      var _serviceOptions: List<com.belvibex.graphql.fragment.ProfessionalSellerData.ServiceOption>? = null
      var _websiteUrl: String? = null
      var _dealerAdsUrl: String? = null
      var _businessName: String? = null
      var _benefits: List<String>? = null
      var _dealerPackage: com.belvibex.graphql.fragment.ProfessionalSellerData.DealerPackage? = null
      var _openingHours: List<com.belvibex.graphql.fragment.ProfessionalSellerData.OpeningHour>? = null
      // Keys are matched by name, so they may arrive in any order. Any selectName result outside 0
      // to 8 falls to the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key repeats, the later assignment overwrites the earlier value.
          0 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Reads a possibly null JSON array whose elements are ServiceOption objects. obj() opens
          // and closes each element object around ServiceOption.fromJson, and nullable() turns a
          // JSON null into a null list.
          2 -> _serviceOptions = ServiceOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _websiteUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dealerAdsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _businessName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the scalar fields, the list elements go through the non-null StringAdapter, so
          // only the list as a whole is declared nullable.
          6 -> _benefits = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _dealerPackage = DealerPackage.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _openingHours = OpeningHour.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.ProfessionalSellerData(
        uuid = _uuid,
        logo = _logo,
        serviceOptions = _serviceOptions,
        websiteUrl = _websiteUrl,
        dealerAdsUrl = _dealerAdsUrl,
        businessName = _businessName,
        benefits = _benefits,
        dealerPackage = _dealerPackage,
        openingHours = _openingHours
      )
    }

    /**
     * Writes all nine names in the same order as RESPONSE_NAMES. Null values are written as an
     * explicit JSON null instead of leaving the key out, so fromJson run on this output finds
     * every key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.ProfessionalSellerData,
    ) {
      // Each value call must follow its name call, because the writer pairs the next value with
      // the name set just before it.
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("serviceOptions")
      // list() wraps the elements in a JSON array and obj() wraps each ServiceOption in its own
      // object. A null list is written as JSON null.
      ServiceOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.serviceOptions)
      writer.name("websiteUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.websiteUrl)
      writer.name("dealerAdsUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dealerAdsUrl)
      writer.name("businessName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessName)
      writer.name("benefits")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.benefits)
      writer.name("dealerPackage")
      DealerPackage.obj().nullable().toJson(writer, customScalarAdapters, value.dealerPackage)
      writer.name("openingHours")
      OpeningHour.obj().list().nullable().toJson(writer, customScalarAdapters, value.openingHours)
    }
  }

  /**
   * Adapter for the logo object, which carries only a url. Its loop and null handling follow the
   * same pattern as the outer adapter.
   */
  public object Logo : Adapter<com.belvibex.graphql.fragment.ProfessionalSellerData.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.ProfessionalSellerData.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.ProfessionalSellerData.Logo(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.ProfessionalSellerData.Logo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the three string fields of a service option. A key missing from the response leaves its
   * field null.
   */
  public object ServiceOption : Adapter<com.belvibex.graphql.fragment.ProfessionalSellerData.ServiceOption> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "label", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.ProfessionalSellerData.ServiceOption {
      var _code: String? = null
      var _label: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.ProfessionalSellerData.ServiceOption(
        code = _code,
        label = _label,
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.ProfessionalSellerData.ServiceOption,
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds the single badgeUrl of the dealer package. A response object without a badgeUrl key
   * yields a DealerPackage whose badgeUrl is null, not a null DealerPackage.
   */
  public object DealerPackage : Adapter<com.belvibex.graphql.fragment.ProfessionalSellerData.DealerPackage> {
    public val RESPONSE_NAMES: List<String> = listOf("badgeUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.ProfessionalSellerData.DealerPackage {
      var _badgeUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _badgeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.ProfessionalSellerData.DealerPackage(
        badgeUrl = _badgeUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.ProfessionalSellerData.DealerPackage,
    ) {
      writer.name("badgeUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeUrl)
    }
  }

  public object OpeningHour : Adapter<com.belvibex.graphql.fragment.ProfessionalSellerData.OpeningHour> {
    /**
     * Mixes three scalar kinds: dayIndex is read as an Int, openAt and closeAt as strings, and
     * isOpen as a Boolean. The adapter used in each branch must therefore match the name's
     * position in this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dayIndex", "openAt", "closeAt", "isOpen")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.ProfessionalSellerData.OpeningHour {
      var _dayIndex: Int? = null
      var _openAt: String? = null
      var _closeAt: String? = null
      var _isOpen: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The day number is kept exactly as given in the response; no range check happens here.
          0 -> _dayIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _openAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _closeAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.ProfessionalSellerData.OpeningHour(
        dayIndex = _dayIndex,
        openAt = _openAt,
        closeAt = _closeAt,
        isOpen = _isOpen
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order, each null field as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.ProfessionalSellerData.OpeningHour,
    ) {
      writer.name("dayIndex")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dayIndex)
      writer.name("openAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openAt)
      writer.name("closeAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closeAt)
      writer.name("isOpen")
      // isOpen is written as a JSON boolean rather than a string, matching the
      // NullableBooleanAdapter that fromJson uses to read it back.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
    }
  }
}
