/*
 * Traces the payment history along viewer → payment → getHistory → entries. getHistory is a
 * non-null result resolved by type: __typename is always selected, and total and entries are added
 * only when that typename is HistoryList. The lists are declared leaf first, so each one exists
 * when its parent is built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DateTime
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.HistoryDetails
import com.belvibex.graphql.type.HistoryListResult
import com.belvibex.graphql.type.Payment
import com.belvibex.graphql.type.Viewer

public object HistoryQuerySelections {
  /**
   * For each transaction only amount is non-null; transactionId, date, currencyCode and source may
   * each be null.
   */
  private val __entries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = DecimalScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build()
  )

  /**
   * entries uses notNull().list().notNull(), so neither the list nor any entry in it may be null;
   * total is a nullable Int.
   */
  private val __onHistoryList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "entries",
      type = HistoryDetails.type.notNull().list().notNull()
    ).selections(__entries).build()
  )

  /**
   * Only one fragment is listed, so any other concrete type yields just its __typename.
   */
  private val __getHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HistoryList",
      possibleTypes = listOf("HistoryList")
    ).selections(__onHistoryList).build()
  )

  private val __payment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getHistory",
      type = HistoryListResult.type.notNull()
    ).selections(__getHistory).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "payment",
      type = Payment.type
    ).selections(__payment).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
