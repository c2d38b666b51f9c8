/*
 * Lists the fields of a complementary advert fragment: publication status, category, description
 * and location, with nested selections for category and location. The private lists are leaf or
 * intermediate selection sets, declared before __root because Kotlin initialises object properties
 * in declaration order. Category fields beyond __typename are read only when the category is a
 * TaxonomyCategory.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdPublicationStatus
import com.belvibex.graphql.type.Category
import com.belvibex.graphql.type.Coordinates
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Location
import com.belvibex.graphql.type.MapConfiguration

public object AdvertComplementaryDataSelections {
  private val __onTaxonomyCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "parentId",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * __typename comes first so the response can be matched against the TaxonomyCategory condition
   * before id and parentId are read.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TaxonomyCategory",
      possibleTypes = listOf("TaxonomyCategory")
    ).selections(__onTaxonomyCategory).build()
  )

  /**
   * lat and lon are separate nullable floats, so a coordinates object may carry only one of them.
   */
  private val __coordinates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "lon",
      type = GraphQLFloat.type
    ).build()
  )

  private val __mapConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "zoom",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "radius",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Both nested objects are nullable, and location itself is nullable in __root, so any level of
   * this path can be missing.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coordinates",
      type = Coordinates.type
    ).selections(__coordinates).build(),
    CompiledField.Builder(
      name = "mapConfiguration",
      type = MapConfiguration.type
    ).selections(__mapConfiguration).build()
  )

  /**
   * publicationStatus and category are the only non-null fields at this level.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publicationStatus",
      type = AdPublicationStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = Category.type.notNull()
    ).selections(__category).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__location).build()
  )
}
