/*
 * Converts the JSON of a seller-by-advert fragment to and from its Kotlin model with the Apollo
 * adapter API. Reading goes from the outer SellerByAdvertData adapter into Seller, wrapped by
 * obj(true) so that the seller object is buffered. Seller first reads only __typename, then
 * rewinds the same buffered reader once for each fragment whose type condition matches, so those
 * fragments read from the start of the object again. Writing goes the same way in reverse: Seller
 * writes __typename and then lets each non-null fragment add its fields to the same object.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object SellerByAdvertDataImpl_ResponseAdapter {

  /**
   * @see com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller
   */
  object OnPrivateSeller : Adapter<com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller> {
    /**
     * The index of each name in this list is what selectName returns for it, so index 0 stands for
     * "uuid".
     */
    val RESPONSE_NAMES: List<String> = listOf("uuid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller {
      var uuid: String? = null

      // Any result other than 0 ends the loop, so uuid stays null when the field is absent.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller(
        uuid = uuid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller,
    ) {
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    }
  }

  /**
   * @see com.belvibex.graphql.fragment.SellerByAdvertData.Seller
   */
  object Seller : Adapter<com.belvibex.graphql.fragment.SellerByAdvertData.Seller> {
    /**
     * Only __typename is listed here, because the fragment adapters below read all other fields
     * after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.SellerByAdvertData.Seller {
      var __typename: String? = null
      var onPrivateSeller: com.belvibex.graphql.fragment.SellerByAdvertData.OnPrivateSeller? = null
      var baseSellerInfoData: com.belvibex.graphql.fragment.BaseSellerInfoData? = null
      var professionalSellerData: com.belvibex.graphql.fragment.ProfessionalSellerData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so a JSON null here fails instead of reaching the
          // check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, because the type tests
      // below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      // For example, __typename "PrivateSeller" fills onPrivateSeller and baseSellerInfoData and
      // leaves professionalSellerData null, while "ProfessionalSeller" fills baseSellerInfoData
      // and professionalSellerData. A type not listed in any test leaves all three null.
      if (possibleTypes("PrivateSeller").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding needs a buffered reader, which the caller provides through obj(true). Without
        // the rewind, this adapter would start reading after the fields that were already
        // consumed.
        reader.rewind()
        onPrivateSeller = OnPrivateSeller.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProfessionalSeller", "PrivateSeller").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        baseSellerInfoData = BaseSellerInfoDataImpl_ResponseAdapter.BaseSellerInfoData.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProfessionalSeller").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        professionalSellerData = ProfessionalSellerDataImpl_ResponseAdapter.ProfessionalSellerData.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.SellerByAdvertData.Seller(
        __typename = __typename,
        onPrivateSeller = onPrivateSeller,
        baseSellerInfoData = baseSellerInfoData,
        professionalSellerData = professionalSellerData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.SellerByAdvertData.Seller,
    ) {
      // No beginObject or endObject is written here, because the obj(true) wrapper in the caller
      // writes the enclosing braces.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its own fields into the same JSON object, so the output is
      // one flat object and not nested ones.
      if(value.onPrivateSeller != null) {
        OnPrivateSeller.toJson(writer, customScalarAdapters, value.onPrivateSeller)
      }
      if(value.baseSellerInfoData != null) {
        BaseSellerInfoDataImpl_ResponseAdapter.BaseSellerInfoData.toJson(writer, customScalarAdapters, value.baseSellerInfoData)
      }
      if(value.professionalSellerData != null) {
        ProfessionalSellerDataImpl_ResponseAdapter.ProfessionalSellerData.toJson(writer, customScalarAdapters, value.professionalSellerData)
      }
    }
  }

  object SellerByAdvertData : Adapter<com.belvibex.graphql.fragment.SellerByAdvertData> {
    val RESPONSE_NAMES: List<String> = listOf("seller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.SellerByAdvertData {
      var seller: com.belvibex.graphql.fragment.SellerByAdvertData.Seller? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole seller object so that Seller.fromJson can rewind it for
          // each fragment.
          0 -> seller = Seller.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.SellerByAdvertData(
        seller = seller!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.SellerByAdvertData,
    ) {
      writer.name("seller")
      // The same buffered object wrapper is used here, so it opens and closes the seller object
      // around the fields Seller writes.
      Seller.obj(true).toJson(writer, customScalarAdapters, value.seller)
    }
  }
}
