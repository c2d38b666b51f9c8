/*
 * Describes, as a tree of Apollo compiled fields, which seller fields this fragment reads: scalars
 * at the top, plus nested address and badge objects. The two private lists are the sub-selections
 * that the address and featuresBadges entries of __root point to. They must stay declared above
 * __root, because object properties initialize in textual order and a list declared later would
 * still be null when __root is built.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLID
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.SellerAddress
import com.belvibex.graphql.type.SellerFeaturesBadge

public object BaseSellerInfoDataSelections {
  private val address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build()
  )

  private val featuresBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Types read inside out. GraphQLString.type.notNull().list() is a nullable list of non-null
   * strings, so phones may be null as a whole but no entry in it may be null. Only id is non-null
   * at this level.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "encryptedPhones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = SellerAddress.type
    ).selections(address).build(),
    CompiledField.Builder(
      name = "featuresBadges",
      type = SellerFeaturesBadge.type.notNull().list()
    ).selections(featuresBadges).build()
  )
}
