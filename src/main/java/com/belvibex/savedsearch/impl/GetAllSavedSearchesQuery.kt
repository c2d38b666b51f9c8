/*
 * Describes the paged saved-searches query to ApolloClient: the operation text, the offset
 * variable, and the Data tree the answer is read into. Variables are written by
 * GetAllSavedSearchesQuery_VariablesAdapter. The answer is parsed by
 * GetAllSavedSearchesQuery_ResponseAdapter.Data wrapped in obj(). Viewer, SavedSearches and List
 * may each be null, so callers walk the chain with safe calls. Everything below List is non-null.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.adapter.GetAllSavedSearchesQuery_ResponseAdapter
import com.belvibex.savedsearch.impl.adapter.GetAllSavedSearchesQuery_VariablesAdapter
import com.belvibex.savedsearch.impl.fragment.SavedSearchData
import com.belvibex.savedsearch.impl.selections.GetAllSavedSearchesQuerySelections

/**
 * One page of the signed-in user's saved searches, from the given offset, with the filters each
 * one applies.
 */
public data class GetAllSavedSearchesQuery(
  public val offset: Int,
) : Query<GetAllSavedSearchesQuery.Data> {
  /**
   * For this operation, id() returns the same text as name().
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates writing the offset variable to GetAllSavedSearchesQuery_VariablesAdapter.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAllSavedSearchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that the enclosing JSON object is opened and closed around
   * Data's field reading.
   */
  public override fun adapter(): Adapter<Data> = GetAllSavedSearchesQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree from GetAllSavedSearchesQuerySelections at the schema's Query type,
   * under the name data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetAllSavedSearchesQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val list: List?,
  )

  /**
   * Inside this class, List means this class, so the standard list type is written out as
   * kotlin.collections.List wherever it is meant.
   */
  public data class List(
    public val totalCount: Int,
    public val hasNext: Boolean,
    public val nodes: kotlin.collections.List<Node>,
  )

  /**
   * A node keeps its applied filters beside the SavedSearchData fragment, not inside it.
   */
  public data class Node(
    public val appliedFilters: kotlin.collections.List<AppliedFilter>,
    public val savedSearchData: SavedSearchData,
  )

  public data class AppliedFilter(
    public val name: String,
    public val `value`: String,
  )

  public companion object {
    public const val OPERATION_ID: String = "GetAllSavedSearchesQuery"

    /**
     * query GetAllSavedSearchesQuery($offset: Int!) { viewer { savedSearches { list(offset: $offset) { totalCount hasNext nodes { ...SavedSearchData appliedFilters { name value } } } } } } fragment SavedSearchData on SavedSearch { id atlasId notify searchResultsCount labels { name nameLabel valueLabel } atlasLabels { atlasNameLabel atlasValueLabel } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetAllSavedSearchesQuery(${'$'}offset: Int!) { viewer { savedSearches { list(offset: ${'$'}offset) { totalCount hasNext nodes { ...SavedSearchData appliedFilters { name value } } } } } } fragment SavedSearchData on SavedSearch { id atlasId notify searchResultsCount labels { name nameLabel valueLabel } atlasLabels { atlasNameLabel atlasValueLabel } }"

    public const val OPERATION_NAME: String = "GetAllSavedSearchesQuery"
  }
}
