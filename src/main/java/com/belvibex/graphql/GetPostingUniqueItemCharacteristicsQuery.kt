/*
 * Describes a GraphQL read of catalog characteristics for a set of filters, for an Apollo Kotlin
 * client. The result field can hold one of two server types. The reply carries a __typename, and
 * the adapter fills the one on* property whose inline fragment matches that type. Callers
 * therefore branch on which of onUniqueCatalogItemCharacteristics or onCatalogFetchError is
 * non-null, after checking that catalog itself is not null.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetPostingUniqueItemCharacteristicsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetPostingUniqueItemCharacteristicsQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetPostingUniqueItemCharacteristicsQuerySelections
import com.belvibex.graphql.type.CharacteristicsFilterInput

/**
 * Both variables are required in the document, so neither is Optional. filters must be a non-null
 * list whose elements are also non-null, and it may be empty.
 */
public data class GetPostingUniqueItemCharacteristicsQuery(
  public val filters: List<CharacteristicsFilterInput>,
  public val localOnly: Boolean,
) : Query<GetPostingUniqueItemCharacteristicsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPostingUniqueItemCharacteristicsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetPostingUniqueItemCharacteristicsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetPostingUniqueItemCharacteristicsQuerySelections.__root)
  .build()

  public data class Data(
    public val catalog: Catalog?,
  ) : Query.Data

  public data class Catalog(
    public val uniqueItemCharacteristics: UniqueItemCharacteristics?,
  )

  /**
   * __typename is always set. Each on* property is set only when __typename names its fragment's
   * type. For example, "CatalogFetchError" gives a non-null onCatalogFetchError and a null
   * onUniqueCatalogItemCharacteristics. A type matching neither fragment leaves both null.
   */
  public data class UniqueItemCharacteristics(
    public val __typename: String,
    public val onUniqueCatalogItemCharacteristics: OnUniqueCatalogItemCharacteristics?,
    public val onCatalogFetchError: OnCatalogFetchError?,
  )

  /**
   * Both the list and its elements are nullable. Callers need to handle a null list and null
   * entries separately.
   */
  public data class OnUniqueCatalogItemCharacteristics(
    public val characteristics: List<Characteristic?>?,
  )

  /**
   * Each characteristic has a non-null type and a non-null values list, but entries in values can
   * be null. Each present Value holds a non-null value and a non-null label.
   */
  public data class Characteristic(
    public val type: String,
    public val values: List<Value?>,
  )

  public data class Value(
    public val value: String,
    public val label: String,
  )

  /**
   * Both the error code and the message can be null, so an error result may carry no detail at
   * all.
   */
  public data class OnCatalogFetchError(
    public val errorCode: Int?,
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "94453dfe0b6a5ea7bb72fe71bcb4156acef8c5b29b1799107ca3c5084490d5ed"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetPostingUniqueItemCharacteristicsQuery($filters: [CharacteristicsFilterInput!]!, $localOnly: Boolean!) { catalog { uniqueItemCharacteristics(filters: $filters, localOnly: $localOnly) { __typename ... on UniqueCatalogItemCharacteristics { characteristics { type values { value label } } } ... on CatalogFetchError { errorCode message } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPostingUniqueItemCharacteristicsQuery(${'$'}filters: [CharacteristicsFilterInput!]!, ${'$'}localOnly: Boolean!) { catalog { uniqueItemCharacteristics(filters: ${'$'}filters, localOnly: ${'$'}localOnly) { __typename ... on UniqueCatalogItemCharacteristics { characteristics { type values { value label } } } ... on CatalogFetchError { errorCode message } } } }"

    public const val OPERATION_NAME: String = "GetPostingUniqueItemCharacteristicsQuery"
  }
}
