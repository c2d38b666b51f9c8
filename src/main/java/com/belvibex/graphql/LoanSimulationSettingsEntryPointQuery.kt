/*
 * Describes a GraphQL read of financing settings for a context and a list of entry points, for an
 * Apollo Kotlin client. The reply has two branches under financing. loanSimulationSettings is a
 * plain field. entryPointsSettings is reached only through the FinancingResult inline fragment.
 * Each branch is itself either a success output or a FinancingTechnicalError, told apart by its
 * own __typename. adapter() builds this tree, and callers walk it by testing which on* property is
 * non-null at each level.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.LoanSimulationSettingsEntryPointQuery_ResponseAdapter
import com.belvibex.graphql.adapter.LoanSimulationSettingsEntryPointQuery_VariablesAdapter
import com.belvibex.graphql.selections.LoanSimulationSettingsEntryPointQuerySelections
import com.belvibex.graphql.type.FinancingContextInput
import com.belvibex.graphql.type.FinancingEntryPoint

/**
 * context goes to financing, and entryPoints goes only to the nested entryPointsSettings field.
 * Both are required, and entryPoints must contain no null elements.
 */
public data class LoanSimulationSettingsEntryPointQuery(
  public val context: FinancingContextInput,
  public val entryPoints: List<FinancingEntryPoint>,
) : Query<LoanSimulationSettingsEntryPointQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoanSimulationSettingsEntryPointQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LoanSimulationSettingsEntryPointQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = LoanSimulationSettingsEntryPointQuerySelections.__root)
  .build()

  public data class Data(
    public val financing: Financing?,
  ) : Query.Data

  /**
   * Its error branch is typed OnFinancingTechnicalError1 rather than OnFinancingTechnicalError,
   * because the same fragment appears at two places in the document. The two classes have the same
   * fields but are distinct types. Data-class equality also checks the class, so an instance of
   * one is never equal to an instance of the other, even with the same message.
   */
  public data class EntryPointsSettings(
    public val __typename: String,
    public val onFinancingEntryPointsSettingsOutput: OnFinancingEntryPointsSettingsOutput?,
    public val onFinancingTechnicalError: OnFinancingTechnicalError1?,
  )

  /**
   * loanSimulationSettings is nullable, but onFinancingResult is non-null here, unlike every other
   * on* property in this file. Reading entryPointsSettings still needs a null check, because that
   * field is nullable.
   */
  public data class Financing(
    public val __typename: String,
    public val loanSimulationSettings: LoanSimulationSettings?,
    public val onFinancingResult: OnFinancingResult,
  )

  /**
   * __typename chooses which on* property is filled. "FinancingLoanSimulationSettingsOutput" fills
   * onFinancingLoanSimulationSettingsOutput, "FinancingTechnicalError" fills
   * onFinancingTechnicalError, and any other type leaves both null.
   */
  public data class LoanSimulationSettings(
    public val __typename: String,
    public val onFinancingLoanSimulationSettingsOutput: OnFinancingLoanSimulationSettingsOutput?,
    public val onFinancingTechnicalError: OnFinancingTechnicalError?,
  )

  /**
   * settings is a non-null list of non-null Setting values, and it may be empty.
   */
  public data class OnFinancingEntryPointsSettingsOutput(
    public val __typename: String,
    public val settings: List<Setting>,
  )

  /**
   * The installment counts are non-null Ints. The credit amounts are typed Any, so their runtime
   * type depends on the response adapter and the CustomScalarAdapters. Nothing in this class
   * checks that min is at most default, or that default is at most max.
   */
  public data class OnFinancingLoanSimulationSettingsOutput(
    public val __typename: String,
    public val minNumberOfInstallments: Int,
    public val maxNumberOfInstallments: Int,
    public val defaultNumberOfInstallments: Int,
    public val minCreditAmount: Any,
    public val maxCreditAmount: Any,
  )

  /**
   * Wraps the FinancingResult inline fragment, which holds entryPointsSettings.
   */
  public data class OnFinancingResult(
    public val __typename: String,
    public val entryPointsSettings: EntryPointsSettings?,
  )

  public data class OnFinancingTechnicalError(
    public val __typename: String,
    public val message: String,
  )

  public data class OnFinancingTechnicalError1(
    public val __typename: String,
    public val message: String,
  )

  /**
   * All three fields can be null, including entryPoint, even though the request's entryPoints list
   * allows no nulls.
   */
  public data class Setting(
    public val entryPoint: FinancingEntryPoint?,
    public val isEnabled: Boolean?,
    public val targetURL: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "784a5333798175bc150e07260fb581fcdf08efc1e32fe174ea8dafdbf3c5149a"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query LoanSimulationSettingsEntryPointQuery($context: FinancingContextInput!, $entryPoints: [FinancingEntryPoint!]!) { financing(context: $context) { __typename loanSimulationSettings { __typename ... on FinancingLoanSimulationSettingsOutput { __typename minNumberOfInstallments maxNumberOfInstallments defaultNumberOfInstallments minCreditAmount maxCreditAmount } ... on FinancingTechnicalError { __typename message } } ... on FinancingResult { __typename entryPointsSettings(entryPoints: $entryPoints) { __typename ... on FinancingEntryPointsSettingsOutput { __typename settings { entryPoint isEnabled targetURL } } ... on FinancingTechnicalError { __typename message } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LoanSimulationSettingsEntryPointQuery(${'$'}context: FinancingContextInput!, ${'$'}entryPoints: [FinancingEntryPoint!]!) { financing(context: ${'$'}context) { __typename loanSimulationSettings { __typename ... on FinancingLoanSimulationSettingsOutput { __typename minNumberOfInstallments maxNumberOfInstallments defaultNumberOfInstallments minCreditAmount maxCreditAmount } ... on FinancingTechnicalError { __typename message } } ... on FinancingResult { __typename entryPointsSettings(entryPoints: ${'$'}entryPoints) { __typename ... on FinancingEntryPointsSettingsOutput { __typename settings { entryPoint isEnabled targetURL } } ... on FinancingTechnicalError { __typename message } } } } }"

    public const val OPERATION_NAME: String = "LoanSimulationSettingsEntryPointQuery"
  }
}
