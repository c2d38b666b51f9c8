/*
 * Describes, as nested CompiledSelection lists, the fields a benefits fragment reads: the benefits
 * object with its subscription entries, each entry's benefit type and expiry flag, and the
 * package's benefit names. Each private list is the child set for one field, and __root joins them
 * by passing them to selections(). Kotlin initializes object properties in declaration order, so
 * every child list sits above the list that uses it; moving one below its user would hand
 * selections() a null.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Benefit
import com.belvibex.graphql.type.BenefitSubscription
import com.belvibex.graphql.type.BenefitValidity
import com.belvibex.graphql.type.Benefits
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Package

object benefitsSelections {
  private val __benefit: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
  ).build())

  private val __validity: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "isExpired",
      type = GraphQLBoolean.type
  ).build())

  private val __benefitsSubscriptionGet: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "benefit",
      type = Benefit.type
  ).selections(__benefit).build(),
      CompiledField.Builder(
      name = "validity",
      type = BenefitValidity.type
  ).selections(__validity).build())

  /**
   * notNull().list() gives a nullable list whose items may not be null, so the whole list may be
   * missing but a null entry inside it may not.
   */
  private val __benefits: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "benefitsSubscriptionGet",
      type = BenefitSubscription.type.notNull().list()
  ).selections(__benefitsSubscriptionGet).build())

  private val __package: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "benefits",
      type = GraphQLString.type.notNull().list()
  ).build())

  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "benefits",
      type = Benefits.type.notNull()
  ).selections(__benefits).build(),
      CompiledField.Builder(
      name = "package",
      type = Package.type
  ).selections(__package).build())
}
