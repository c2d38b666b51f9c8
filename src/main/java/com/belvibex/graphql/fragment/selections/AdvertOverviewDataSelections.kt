/*
 * Selects the summary fields of an advert: identity, title, url, photos, badges, price and brand
 * program. Nested prices and brand programs each select __typename and then an inline fragment, so
 * their inner fields are read only when the returned type matches AdNetGrossPrice or BrandProgram.
 * The private selection sets are declared before the lists that use them, because Kotlin
 * initialises these properties top to bottom.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.BrandProgram
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Logo
import com.belvibex.graphql.type.Price

public object AdvertOverviewDataSelections {
  /**
   * Amounts use DecimalScalar and every field is nullable, so a price may carry a net amount, a
   * gross amount, both or neither, with isNet possibly null.
   */
  private val __onAdNetGrossPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "netMinorAmount",
      type = DecimalScalar.type
    ).build(),
    CompiledField.Builder(
      name = "grossMinorAmount",
      type = DecimalScalar.type
    ).build(),
    CompiledField.Builder(
      name = "isNet",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdNetGrossPrice",
      possibleTypes = listOf("AdNetGrossPrice")
    ).selections(__onAdNetGrossPrice).build()
  )

  /**
   * __logo is nested inside __onBrandProgram, so the logo url arrives only for a BrandProgram.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __onBrandProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logo",
      type = Logo.type
    ).selections(__logo).build()
  )

  private val __brandProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BrandProgram",
      possibleTypes = listOf("BrandProgram")
    ).selections(__onBrandProgram).build()
  )

  /**
   * photos is a non-null list of non-null strings, while badges may be a null list but never holds
   * null items; id and url are the only other non-null fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photos",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "brandProgram",
      type = BrandProgram.type
    ).selections(__brandProgram).build()
  )
}
