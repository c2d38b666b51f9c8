/*
 * Builds the posting-tariff query's selection tree as a chain running viewer → tariff → tariffsGet
 * → tiers → price, with one list per level. Each list is declared before the list that nests it.
 * Object properties are initialised in textual order, so a list declared later would not yet be
 * set when its parent is built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Price
import com.belvibex.graphql.type.Tariff
import com.belvibex.graphql.type.TariffTier
import com.belvibex.graphql.type.Tariffs
import com.belvibex.graphql.type.Viewer

public object GetPostingPriceTariffQuerySelections {
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A tier's advert price bounds are nullable floats, and its price field reuses the
   * value/currencyCode selection above.
   */
  private val __tiers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minAdvertPrice",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "maxAdvertPrice",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build()
  )

  /**
   * list().notNull() reverses the meaning of notNull().list(): tiers is always present, but any
   * tier in it may be null.
   */
  private val __tariffsGet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tiers",
      type = TariffTier.type.list().notNull()
    ).selections(__tiers).build()
  )

  private val __tariff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffsGet",
      type = Tariffs.type.list().notNull()
    ).selections(__tariffsGet).build()
  )

  /**
   * tariff is the only non-null object on this path, yet the viewer above it may still be null.
   */
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariff",
      type = Tariff.type.notNull()
    ).selections(__tariff).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
