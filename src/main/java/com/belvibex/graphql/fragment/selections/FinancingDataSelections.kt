/*
 * Describes the path ad → financing for an advert's financing details, and delegates the contents
 * to FinancingSettingsDataSelections.__root through a fragment on FinancingAdvertDetailsResult.
 * financing is declared before ad, and ad before __root, because each list is captured when the
 * next one is built in declaration order.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Ad
import com.belvibex.graphql.type.FinancingAdvertDetailsResult
import com.belvibex.graphql.type.GraphQLString

public object FinancingDataSelections {
  /**
   * __typename lets the reader check whether financing is a FinancingAdvertDetailsResult. For any
   * other type the fragment's fields are skipped and only __typename is read.
   */
  private val financing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FinancingAdvertDetailsResult",
      possibleTypes = listOf("FinancingAdvertDetailsResult")
    ).selections(FinancingSettingsDataSelections.__root).build()
  )

  private val ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "financing",
      type = FinancingAdvertDetailsResult.type
    ).selections(financing).build()
  )

  /**
   * ad is non-null, while financing inside it is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ad",
      type = Ad.type.notNull()
    ).selections(ad).build()
  )
}
