/*
 * Asks for one seller's ratings summary by sellerId and parses it into SellerRatings.
 * ResponseAdapter reads the response into maps with AnyAdapter. It then unwraps each wrapper
 * object (total, recommended, avgRating) to its value field. Wherever a number is missing it fills
 * in 0, so the non-null fields always get a value.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A seller's ratings summary: number of reviews, the recommending share, the average and the
 * detailed averages (the dealer page's header and reviews tab).
 */
public data class SellerRatingsQuery(
  public val sellerId: String,
) : Query<SellerRatingsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the single variable; its name must match $sellerId in OPERATION_DOCUMENT.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("sellerId")
    writer.value(sellerId)
  }

  public override fun adapter(): Adapter<Data> = ResponseAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .build()

  public data class Data(
    public val sellerRatings: SellerRatings?,
  ) : Query.Data

  /**
   * total, recommendedValue and avgRating can be non-null because the adapter puts 0 in place of
   * missing numbers; detailedRating is empty rather than null when absent.
   */
  public data class SellerRatings(
    public val total: Int,
    public val recommendedLabel: String?,
    public val recommendedSuffix: String?,
    public val recommendedValue: Double,
    public val avgRating: Double,
    public val detailedRating: List<DetailedRating>,
  )

  public data class DetailedRating(public val description: String?, public val ratingValue: Double)

  private object ResponseAdapter : Adapter<Data> {
    @Suppress("UNCHECKED_CAST")
    private fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

    private fun Any?.num(): Number = this as Number? ?: 0

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      val ratings = AnyAdapter.fromJson(reader, customScalarAdapters).obj()?.get("sellerRatings").obj()
      // A null sellerRatings gives Data(null). For example,
      // {"total":{"value":12},"avgRating":{"value":4.5}} gives total 12, avgRating 4.5,
      // recommendedValue 0.0 and an empty detailedRating.
      return Data(ratings?.let { r ->
        SellerRatings(
          total = r["total"].obj()?.get("value").num().toInt(),
          recommendedLabel = r["recommended"].obj()?.get("label")?.toString(),
          recommendedSuffix = r["recommended"].obj()?.get("suffix")?.toString(),
          recommendedValue = r["recommended"].obj()?.get("value").num().toDouble(),
          avgRating = r["avgRating"].obj()?.get("value").num().toDouble(),
          detailedRating = (r["detailedRating"] as List<*>?).orEmpty().map {
            // Each entry is cast to a map twice; a null entry yields DetailedRating(null, 0.0)
            // rather than failing.
            DetailedRating(it.obj()?.get("description")?.toString(), it.obj()?.get("ratingValue").num().toDouble())
          },
        )
      })
    }

    /**
     * Always throws: this Data is only parsed, never written.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      throw UnsupportedOperationException("SellerRatingsQuery.Data is only read")
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "SellerRatingsQuery"

    public val OPERATION_DOCUMENT: String
      get() = "query SellerRatingsQuery(${'$'}sellerId: String!) { sellerRatings(sellerId: ${'$'}sellerId) { total { value } recommended { label suffix value } avgRating { value } detailedRating { description ratingValue } } }"

    public const val OPERATION_NAME: String = "SellerRatingsQuery"
  }
}
