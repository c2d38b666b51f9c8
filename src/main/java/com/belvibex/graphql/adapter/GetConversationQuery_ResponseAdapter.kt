/*
 * Converts the JSON response of the conversation query into GetConversationQuery model objects,
 * and writes those objects back to JSON, with one adapter object for each nested selection.
 * Reading starts at Data and descends through viewer and inbox to conversationDetail. There it
 * branches on __typename into a conversation or an error, and a conversation leads on to
 * participant, advert and a list of entries, each a survey or a message. Each fromJson gathers
 * fields into locals by their index in RESPONSE_NAMES and builds the model only once the loop
 * ends. Adapters that read fragments or type conditions call reader.rewind(), so their parents
 * must wrap them with obj(true), while toJson merges fragment fields into the same JSON object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.BenefitsImpl_ResponseAdapter
import com.belvibex.graphql.fragment.MessageMetadataImpl_ResponseAdapter
import com.belvibex.graphql.fragment.MessagingAdCategoryImpl_ResponseAdapter
import com.belvibex.graphql.fragment.ParticipantImpl_ResponseAdapter
import com.belvibex.graphql.type.AttachmentType
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationErrorCode
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.SurveyOption
import com.belvibex.graphql.type.SurveyType
import com.belvibex.graphql.type.adapter.AttachmentType_ResponseAdapter
import com.belvibex.graphql.type.adapter.ContactReason_ResponseAdapter
import com.belvibex.graphql.type.adapter.ConversationErrorCode_ResponseAdapter
import com.belvibex.graphql.type.adapter.ConversationRole_ResponseAdapter
import com.belvibex.graphql.type.adapter.SurveyOption_ResponseAdapter
import com.belvibex.graphql.type.adapter.SurveyType_ResponseAdapter

// Different ResponseAdapter implementations for types and responses
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
/**
 * Each nested object is a stateless singleton adapter whose RESPONSE_NAMES list is what selectName
 * matches against. The branch numbers in each when are indexes into that list, so reordering a
 * list without its branches would store values in the wrong fields.
 */
