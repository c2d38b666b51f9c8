/*
 * Selects an advert's stand: its id, name, phone lists, opening hours and address. stand is
 * nullable and carries __typename plus a Stand inline fragment, so these fields are read only when
 * the returned object is a Stand. The inner lists are declared before __onStand and __stand, which
 * use them, because the object's properties initialise in declaration order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Location
import com.belvibex.graphql.type.OpeningHour
import com.belvibex.graphql.type.Stand

public object StandDataSelections {
  /**
   * Each entry may leave any of its four fields null.
   */
  private val __openingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dayIndex",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "openAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closeAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isOpen",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * location here asks only for a nullable address string, unlike the coordinates and map settings
   * selected in AdvertComplementaryDataSelections.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build()
  )

  /**
   * id is the only non-null field; phones, encryptedPhones and openingHours may be null lists but
   * never contain null items.
   */
  private val __onStand: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "encryptedPhones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "openingHours",
      type = OpeningHour.type.notNull().list()
    ).selections(__openingHours).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__location).build()
  )

  private val __stand: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stand",
      possibleTypes = listOf("Stand")
    ).selections(__onStand).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stand",
      type = Stand.type
    ).selections(__stand).build()
  )
}
