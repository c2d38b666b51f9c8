/*
 * Defines a query with no variables that walks viewer, billing and periodGet down to
 * currentSpending, whose reply is either spending totals or a period error. The result node
 * carries __typename plus two nullable fragment properties, one for the CurrentSpending fragment
 * and one for PeriodError, so callers test which one is set. Decoding goes through the generated
 * response adapter and selections, and serializeVariables writes nothing.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.CurrentPeriodQuery_ResponseAdapter
import com.belvibex.graphql.fragment.PeriodError
import com.belvibex.graphql.selections.CurrentPeriodQuerySelections

/**
 * A plain class with no properties rather than a data class; the equals and hashCode overrides
 * below make every instance interchangeable.
 */
public class CurrentPeriodQuery() : Query<CurrentPeriodQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Empty because the document declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  public override fun adapter(): Adapter<Data> = CurrentPeriodQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = CurrentPeriodQuerySelections.__root)
  .build()

  /**
   * Two instances are equal whenever they share the class, e.g. CurrentPeriodQuery() ==
   * CurrentPeriodQuery() is true, so separate instances act as one key in hash-based collections.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Every instance hashes to the class's own hash, matching equals and keeping the equals/hashCode
   * contract.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val billing: Billing?,
  )

  public data class Billing(
    public val periodGet: PeriodGet?,
  )

  public data class PeriodGet(
    public val currentSpending: CurrentSpending?,
  )

  /**
   * The fragment type needs its fully qualified name because this nested class is also called
   * CurrentSpending and would shadow it.
   */
  public data class CurrentSpending(
    public val __typename: String,
    public val currentSpending: com.belvibex.graphql.fragment.CurrentSpending?,
    public val periodError: PeriodError?,
  )

  public companion object {
    /**
     * Hash returned by id().
     */
    public const val OPERATION_ID: String =
        "09aba52b8bacc21b0bd59365b03e1aaaa323a341f6a904ade290541fec0c3009"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query CurrentPeriodQuery { viewer { billing { periodGet { currentSpending { __typename ...CurrentSpending ...PeriodError } } } } }  fragment CurrentSpending on CurrentSpending { totalGrossPrice { amount { value currencyCode } } totalNetPrice { amount { value currencyCode } } items { quantity description grossPrice { amount { value currencyCode } } unitPrice { amount { value currencyCode } } } nextStartingDate }  fragment PeriodError on PeriodError { message errorCode }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CurrentPeriodQuery { viewer { billing { periodGet { currentSpending { __typename ...CurrentSpending ...PeriodError } } } } }  fragment CurrentSpending on CurrentSpending { totalGrossPrice { amount { value currencyCode } } totalNetPrice { amount { value currencyCode } } items { quantity description grossPrice { amount { value currencyCode } } unitPrice { amount { value currencyCode } } } nextStartingDate }  fragment PeriodError on PeriodError { message errorCode }"

    public const val OPERATION_NAME: String = "CurrentPeriodQuery"
  }
}
