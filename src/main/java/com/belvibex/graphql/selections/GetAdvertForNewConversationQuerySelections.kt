/*
 * Selects one advert as needed to start a new conversation: its title, category, thumbnail, price
 * and seller. The seller's shape depends on whether it is a PrivateSeller, a ProfessionalSeller or
 * a SellerNotFoundError. Both advert and seller are read through inline fragments guarded by
 * __typename, so each response picks the matching field set. Lists are declared innermost first so
 * each exists when its parent list is built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdvertResult
import com.belvibex.graphql.type.Category
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Price
import com.belvibex.graphql.type.SellerResult

public object GetAdvertForNewConversationQuerySelections {
  /**
   * All three of id, name and parentId are read; only id is non-null.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parentId",
      type = GraphQLString.type
    ).build()
  )

  private val __thumbnail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
    ).build()
  )

  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Money.type
    ).selections(__amount).build()
  )

  /**
   * A private seller exposes both maskedPhones and phones, each typed [String!]. Either list may
   * be null, but neither may contain a null entry.
   */
  private val __onPrivateSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maskedPhones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "registeredAt",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Repeats every private-seller field and adds businessName and websiteUrl. Since fragments are
   * chosen by __typename, only a professional seller's response carries these two.
   */
  private val __onProfessionalSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "businessName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "maskedPhones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "registeredAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "websiteUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A missing seller yields only a message, and that message is itself nullable.
   */
  private val __onSellerNotFoundError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * For example, __typename "ProfessionalSeller" applies the eight fields of
   * __onProfessionalSeller, "PrivateSeller" applies six, and "SellerNotFoundError" applies just
   * message.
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
      typeCondition = "ProfessionalSeller",
      possibleTypes = listOf("ProfessionalSeller")
    ).selections(__onProfessionalSeller).build(),
    CompiledFragment.Builder(
      typeCondition = "SellerNotFoundError",
      possibleTypes = listOf("SellerNotFoundError")
    ).selections(__onSellerNotFoundError).build()
  )

  /**
   * category is Category.type.notNull(), so unlike thumbnail, price and seller it is always
   * present on an advert.
   */
  private val __onAdvert: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = Category.type.notNull()
    ).selections(__category).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = Image.type
    ).selections(__thumbnail).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "seller",
      type = SellerResult.type
    ).selections(__seller).build()
  )

  /**
   * Only the Advert fragment carries fields. An advert result of any other concrete type yields
   * just __typename.
   */
  private val __advert: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
    ).selections(__onAdvert).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advert",
      type = AdvertResult.type
    ).selections(__advert).build()
  )
}
