/*
 * Describes the fields a category fragment reads: one category call keyed by the categoryId
 * variable, whose result is either a TaxonomyFetchError or a TaxonomyCategory. __category selects
 * __typename and one inline fragment per type, so error code and message are read for the first,
 * and the category's code, name, id, attributes and conditions for the second. Child lists sit
 * above their users since object properties initialize in textual order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.TaxonomyAttribute
import com.belvibex.graphql.type.TaxonomyAttributeCondition
import com.belvibex.graphql.type.TaxonomyAttributeValue
import com.belvibex.graphql.type.TaxonomyCategoryResult

object categoryFragmentSelections {
  /**
   * Both error fields are nullable, so a fetch error may arrive with neither a code nor a message.
   */
  private val __onTaxonomyFetchError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "errorCode",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
  ).build())

  /**
   * Each attribute value needs a code; its label may be null.
   */
  private val __values: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
  ).build())

  /**
   * Of the attribute fields only code, label and type are non-null; min, max, suffix and the
   * boolean flags may be absent, and parentCodes is a nullable list with nullable entries. values
   * nests __values as a list whose entries may also be null.
   */
  private val __attributes: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      name = "suffix",
      type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
      name = "number",
      type = GraphQLBoolean.type
  ).build(),
      CompiledField.Builder(
      name = "onlyBusiness",
      type = GraphQLBoolean.type
  ).build(),
      CompiledField.Builder(
      name = "parentCodes",
      type = GraphQLString.type.list()
  ).build(),
      CompiledField.Builder(
      name = "required",
      type = GraphQLBoolean.type
  ).build(),
      CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "values",
      type = TaxonomyAttributeValue.type.list()
  ).selections(__values).build())

  /**
   * Conditions carry only a non-null urn string.
   */
  private val __conditions: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "urn",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * id is the only non-null Int here; attributes and conditions are nullable lists, so a category
   * may come back without either.
   */
  private val __onTaxonomyCategory: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "attributes",
      type = TaxonomyAttribute.type.list()
  ).selections(__attributes).build(),
      CompiledField.Builder(
      name = "conditions",
      type = TaxonomyAttributeCondition.type.list()
  ).selections(__conditions).build())

  private val __category: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "TaxonomyFetchError",
      possibleTypes = listOf("TaxonomyFetchError")
  ).selections(__onTaxonomyFetchError).build(),
      CompiledFragment.Builder(
      typeCondition = "TaxonomyCategory",
      possibleTypes = listOf("TaxonomyCategory")
  ).selections(__onTaxonomyCategory).build())

  /**
   * categoryId is a CompiledVariable, so the operation including this fragment must declare a
   * variable of that name; its value is looked up when the field's arguments are resolved.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "category",
      type = TaxonomyCategoryResult.type
  ).arguments(listOf(CompiledArgument.Builder(
      name = "categoryId",
      value = CompiledVariable("categoryId")
  ).build())).selections(__category).build())
}
