/*
 * Describes a paged GraphQL read of the viewer's payment history, for an Apollo Kotlin client.
 * serializeVariables() writes page and itemsPerPage. adapter() parses viewer, then payment, then
 * getHistory, then entries. getHistory carries a __typename, and its list is filled only when that
 * type is HistoryList.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.HistoryQuery_ResponseAdapter
import com.belvibex.graphql.adapter.HistoryQuery_VariablesAdapter
import com.belvibex.graphql.selections.HistoryQuerySelections

/**
 * Both paging values are required Ints with no defaults. Any range limits on them are not checked
 * in this class.
 */
public data class HistoryQuery(
  public val page: Int,
  public val itemsPerPage: Int,
) : Query<HistoryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    HistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = HistoryQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = HistoryQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  /**
   * date is Any? and amount is Any. Their runtime types depend on how the adapter and the
   * CustomScalarAdapters decode them. amount is never null, while every other field here may be.
   */
  public data class Entry(
    public val transactionId: String?,
    public val date: Any?,
    public val amount: Any,
    public val currencyCode: String?,
    public val source: String?,
  )

  /**
   * onHistoryList is non-null only when __typename is "HistoryList". Any other result type leaves
   * it null, and no error object is selected for that case.
   */
  public data class GetHistory(
    public val __typename: String,
    public val onHistoryList: OnHistoryList?,
  )

  /**
   * total is nullable, but entries is a non-null list of non-null Entry values that may be empty.
   */
  public data class OnHistoryList(
    public val total: Int?,
    public val entries: List<Entry>,
  )

  /**
   * getHistory is non-null inside Payment, but Viewer.payment and Data.viewer are both nullable
   * above it.
   */
  public data class Payment(
    public val getHistory: GetHistory,
  )

  public data class Viewer(
    public val payment: Payment?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "2326abbc99d3307c9060df70661739f1e37dbfc1143c7df4334986fa719d66be"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query HistoryQuery($page: Int!, $itemsPerPage: Int!) { viewer { payment { getHistory(page: $page, itemsPerPage: $itemsPerPage) { __typename ... on HistoryList { total entries { transactionId date amount currencyCode source } } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query HistoryQuery(${'$'}page: Int!, ${'$'}itemsPerPage: Int!) { viewer { payment { getHistory(page: ${'$'}page, itemsPerPage: ${'$'}itemsPerPage) { __typename ... on HistoryList { total entries { transactionId date amount currencyCode source } } } } } }"

    public const val OPERATION_NAME: String = "HistoryQuery"
  }
}
