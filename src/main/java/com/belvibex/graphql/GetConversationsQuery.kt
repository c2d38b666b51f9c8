/*
 * Defines a paged GraphQL query over the viewer's inbox conversations, with optional page size,
 * cursor, role filter and ordering, plus the viewer's account status. Variables go out through the
 * generated variables adapter. The response comes back through the generated response adapter into
 * nested classes that follow the document from Data down to each Edge's Node. Each node carries an
 * advert summary, the last message with its metadata, status flags and a minimal participant. The
 * MessagingAdCategory and MessageMetadata fragments are held whole inside Advert and Metadata.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetConversationsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetConversationsQuery_VariablesAdapter
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.selections.GetConversationsQuerySelections
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.ConversationsSearchOrderBy

/**
 * All four variables default to Optional.Absent, which is distinct from Optional.Present(null).
 * Every one is nullable in the document, so a bare GetConversationsQuery() is a complete query.
 */
public data class GetConversationsQuery(
  public val first: Optional<Int?> = Optional.Absent,
  public val after: Optional<String?> = Optional.Absent,
  public val role: Optional<ConversationRole?> = Optional.Absent,
  public val orderBy: Optional<ConversationsSearchOrderBy?> = Optional.Absent,
) : Query<GetConversationsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetConversationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetConversationsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetConversationsQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val user: User,
    public val inbox: Inbox?,
  )

  /**
   * accountStatus is a free-form nullable string, not an enum.
   */
  public data class User(
    public val accountStatus: String?,
  )

  public data class Inbox(
    public val conversations: Conversations?,
  )

  /**
   * pageInfo is always present, while edges and each edge inside it may be null. The after
   * variable is passed straight to conversations, the same connection whose edges carry cursor.
   */
  public data class Conversations(
    public val pageInfo: PageInfo,
    public val edges: List<Edge?>?,
  )

  public data class PageInfo(
    public val hasPreviousPage: Boolean,
    public val hasNextPage: Boolean,
  )

  /**
   * cursor is non-null even when node is null, so an edge whose node failed to resolve still has a
   * position.
   */
  public data class Edge(
    public val cursor: String,
    public val node: Node?,
  )

  /**
   * Only id is non-null. viewerRole uses the same ConversationRole type as the role variable.
   */
  public data class Node(
    public val id: String,
    public val advert: Advert?,
    public val lastMessage: LastMessage?,
    public val contactReason: ContactReason?,
    public val hasAttachment: Boolean?,
    public val hasUnreadMessage: Boolean?,
    public val hasBlockedParticipant: Boolean?,
    public val participant: Participant?,
    public val isFavorite: Boolean?,
    public val viewerRole: ConversationRole?,
  )

  /**
   * messagingAdCategory is non-null while the plain fields are nullable. Unlike the
   * single-conversation query, no price is selected here.
   */
  public data class Advert(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val cover: Cover?,
    public val isInactive: Boolean?,
    public val messagingAdCategory: MessagingAdCategory,
  )

  public data class Cover(
    public val url: String?,
  )

  /**
   * Holds only the last message's time, text and metadata, without attachments; Node.hasAttachment
   * is the only attachment signal in this query.
   */
  public data class LastMessage(
    public val postedAt: String?,
    public val text: String?,
    public val metadata: Metadata?,
  )

  /**
   * __typename names the concrete metadata type that the MessageMetadata fragment was read from.
   */
  public data class Metadata(
    public val __typename: String,
    public val messageMetadata: MessageMetadata,
  )

  /**
   * Holds only id, uuid and email, all nullable; no other participant details are selected in this
   * query.
   */
  public data class Participant(
    public val id: String?,
    public val uuid: String?,
    public val email: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3155c81d80f5489cfd5c422d22993fd2edf0b7cffd1df09994b8089b76192895"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetConversationsQuery($first: Int, $after: String, $role: ConversationRole, $orderBy: ConversationsSearchOrderBy) { viewer { user { accountStatus } inbox { conversations(first: $first, after: $after, role: $role, orderBy: $orderBy) { pageInfo { hasPreviousPage hasNextPage } edges { cursor node { id advert { __typename id title cover { url } isInactive ...MessagingAdCategory } lastMessage { postedAt text metadata { __typename ...MessageMetadata } } contactReason hasAttachment hasUnreadMessage hasBlockedParticipant participant { id uuid email } isFavorite viewerRole } } } } } }  fragment MessagingAdCategory on Advert { category { id name parentId } }  fragment MessageMetadata on MessageMetadata { __typename ... on UserOfferMetadata { offer { amount { currencyCode value } } offerReplyMessageId offerDecision offerMessageId } ... on VehicleInformation { vin registrationPlate year make model fuelType month mileage value { amount { value currencyCode } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetConversationsQuery(${'$'}first: Int, ${'$'}after: String, ${'$'}role: ConversationRole, ${'$'}orderBy: ConversationsSearchOrderBy) { viewer { user { accountStatus } inbox { conversations(first: ${'$'}first, after: ${'$'}after, role: ${'$'}role, orderBy: ${'$'}orderBy) { pageInfo { hasPreviousPage hasNextPage } edges { cursor node { id advert { __typename id title cover { url } isInactive ...MessagingAdCategory } lastMessage { postedAt text metadata { __typename ...MessageMetadata } } contactReason hasAttachment hasUnreadMessage hasBlockedParticipant participant { id uuid email } isFavorite viewerRole } } } } } }  fragment MessagingAdCategory on Advert { category { id name parentId } }  fragment MessageMetadata on MessageMetadata { __typename ... on UserOfferMetadata { offer { amount { currencyCode value } } offerReplyMessageId offerDecision offerMessageId } ... on VehicleInformation { vin registrationPlate year make model fuelType month mileage value { amount { value currencyCode } } } }"

    public const val OPERATION_NAME: String = "GetConversationsQuery"
  }
}
