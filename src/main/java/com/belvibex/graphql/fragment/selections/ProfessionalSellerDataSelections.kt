/*
 * Selects a professional seller's profile: uuid, logo, service options, websites, business name,
 * benefits, dealer package badge and opening hours. Object-typed fields get their own selection
 * set from the private lists above __root, which must stay declared first because object
 * properties initialise in order. Every field at the root is nullable, so a seller may return any
 * subset of them.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DealerPackage
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Logo
import com.belvibex.graphql.type.OpeningHour
import com.belvibex.graphql.type.ServiceOption

public object ProfessionalSellerDataSelections {
  /**
   * Only the url is selected, and it is nullable, so a logo object can come back without a usable
   * address.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each service option may lack any of code, label and url, since all three are nullable strings.
   */
  private val __serviceOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __dealerPackage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "badgeUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Opening hours keep dayIndex as a nullable integer and the times as nullable strings; this set
   * matches the one in StandDataSelections but is a separate list.
   */
  private val __openingHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dayIndex",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "openAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closeAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isOpen",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * serviceOptions, benefits and openingHours are nullable lists whose items, when present, are
   * never null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Logo.type
    ).selections(__logo).build(),
    CompiledField.Builder(
      name = "serviceOptions",
      type = ServiceOption.type.notNull().list()
    ).selections(__serviceOptions).build(),
    CompiledField.Builder(
      name = "websiteUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dealerAdsUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "businessName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "benefits",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "dealerPackage",
      type = DealerPackage.type
    ).selections(__dealerPackage).build(),
    CompiledField.Builder(
      name = "openingHours",
      type = OpeningHour.type.notNull().list()
    ).selections(__openingHours).build()
  )
}
