/*
 * Describes an advert's category as a single nullable object whose id is a non-null Int, with an
 * optional name and parent id.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.TaxonomyCategory

public object MessagingAdCategorySelections {
  private val category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parentId",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * category is nullable, so an advert without one reads as null. When it is present, id is
   * required while name and parentId may be null. The category list is declared above so that it
   * is initialized before this list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = TaxonomyCategory.type
    ).selections(category).build()
  )
}
