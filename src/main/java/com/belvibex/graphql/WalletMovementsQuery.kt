/*
 * Loads the viewer's wallet: its balance, its credits with their expiry, and one page of movements
 * filtered by a search string. WalletMovementsQuery_VariablesAdapter writes page, perPage and
 * search. These values reach the server only as arguments of movementsGet, so the rest of the
 * wallet is not paged. Response parsing and the selection tree come from the matching adapter and
 * selections objects.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.WalletMovementsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.WalletMovementsQuery_VariablesAdapter
import com.belvibex.graphql.selections.WalletMovementsQuerySelections

/**
 * As a data class, two queries with the same page, perPage and search are equal and hash alike.
 */
public data class WalletMovementsQuery(
  public val page: Int,
  public val perPage: Int,
  public val search: String,
) : Query<WalletMovementsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WalletMovementsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the adapter open and close the JSON object around the Data fields.
   */
  public override fun adapter(): Adapter<Data> = WalletMovementsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = WalletMovementsQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  /**
   * viewer may be null, but a non-null viewer must carry a wallet with a balance and a credits
   * list.
   */
  public data class Viewer(
    public val wallet: Wallet,
  )

  public data class Wallet(
    public val balance: Double,
    public val credits: List<Credit>,
    public val movementsGet: MovementsGet?,
  )

  public data class Credit(
    public val amount: Double?,
    public val expireDate: ExpireDate?,
  )

  public data class ExpireDate(
    public val isExpired: Boolean,
    public val timeStamp: String,
  )

  /**
   * Every paging field is nullable, so callers must handle a null page count or a null movement
   * list.
   */
  public data class MovementsGet(
    public val page: Int?,
    public val totalPages: Int?,
    public val totalMovements: Int?,
    public val movements: List<Movement>?,
  )

  /**
   * timestamp is an Int here, while ExpireDate.timeStamp is a String; sessionId and adId may be
   * null, but title and amount may not.
   */
  public data class Movement(
    public val sessionId: String?,
    public val adId: String?,
    public val timestamp: Int,
    public val title: String,
    public val amount: Double,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a80d5be5593ca9aa6cd91e2a1f2030560e793df0662d0292e4c635159b0ce591"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query WalletMovementsQuery($page: Int!, $perPage: Int!, $search: String!) { viewer { wallet { balance credits { amount expireDate { isExpired timeStamp } } movementsGet(page: $page, perPage: $perPage, search: $search) { page totalPages totalMovements movements { sessionId adId timestamp title amount } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query WalletMovementsQuery(${'$'}page: Int!, ${'$'}perPage: Int!, ${'$'}search: String!) { viewer { wallet { balance credits { amount expireDate { isExpired timeStamp } } movementsGet(page: ${'$'}page, perPage: ${'$'}perPage, search: ${'$'}search) { page totalPages totalMovements movements { sessionId adId timestamp title amount } } } } }"

    public const val OPERATION_NAME: String = "WalletMovementsQuery"
  }
}
