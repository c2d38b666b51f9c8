/*
 * Converts the result of the query that loads an advert for a new conversation. The advert and its
 * seller are polymorphic: their adapters read __typename first, then rewind the buffered object
 * and parse it again with the adapter for each matching type. As a result, Advert fills onAdvert
 * only for the type Advert, and Seller fills one of onPrivateSeller, onProfessionalSeller or
 * onSellerNotFoundError. Category, thumbnail and price with amount are read with the plain
 * field-by-field loop. toJson writes __typename and then the matching type's fields into the same
 * JSON object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.GetAdvertForNewConversationQuery

public object GetAdvertForNewConversationQuery_ResponseAdapter {
  public object Data : Adapter<GetAdvertForNewConversationQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("advert")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Data {
      // Null when "advert" is missing or JSON null, and then no type check or rewind takes place.
      var _advert: GetAdvertForNewConversationQuery.Advert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the advert object so that Advert.fromJson can rewind to its start.
          // The matching toJson call uses the same flag.
          0 -> _advert = Advert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.Data(
        advert = _advert
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Data,
    ) {
      writer.name("advert")
      Advert.obj(true).nullable().toJson(writer, customScalarAdapters, value.advert)
    }
  }

  /**
   * Holds the type name plus an onAdvert slot that is filled only when the type is Advert. Any
   * other type name gives an Advert whose onAdvert is null, without an error.
   */
  public object Advert : Adapter<GetAdvertForNewConversationQuery.Advert> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Advert {
      var ___typename: String? = null
      // The first pass reads only __typename and passes over every other field of the advert.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, because the type check below cannot run
      // without it.
      check(___typename != null) {
        "__typename was not found"
      }
      var _onAdvert: GetAdvertForNewConversationQuery.OnAdvert? = null
      // For example, __typename "Advert" passes, and OnAdvert then reads the fields. A type not in
      // the list leaves onAdvert null.
      if (possibleTypes("Advert").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind returns to the first field of the buffered object, so OnAdvert sees every field,
        // including __typename, which its own loop passes over.
        reader.rewind()
        _onAdvert = OnAdvert.fromJson(reader, customScalarAdapters)
      }

      return GetAdvertForNewConversationQuery.Advert(
        __typename = ___typename!!,
        onAdvert = _onAdvert
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Advert,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // onAdvert's fields follow __typename in the same object. With onAdvert null, only
      // __typename is written.
      if (value.onAdvert != null) {
        OnAdvert.toJson(writer, customScalarAdapters, value.onAdvert)
      }
    }
  }

  public object OnAdvert : Adapter<GetAdvertForNewConversationQuery.OnAdvert> {
    /**
     * id and category are required, and the rest are optional. seller is polymorphic in its turn
     * and is read through a buffered obj(true) for the same rewind reason as the advert.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "category", "thumbnail", "price", "seller")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.OnAdvert {
      var _id: String? = null
      var _title: String? = null
      var _category: GetAdvertForNewConversationQuery.Category? = null
      var _thumbnail: GetAdvertForNewConversationQuery.Thumbnail? = null
      var _price: GetAdvertForNewConversationQuery.Price? = null
      var _seller: GetAdvertForNewConversationQuery.Seller? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Category has no nullable() wrapper, unlike its neighbours. An absent category throws
          // NullPointerException at _category!! below.
          2 -> _category = Category.obj().fromJson(reader, customScalarAdapters)
          3 -> _thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          // The buffer created by obj(true) is what lets Seller.fromJson rewind and reread the
          // seller object once per matching type.
          5 -> _seller = Seller.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.OnAdvert(
        id = _id!!,
        title = _title,
        category = _category!!,
        thumbnail = _thumbnail,
        price = _price,
        seller = _seller
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.OnAdvert,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("category")
      // Written without nullable(), matching the non-null category the model requires.
      Category.obj().toJson(writer, customScalarAdapters, value.category)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("seller")
      Seller.obj(true).nullable().toJson(writer, customScalarAdapters, value.seller)
    }
  }

  public object Category : Adapter<GetAdvertForNewConversationQuery.Category> {
    /**
     * id is required, and name and parentId are optional strings. parentId is stored as given,
     * with no lookup of the parent category.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "parentId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Category {
      var _id: String? = null
      var _name: String? = null
      var _parentId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.Category(
        id = _id!!,
        name = _name,
        parentId = _parentId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Category,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    }
  }

  public object Thumbnail : Adapter<GetAdvertForNewConversationQuery.Thumbnail> {
    /**
     * Holds an optional url, and an object without it still parses with url = null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Thumbnail {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.Thumbnail(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Thumbnail,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Price : Adapter<GetAdvertForNewConversationQuery.Price> {
    /**
     * Price wraps an optional Amount, and both levels may be null independently.
     */
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Price {
      var _amount: GetAdvertForNewConversationQuery.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.Price(
        amount = _amount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Price,
    ) {
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  public object Amount : Adapter<GetAdvertForNewConversationQuery.Amount> {
    /**
     * Here currencyCode is index 0 and value is index 1, the reverse of FeaturedDealerQuery's
     * Amount. Each adapter's when branches follow its own list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currencyCode", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Amount {
      var _currencyCode: String? = null
      var _value: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // value is kept untyped through NullableAnyAdapter, whatever JSON value the response
          // holds.
          1 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAdvertForNewConversationQuery.Amount(
        currencyCode = _currencyCode,
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Amount,
    ) {
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Seller : Adapter<GetAdvertForNewConversationQuery.Seller> {
    /**
     * Its three type checks run independently, and each names a single type, so at most one slot
     * is filled. For example, "ProfessionalSeller" fills only onProfessionalSeller, and an
     * unlisted type name gives three null slots while __typename is still kept.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.Seller {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the seller object has no __typename, before any of the
      // three checks run.
      check(___typename != null) {
        "__typename was not found"
      }
      var _onPrivateSeller: GetAdvertForNewConversationQuery.OnPrivateSeller? = null
      if (possibleTypes("PrivateSeller").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Each successful check rewinds before parsing, so the chosen adapter always starts at the
        // first field, whatever the earlier passes consumed.
        reader.rewind()
        _onPrivateSeller = OnPrivateSeller.fromJson(reader, customScalarAdapters)
      }
      var _onProfessionalSeller: GetAdvertForNewConversationQuery.OnProfessionalSeller? = null
      if (possibleTypes("ProfessionalSeller").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onProfessionalSeller = OnProfessionalSeller.fromJson(reader, customScalarAdapters)
      }
      var _onSellerNotFoundError: GetAdvertForNewConversationQuery.OnSellerNotFoundError? = null
      if (possibleTypes("SellerNotFoundError").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSellerNotFoundError = OnSellerNotFoundError.fromJson(reader, customScalarAdapters)
      }

      return GetAdvertForNewConversationQuery.Seller(
        __typename = ___typename!!,
        onPrivateSeller = _onPrivateSeller,
        onProfessionalSeller = _onProfessionalSeller,
        onSellerNotFoundError = _onSellerNotFoundError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.Seller,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null slot writes its fields into the same object after __typename. The reader
      // fills at most one slot, so normally only one set of fields follows.
      if (value.onPrivateSeller != null) {
        OnPrivateSeller.toJson(writer, customScalarAdapters, value.onPrivateSeller)
      }
      if (value.onProfessionalSeller != null) {
        OnProfessionalSeller.toJson(writer, customScalarAdapters, value.onProfessionalSeller)
      }
      if (value.onSellerNotFoundError != null) {
        OnSellerNotFoundError.toJson(writer, customScalarAdapters, value.onSellerNotFoundError)
      }
    }
  }

  public object OnPrivateSeller : Adapter<GetAdvertForNewConversationQuery.OnPrivateSeller> {
    /**
     * id is required. maskedPhones and phones are separate nullable string lists, read and written
     * independently of each other.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "uuid", "maskedPhones", "phones", "registeredAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.OnPrivateSeller {
      var _id: String? = null
      var _name: String? = null
      var _uuid: String? = null
      var _maskedPhones: List<String>? = null
      var _phones: List<String>? = null
      var _registeredAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _maskedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws at _id!!, and the exception also fails the enclosing Seller and Advert
      // reads.
      return GetAdvertForNewConversationQuery.OnPrivateSeller(
        id = _id!!,
        name = _name,
        uuid = _uuid,
        maskedPhones = _maskedPhones,
        phones = _phones,
        registeredAt = _registeredAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.OnPrivateSeller,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("maskedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.maskedPhones)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
    }
  }

  public object OnProfessionalSeller : Adapter<GetAdvertForNewConversationQuery.OnProfessionalSeller> {
    /**
     * Has the private seller's fields plus businessName and websiteUrl. Because of the inserted
     * businessName, uuid is index 3 here but index 2 in OnPrivateSeller, so the branches of the
     * two adapters are not interchangeable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "businessName", "uuid", "maskedPhones", "phones", "registeredAt", "websiteUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.OnProfessionalSeller {
      var _id: String? = null
      var _name: String? = null
      var _businessName: String? = null
      var _uuid: String? = null
      var _maskedPhones: List<String>? = null
      var _phones: List<String>? = null
      var _registeredAt: String? = null
      var _websiteUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _businessName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _maskedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _websiteUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only required field, and an object without it throws at _id!!.
      return GetAdvertForNewConversationQuery.OnProfessionalSeller(
        id = _id!!,
        name = _name,
        businessName = _businessName,
        uuid = _uuid,
        maskedPhones = _maskedPhones,
        phones = _phones,
        registeredAt = _registeredAt,
        websiteUrl = _websiteUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.OnProfessionalSeller,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("businessName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessName)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("maskedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.maskedPhones)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("websiteUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.websiteUrl)
    }
  }

  public object OnSellerNotFoundError : Adapter<GetAdvertForNewConversationQuery.OnSellerNotFoundError> {
    /**
     * The error arrives as ordinary data in the Seller slot and nothing here throws, so callers
     * must check onSellerNotFoundError themselves.
     */
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertForNewConversationQuery.OnSellerNotFoundError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without "message" still yields OnSellerNotFoundError(message = null).
      return GetAdvertForNewConversationQuery.OnSellerNotFoundError(
        message = _message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertForNewConversationQuery.OnSellerNotFoundError,
    ) {
      writer.name("message")
      // Writes JSON null when message is null, so the name is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
