/*
 * Selects the unique-item characteristics through catalog → uniqueItemCharacteristics, whose
 * result can be one of two concrete types. That level selects __typename alongside two inline
 * fragments. The runtime applies only the fragment whose possibleTypes contains the returned
 * typename, which yields either characteristics or an error code and message.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Catalog
import com.belvibex.graphql.type.CatalogCharacteristicValue
import com.belvibex.graphql.type.CatalogCharacteristicValues
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.UniqueCatalogItemResult

public object GetPostingUniqueItemCharacteristicsQuerySelections {
  /**
   * Both value and label are non-null, unlike most leaves in this tree.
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
   * values is a non-null list of nullable entries (list().notNull()), while the characteristics
   * list that holds it is itself nullable.
   */
  private val __characteristics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = CatalogCharacteristicValue.type.list().notNull()
    ).selections(__values).build()
  )

  private val __onUniqueCatalogItemCharacteristics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "characteristics",
      type = CatalogCharacteristicValues.type.list()
    ).selections(__characteristics).build()
  )

  /**
   * Error branch: errorCode and message are both nullable, so an error object may arrive with
   * neither set.
   */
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
   * __typename must stay in this list, because without it the two fragments below could not be
   * told apart. For example, a typename of CatalogFetchError applies only the error fragment and
   * leaves characteristics unselected.
   */
  private val __uniqueItemCharacteristics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UniqueCatalogItemCharacteristics",
      possibleTypes = listOf("UniqueCatalogItemCharacteristics")
    ).selections(__onUniqueCatalogItemCharacteristics).build(),
    CompiledFragment.Builder(
      typeCondition = "CatalogFetchError",
      possibleTypes = listOf("CatalogFetchError")
    ).selections(__onCatalogFetchError).build()
  )

  private val __catalog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uniqueItemCharacteristics",
      type = UniqueCatalogItemResult.type
    ).selections(__uniqueItemCharacteristics).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "catalog",
      type = Catalog.type
    ).selections(__catalog).build()
  )
}
