/*
 * Describes one paged GraphQL read of regions for an Apollo Kotlin client. It follows the same
 * path as the other queries here: document() or id() identifies the operation,
 * serializeVariables() writes limit and page, and adapter() turns the reply into Data, then
 * LocationSearch, then a list of Region. Both arguments default to Optional.Absent, so an instance
 * built with no arguments leaves paging unset.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetLocationsRegionsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetLocationsRegionsQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetLocationsRegionsQuerySelections

/**
 * Only limit and page are accepted; there is no region or city filter here. Equal argument values
 * give equal query objects.
 */
public data class GetLocationsRegionsQuery(
  public val limit: Optional<Int?> = Optional.Absent,
  public val page: Optional<Int?> = Optional.Absent,
) : Query<GetLocationsRegionsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLocationsRegionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetLocationsRegionsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetLocationsRegionsQuerySelections.__root)
  .build()

  /**
   * Data.locationSearch is nullable, so a reply without that field still parses. Callers must
   * check for null before reading regions.
   */
  public data class Data(
    public val locationSearch: LocationSearch?,
  ) : Query.Data

  public data class LocationSearch(
    public val regions: List<Region>?,
  )

  /**
   * Each region has a non-null id. Its address and name may be null.
   */
  public data class Region(
    public val id: String,
    public val address: String?,
    public val name: String?,
  )

  public companion object {
    /**
     * The hash returned by id(). Apollo can send it instead of the document text when persisted
     * queries are used.
     */
    public const val OPERATION_ID: String =
        "f03be158a03a8caf95b4c705b8b6efc0c107d6a514d8d6246b07076b045b7819"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetLocationsRegionsQuery($limit: Int, $page: Int) { locationSearch(limit: $limit, page: $page) { regions { id address name } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetLocationsRegionsQuery(${'$'}limit: Int, ${'$'}page: Int) { locationSearch(limit: ${'$'}limit, page: ${'$'}page) { regions { id address name } } }"

    public const val OPERATION_NAME: String = "GetLocationsRegionsQuery"
  }
}
