/*
 * Requests two financing results under one root field: loanSimulationSettings directly, and
 * entryPointsSettings through a fragment on FinancingResult. Each of those either holds its data
 * or a FinancingTechnicalError. For that reason every level selects __typename next to inline
 * fragments keyed by the concrete type name. The private lists are declared from the leaves up
 * because an object's properties are initialised in textual order. __root is built last and
 * reaches all of them.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.FinancingEntryPoint
import com.belvibex.graphql.type.FinancingEntryPointSettingsOutput
import com.belvibex.graphql.type.FinancingEntryPointsSettingsResult
import com.belvibex.graphql.type.FinancingLoanSimulationSettingsResult
import com.belvibex.graphql.type.FinancingResult
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString

public object LoanSimulationSettingsEntryPointQuerySelections {
  /**
   * Loan limits for the simulation, all non-null, so every one is present whenever this fragment
   * matches. For example, typename FinancingLoanSimulationSettingsOutput selects min, max and
   * default installments plus min and max credit amount.
   */
  private val __onFinancingLoanSimulationSettingsOutput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minNumberOfInstallments",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxNumberOfInstallments",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultNumberOfInstallments",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minCreditAmount",
      type = DecimalScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxCreditAmount",
      type = DecimalScalar.type.notNull()
    ).build()
  )

  /**
   * Error branch for loanSimulationSettings: only the typename and a non-null message.
   */
  private val __onFinancingTechnicalError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __loanSimulationSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingLoanSimulationSettingsOutput",
      possibleTypes = listOf("FinancingLoanSimulationSettingsOutput")
    ).selections(__onFinancingLoanSimulationSettingsOutput).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingTechnicalError",
      possibleTypes = listOf("FinancingTechnicalError")
    ).selections(__onFinancingTechnicalError).build()
  )

  /**
   * Settings for one entry point; entryPoint, isEnabled and targetURL are all nullable.
   */
  private val __settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entryPoint",
      type = FinancingEntryPoint.type
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "targetURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * settings is a non-null list of non-null entries, each selected with the three fields above.
   */
  private val __onFinancingEntryPointsSettingsOutput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "settings",
      type = FinancingEntryPointSettingsOutput.type.notNull().list().notNull()
    ).selections(__settings).build()
  )

  /**
   * Same fields as the earlier error list, but kept as a separate list because this one hangs
   * under entryPointsSettings rather than loanSimulationSettings; editing one does not change the
   * other.
   */
  private val __onFinancingTechnicalError2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Chooses between the entry-points output and the technical error by __typename, in the same way
   * as the loan-settings list.
   */
  private val __entryPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingEntryPointsSettingsOutput",
      possibleTypes = listOf("FinancingEntryPointsSettingsOutput")
    ).selections(__onFinancingEntryPointsSettingsOutput).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingTechnicalError",
      possibleTypes = listOf("FinancingTechnicalError")
    ).selections(__onFinancingTechnicalError2).build()
  )

  /**
   * Applied only when financing's __typename is FinancingResult. It adds entryPointsSettings, a
   * nullable field that resolves through the list above.
   */
  private val __onFinancingResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entryPointsSettings",
      type = FinancingEntryPointsSettingsResult.type
    ).selections(__entryPointsSettings).build()
  )

  /**
   * loanSimulationSettings sits outside any fragment, so it is requested whatever financing's
   * concrete type is. entryPointsSettings, by contrast, needs the FinancingResult fragment below
   * to match.
   */
  private val __financing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "loanSimulationSettings",
      type = FinancingLoanSimulationSettingsResult.type
    ).selections(__loanSimulationSettings).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingResult",
      possibleTypes = listOf("FinancingResult")
    ).selections(__onFinancingResult).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "financing",
      type = FinancingResult.type
    ).selections(__financing).build()
  )
}
