/*
 * Builds the compiled selection tree for a query that reads characteristic values from the
 * catalog. The path runs catalog → characteristicValues, and the result is either a list of
 * value/label pairs or a fetch error. The lists are declared innermost first, because object
 * properties initialize in declaration order and each parent list embeds its children. Only __root
 * is public.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Catalog
import com.belvibex.graphql.type.CatalogCharacteristicResult
import com.belvibex.graphql.type.CatalogCharacteristicValue
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString

public object CharacteristicValuesQuerySelections {
  /**
   * Both fields are non-null strings, so every entry in values carries both a value and a label.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * list().notNull() gives [CatalogCharacteristicValue]!: the list is always present and may be
   * empty, but single entries may be null.
   */
  private val __onCatalogCharacteristicValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = CatalogCharacteristicValue.type.list().notNull()
    ).selections(__values).build()
  )

  private val __onCatalogFetchError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is selected beside the two fragments so the concrete result type can be told apart.
   * For example, __typename "CatalogFetchError" applies only errorCode and message.
   */
  private val __characteristicValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CatalogCharacteristicValues",
      possibleTypes = listOf("CatalogCharacteristicValues")
    ).selections(__onCatalogCharacteristicValues).build(),
    CompiledFragment.Builder(
      typeCondition = "CatalogFetchError",
      possibleTypes = listOf("CatalogFetchError")
    ).selections(__onCatalogFetchError).build()
  )

  private val __catalog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "characteristicValues",
      type = CatalogCharacteristicResult.type
    ).selections(__characteristicValues).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "catalog",
      type = Catalog.type
    ).selections(__catalog).build()
  )
}
