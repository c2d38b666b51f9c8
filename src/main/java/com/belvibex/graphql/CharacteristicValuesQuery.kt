/*
 * Describes one GraphQL query that asks the catalog for the characteristic values of a given type,
 * optionally narrowed by filters, and maps the reply into nested Kotlin data classes. The Apollo
 * runtime calls serializeVariables to write type and filters, sends document() or the id() hash,
 * then reads the response through adapter() into Data. Data holds a nullable catalog, whose
 * characteristicValues is a union: __typename names the concrete type that came back, and the two
 * on-properties map the document's two inline fragments.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.CharacteristicValuesQuery_ResponseAdapter
import com.belvibex.graphql.adapter.CharacteristicValuesQuery_VariablesAdapter
import com.belvibex.graphql.selections.CharacteristicValuesQuerySelections
import com.belvibex.graphql.type.CharacteristicsFilterInput

/**
 * filters defaults to Optional.Absent, which Apollo leaves out of the variables, whereas
 * Optional.Present(null) sends an explicit null; type is a required String! variable and has no
 * default.
 */
public data class CharacteristicValuesQuery(
  public val filters: Optional<List<CharacteristicsFilterInput>?> = Optional.Absent,
  public val type: String,
) : Query<CharacteristicValuesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * The stored document writes each dollar sign as ${'$'} so Kotlin keeps $filters and $type as
   * literal GraphQL variables instead of treating them as string templates.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CharacteristicValuesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CharacteristicValuesQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root selection tree for the Query type from the generated selections, which Apollo
   * walks to normalize the response into its cache.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = CharacteristicValuesQuerySelections.__root)
  .build()

  public data class Data(
    public val catalog: Catalog?,
  ) : Query.Data

  public data class Catalog(
    public val characteristicValues: CharacteristicValues?,
  )

  /**
   * __typename names the concrete union member, while onCatalogCharacteristicValues and
   * onCatalogFetchError correspond to the two inline fragments, so a caller checks which property
   * is non-null instead of comparing type-name strings.
   */
  public data class CharacteristicValues(
    public val __typename: String,
    public val onCatalogCharacteristicValues: OnCatalogCharacteristicValues?,
    public val onCatalogFetchError: OnCatalogFetchError?,
  )

  /**
   * The list itself is non-null but its entries may be null, so consumers must drop nulls, for
   * example values.mapNotNull { it?.label }.
   */
  public data class OnCatalogCharacteristicValues(
    public val values: List<Value?>,
  )

  public data class Value(
    public val value: String,
    public val label: String,
  )

  /**
   * Both fields are nullable, so an error reply may carry neither a code nor a message.
   */
  public data class OnCatalogFetchError(
    public val errorCode: Int?,
    public val message: String?,
  )

  public companion object {
    /**
     * Hash returned by id(); Apollo can send it in place of the full document when persisted
     * queries are used.
     */
    public const val OPERATION_ID: String =
        "f67110da85013a5e5b9b8a7f28bd4bdea1de5fefa83d2a28d000b06a9f52921c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query CharacteristicValuesQuery($filters: [CharacteristicsFilterInput!], $type: String!) { catalog { characteristicValues(type: $type, filters: $filters) { __typename ... on CatalogCharacteristicValues { values { value label } } ... on CatalogFetchError { errorCode message } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CharacteristicValuesQuery(${'$'}filters: [CharacteristicsFilterInput!], ${'$'}type: String!) { catalog { characteristicValues(type: ${'$'}type, filters: ${'$'}filters) { __typename ... on CatalogCharacteristicValues { values { value label } } ... on CatalogFetchError { errorCode message } } } }"

    public const val OPERATION_NAME: String = "CharacteristicValuesQuery"
  }
}
