/*
 * Describes, as a tree of compiled selections, which fields an advert-attributes fragment reads:
 * the ad's creation time and attribute list, plus the layout's grouped attributes. Each private
 * list is the selection set of one nested object and is attached to its parent field through
 * selections(), so the tree is built bottom-up. Every list must be declared before the one that
 * refers to it, because object properties initialise in declaration order. Only __root is public.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Ad
import com.belvibex.graphql.type.Attribute
import com.belvibex.graphql.type.DateTime
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Group
import com.belvibex.graphql.type.Layout

public object AdvertAttributesDataSelections {
  /**
   * Every attribute field here is nullable, unlike the key in __attributes2 used under layout
   * groups.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "valueLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "valueSuffix",
      type = GraphQLString.type
    ).build()
  )

  /**
   * attributes is a non-null list whose items may be null, since list() wraps the nullable
   * Attribute type before notNull().
   */
  private val __ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = Attribute.type.list().notNull()
    ).selections(__attributes).build()
  )

  private val __attributes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "keyLabel",
      type = GraphQLString.type
    ).build()
  )

  private val __groups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "keyLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = Attribute.type.list().notNull()
    ).selections(__attributes2).build()
  )

  private val __onAdLayoutOutput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "groups",
      type = Group.type.list().notNull()
    ).selections(__groups).build()
  )

  /**
   * __typename is requested so the client can tell whether layout is an AdLayoutOutput; only then
   * are the groups in the inline fragment read.
   */
  private val __layout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdLayoutOutput",
      possibleTypes = listOf("AdLayoutOutput")
    ).selections(__onAdLayoutOutput).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ad",
      type = Ad.type.notNull()
    ).selections(__ad).build(),
    CompiledField.Builder(
      name = "layout",
      type = Layout.type.notNull()
    ).selections(__layout).build()
  )
}
