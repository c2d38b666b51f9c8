/*
 * Converts the JSON response of GetPostingPriceTariffQuery to and from the query's nested data
 * classes. Each nested object has its own adapter, and reading descends from Data to Viewer to
 * Tariff, then through a list of TariffsGet entries to their Tier lists and each tier's Price.
 * Every fromJson reads the keys of one already-open JSON object into local variables and builds
 * the class once its loop ends, while the obj() wrapper around a nested adapter opens and closes
 * that nested object. Every toJson writes the same keys in a fixed order and relies on the caller
 * to have opened the enclosing object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetPostingPriceTariffQuery

object GetPostingPriceTariffQuery_ResponseAdapter {
  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.Data]
   */
  object Data: Adapter<GetPostingPriceTariffQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the order
     * here must match the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "viewer"
    )

    /**
     * Keys may arrive in any order, and a key that never appears leaves its variable null, so a
     * response without viewer yields a Data whose viewer is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.Data {
      var _viewer: GetPostingPriceTariffQuery.Viewer? = null
      while (true) {
        // The loop ends at the first result that is not an index into RESPONSE_NAMES, as happens
        // at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostingPriceTariffQuery.Data(
        viewer = _viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.Data) {
      writer.name("viewer")
      // The nullable adapter writes viewer even when it is null, as an explicit JSON null, so the
      // output always contains this key.
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.Price]
   */
  object Price: Adapter<GetPostingPriceTariffQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
        "value",
        "currencyCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.Price {
      var _value: kotlin.Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is read with NullableAnyAdapter, so it holds whatever JSON type arrives, for
          // example a number or a string, rather than a fixed numeric type, and toJson writes it
          // back the same way.
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostingPriceTariffQuery.Price(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.Price) {
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.Tariff]
   */
  object Tariff: Adapter<GetPostingPriceTariffQuery.Tariff> {
    val RESPONSE_NAMES: List<String> = listOf(
        "tariffsGet"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.Tariff {
      var _tariffsGet: List<GetPostingPriceTariffQuery.TariffsGet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required but its entries may be null; for example, [null, {...}]
          // yields a two-element list whose first item is null.
          0 -> _tariffsGet = TariffsGet.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If tariffsGet never appears, _tariffsGet is still null here and !! throws
      // NullPointerException instead of returning a partial Tariff.
      return GetPostingPriceTariffQuery.Tariff(
        tariffsGet = _tariffsGet!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.Tariff) {
      writer.name("tariffsGet")
      TariffsGet.obj().nullable().list().toJson(writer, customScalarAdapters, value.tariffsGet)
    }
  }

  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.TariffsGet]
   */
  object TariffsGet: Adapter<GetPostingPriceTariffQuery.TariffsGet> {
    val RESPONSE_NAMES: List<String> = listOf(
        "tiers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.TariffsGet {
      var _tiers: List<GetPostingPriceTariffQuery.Tier?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tiers = Tier.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Tariff, a response object with no tiers key makes this throw NullPointerException.
      return GetPostingPriceTariffQuery.TariffsGet(
        tiers = _tiers!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.TariffsGet) {
      writer.name("tiers")
      Tier.obj().nullable().list().toJson(writer, customScalarAdapters, value.tiers)
    }
  }

  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.Tier]
   */
  object Tier: Adapter<GetPostingPriceTariffQuery.Tier> {
    val RESPONSE_NAMES: List<String> = listOf(
        "minAdvertPrice",
        "maxAdvertPrice",
        "price"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.Tier {
      var _minAdvertPrice: kotlin.Double? = null
      var _maxAdvertPrice: kotlin.Double? = null
      var _price: GetPostingPriceTariffQuery.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _minAdvertPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maxAdvertPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Because price is a nested object, Price is wrapped in obj() to consume the object's
          // braces and in nullable() to accept a JSON null.
          2 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostingPriceTariffQuery.Tier(
        minAdvertPrice = _minAdvertPrice,
        maxAdvertPrice = _maxAdvertPrice,
        price = _price
      )
    }

    /**
     * Fields are written in declaration order, and null fields are still emitted as explicit nulls
     * by the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.Tier) {
      writer.name("minAdvertPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minAdvertPrice)

      writer.name("maxAdvertPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxAdvertPrice)

      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * @see [com.belvibex.graphql.GetPostingPriceTariffQuery.Viewer]
   */
  object Viewer: Adapter<GetPostingPriceTariffQuery.Viewer> {
    val RESPONSE_NAMES: List<String> = listOf(
        "tariff"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingPriceTariffQuery.Viewer {
      var _tariff: GetPostingPriceTariffQuery.Tariff? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike viewer in Data, tariff has no nullable() wrapper, so a JSON null here is
          // rejected when the object adapter tries to open it.
          0 -> _tariff = Tariff.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing tariff key leaves _tariff null and !! throws, so every Viewer built here carries
      // a Tariff.
      return GetPostingPriceTariffQuery.Viewer(
        tariff = _tariff!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingPriceTariffQuery.Viewer) {
      writer.name("tariff")
      Tariff.obj().toJson(writer, customScalarAdapters, value.tariff)
    }
  }
}
