/*
 * Describes the location-cities query as nested Apollo CompiledSelection lists. The root field
 * locationSearchCities selects cities, and each city selects its own fields plus a districts list.
 * Each private list is the sub-selection of one field in the list above it, so the tree is
 * declared leaf first and ends with the public __root.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdministrativeLevel
import com.belvibex.graphql.type.City
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.LocationSearchCitiesOutput

public object GetLocationCitiesQuerySelections {
  /**
   * Selection for one district: only id is marked non-null, so name and address may come back
   * null.
   */
  private val __districts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build()
  )

  /**
   * For districts, AdministrativeLevel.type.notNull().list() means the list itself may be null,
   * but any element it holds is never null. Latitude and longitude are nullable floats.
   */
  private val __cities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "districts",
      type = AdministrativeLevel.type.notNull().list()
    ).selections(__districts).build()
  )

  private val __locationSearchCities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cities",
      type = City.type.notNull().list()
    ).selections(__cities).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locationSearchCities",
      type = LocationSearchCitiesOutput.type
    ).selections(__locationSearchCities).build()
  )
}
