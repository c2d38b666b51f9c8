/*
 * Fetches one conversation in full through viewer.inbox.conversationDetail. The result resolves
 * either to a Conversation (participant, advert, entries) or to a ConversationError carrying a
 * code. Entries are Surveys or Messages, told apart by __typename through inline fragments. The
 * participant, advert, message metadata and viewer fields pull in shared fragment lists. Each
 * private list is declared before its parent, since the object's properties initialize in
 * declaration order. Only __root is public.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.MessagingAdCategorySelections
import com.belvibex.graphql.fragment.selections.benefitsSelections
import com.belvibex.graphql.fragment.selections.messageMetadataSelections
import com.belvibex.graphql.fragment.selections.participantSelections
import com.belvibex.graphql.type.Advert
import com.belvibex.graphql.type.Attachment
import com.belvibex.graphql.type.AttachmentType
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationEntry
import com.belvibex.graphql.type.ConversationErrorCode
import com.belvibex.graphql.type.ConversationResult
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.Inbox
import com.belvibex.graphql.type.MessageMetadata
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Participant
import com.belvibex.graphql.type.Price
import com.belvibex.graphql.type.SurveyOption
import com.belvibex.graphql.type.SurveyType
import com.belvibex.graphql.type.Viewer

public object GetConversationQuerySelections {
  /**
   * All of the participant's fields come from participantSelections through a fragment on
   * Participant. __typename is the only field listed directly.
   */
  private val __participant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Participant",
      possibleTypes = listOf("Participant")
    ).selections(participantSelections.__root).build()
  )

  private val __cover: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = DecimalScalar.type
    ).build()
  )

  /**
   * amount is Money.type.notNull(), so whenever a price is present its amount is too. currencyCode
   * and value inside it stay nullable.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Money.type.notNull()
    ).selections(__amount).build()
  )

  /**
   * The direct fields and the MessagingAdCategorySelections fragment merge into one advert object.
   * id, title, cover, price and isInactive are read for any advert, while the fragment's fields
   * apply only when __typename is Advert.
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
      name = "price",
      type = Price.type
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "isInactive",
      type = GraphQLBoolean.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
    ).selections(MessagingAdCategorySelections.__root).build()
  )

  /**
   * type and postedAt are nullable. options is [SurveyOption!], a nullable list of non-null
   * options. SurveyType and SurveyOption carry no sub-selections, so both are leaf values here.
   */
  private val __onSurvey: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = SurveyType.type
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = SurveyOption.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "postedAt",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The metadata fields come from messageMetadataSelections and apply only when __typename is
   * MessageMetadata.
   */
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
   * Every attachment field is nullable, including id and type.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = AttachmentType.type
    ).build()
  )

  /**
   * A message carries id, senderId, body, metadata and attachments. attachments is [Attachment!],
   * so the list may be null but holds no null items.
   */
  private val __onMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = MessageMetadata.type
    ).selections(__metadata).build(),
    CompiledField.Builder(
      name = "attachments",
      type = Attachment.type.notNull().list()
    ).selections(__attachments).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type
    ).build()
  )

  /**
   * An entry with __typename "Message" is read through __onMessage and one with "Survey" through
   * __onSurvey. An entry of any other type yields only __typename.
   */
  private val __entries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Survey",
      possibleTypes = listOf("Survey")
    ).selections(__onSurvey).build(),
    CompiledFragment.Builder(
      typeCondition = "Message",
      possibleTypes = listOf("Message")
    ).selections(__onMessage).build()
  )

  /**
   * id is the conversation's only non-null field. role and contactReason are leaf values without
   * sub-selections, and the three flags are nullable booleans.
   */
  private val __onConversation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participant",
      type = Participant.type
    ).selections(__participant).build(),
    CompiledField.Builder(
      name = "contactReason",
      type = ContactReason.type
    ).build(),
    CompiledField.Builder(
      name = "hasBlockedParticipant",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isArchived",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = ConversationRole.type
    ).build(),
    CompiledField.Builder(
      name = "advert",
      type = Advert.type
    ).selections(__advert).build(),
    CompiledField.Builder(
      name = "entries",
      type = ConversationEntry.type.list()
    ).selections(__entries).build()
  )

  /**
   * code is a non-null ConversationErrorCode, so an error result always carries one.
   */
  private val __onConversationError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ConversationErrorCode.type.notNull()
    ).build()
  )

  /**
   * __typename "Conversation" applies __onConversation, while "ConversationError" yields just
   * code.
   */
  private val __conversationDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Conversation",
      possibleTypes = listOf("Conversation")
    ).selections(__onConversation).build(),
    CompiledFragment.Builder(
      typeCondition = "ConversationError",
      possibleTypes = listOf("ConversationError")
    ).selections(__onConversationError).build()
  )

  private val __inbox: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "conversationDetail",
      type = ConversationResult.type
    ).selections(__conversationDetail).build()
  )

  /**
   * benefitsSelections is spread onto the viewer through a Viewer fragment, so its fields sit
   * beside __typename and inbox in the same viewer object.
   */
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inbox",
      type = Inbox.type
    ).selections(__inbox).build(),
    CompiledFragment.Builder(
      typeCondition = "Viewer",
      possibleTypes = listOf("Viewer")
    ).selections(benefitsSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
