/*
 * Describes one GraphQL read of cities for an Apollo Kotlin client, narrowed by region or city and
 * paged by limit and page. The client takes the query text from document() or the hash from id(),
 * writes the four arguments through serializeVariables(), and parses the JSON reply with adapter()
 * into Data, then LocationSearchCities, then City, then District. rootField() supplies the
 * selection tree that Apollo's normalized cache walks. Each argument defaults to Optional.Absent,
 * so GetLocationCitiesQuery() with no arguments leaves every variable unset rather than set to
 * null.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetLocationCitiesQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetLocationCitiesQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetLocationCitiesQuerySelections

/**
 * In Apollo, Optional.Absent means a variable is not given, while Optional.Present(null) means it
 * is sent as an explicit null. As a data class, two queries built with the same four values are
 * equal.
 */
public data class GetLocationCitiesQuery(
  public val limit: Optional<Int?> = Optional.Absent,
  public val page: Optional<Int?> = Optional.Absent,
  public val regionID: Optional<String?> = Optional.Absent,
  public val cityID: Optional<String?> = Optional.Absent,
) : Query<GetLocationCitiesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * In the Kotlin literal, each ${'$'} produces a plain dollar sign. This is why $limit and the
   * other variables reach the server as GraphQL variable references rather than being treated as
   * Kotlin string templates.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLocationCitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetLocationCitiesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type. The generated selections give
   * the cache the same field tree that OPERATION_DOCUMENT asks for.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetLocationCitiesQuerySelections.__root)
  .build()

  public data class Data(
    public val locationSearchCities: LocationSearchCities?,
  ) : Query.Data

  public data class LocationSearchCities(
    public val cities: List<City>?,
  )

  /**
   * Only id is guaranteed. A null districts means the server gave no list at all, which is not the
   * same as an empty list.
   */
  public data class City(
    public val id: String,
    public val address: String?,
    public val name: String?,
    public val latitude: Double?,
    public val longitude: Double?,
    public val districts: List<District>?,
  )

  public data class District(
    public val id: String,
    public val name: String?,
    public val address: String?,
  )

  public companion object {
    /**
     * The hash returned by id(). Apollo can send it in place of the full document when persisted
     * queries are used.
     */
    public const val OPERATION_ID: String =
        "aa4421762ef6d08ff08ded3f40b9650d979b057a4becbc849237847e4cb788ea"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetLocationCitiesQuery($limit: Int, $page: Int, $regionID: String, $cityID: String) { locationSearchCities(limit: $limit, page: $page, regionID: $regionID, cityID: $cityID) { cities { id address name latitude longitude districts { id name address } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetLocationCitiesQuery(${'$'}limit: Int, ${'$'}page: Int, ${'$'}regionID: String, ${'$'}cityID: String) { locationSearchCities(limit: ${'$'}limit, page: ${'$'}page, regionID: ${'$'}regionID, cityID: ${'$'}cityID) { cities { id address name latitude longitude districts { id name address } } } }"

    public const val OPERATION_NAME: String = "GetLocationCitiesQuery"
  }
}
