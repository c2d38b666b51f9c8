/*
 * Lays out a query for a featured dealer: the seller profile (logo, badges, phones, counts) plus
 * its adverts, each with price, category, thumbnail and key/value parameters. No fragments or
 * __typename are used, so every selection applies as written. The private lists are declared
 * innermost first, since object properties initialize in declaration order. Only __root is
 * exposed.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Advert
import com.belvibex.graphql.type.AdvertParameter
import com.belvibex.graphql.type.Category
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.FeaturedDealer
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Price
import com.belvibex.graphql.type.ProfessionalSeller
import com.belvibex.graphql.type.SellerBadges

public object FeaturedDealerQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __badges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isVerifiedDealer",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isFastReplyUser",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * id is the seller's only non-null field. phones is [String!], so the list may be null but never
   * holds a null entry, and logo and badges may each be null.
   */
  private val __seller: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Image.type
    ).selections(__logo).build(),
    CompiledField.Builder(
      name = "businessName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "dealerAdsUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = SellerBadges.type
    ).selections(__badges).build(),
    CompiledField.Builder(
      name = "registeredAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "numberOfActiveAdverts",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * value is a DecimalScalar, a custom scalar, and sits beside a separate nullable currencyCode.
   * Either one can arrive without the other.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Price wraps Money under amount, and both levels are nullable.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Money.type
    ).selections(__amount).build()
  )

  /**
   * Only the category id is read, and it is non-null whenever a category is present.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Holds the same single url field as __logo. Each nested Image field gets its own private list.
   */
  private val __thumbnail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both key and value are nullable, so a parameter can arrive with either one missing.
   */
  private val __parameters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each advert has a non-null id. parameters is [AdvertParameter!]: the list itself may be null,
   * but its entries may not.
   */
  private val __adverts: List<CompiledSelection> = listOf(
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
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "category",
      type = Category.type
    ).selections(__category).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = Image.type
    ).selections(__thumbnail).build(),
    CompiledField.Builder(
      name = "parameters",
      type = AdvertParameter.type.notNull().list()
    ).selections(__parameters).build()
  )

  /**
   * adverts uses notNull().list(), so the list may be null but no entry may be. For example,
   * adverts [a1, a2] yields two advert objects, each shaped by __adverts.
   */
  private val __featuredDealer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seller",
      type = ProfessionalSeller.type
    ).selections(__seller).build(),
    CompiledField.Builder(
      name = "adverts",
      type = Advert.type.notNull().list()
    ).selections(__adverts).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featuredDealer",
      type = FeaturedDealer.type
    ).selections(__featuredDealer).build()
  )
}
