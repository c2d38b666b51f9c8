/*
 * Converts the AdvertOverviewData fragment between JSON and its data class, including two fields
 * whose content depends on their type. AdvertOverviewData reads the plain fields itself and hands
 * price and brandProgram to Price and BrandProgram through buffered obj(true) readers. Each of
 * those reads __typename and runs a possibleTypes test. On a match it rewinds the same object so
 * OnAdNetGrossPrice or OnBrandProgram can read the type-specific fields, and otherwise that part
 * stays null. toJson follows the same path in reverse, writing the type-specific fields into the
 * same object as __typename.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object AdvertOverviewDataImpl_ResponseAdapter {
  public object AdvertOverviewData : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData> {
    /**
     * Indices 0 to 6 match the when branches below: id, url and photos are required, and the rest
     * may be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "url", "photos", "badges", "price", "brandProgram")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData {
      var _id: String? = null
      var _title: String? = null
      var _url: String? = null
      var _photos: List<String>? = null
      var _badges: List<String>? = null
      var _price: com.belvibex.graphql.fragment.AdvertOverviewData.Price? = null
      var _brandProgram: com.belvibex.graphql.fragment.AdvertOverviewData.BrandProgram? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // photos must be a list of non-null strings, while badges at index 4 may be null as a
          // whole but not item by item.
          3 -> _photos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _badges = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(true), so a JSON null price returns null at once, and only
          // a real object is buffered for Price to rewind.
          5 -> _price = Price.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _brandProgram = BrandProgram.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing id, url or photos throws from !!, while missing title, badges, price or
      // brandProgram leaves null.
      return com.belvibex.graphql.fragment.AdvertOverviewData(
        id = _id!!,
        title = _title,
        url = _url!!,
        photos = _photos!!,
        badges = _badges,
        price = _price,
        brandProgram = _brandProgram
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("photos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.photos)
      writer.name("badges")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
      writer.name("price")
      Price.obj(true).nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("brandProgram")
      BrandProgram.obj(true).nullable().toJson(writer, customScalarAdapters, value.brandProgram)
    }
  }

  public object Price : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData.Price {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stops with IllegalStateException when the price object has no __typename, before the type
      // test uses it.
      check(___typename != null) {
        "__typename was not found"
      }
      var _onAdNetGrossPrice: com.belvibex.graphql.fragment.AdvertOverviewData.OnAdNetGrossPrice? = null
      // Example: a price whose __typename is AdNetGrossPrice passes, so OnAdNetGrossPrice reads
      // currencyCode, both amounts and isNet; any other typename leaves onAdNetGrossPrice null.
      if (possibleTypes("AdNetGrossPrice").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The rewind works on the buffered object that Price.obj(true) made in AdvertOverviewData.
        reader.rewind()
        _onAdNetGrossPrice = OnAdNetGrossPrice.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.AdvertOverviewData.Price(
        __typename = ___typename!!,
        onAdNetGrossPrice = _onAdNetGrossPrice
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The type-specific fields go into the same object as __typename, with no nested name,
      // matching how fromJson reads them.
      if (value.onAdNetGrossPrice != null) {
        OnAdNetGrossPrice.toJson(writer, customScalarAdapters, value.onAdNetGrossPrice)
      }
    }
  }

  public object OnAdNetGrossPrice : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData.OnAdNetGrossPrice> {
    /**
     * All four fields are optional, and none is checked after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currencyCode", "netMinorAmount", "grossMinorAmount", "isNet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData.OnAdNetGrossPrice {
      var _currencyCode: String? = null
      var _netMinorAmount: Any? = null
      var _grossMinorAmount: Any? = null
      var _isNet: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both amounts are read with NullableAnyAdapter, so they stay untyped Any? values with
          // no scalar conversion here, and users of the class must check their type.
          1 -> _netMinorAmount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _grossMinorAmount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isNet = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.AdvertOverviewData.OnAdNetGrossPrice(
        currencyCode = _currencyCode,
        netMinorAmount = _netMinorAmount,
        grossMinorAmount = _grossMinorAmount,
        isNet = _isNet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData.OnAdNetGrossPrice,
    ) {
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
      writer.name("netMinorAmount")
      // NullableAnyAdapter writes whatever value is stored in each amount.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.netMinorAmount)
      writer.name("grossMinorAmount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.grossMinorAmount)
      writer.name("isNet")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNet)
    }
  }

  public object BrandProgram : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData.BrandProgram> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData.BrandProgram {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(___typename != null) {
        "__typename was not found"
      }
      var _onBrandProgram: com.belvibex.graphql.fragment.AdvertOverviewData.OnBrandProgram? = null
      // Same pattern as Price: the typename BrandProgram passes, the buffered object is rewound
      // and OnBrandProgram reads logo, while any other typename leaves onBrandProgram null.
      if (possibleTypes("BrandProgram").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onBrandProgram = OnBrandProgram.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.AdvertOverviewData.BrandProgram(
        __typename = ___typename!!,
        onBrandProgram = _onBrandProgram
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData.BrandProgram,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onBrandProgram != null) {
        OnBrandProgram.toJson(writer, customScalarAdapters, value.onBrandProgram)
      }
    }
  }

  public object OnBrandProgram : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData.OnBrandProgram> {
    public val RESPONSE_NAMES: List<String> = listOf("logo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData.OnBrandProgram {
      var _logo: com.belvibex.graphql.fragment.AdvertOverviewData.Logo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logo may be null or absent, and url inside it may also be null, so a brand program
          // that is present can still lack a logo URL.
          0 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.AdvertOverviewData.OnBrandProgram(
        logo = _logo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData.OnBrandProgram,
    ) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  public object Logo : Adapter<com.belvibex.graphql.fragment.AdvertOverviewData.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertOverviewData.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.AdvertOverviewData.Logo(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertOverviewData.Logo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
