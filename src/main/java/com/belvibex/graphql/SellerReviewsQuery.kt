/*
 * Requests one page of a seller's reviews by sellerId, limit, offset and a search-criteria input,
 * and parses the page into SellerReviews. Variables are written here one by one, and the criteria
 * object is passed to its input adapter. ResponseAdapter reads the response into maps with
 * AnyAdapter and maps every review. In each list it skips null entries, and it turns missing flags
 * into false.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.SellerReviewsSearchCriteria
import com.belvibex.graphql.type.adapter.SellerReviewsSearchCriteria_InputAdapter

/**
 * One page of a seller's reviews, narrowed by the search criteria's filters.
 */
public data class SellerReviewsQuery(
  public val sellerId: String,
  public val limit: Int,
  public val offset: Int,
  public val searchCriteria: SellerReviewsSearchCriteria,
) : Query<SellerReviewsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("sellerId")
    writer.value(sellerId)
    writer.name("limit")
    writer.value(limit)
    writer.name("offset")
    writer.value(offset)
    writer.name("searchCriteria")
    // obj() wraps the input adapter so the criteria's fields are written inside their own JSON
    // object.
    SellerReviewsSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, searchCriteria)
  }

  public override fun adapter(): Adapter<Data> = ResponseAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .build()

  public data class Data(
    public val sellerReviews: SellerReviews?,
  ) : Query.Data

  public data class SellerReviews(
    public val reviews: List<Review>,
    public val totalLabel: String?,
    public val hasNextPage: Boolean,
  )

  /**
   * recommended keeps only the boolean value of the recommended object, with its label and suffix
   * stored beside it. detailedRating pairs a label with its value, and questions pairs a question
   * with its answer.
   */
  public data class Review(
    public val id: String,
    public val date: String?,
    public val reviewerName: String?,
    public val recommendedLabel: String?,
    public val recommendedSuffix: String?,
    public val recommended: Boolean,
    public val detailedRating: List<Pair<String?, Double>>,
    public val questions: List<Pair<String?, String?>>,
  )

  private object ResponseAdapter : Adapter<Data> {
    @Suppress("UNCHECKED_CAST")
    private fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

    private fun Any?.objs(): List<Map<String, Any?>> = (this as List<*>?).orEmpty().mapNotNull { it.obj() }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      val page = AnyAdapter.fromJson(reader, customScalarAdapters).obj()?.get("sellerReviews").obj()
      // The query selects fields only on SellerReviewsOutput. For any other returned type the map
      // lacks them, so reviews comes out empty and hasNextPage false.
      return Data(page?.let { p ->
        SellerReviews(
          reviews = p["reviews"].objs().map { r ->
            val recommended = r["recommended"].obj()
            // id is turned into text even when null, giving "null". recommended is true only for a
            // boolean true value. A missing rating value becomes 0.0, so {label: "Price", value:
            // 4} gives ("Price", 4.0).
            Review(
              id = r["id"].toString(),
              date = r["date"]?.toString(),
              reviewerName = r["reviewerName"]?.toString(),
              recommendedLabel = recommended?.get("label")?.toString(),
              recommendedSuffix = recommended?.get("suffix")?.toString(),
              recommended = recommended?.get("value") == true,
              detailedRating = r["detailedRating"].objs().map { it["label"]?.toString() to (it["value"] as Number? ?: 0).toDouble() },
              questions = r["questions"].objs().map { it["question"]?.toString() to it["answer"]?.toString() },
            )
          },
          totalLabel = p["totalLabel"]?.toString(),
          hasNextPage = p["hasNextPage"] == true,
        )
      })
    }

    /**
     * Always throws: this Data is only parsed, never written.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      throw UnsupportedOperationException("SellerReviewsQuery.Data is only read")
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "SellerReviewsQuery"

    public val OPERATION_DOCUMENT: String
      get() = "query SellerReviewsQuery(${'$'}sellerId: String!, ${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}searchCriteria: SellerReviewsSearchCriteria!) { sellerReviews(sellerId: ${'$'}sellerId, limit: ${'$'}limit, offset: ${'$'}offset, searchCriteria: ${'$'}searchCriteria) { __typename ... on SellerReviewsOutput { reviews { id date reviewerName recommended { label suffix value } detailedRating { label value } questions { question answer } } totalLabel hasNextPage } } }"

    public const val OPERATION_NAME: String = "SellerReviewsQuery"
  }
}
