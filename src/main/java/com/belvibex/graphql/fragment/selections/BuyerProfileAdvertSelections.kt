/*
 * Describes the advert fields a buyer profile reads: ids and title, plus the nested category,
 * thumbnail and price objects, each with its own field list. Nesting runs price → amount →
 * currencyCode and value, so amount is declared before price and both before __root. Object
 * properties initialize top to bottom, and a reference to a later one would capture null.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Category
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLID
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Price

public object BuyerProfileAdvertSelections {
  private val category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val thumbnail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
    ).build()
  )

  /**
   * amount is non-null inside price, but price itself is nullable in __root. A missing price is
   * therefore allowed, while a price without an amount is not.
   */
  private val price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Money.type.notNull()
    ).selections(amount).build()
  )

  /**
   * id and category are the only non-null fields here. sellerId and sellerUUID are both selected
   * as nullable IDs, so either may be absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sellerId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "sellerUUID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = Category.type.notNull()
    ).selections(category).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = Image.type
    ).selections(thumbnail).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(price).build()
  )
}
