/*
 * Defines a query that reads the viewer's favourite adverts list, optionally paged, through the
 * FavouriteAdvertsListResult fragment. The pagination variable is written by the generated
 * variables adapter and the reply is decoded by the generated response adapter into Data, down
 * through viewer and favourites to list. The list node carries __typename and the fragment, which
 * selects nodes and totalCount.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.FavouriteAdsIdsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.FavouriteAdsIdsQuery_VariablesAdapter
import com.belvibex.graphql.fragment.FavouriteAdvertsListResult
import com.belvibex.graphql.selections.FavouriteAdsIdsQuerySelections
import com.belvibex.graphql.type.FavouritesPagination

/**
 * pagination defaults to Optional.Absent, which leaves the variable out of the request; pass
 * Optional.Present(value) to page.
 */
public data class FavouriteAdsIdsQuery(
  public val pagination: Optional<FavouritesPagination?> = Optional.Absent,
) : Query<FavouriteAdsIdsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FavouriteAdsIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FavouriteAdsIdsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = FavouriteAdsIdsQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val favourites: Favourites?,
  )

  /**
   * Inside this class List resolves to the nested List type below, not kotlin.collections.List, so
   * any Kotlin list added here must be written with its full name.
   */
  public data class Favourites(
    public val list: List?,
  )

  /**
   * The fragment property is non-null, so every List value carries a FavouriteAdvertsListResult.
   */
  public data class List(
    public val __typename: String,
    public val favouriteAdvertsListResult: FavouriteAdvertsListResult,
  )

  public companion object {
    /**
     * Hash returned by id().
     */
    public const val OPERATION_ID: String =
        "19e9270a9a38edbc881e9a3f40d22c3fb7fbeb650dd1852787a28565121056a7"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query FavouriteAdsIdsQuery($pagination: FavouritesPagination) { viewer { favourites { list(pagination: $pagination) { __typename ...FavouriteAdvertsListResult } } } }  fragment FavouriteAdvertsListResult on FavouritesListResult { nodes totalCount { value } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FavouriteAdsIdsQuery(${'$'}pagination: FavouritesPagination) { viewer { favourites { list(pagination: ${'$'}pagination) { __typename ...FavouriteAdvertsListResult } } } }  fragment FavouriteAdvertsListResult on FavouritesListResult { nodes totalCount { value } }"

    public const val OPERATION_NAME: String = "FavouriteAdsIdsQuery"
  }
}
