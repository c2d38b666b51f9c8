/*
 * An Apollo Query that fetches an advert's price and offer-feedback boundaries by ad id. The
 * operation text and name are fixed constants, and adId is the only variable. DataAdapter parses
 * the response from a generic JSON map instead of using per-field adapters, moving price.amount up
 * into Advert and keeping every amount as text.
 */
package com.belvibex.messaging.impl.offerfeedback.repository

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The advert's price and the offer amounts that separate a very good, good, low and too low offer.
 */
public data class GetOfferFeedbackBoundariesQuery(
  public val adId: String,
) : Query<GetOfferFeedbackBoundariesQuery.Data> {
  public override fun id(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * adId is written as the only variable; its name must match $adId in OPERATION_DOCUMENT.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("adId")
    writer.value(adId)
  }

  public override fun adapter(): Adapter<Data> = DataAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  ).build()

  public data class Data(
    public val advert: Advert?,
  ) : Query.Data

  public data class Advert(
    public val priceValue: String?,
    public val currencyCode: String?,
    public val boundaries: Boundaries?,
  )

  public data class Boundaries(
    public val minimumOffer: String?,
    public val badOffer: String?,
    public val goodOffer: String?,
  )

  private object DataAdapter : Adapter<Data> {
    /**
     * AnyAdapter reads the whole response into maps, and fields are then picked by name. A missing
     * field, or a field of an unexpected type, becomes null instead of failing the parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      val data = AnyAdapter.fromJson(reader, customScalarAdapters) as? Map<*, *>
      val advert = data?.get("advert") as? Map<*, *>
      // value and currencyCode sit two levels down, under price and then amount, and are lifted
      // onto Advert.
      val amount = (advert?.get("price") as? Map<*, *>)?.get("amount") as? Map<*, *>
      val boundaries = advert?.get("offerFeedbackBoundaries") as? Map<*, *>
      // advert is null when the response has no advert object, and boundaries is null when
      // offerFeedbackBoundaries is missing.
      return Data(
        advert = advert?.let {
          // Values are turned into text with toString, so a JSON number arrives in its text form
          // and is parsed later by OfferFeedbackBoundariesMapper.
          Advert(
            priceValue = amount?.get("value")?.toString(),
            currencyCode = amount?.get("currencyCode")?.toString(),
            boundaries = boundaries?.let {
              Boundaries(
                minimumOffer = it["minimumOffer"]?.toString(),
                badOffer = it["badOffer"]?.toString(),
                goodOffer = it["goodOffer"]?.toString(),
              )
            },
          )
        }
      )
    }

    /**
     * Only reading is supported; any attempt to write this response data throws
     * UnsupportedOperationException.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      throw UnsupportedOperationException("response data is only read")
    }
  }

  public companion object {
    /**
     * The fields sit inside an Advert fragment, so for a node of another type only __typename
     * comes back, and DataAdapter finds no price or boundaries.
     */
    public const val OPERATION_DOCUMENT: String =
        "query GetOfferFeedbackBoundariesQuery(\$adId: ID!) { advert(id: \$adId) { __typename ... on Advert { price { amount { value currencyCode } } offerFeedbackBoundaries { minimumOffer badOffer goodOffer } } } }"

    /**
     * id() and name() both return this value.
     */
    public const val OPERATION_NAME: String = "GetOfferFeedbackBoundariesQuery"
  }
}
