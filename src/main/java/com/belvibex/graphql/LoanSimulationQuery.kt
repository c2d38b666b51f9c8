/*
 * Describes a GraphQL loan simulation for one LoanSimulationInput, for an Apollo Kotlin client.
 * serializeVariables() writes the input, and adapter() parses the reply into financing, then
 * loanSimulation. loanSimulation is either a FinancingLoanSimulationOutput or a
 * FinancingTechnicalError. Callers read the one on* property that is non-null.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.LoanSimulationQuery_ResponseAdapter
import com.belvibex.graphql.adapter.LoanSimulationQuery_VariablesAdapter
import com.belvibex.graphql.type.LoanSimulationInput

/**
 * The single input is required (LoanSimulationInput! in the document), so it is non-null and not
 * Optional.
 */
public data class LoanSimulationQuery(
  public val input: LoanSimulationInput,
) : Query<LoanSimulationQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoanSimulationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LoanSimulationQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .build()

  public data class Data(
    public val financing: Financing?,
  ) : Query.Data

  public data class Financing(
    public val loanSimulation: LoanSimulation?,
  )

  /**
   * __typename names the result type. "FinancingLoanSimulationOutput" fills
   * onFinancingLoanSimulationOutput, and "FinancingTechnicalError" fills
   * onFinancingTechnicalError. Any other type leaves both null.
   */
  public data class LoanSimulation(
    public val __typename: String,
    public val onFinancingLoanSimulationOutput: OnFinancingLoanSimulationOutput?,
    public val onFinancingTechnicalError: OnFinancingTechnicalError?,
  )

  /**
   * When this branch is present, both installment and interestRate are non-null Doubles. Callers
   * need no further null checks here.
   */
  public data class OnFinancingLoanSimulationOutput(
    public val installment: Double,
    public val interestRate: Double,
  )

  /**
   * A technical error always carries a non-null message.
   */
  public data class OnFinancingTechnicalError(
    public val message: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3c0b8a3f6a0d2b8e6f54c1e2a9d7b4f01e5c6a7b8d9e0f1a2b3c4d5e6f7a8b9c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LoanSimulationQuery(${'$'}input: LoanSimulationInput!) { financing { loanSimulation(input: ${'$'}input) { __typename ... on FinancingLoanSimulationOutput { installment interestRate } ... on FinancingTechnicalError { message } } } }"

    public const val OPERATION_NAME: String = "LoanSimulationQuery"
  }
}
