/*
 * Defines a GraphQL query that fetches one advert by id with its category, thumbnail, price and
 * seller. The Query members give Apollo the constant id, document and name, write the id variable
 * through the generated variables adapter, and parse the response through the generated response
 * adapter into the nested data classes below. rootField exposes the selection tree from
 * GetAdvertForNewConversationQuerySelections. The data classes follow the document's nesting and
 * nullability, and each inline fragment becomes a nullable on* member beside __typename.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetAdvertForNewConversationQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetAdvertForNewConversationQuery_VariablesAdapter
import com.belvibex.graphql.selections.GetAdvertForNewConversationQuerySelections

public data class GetAdvertForNewConversationQuery(
  public val id: String,
) : Query<GetAdvertForNewConversationQuery.Data> {
  /**
   * Returns the constant OPERATION_ID; nothing in this class derives it from OPERATION_DOCUMENT,
   * so changing one does not update the other.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAdvertForNewConversationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so the outer JSON object's braces are opened and closed
   * around it.
   */
  public override fun adapter(): Adapter<Data> = GetAdvertForNewConversationQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetAdvertForNewConversationQuerySelections.__root)
  .build()

  public data class Data(
    public val advert: Advert?,
  ) : Query.Data

  /**
   * Only __typename is non-null here. The advert fields sit under `... on Advert` in the document,
   * so a result of another type carries just its type name and onAdvert stays null.
   */
  public data class Advert(
    public val __typename: String,
    public val onAdvert: OnAdvert?,
  )

  /**
   * category is the only non-null nested object, as in the document; every other field after id
   * may be null.
   */
  public data class OnAdvert(
    public val id: String,
    public val title: String?,
    public val category: Category,
    public val thumbnail: Thumbnail?,
    public val price: Price?,
    public val seller: Seller?,
  )

  public data class Category(
    public val id: String,
    public val name: String?,
    public val parentId: String?,
  )

  public data class Thumbnail(
    public val url: String?,
  )

  public data class Price(
    public val amount: Amount?,
  )

  /**
   * value is typed Any?, so its runtime type is whatever the response adapter produced; check it
   * before using it as a number or string.
   */
  public data class Amount(
    public val currencyCode: String?,
    public val value: Any?,
  )

  /**
   * Has one nullable member per inline fragment in the seller selection. A missing seller can come
   * back as a SellerNotFoundError value rather than a GraphQL error, so check
   * onSellerNotFoundError before reading seller data.
   */
  public data class Seller(
    public val __typename: String,
    public val onPrivateSeller: OnPrivateSeller?,
    public val onProfessionalSeller: OnProfessionalSeller?,
    public val onSellerNotFoundError: OnSellerNotFoundError?,
  )

  public data class OnPrivateSeller(
    public val id: String,
    public val name: String?,
    public val uuid: String?,
    public val maskedPhones: List<String>?,
    public val phones: List<String>?,
    public val registeredAt: String?,
  )

  /**
   * Holds the same fields as OnPrivateSeller plus businessName and websiteUrl.
   */
  public data class OnProfessionalSeller(
    public val id: String,
    public val name: String?,
    public val businessName: String?,
    public val uuid: String?,
    public val maskedPhones: List<String>?,
    public val phones: List<String>?,
    public val registeredAt: String?,
    public val websiteUrl: String?,
  )

  public data class OnSellerNotFoundError(
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "25895b5d5ca4a8024e6d8c423d224eed09b2af85c4d770ebb69d4b4e3242dffb"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetAdvertForNewConversationQuery($id: String!) { advert(id: $id) { __typename ... on Advert { id title category { id name parentId } thumbnail { url } price { amount { currencyCode value } } seller { __typename ... on PrivateSeller { id name uuid maskedPhones phones registeredAt } ... on ProfessionalSeller { id name businessName uuid maskedPhones phones registeredAt websiteUrl } ... on SellerNotFoundError { message } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetAdvertForNewConversationQuery(${'$'}id: String!) { advert(id: ${'$'}id) { __typename ... on Advert { id title category { id name parentId } thumbnail { url } price { amount { currencyCode value } } seller { __typename ... on PrivateSeller { id name uuid maskedPhones phones registeredAt } ... on ProfessionalSeller { id name businessName uuid maskedPhones phones registeredAt websiteUrl } ... on SellerNotFoundError { message } } } } }"

    public const val OPERATION_NAME: String = "GetAdvertForNewConversationQuery"
  }
}
