/*
 * Converts the featured-dealer query result between JSON and models. Data holds one nullable
 * featuredDealer, which branches into a seller, a list of adverts and an info block, each read and
 * written by its own adapter object. Parents reach children through obj(), list() and nullable()
 * wrappers, which handle the surrounding braces, arrays and JSON nulls. Every fromJson keeps one
 * local per field, fills them in a selectName loop in whatever order the fields arrive, and then
 * calls the constructor, which insists only on the id fields. toJson writes the fields back in the
 * fixed order of RESPONSE_NAMES.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.FeaturedDealerQuery

public object FeaturedDealerQuery_ResponseAdapter {
  public object Data : Adapter<FeaturedDealerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("featuredDealer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Data {
      // Null when "featuredDealer" is missing or JSON null, and then nothing below it is read.
      var _featuredDealer: FeaturedDealerQuery.FeaturedDealer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _featuredDealer = FeaturedDealer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Data(
        featuredDealer = _featuredDealer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Data,
    ) {
      writer.name("featuredDealer")
      FeaturedDealer.obj().nullable().toJson(writer, customScalarAdapters, value.featuredDealer)
    }
  }

  public object FeaturedDealer : Adapter<FeaturedDealerQuery.FeaturedDealer> {
    /**
     * The position of each name is the index selectName returns, so 0 is seller, 1 is adverts and
     * 2 is info. Reordering this list without renumbering the when branches would store values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("seller", "adverts", "info")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.FeaturedDealer {
      var _seller: FeaturedDealerQuery.Seller? = null
      var _adverts: List<FeaturedDealerQuery.Advert>? = null
      var _info: FeaturedDealerQuery.Info? = null
      while (true) {
        // Fields may arrive in any order. A field that appears twice keeps the last value read,
        // and a field that never appears keeps null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seller = Seller.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array with one Advert object per element. nullable() sits outside
          // list(), so the whole list may be JSON null, while each element goes through the
          // non-null Advert adapter.
          1 -> _adverts = Advert.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _info = Info.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.FeaturedDealer(
        seller = _seller,
        adverts = _adverts,
        info = _info
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.FeaturedDealer,
    ) {
      // toJson always emits all three names and writes JSON null for missing parts. A round trip
      // therefore turns an absent field into an explicit null.
      writer.name("seller")
      Seller.obj().nullable().toJson(writer, customScalarAdapters, value.seller)
      writer.name("adverts")
      Advert.obj().list().nullable().toJson(writer, customScalarAdapters, value.adverts)
      writer.name("info")
      Info.obj().nullable().toJson(writer, customScalarAdapters, value.info)
    }
  }

  public object Info : Adapter<FeaturedDealerQuery.Info> {
    /**
     * exactMatches and similarAds are nullable lists of strings, and placement is a nested object
     * of three optional integers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("exactMatches", "similarAds", "placement")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Info {
      var _exactMatches: List<String>? = null
      var _similarAds: List<String>? = null
      var _placement: FeaturedDealerQuery.Placement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array gives an empty list, while JSON null or a missing field leaves
          // null. Callers can tell the two cases apart.
          0 -> _exactMatches = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _similarAds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _placement = Placement.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Info(
        exactMatches = _exactMatches,
        similarAds = _similarAds,
        placement = _placement
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Info,
    ) {
      writer.name("exactMatches")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exactMatches)
      writer.name("similarAds")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.similarAds)
      writer.name("placement")
      Placement.obj().nullable().toJson(writer, customScalarAdapters, value.placement)
    }
  }

  public object Placement : Adapter<FeaturedDealerQuery.Placement> {
    /**
     * The three counts are independent nullable integers. An absent or null entry stays null
     * rather than becoming 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("simple", "gallery", "mosaic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Placement {
      var _simple: Int? = null
      var _gallery: Int? = null
      var _mosaic: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _simple = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gallery = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mosaic = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"gallery": 3} gives Placement(simple = null, gallery = 3, mosaic = null).
      return FeaturedDealerQuery.Placement(simple = _simple, gallery = _gallery, mosaic = _mosaic)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Placement,
    ) {
      writer.name("simple")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.simple)
      writer.name("gallery")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.gallery)
      writer.name("mosaic")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mosaic)
    }
  }

  public object Seller : Adapter<FeaturedDealerQuery.Seller> {
    /**
     * Of these nine fields only id is required. The other eight accept both JSON null and absence.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "businessName", "phones", "dealerAdsUrl", "badges", "registeredAt", "numberOfActiveAdverts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Seller {
      var _id: String? = null
      var _name: String? = null
      var _logo: FeaturedDealerQuery.Logo? = null
      var _businessName: String? = null
      var _phones: List<String>? = null
      var _dealerAdsUrl: String? = null
      var _badges: FeaturedDealerQuery.Badges? = null
      var _registeredAt: String? = null
      var _numberOfActiveAdverts: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null StringAdapter, unlike the NullableStringAdapter fields
          // around it. Whether it is present at all is enforced at _id!! below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _businessName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _dealerAdsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _badges = Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          // registeredAt is kept as the raw string from the response, and no date parsing happens
          // here.
          7 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _numberOfActiveAdverts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without "id" throws NullPointerException at _id!!. The exception propagates out
      // of every enclosing fromJson rather than yielding a seller without an id.
      return FeaturedDealerQuery.Seller(
        id = _id!!,
        name = _name,
        logo = _logo,
        businessName = _businessName,
        phones = _phones,
        dealerAdsUrl = _dealerAdsUrl,
        badges = _badges,
        registeredAt = _registeredAt,
        numberOfActiveAdverts = _numberOfActiveAdverts
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Seller,
    ) {
      // Only id is written with a non-null adapter. The nullable adapters write JSON null for the
      // missing values, so every name appears in the output.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("businessName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessName)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("dealerAdsUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dealerAdsUrl)
      writer.name("badges")
      Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("numberOfActiveAdverts")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfActiveAdverts)
    }
  }

  public object Logo : Adapter<FeaturedDealerQuery.Logo> {
    /**
     * Holds just an optional url string. A logo object without "url" still parses, with url =
     * null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Logo(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Logo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Badges : Adapter<FeaturedDealerQuery.Badges> {
    /**
     * Both flags are optional. An absent or JSON null flag stays null, which is distinct from
     * false.
     */
    public val RESPONSE_NAMES: List<String> = listOf("isVerifiedDealer", "isFastReplyUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Badges {
      var _isVerifiedDealer: Boolean? = null
      var _isFastReplyUser: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isVerifiedDealer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFastReplyUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Badges(
        isVerifiedDealer = _isVerifiedDealer,
        isFastReplyUser = _isFastReplyUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Badges,
    ) {
      writer.name("isVerifiedDealer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerifiedDealer)
      writer.name("isFastReplyUser")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFastReplyUser)
    }
  }

  public object Advert : Adapter<FeaturedDealerQuery.Advert> {
    /**
     * Describes one element of FeaturedDealer's adverts list. Only id is required, and parameters
     * is itself a list of key/value objects.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "url", "price", "category", "thumbnail", "parameters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Advert {
      var _id: String? = null
      var _title: String? = null
      var _url: String? = null
      var _price: FeaturedDealerQuery.Price? = null
      var _category: FeaturedDealerQuery.Category? = null
      var _thumbnail: FeaturedDealerQuery.Thumbnail? = null
      var _parameters: List<FeaturedDealerQuery.Parameter>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list may be null, but each element is read by the non-null Parameter adapter.
          6 -> _parameters = Parameter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing advert id throws at _id!!. Since adverts are read inside the list adapter, one
      // element without an id fails the whole list and the response with it.
      return FeaturedDealerQuery.Advert(
        id = _id!!,
        title = _title,
        url = _url,
        price = _price,
        category = _category,
        thumbnail = _thumbnail,
        parameters = _parameters
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Advert,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parameters")
      Parameter.obj().list().nullable().toJson(writer, customScalarAdapters, value.parameters)
    }
  }

  public object Price : Adapter<FeaturedDealerQuery.Price> {
    /**
     * Price only wraps an optional Amount. Both levels can be null independently, so code that
     * reaches value must check price and then amount.
     */
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Price {
      var _amount: FeaturedDealerQuery.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Price(
        amount = _amount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Price,
    ) {
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  public object Amount : Adapter<FeaturedDealerQuery.Amount> {
    /**
     * Index 0 is value and 1 is currencyCode. The when branches in fromJson depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Amount {
      var _value: Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON value arrives, untyped. For example, {"value":
          // 1500} stores that number in value and leaves currencyCode null.
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Amount(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Amount,
    ) {
      writer.name("value")
      // value.value reads the model's field named value from the parameter that is also called
      // value. It is written back through the same untyped adapter it was read with.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  public object Category : Adapter<FeaturedDealerQuery.Category> {
    /**
     * Category carries only a required id, and an object without it throws at _id!! below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Category {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Category(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Category,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Thumbnail : Adapter<FeaturedDealerQuery.Thumbnail> {
    /**
     * Has the same shape as Logo, an optional url, but is a separate model type and adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Thumbnail {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Thumbnail(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Thumbnail,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Parameter : Adapter<FeaturedDealerQuery.Parameter> {
    /**
     * Both key and value are optional, so an entry such as {"key": "x"} yields a Parameter with
     * value = null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDealerQuery.Parameter {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeaturedDealerQuery.Parameter(
        key = _key,
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDealerQuery.Parameter,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
