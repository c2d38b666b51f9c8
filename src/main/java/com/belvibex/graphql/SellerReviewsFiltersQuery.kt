/*
 * Fetches the list of filters for a seller's reviews and takes no arguments. ResponseAdapter reads
 * the response into maps with AnyAdapter. It turns each entry of sellerReviewsFilters into a
 * Filter, converting code, label and value to text.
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
 * The filters a seller's reviews can be narrowed by.
 */
public class SellerReviewsFiltersQuery : Query<SellerReviewsFiltersQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, because the document declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = ResponseAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .build()

  /**
   * With no properties to compare, every instance equals every other one and all share one hash
   * code, so any two of these queries compare as the same.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val sellerReviewsFilters: List<Filter>,
  ) : Query.Data

  public data class Filter(public val code: String?, public val label: String?, public val value: String?)

  private object ResponseAdapter : Adapter<Data> {
    /**
     * The suppression covers the casts below, which check only Map and List at runtime. A missing
     * or null list gives an empty filter list, and a numeric value such as 2 becomes "2".
     */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>?
      return Data((data?.get("sellerReviewsFilters") as List<Map<String, Any?>>?).orEmpty().map {
        Filter(it["code"]?.toString(), it["label"]?.toString(), it["value"]?.toString())
      })
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      throw UnsupportedOperationException("SellerReviewsFiltersQuery.Data is only read")
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "SellerReviewsFiltersQuery"

    public val OPERATION_DOCUMENT: String
      get() = "query SellerReviewsFiltersQuery { sellerReviewsFilters { code label value } }"

    public const val OPERATION_NAME: String = "SellerReviewsFiltersQuery"
  }
}