public object GetConversationQuery_ResponseAdapter {
  public object Data : Adapter<GetConversationQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Data {
      // Stays null when no viewer field is seen, and Data is then built with a null viewer.
      var _viewer: GetConversationQuery.Viewer? = null
      // selectName returns the position in RESPONSE_NAMES of the next field it matches, and the
      // else branch ends the loop once it reports no further name from the list; fields that never
      // appeared keep their initial null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole viewer object so that Viewer.fromJson can rewind and read
          // it a second time for the benefits fragment, and nullable() turns a JSON null into a
          // null viewer.
          0 -> _viewer = Viewer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Data(
        _viewer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Data,
    ) {
      // The name is always written, and for a null viewer the nullable wrapper writes a JSON null
      // as its value.
      writer.name("viewer")
      Viewer.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.viewer)
    }
  }

  /**
   * Reads the viewer's own fields, then reads the same object again as the benefits fragment and
   * keeps both results in one model.
   */
  public object Viewer : Adapter<GetConversationQuery.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "inbox")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Viewer {
      var __typename: String? = null
      var inbox: GetConversationQuery.Inbox? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so __typename is expected as a real
          // string, not a JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Inbox is wrapped with plain obj(), without buffering, because Inbox.fromJson never
          // rewinds.
          1 -> inbox = Inbox.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of the viewer object. Without this, the
      // fragment adapter would start after the last field and find none of its fields. It relies
      // on Data wrapping Viewer with obj(true).
      reader.rewind()
      val _benefits =
          BenefitsImpl_ResponseAdapter.Benefits.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the response had no __typename, so that field
      // is required while inbox may be absent.
      return GetConversationQuery.Viewer(
        __typename!!,
        inbox,
        _benefits
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Viewer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("inbox")
      Inbox.obj().nullable().toJson(writer,
          customScalarAdapters, value.inbox)
      // No writer.name precedes this call, so the fragment writes its fields into the viewer
      // object that is already open, beside __typename and inbox.
      BenefitsImpl_ResponseAdapter.Benefits.toJson(writer, customScalarAdapters,
          value.benefits)
    }
  }

  public object Inbox : Adapter<GetConversationQuery.Inbox> {
    public val RESPONSE_NAMES: List<String> = listOf("conversationDetail")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Inbox {
      var _conversationDetail: GetConversationQuery.ConversationDetail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because ConversationDetail rewinds once for each type condition that matches.
          0 -> _conversationDetail = ConversationDetail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Inbox(
        _conversationDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Inbox,
    ) {
      writer.name("conversationDetail")
      ConversationDetail.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.conversationDetail)
    }
  }

  /**
   * Resolves the concrete type from __typename, then reads the fields of whichever type conditions
   * that type satisfies, all from the same buffered object.
   */
  public object ConversationDetail : Adapter<GetConversationQuery.ConversationDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationQuery.ConversationDetail {
      var __typename: String? = null
      while (true) {
        // Only __typename is in the list, so this first pass takes nothing else from the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // check throws IllegalStateException with this message when __typename is missing, since no
      // branch below can be chosen without it.
      check(__typename_ != null) {
        "__typename was not found"
      }
      var _onConversation: GetConversationQuery.OnConversation? = null
      // evaluate returns true when __typename_ is among the possible types given. Example: for a
      // __typename of Conversation this branch rewinds and OnConversation reads id, participant
      // and the rest from the start of the object, while the ConversationError test below fails
      // and onConversationError stays null.
      if (possibleTypes("Conversation").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onConversation = OnConversation.fromJson(reader, customScalarAdapters)
      }
      var _onConversationError: GetConversationQuery.OnConversationError? = null
      // Tested separately from the first branch and with its own rewind. When __typename_ matches
      // neither type, both results stay null and only the type name is kept.
      if (possibleTypes("ConversationError").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onConversationError = OnConversationError.fromJson(reader, customScalarAdapters)
      }
      return GetConversationQuery.ConversationDetail(
        __typename_,
        _onConversation,
        _onConversationError
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.ConversationDetail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the non-null branch is written, and its fields are merged into the current object
      // after __typename, so the output has no nested key for the type condition.
      if (value.onConversation != null) {
        OnConversation.toJson(writer, customScalarAdapters, value.onConversation)
      }
      if (value.onConversationError != null) {
        OnConversationError.toJson(writer, customScalarAdapters, value.onConversationError)
      }
    }
  }

  public object OnConversation : Adapter<GetConversationQuery.OnConversation> {
    /**
     * Nine names, indexed 0 to 8 to match the when branches below; for example "role" is index 6
     * and is read by ConversationRole_ResponseAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "participant", "contactReason",
        "hasBlockedParticipant", "isArchived", "isFavorite", "role", "advert", "entries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.OnConversation {
      var _id: String? = null
      var _participant: GetConversationQuery.Participant? = null
      var _contactReason: ContactReason? = null
      var _hasBlockedParticipant: Boolean? = null
      var _isArchived: Boolean? = null
      var _isFavorite: Boolean? = null
      var _role: ConversationRole? = null
      var _advert: GetConversationQuery.Advert? = null
      var _entries: List<GetConversationQuery.Entry?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // participant and advert are buffered because the Participant and Advert adapters rewind
          // to read their fragments.
          1 -> _participant = Participant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _contactReason = ContactReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _hasBlockedParticipant = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isArchived = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _role = ConversationRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _advert = Advert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Accepts a null list as well as null items inside it. Each item is buffered because
          // Entry rewinds for its type conditions.
          8 -> _entries = Entry.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! makes id the one required field here: a missing id throws NullPointerException,
      // while every other field may be absent or null.
      return GetConversationQuery.OnConversation(
        _id!!,
        _participant,
        _contactReason,
        _hasBlockedParticipant,
        _isArchived,
        _isFavorite,
        _role,
        _advert,
        _entries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.OnConversation,
    ) {
      // Every name is written even when its value is null, and the nullable adapters emit JSON
      // null for those.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("participant")
      Participant.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.participant)
      writer.name("contactReason")
      ContactReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.contactReason)
      writer.name("hasBlockedParticipant")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.hasBlockedParticipant)
      writer.name("isArchived")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("role")
      ConversationRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.role)
      writer.name("advert")
      Advert.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.advert)
      writer.name("entries")
      Entry.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.entries)
    }
  }

  public object OnConversationError : Adapter<GetConversationQuery.OnConversationError> {
    public val RESPONSE_NAMES: List<String> = listOf("code")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.OnConversationError {
      var _code: ConversationErrorCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter has no nullable() wrapper here, unlike the conversation's own enums,
          // and _code!! below throws NullPointerException when code never appears.
          0 -> _code = ConversationErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.OnConversationError(
        _code!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.OnConversationError,
    ) {
      writer.name("code")
      ConversationErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Follows the same two-pass pattern as ConversationDetail, choosing between the survey and
   * message shapes.
   */
  public object Entry : Adapter<GetConversationQuery.Entry> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Entry {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // A list item without __typename fails with IllegalStateException, which aborts reading the
      // whole response.
      check(__typename_ != null) {
        "__typename was not found"
      }
      // Example: an entry whose __typename is Message fails this test, then rewinds once in the
      // branch below and fills only onMessage. Both OnSurvey and OnMessage list postedAt, and each
      // reads it in its own pass.
      var _onSurvey: GetConversationQuery.OnSurvey? = null
      if (possibleTypes("Survey").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSurvey = OnSurvey.fromJson(reader, customScalarAdapters)
      }
      var _onMessage: GetConversationQuery.OnMessage? = null
      if (possibleTypes("Message").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMessage = OnMessage.fromJson(reader, customScalarAdapters)
      }
      return GetConversationQuery.Entry(
        __typename_,
        _onSurvey,
        _onMessage
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Entry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Like ConversationDetail.toJson, the non-null branch writes its fields flat into the entry
      // object after __typename.
      if (value.onSurvey != null) {
        OnSurvey.toJson(writer, customScalarAdapters, value.onSurvey)
      }
      if (value.onMessage != null) {
        OnMessage.toJson(writer, customScalarAdapters, value.onMessage)
      }
    }
  }

  public object OnSurvey : Adapter<GetConversationQuery.OnSurvey> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "options", "postedAt")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.OnSurvey {
      var _type: SurveyType? = null
      var _options: List<SurveyOption>? = null
      var _postedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = SurveyType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Only the options list itself may be null; its items go to SurveyOption_ResponseAdapter
          // without a nullable() wrapper.
          1 -> _options = SurveyOption_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _postedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // None of the survey fields is required, so a survey with none of them still builds.
      return GetConversationQuery.OnSurvey(
        _type,
        _options,
        _postedAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.OnSurvey,
    ) {
      writer.name("type")
      SurveyType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("options")
      SurveyOption_ResponseAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.options)
      writer.name("postedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
    }
  }

  public object OnMessage : Adapter<GetConversationQuery.OnMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "senderId", "postedAt", "metadata",
        "attachments", "body")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.OnMessage {
      var _id: String? = null
      var _senderId: String? = null
      var _postedAt: String? = null
      var _metadata: GetConversationQuery.Metadata? = null
      var _attachments: List<GetConversationQuery.Attachment>? = null
      var _body: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All six message fields use nullable adapters and none is forced with !!, so a message
          // object missing every field still parses.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _postedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Metadata rewinds to read the message-metadata fragment.
          3 -> _metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Attachment is unbuffered because it never rewinds, and its items have no nullable()
          // wrapper, although the list may be null.
          4 -> _attachments = Attachment.obj().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.OnMessage(
        _id,
        _senderId,
        _postedAt,
        _metadata,
        _attachments,
        _body
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.OnMessage,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
      writer.name("postedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.metadata)
      writer.name("attachments")
      Attachment.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.attachments)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    }
  }

  public object Metadata : Adapter<GetConversationQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Metadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the metadata object for the message-metadata fragment. __typename, read above, is
      // the only field this adapter takes directly, and the !! below makes it required.
      reader.rewind()
      val _messageMetadata =
          MessageMetadataImpl_ResponseAdapter.MessageMetadata.fromJson(reader, customScalarAdapters)
      return GetConversationQuery.Metadata(
        __typename!!,
        _messageMetadata
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the metadata object next to __typename, with no key
      // of their own.
      MessageMetadataImpl_ResponseAdapter.MessageMetadata.toJson(writer, customScalarAdapters,
          value.messageMetadata)
    }
  }

  public object Attachment : Adapter<GetConversationQuery.Attachment> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "url", "name", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Attachment {
      var id: String? = null
      var url: String? = null
      var name: String? = null
      var type: AttachmentType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null type gives a null type, and
          // like the three strings it may also be absent.
          3 -> type = AttachmentType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an empty attachment object yields an Attachment with four nulls.
      return GetConversationQuery.Attachment(
        id,
        url,
        name,
        type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Attachment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      AttachmentType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  public object Participant : Adapter<GetConversationQuery.Participant> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Participant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the participant object so the participant fragment can read its own fields; this
      // works only because OnConversation wraps Participant with obj(true).
      reader.rewind()
      val _participant =
          ParticipantImpl_ResponseAdapter.Participant.fromJson(reader, customScalarAdapters)
      return GetConversationQuery.Participant(
        __typename!!,
        _participant
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Participant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Merges the fragment's fields into the participant object after __typename.
      ParticipantImpl_ResponseAdapter.Participant.toJson(writer, customScalarAdapters,
          value.participant)
    }
  }

  public object Advert : Adapter<GetConversationQuery.Advert> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "cover", "price",
        "isInactive")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Advert {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var cover: GetConversationQuery.Cover? = null
      var price: GetConversationQuery.Price? = null
      var isInactive: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cover and price use plain obj() because neither Cover nor Price rewinds.
          3 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> isInactive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds after the six direct fields so the ad-category fragment can read the advert object
      // from its start. __typename is required by the !! below, while the other five stay
      // nullable.
      reader.rewind()
      val _messagingAdCategory =
          MessagingAdCategoryImpl_ResponseAdapter.MessagingAdCategory.fromJson(reader, customScalarAdapters)
      return GetConversationQuery.Advert(
        __typename!!,
        id,
        title,
        cover,
        price,
        isInactive,
        _messagingAdCategory
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Advert,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cover")
      Cover.obj().nullable().toJson(writer,
          customScalarAdapters, value.cover)
      writer.name("price")
      Price.obj().nullable().toJson(writer,
          customScalarAdapters, value.price)
      writer.name("isInactive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInactive)
      // The fragment's fields follow isInactive in the same advert object, with no key of their
      // own.
      MessagingAdCategoryImpl_ResponseAdapter.MessagingAdCategory.toJson(writer,
          customScalarAdapters, value.messagingAdCategory)
    }
  }

  public object Cover : Adapter<GetConversationQuery.Cover> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Cover {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing url and a JSON null url both give a Cover with a null url.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Cover(
        _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Cover,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Price : Adapter<GetConversationQuery.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Price {
      var _amount: GetConversationQuery.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount has no nullable() wrapper, and _amount!! below throws NullPointerException when
          // the field never appears, even though Price itself may be null inside Advert.
          0 -> _amount = Amount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Price(
        _amount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Price,
    ) {
      writer.name("amount")
      Amount.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  public object Amount : Adapter<GetConversationQuery.Amount> {
    public val RESPONSE_NAMES: List<String> = listOf("currencyCode", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Amount {
      var _currencyCode: String? = null
      var _value: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter takes any JSON value, so _value is typed Any? and callers must
          // check what it holds, such as a number or a string.
          1 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Amount(
        _currencyCode,
        _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationQuery.Amount,
    ) {
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
      writer.name("value")
      // Written back with the same catch-all adapter, so whatever value holds is emitted as the
      // matching JSON value.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
