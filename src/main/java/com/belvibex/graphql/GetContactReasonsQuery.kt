/*
 * Defines a GraphQL query that takes an advert id and returns advertGetContactReasons, a list of
 * ContactReason values. The Query members supply the constant id, document and name, hand variable
 * writing and response parsing to the generated adapters, and expose the selection tree from
 * GetContactReasonsQuerySelections.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetContactReasonsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetContactReasonsQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetContactReasonsQuerySelections
import com.belvibex.graphql.type.ContactReason

public data class GetContactReasonsQuery(
  public val id: String,
) : Query<GetContactReasonsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter receives the whole query object and reads id from it.
    GetContactReasonsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetContactReasonsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetContactReasonsQuerySelections.__root)
  .build()

  /**
   * Both the list and its elements are non-null, so a result with no reasons is an empty list
   * rather than null.
   */
  public data class Data(
    public val advertGetContactReasons: List<ContactReason>,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "3d6dd6e0d550302040f851b3ad7c9b2d121def785dd8a452bf6f65d31570effa"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetContactReasonsQuery($id: String!) { advertGetContactReasons(id: $id) }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetContactReasonsQuery(${'$'}id: String!) { advertGetContactReasons(id: ${'$'}id) }"

    public const val OPERATION_NAME: String = "GetContactReasonsQuery"
  }
}
