/*
 * Spells out the pending-payments query along viewer → payment → getUnpaid → entries, using two
 * local helpers to keep the tree short. fields turns name/type pairs into leaf fields, and
 * objectType builds an ObjectType from a name alone for the nested objects inside an entry.
 * getUnpaid selects __typename plus an UnpaidList fragment, so total and entries are read only
 * when that typename matches.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.ObjectType
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLID
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Payment
import com.belvibex.graphql.type.UnpaidDetails
import com.belvibex.graphql.type.UnpaidListResult
import com.belvibex.graphql.type.Viewer

public object PendingPaymentsQuerySelections {
  // The entry's parts have no type classes of their own; only their names matter here.
  private fun objectType(name: String) = ObjectType.Builder(name).build()

  /**
   * Builds one leaf CompiledField per pair, in argument order. No sub-selections are attached, so
   * only scalar fields belong here.
   */
  private fun fields(vararg names: Pair<String, com.apollographql.apollo3.api.CompiledType>): List<CompiledSelection> =
    names.map { (name, type) -> CompiledField.Builder(name = name, type = type).build() }

  /**
   * The ATM payment reference; amount is its only non-null field.
   */
  private val __atmReference: List<CompiledSelection> = fields(
    "provider" to GraphQLString.type, "service" to GraphQLString.type, "atmEntity" to GraphQLString.type,
    "atmReference" to GraphQLString.type, "amount" to GraphQLFloat.type.notNull(), "currencyCode" to GraphQLString.type
  )

  /**
   * Two leaf fields are followed by three object fields joined with +, so field order stays
   * sessionId, createdAt, atmReference, advert, products. products is a non-null list of non-null
   * items, each with a non-null id and title.
   */
  private val __entries: List<CompiledSelection> = fields(
    "sessionId" to GraphQLInt.type.notNull(), "createdAt" to GraphQLString.type
  ) + listOf(
    CompiledField.Builder(name = "atmReference", type = objectType("AtmReference")).selections(__atmReference).build(),
    CompiledField.Builder(name = "advert", type = objectType("Advert")).selections(fields("id" to GraphQLID.type.notNull())).build(),
    CompiledField.Builder(name = "products", type = objectType("Product").notNull().list().notNull())
      .selections(fields("id" to GraphQLInt.type.notNull(), "title" to GraphQLString.type.notNull())).build()
  )

  private val __getUnpaid: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "UnpaidList", possibleTypes = listOf("UnpaidList")).selections(
      fields("total" to GraphQLInt.type) + CompiledField.Builder(
        name = "entries", type = UnpaidDetails.type.notNull().list().notNull()
      ).selections(__entries).build()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "viewer", type = Viewer.type).selections(listOf(
      CompiledField.Builder(name = "payment", type = Payment.type).selections(listOf(
        CompiledField.Builder(name = "getUnpaid", type = UnpaidListResult.type.notNull()).selections(__getUnpaid).build()
      )).build()
    )).build()
  )
}
