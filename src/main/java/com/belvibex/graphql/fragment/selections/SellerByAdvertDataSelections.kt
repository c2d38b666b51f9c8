/*
 * Selects an advert's non-null seller. It reads uuid only for a PrivateSeller, and reads the base
 * and professional seller selection sets under a Seller condition.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.BaseSellerInfoDataSelections
import com.belvibex.graphql.fragment.selections.ProfessionalSellerDataSelections
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Seller

public object SellerByAdvertDataSelections {
  private val __onPrivateSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename decides which inline fragments apply: uuid is read for a PrivateSeller, and when
   * the type is Seller both Seller fragments apply and their fields merge into one seller object.
   */
  private val __seller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PrivateSeller",
      possibleTypes = listOf("PrivateSeller")
    ).selections(__onPrivateSeller).build(),
    CompiledFragment.Builder(
      typeCondition = "Seller",
      possibleTypes = listOf("Seller")
    ).selections(BaseSellerInfoDataSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Seller",
      possibleTypes = listOf("Seller")
    ).selections(ProfessionalSellerDataSelections.__root).build()
  )

  /**
   * seller is the only field at this fragment's root and is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seller",
      type = Seller.type.notNull()
    ).selections(__seller).build()
  )
}
