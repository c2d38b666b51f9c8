/*
 * Maps a query that walks viewer → billing → periodGet → currentSpending, whose result is either a
 * CurrentSpending or a PeriodError. The fields for both cases come from shared fragment selection
 * lists, so editing those fragments changes this query's shape too. Each list is declared before
 * the list that nests it, so it already exists when the parent is built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.currentSpendingSelections
import com.belvibex.graphql.fragment.selections.periodErrorSelections
import com.belvibex.graphql.type.Billing
import com.belvibex.graphql.type.BillingPeriod
import com.belvibex.graphql.type.CurrentSpendingResult
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Viewer

public object CurrentPeriodQuerySelections {
  /**
   * __typename decides which fragment applies. A result whose __typename matches neither type
   * condition carries only __typename.
   */
  private val __currentSpending: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CurrentSpending",
      possibleTypes = listOf("CurrentSpending")
    ).selections(currentSpendingSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "PeriodError",
      possibleTypes = listOf("PeriodError")
    ).selections(periodErrorSelections.__root).build()
  )

  private val __periodGet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSpending",
      type = CurrentSpendingResult.type
    ).selections(__currentSpending).build()
  )

  private val __billing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "periodGet",
      type = BillingPeriod.type
    ).selections(__periodGet).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "billing",
      type = Billing.type
    ).selections(__billing).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
