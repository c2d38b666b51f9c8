/*
 * Pages through the viewer's inbox conversations in connection form: pageInfo with paging flags,
 * plus edges that each pair a cursor with a conversation preview. Each preview holds its advert,
 * its last message with metadata, the participant's identity and several flags. The advert and
 * metadata pull in shared fragment lists. The user's account status is read beside the inbox.
 * Lists are declared innermost first so each exists before the list embedding it.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.MessagingAdCategorySelections
import com.belvibex.graphql.fragment.selections.messageMetadataSelections
import com.belvibex.graphql.type.Advert
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationEdge
import com.belvibex.graphql.type.ConversationPreview
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.ConversationsConnection
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.Inbox
import com.belvibex.graphql.type.Message
import com.belvibex.graphql.type.MessageMetadata
import com.belvibex.graphql.type.PageInfo
import com.belvibex.graphql.type.Participant
import com.belvibex.graphql.type.User
import com.belvibex.graphql.type.Viewer

public object GetConversationsQuerySelections {
  /**
   * user is User.type.notNull() in __viewer, so a non-null viewer always has a user, though its
   * accountStatus may still be null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountStatus",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both flags are non-null, and pageInfo itself is non-null in __conversations. A loaded
   * connection therefore always states whether more pages exist in each direction.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __cover: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The direct fields apply to any advert, and the MessagingAdCategorySelections fields only when
   * __typename is Advert. No price is read for a preview.
   */
  private val __advert: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = Image.type
    ).selections(__cover).build(),
    CompiledField.Builder(
      name = "isInactive",
      type = GraphQLBoolean.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
    ).selections(MessagingAdCategorySelections.__root).build()
  )

  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MessageMetadata",
      possibleTypes = listOf("MessageMetadata")
    ).selections(messageMetadataSelections.__root).build()
  )

  /**
   * The last message is read as postedAt, text and metadata, all three nullable.
   */
  private val __lastMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = MessageMetadata.type
    ).selections(__metadata).build()
  )

  /**
   * Only identity fields of the participant are read. All three are nullable, so a participant may
   * be present without an id.
   */
  private val __participant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build()
  )

  /**
   * id is the preview's only non-null field. viewerRole and contactReason are leaf values with no
   * sub-selections.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "advert",
      type = Advert.type
    ).selections(__advert).build(),
    CompiledField.Builder(
      name = "lastMessage",
      type = Message.type
    ).selections(__lastMessage).build(),
    CompiledField.Builder(
      name = "contactReason",
      type = ContactReason.type
    ).build(),
    CompiledField.Builder(
      name = "hasAttachment",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "hasUnreadMessage",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "hasBlockedParticipant",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "participant",
      type = Participant.type
    ).selections(__participant).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "viewerRole",
      type = ConversationRole.type
    ).build()
  )

  /**
   * cursor is non-null on every edge while node may be null. For example, a page of three edges
   * yields three cursors even if one node is null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = ConversationPreview.type
    ).selections(__node).build()
  )

  /**
   * edges is ConversationEdge.type.list(), so both the list and each edge in it may be null,
   * unlike pageInfo.
   */
  private val __conversations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "edges",
      type = ConversationEdge.type.list()
    ).selections(__edges).build()
  )

  private val __inbox: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "conversations",
      type = ConversationsConnection.type
    ).selections(__conversations).build()
  )

  /**
   * user and inbox are read side by side on the viewer, and only user is non-null.
   */
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(__user).build(),
    CompiledField.Builder(
      name = "inbox",
      type = Inbox.type
    ).selections(__inbox).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
