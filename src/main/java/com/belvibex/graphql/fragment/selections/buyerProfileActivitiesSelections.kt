/*
 * Lists three scalar counters and flags about a buyer's activity, all nullable and none with child
 * selections; buyerProfileResultSelections pulls this list in through a BuyerProfile fragment.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt

object buyerProfileActivitiesSelections {
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "numberOfAdsMarkedAsFavorite",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "numberOfConversationsStarted",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "hasVisitedBusinessSite",
      type = GraphQLBoolean.type
  ).build())
}
