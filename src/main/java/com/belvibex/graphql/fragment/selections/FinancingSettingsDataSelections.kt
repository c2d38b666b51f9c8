/*
 * Describes two financing settings fields. The concrete type of each is either a success output or
 * a FinancingTechnicalError carrying a message. For each field, a __typename field plus two
 * fragments select either the success fields or the error message, depending on the type the
 * response reports. The success and error sub-lists are declared first, then the per-field lists
 * that wrap them in fragments, then __root. This order matters because object properties
 * initialize top to bottom.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.FinancingEntryPoint
import com.belvibex.graphql.type.FinancingEntryPointSettingsOutput
import com.belvibex.graphql.type.FinancingEntryPointsSettingsResult
import com.belvibex.graphql.type.FinancingLoanSimulationSettingsResult
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString

public object FinancingSettingsDataSelections {
  /**
   * All five limits are non-null. A FinancingLoanSimulationSettingsOutput must report the minimum,
   * maximum and default installment counts as Ints, and both credit bounds as DecimalScalar
   * values.
   */
  private val onLoanSimulationSettingsOutput: List<CompiledSelection> = listOf(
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
   * Selects the same single field as entryPointsTechnicalError, but the two lists are separate
   * objects, so editing one leaves the other unchanged.
   */
  private val loanSimulationTechnicalError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each type condition lists a single possible type, so a response matches at most one of the two
   * fragments. For example, when __typename is FinancingTechnicalError, only message is read and
   * none of the five limits are.
   */
  private val loanSimulationSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingLoanSimulationSettingsOutput",
      possibleTypes = listOf("FinancingLoanSimulationSettingsOutput")
    ).selections(onLoanSimulationSettingsOutput).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingTechnicalError",
      possibleTypes = listOf("FinancingTechnicalError")
    ).selections(loanSimulationTechnicalError).build()
  )

  /**
   * Each settings entry reads its entry point, an enabled flag and a target URL, all nullable.
   */
  private val settings: List<CompiledSelection> = listOf(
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
   * settings is [FinancingEntryPointSettingsOutput!]!, so both the list and every entry are
   * required. An empty result must arrive as an empty list, not as null.
   */
  private val onEntryPointsSettingsOutput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = FinancingEntryPointSettingsOutput.type.notNull().list().notNull()
    ).selections(settings).build()
  )

  private val entryPointsTechnicalError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Follows the same __typename-plus-fragments pattern as loanSimulationSettings. The settings
   * list and the technical error message are each read only for their own type.
   */
  private val entryPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingEntryPointsSettingsOutput",
      possibleTypes = listOf("FinancingEntryPointsSettingsOutput")
    ).selections(onEntryPointsSettingsOutput).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingTechnicalError",
      possibleTypes = listOf("FinancingTechnicalError")
    ).selections(entryPointsTechnicalError).build()
  )

  /**
   * entryPointsSettings takes its entryPoints argument from the operation variable
   * financingEntryPoints. Because the argument and variable names differ, any operation that
   * includes this fragment must declare financingEntryPoints. loanSimulationSettings takes no
   * arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loanSimulationSettings",
      type = FinancingLoanSimulationSettingsResult.type
    ).selections(loanSimulationSettings).build(),
    CompiledField.Builder(
      name = "entryPointsSettings",
      type = FinancingEntryPointsSettingsResult.type
    ).arguments(listOf(
      CompiledArgument.Builder("entryPoints", CompiledVariable("financingEntryPoints")).build()
    )).selections(entryPointsSettings).build()
  )
}
