/*
 * Defines a query that fetches a featured dealer matching optional advert search filters and
 * parameter names, returning the seller profile, a list of adverts and placement info. Both
 * variables default to Optional.Absent and are written by the generated variables adapter, and the
 * reply is decoded into the nested data classes by the generated response adapter. Almost every
 * field is nullable, so callers must handle a partly filled seller or advert.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.FeaturedDealerQuery_ResponseAdapter
import com.belvibex.graphql.adapter.FeaturedDealerQuery_VariablesAdapter
import com.belvibex.graphql.selections.FeaturedDealerQuerySelections
import com.belvibex.graphql.type.AdvertSearchFilterInput

/**
 * filters and parameters are independent; either, both or neither may be Present, and
 * Present(null) is sent as an explicit null, unlike Absent.
 */
public data class FeaturedDealerQuery(
  public val filters: Optional<List<AdvertSearchFilterInput>?> = Optional.Absent,
  public val parameters: Optional<List<String>?> = Optional.Absent,
) : Query<FeaturedDealerQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FeaturedDealerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FeaturedDealerQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = FeaturedDealerQuerySelections.__root)
  .build()

  public data class Data(
    public val featuredDealer: FeaturedDealer?,
  ) : Query.Data

  /**
   * info is the only property with a default value, so code that builds FeaturedDealer directly
   * can omit it and get null.
   */
  public data class FeaturedDealer(
    public val seller: Seller?,
    public val adverts: List<Advert>?,
    public val info: Info? = null,
  )

  /**
   * exactMatches and similarAds are string lists separate from adverts, and placement holds three
   * nullable integers, one per layout name.
   */
  public data class Info(
    public val exactMatches: List<String>?,
    public val similarAds: List<String>?,
    public val placement: Placement?,
  )

  public data class Placement(
    public val simple: Int?,
    public val gallery: Int?,
    public val mosaic: Int?,
  )

  /**
   * id is the only non-null seller field; registeredAt stays a raw String, so any date parsing is
   * left to the caller.
   */
  public data class Seller(
    public val id: String,
    public val name: String?,
    public val logo: Logo?,
    public val businessName: String?,
    public val phones: List<String>?,
    public val dealerAdsUrl: String?,
    public val badges: Badges?,
    public val registeredAt: String?,
    public val numberOfActiveAdverts: Int?,
  )

  public data class Logo(
    public val url: String?,
  )

  public data class Badges(
    public val isVerifiedDealer: Boolean?,
    public val isFastReplyUser: Boolean?,
  )

  /**
   * Only id is non-null; parameters here are the advert's key/value pairs and are unrelated to the
   * query's parameters variable.
   */
  public data class Advert(
    public val id: String,
    public val title: String?,
    public val url: String?,
    public val price: Price?,
    public val category: Category?,
    public val thumbnail: Thumbnail?,
    public val parameters: List<Parameter>?,
  )

  public data class Price(
    public val amount: Amount?,
  )

  /**
   * value is typed Any?, so callers must check its runtime type before doing arithmetic;
   * currencyCode is a separate nullable string.
   */
  public data class Amount(
    public val value: Any?,
    public val currencyCode: String?,
  )

  public data class Category(
    public val id: String,
  )

  public data class Thumbnail(
    public val url: String?,
  )

  public data class Parameter(
    public val key: String?,
    public val value: String?,
  )

  public companion object {
    // Hash returned by id().
    public const val OPERATION_ID: String =
        "f576dc531dff30c1a89395c1f19adb5d1f311d5695b8e23371055e21f2cf3e4a"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query FeaturedDealerQuery($filters: [AdvertSearchFilterInput!], $parameters: [String!]) { featuredDealer(filters: $filters, parameters: $parameters) { seller { id name logo { url } businessName phones dealerAdsUrl badges { isVerifiedDealer isFastReplyUser } registeredAt numberOfActiveAdverts } adverts { id title url price { amount { value currencyCode } } category { id } thumbnail { url } parameters { key value } } info { exactMatches similarAds placement { simple gallery mosaic } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FeaturedDealerQuery(${'$'}filters: [AdvertSearchFilterInput!], ${'$'}parameters: [String!]) { featuredDealer(filters: ${'$'}filters, parameters: ${'$'}parameters) { seller { id name logo { url } businessName phones dealerAdsUrl badges { isVerifiedDealer isFastReplyUser } registeredAt numberOfActiveAdverts } adverts { id title url price { amount { value currencyCode } } category { id } thumbnail { url } parameters { key value } } info { exactMatches similarAds placement { simple gallery mosaic } } } }"

    public const val OPERATION_NAME: String = "FeaturedDealerQuery"
  }
}
