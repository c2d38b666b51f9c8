/*
 * Describes the fields read from a buyer-profile result that can be one of three types:
 * BuyerProfile, CategoryNotSupported or BenefitRequiredError. __root selects __typename and one
 * inline fragment per type, so only the branch matching the returned type adds fields. The
 * BuyerProfile branch reads search preferences as nested ranges and then merges in the activity
 * fields from buyerProfileActivitiesSelections. Every child list sits above the list that
 * references it, because the object's properties initialize in declaration order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.MileageRange
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.PriceRange
import com.belvibex.graphql.type.YearRange

object buyerProfileResultSelections {
  /**
   * __from and __to are identical Money selections kept as separate lists, one per field that uses
   * them; editing one does not change the other.
   */
  private val __from: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
  ).build(),
      CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
  ).build())

  private val __to: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
  ).build(),
      CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
  ).build())

  private val __priceRange: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "from",
      type = Money.type
  ).selections(__from).build(),
      CompiledField.Builder(
      name = "to",
      type = Money.type
  ).selections(__to).build())

  /**
   * Year bounds are plain nullable ints; unlike __mileageRange, no unit field is read.
   */
  private val __yearRange: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "from",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "to",
      type = GraphQLInt.type
  ).build())

  private val __mileageRange: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "from",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "to",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
  ).build())

  /**
   * models and fuelTypes use list() without notNull(), so both the list and its entries may be
   * null. __typename is repeated inside this branch so the nested BuyerProfile fragment, the last
   * item, can be matched against the same concrete type; its fields add to the ones listed before
   * it.
   */
  private val __onBuyerProfile: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "searchingSince",
      type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
      name = "models",
      type = GraphQLString.type.list()
  ).build(),
      CompiledField.Builder(
      name = "fuelTypes",
      type = GraphQLString.type.list()
  ).build(),
      CompiledField.Builder(
      name = "priceRange",
      type = PriceRange.type
  ).selections(__priceRange).build(),
      CompiledField.Builder(
      name = "yearRange",
      type = YearRange.type
  ).selections(__yearRange).build(),
      CompiledField.Builder(
      name = "mileageRange",
      type = MileageRange.type
  ).selections(__mileageRange).build(),
      CompiledField.Builder(
      name = "freeTrialEndDate",
      type = GraphQLString.type
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "BuyerProfile",
      possibleTypes = listOf("BuyerProfile")
  ).selections(buyerProfileActivitiesSelections.__root).build())

  /**
   * The two error branches each read only message, kept in separate lists so either type's
   * selection can change on its own.
   */
  private val __onCategoryNotSupported: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
  ).build())

  private val __onBenefitRequiredError: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
  ).build())

  /**
   * If the returned type matches none of the possibleTypes, only __typename is read.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "BuyerProfile",
      possibleTypes = listOf("BuyerProfile")
  ).selections(__onBuyerProfile).build(),
      CompiledFragment.Builder(
      typeCondition = "CategoryNotSupported",
      possibleTypes = listOf("CategoryNotSupported")
  ).selections(__onCategoryNotSupported).build(),
      CompiledFragment.Builder(
      typeCondition = "BenefitRequiredError",
      possibleTypes = listOf("BenefitRequiredError")
  ).selections(__onBenefitRequiredError).build())
}
