/*
 * Describes a paged GraphQL read of the viewer's unpaid entries, for an Apollo Kotlin client.
 * serializeVariables() writes page and itemsPerPage. adapter() parses viewer, then payment, then
 * getUnpaid, then entries. getUnpaid's __typename decides whether onUnpaidList is filled, so
 * callers check that before reading entries.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.PendingPaymentsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.PendingPaymentsQuery_VariablesAdapter
import com.belvibex.graphql.selections.PendingPaymentsQuerySelections

/** The signed-in user's unpaid orders, a page at a time, each with its ATM payment reference. */
public data class PendingPaymentsQuery(
  public val page: Int,
  public val itemsPerPage: Int,
) : Query<PendingPaymentsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PendingPaymentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = PendingPaymentsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, with the generated selections
   * that mirror OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = PendingPaymentsQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val payment: Payment?,
  )

  public data class Payment(
    public val getUnpaid: GetUnpaid,
  )

  /**
   * onUnpaidList is non-null only when __typename is "UnpaidList". No other result type has a
   * fragment here, so any other type leaves it null.
   */
  public data class GetUnpaid(
    public val __typename: String,
    public val onUnpaidList: OnUnpaidList?,
  )

  /**
   * total is nullable, while entries is a non-null list that may be empty.
   */
  public data class OnUnpaidList(
    public val total: Int?,
    public val entries: List<Entry>,
  )

  /**
   * sessionId is a non-null Int and products is a non-null list. createdAt is a plain nullable
   * String, and atmReference and advert are nullable objects.
   */
  public data class Entry(
    public val sessionId: Int,
    public val createdAt: String?,
    public val atmReference: AtmReference?,
    public val advert: Advert?,
    public val products: List<Product>,
  )

  /**
   * amount is the only non-null field. The inner atmReference String shares its name with the
   * class and with Entry.atmReference, so entry.atmReference?.atmReference reads the string.
   */
  public data class AtmReference(
    public val provider: String?,
    public val service: String?,
    public val atmEntity: String?,
    public val atmReference: String?,
    public val amount: Double,
    public val currencyCode: String?,
  )

  /**
   * Only the advert's id is selected.
   */
  public data class Advert(
    public val id: String,
  )

  /**
   * Each product has a non-null Int id and a non-null title.
   */
  public data class Product(
    public val id: Int,
    public val title: String,
  )

  public companion object {
    public const val OPERATION_ID: String = "PendingPaymentsQuery"

    /**
     * query PendingPaymentsQuery($page: Int!, $itemsPerPage: Int!) { viewer { payment { getUnpaid(page: $page, itemsPerPage: $itemsPerPage) { __typename ... on UnpaidList { total entries { sessionId createdAt atmReference { provider service atmEntity atmReference amount currencyCode } advert { id } products { id title } } } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query PendingPaymentsQuery(${'$'}page: Int!, ${'$'}itemsPerPage: Int!) { viewer { payment { getUnpaid(page: ${'$'}page, itemsPerPage: ${'$'}itemsPerPage) { __typename ... on UnpaidList { total entries { sessionId createdAt atmReference { provider service atmEntity atmReference amount currencyCode } advert { id } products { id title } } } } } } }"

    public const val OPERATION_NAME: String = "PendingPaymentsQuery"
  }
}
