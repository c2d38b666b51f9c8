/*
 * Describes a GraphQL read of tariff tiers for an advert, driven by a single required
 * AdvertDetailsInput, for an Apollo Kotlin client. serializeVariables() writes that input, and
 * adapter() parses the reply along viewer, then tariff, then tariffsGet, then tiers, then price.
 * Nullability changes at each level of this path, so callers check for null at every step.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetPostingPriceTariffQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetPostingPriceTariffQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetPostingPriceTariffQuerySelections
import com.belvibex.graphql.type.AdvertDetailsInput

/**
 * The argument is required (AdvertDetailsInput! in the document), so it is a plain non-null
 * property and not wrapped in Optional.
 */
public data class GetPostingPriceTariffQuery(
  public val advertDetailsInput: AdvertDetailsInput,
) : Query<GetPostingPriceTariffQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPostingPriceTariffQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetPostingPriceTariffQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetPostingPriceTariffQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  /**
   * value is typed kotlin.Any?, so its runtime type depends on how the response adapter and the
   * CustomScalarAdapters decode it. Callers must check its type before using it as a number or a
   * string.
   */
  public data class Price(
    public val value: kotlin.Any?,
    public val currencyCode: String?,
  )

  /**
   * The list itself is always present, but any element can be null. The same holds for
   * TariffsGet.tiers.
   */
  public data class Tariff(
    public val tariffsGet: List<TariffsGet?>,
  )

  public data class TariffsGet(
    public val tiers: List<Tier?>,
  )

  /**
   * A tier gives a minAdvertPrice to maxAdvertPrice range together with a price. Either bound can
   * be null, so a missing bound should not be read as zero.
   */
  public data class Tier(
    public val minAdvertPrice: kotlin.Double?,
    public val maxAdvertPrice: kotlin.Double?,
    public val price: Price?,
  )

  /**
   * Viewer.tariff is non-null even though Data.viewer is nullable. A null appears only at the
   * viewer level.
   */
  public data class Viewer(
    public val tariff: Tariff,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5392ee4c1e1aecbee18fce525ed07c976db4b08017b5c8bfb6a783d3423218bd"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetPostingPriceTariffQuery($advertDetailsInput: AdvertDetailsInput!) { viewer { tariff { tariffsGet(advertDetailsInput: $advertDetailsInput) { tiers { minAdvertPrice maxAdvertPrice price { value currencyCode } } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPostingPriceTariffQuery(${'$'}advertDetailsInput: AdvertDetailsInput!) { viewer { tariff { tariffsGet(advertDetailsInput: ${'$'}advertDetailsInput) { tiers { minAdvertPrice maxAdvertPrice price { value currencyCode } } } } } }"

    public const val OPERATION_NAME: String = "GetPostingPriceTariffQuery"
  }
}
