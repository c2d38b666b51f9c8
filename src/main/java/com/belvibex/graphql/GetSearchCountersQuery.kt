/*
 * Describes a GraphQL read of a single total count for an advert search, for an Apollo Kotlin
 * client. serializeVariables() writes the required criteria, and adapter() parses the reply into
 * Data, then AdvertSearchSummary, then totalCount.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetSearchCountersQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetSearchCountersQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetSearchCountersQuerySelections
import com.belvibex.graphql.type.AdvertSearchCriteria

/**
 * criteria is required (AdvertSearchCriteria! in the document). Queries built with equal criteria
 * are equal data objects.
 */
public data class GetSearchCountersQuery(
  public val criteria: AdvertSearchCriteria,
) : Query<GetSearchCountersQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSearchCountersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The parsed result is Data. Its advertSearchSummary is nullable, so a missing summary is a null
   * and not a zero count.
   */
  public override fun adapter(): Adapter<Data> = GetSearchCountersQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetSearchCountersQuerySelections.__root)
  .build()

  public data class Data(
    public val advertSearchSummary: AdvertSearchSummary?,
  ) : Query.Data

  /**
   * totalCount can also be null on its own. Callers that show a number must choose a fallback
   * rather than treat null as 0.
   */
  public data class AdvertSearchSummary(
    public val totalCount: Int?,
  )

  public companion object {
    /**
     * The hash returned by id(). Apollo can send it in place of the document when persisted
     * queries are used.
     */
    public const val OPERATION_ID: String =
        "640b97300eaef98c6427b261134989fcfa87a871591d96d147fd175c07b62be2"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetSearchCountersQuery($criteria: AdvertSearchCriteria!) { advertSearchSummary(criteria: $criteria) { totalCount } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetSearchCountersQuery(${'$'}criteria: AdvertSearchCriteria!) { advertSearchSummary(criteria: ${'$'}criteria) { totalCount } }"

    public const val OPERATION_NAME: String = "GetSearchCountersQuery"
  }
}
