/*
 * Converts the JSON response of the conversations query to and from the GetConversationsQuery
 * model tree, with one adapter object per nested level: Data, Viewer, User and Inbox,
 * Conversations, PageInfo and Edge, Node, then Advert, Cover, LastMessage, Metadata and
 * Participant. Each fromJson matches the incoming keys against its RESPONSE_NAMES in any order,
 * keeps the values in local variables and then builds the model, using !! for fields the schema
 * marks as required. Advert and Metadata read their own keys, rewind, and pass the same JSON
 * object to a fragment adapter. Each toJson writes the keys in a fixed order and appends the
 * fragment's fields inside the same object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.fragment.MessageMetadataImpl_ResponseAdapter
import com.belvibex.graphql.fragment.MessagingAdCategoryImpl_ResponseAdapter
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.adapter.ContactReason_ResponseAdapter
import com.belvibex.graphql.type.adapter.ConversationRole_ResponseAdapter

/**
 * The adapters below handle only the fields inside an object, because the wrapping obj() call
 * opens and closes it, so one must always be reached through obj() when nested.
 */
public object GetConversationsQuery_ResponseAdapter {
  public object Data : Adapter<GetConversationsQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index that selectName returns, so
     * reordering a list also means renumbering the when branches that read it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Data {
      var viewer: GetConversationsQuery.Viewer? = null

      while (true) {
        // selectName gives the index of the next matching key, and any result outside the listed
        // indexes ends the loop, so keys may arrive in any order and absent keys leave their
        // variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping in nullable() lets a JSON null for viewer become a null property rather than
          // a parse error.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.Data(
        viewer = viewer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Data,
    ) {
      writer.name("viewer")
      // The name is written first, and then the value is written under it, or a JSON null if
      // viewer is null.
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  public object Viewer : Adapter<GetConversationsQuery.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("user", "inbox")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Viewer {
      var user: GetConversationsQuery.User? = null
      var inbox: GetConversationsQuery.Inbox? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user uses obj() without nullable(), so a JSON null here is not accepted the way it is
          // for inbox below.
          0 -> user = User.obj().fromJson(reader, customScalarAdapters)
          1 -> inbox = Inbox.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // user!! throws a NullPointerException when the response had no user key, because the
      // variable was never assigned.
      return GetConversationsQuery.Viewer(
        user = user!!,
        inbox = inbox
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Viewer,
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)

      writer.name("inbox")
      Inbox.obj().nullable().toJson(writer, customScalarAdapters, value.inbox)
    }
  }

  public object User : Adapter<GetConversationsQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("accountStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.User {
      var accountStatus: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accountStatus stays null both when the key is missing and when its value is JSON null.
          0 -> accountStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.User(
        accountStatus = accountStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.User,
    ) {
      writer.name("accountStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }

  public object Inbox : Adapter<GetConversationsQuery.Inbox> {
    public val RESPONSE_NAMES: List<String> = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Inbox {
      var conversations: GetConversationsQuery.Conversations? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // conversations is optional, so an inbox without it still parses.
          0 -> conversations = Conversations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.Inbox(
        conversations = conversations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Inbox,
    ) {
      writer.name("conversations")
      Conversations.obj().nullable().toJson(writer, customScalarAdapters, value.conversations)
    }
  }

  public object Conversations : Adapter<GetConversationsQuery.Conversations> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Conversations {
      var pageInfo: GetConversationsQuery.PageInfo? = null
      var edges: List<GetConversationsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo is required: it is read without nullable() and checked with !! when the model
          // is built.
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // There are two nullable layers: the outer one lets edges itself be null, and the inner
          // one lets single entries be null. For example, [null, {"cursor":"a","node":null}]
          // becomes a list of two whose first element is null.
          1 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing pageInfo key makes pageInfo!! throw, while a missing edges key leaves edges
      // null.
      return GetConversationsQuery.Conversations(
        pageInfo = pageInfo!!,
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Conversations,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object PageInfo : Adapter<GetConversationsQuery.PageInfo> {
    /**
     * Both flags are required, unlike the nullable booleans used in Node.
     */
    public val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.PageInfo {
      var hasPreviousPage: Boolean? = null
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-null boolean adapter, and the !! checks on the constructor
          // fail when either key is absent.
          0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.PageInfo(
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.PageInfo,
    ) {
      writer.name("hasPreviousPage")
      // The two flags are written in the same order as RESPONSE_NAMES, hasPreviousPage before
      // hasNextPage.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  public object Edge : Adapter<GetConversationsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Edge {
      var cursor: String? = null
      var node: GetConversationsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor is read with the non-null StringAdapter and checked with !!, so every edge that
          // parses carries a cursor, while its node may be null.
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.Edge(
        cursor = cursor!!,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<GetConversationsQuery.Node> {
    /**
     * The ten names map to indexes 0 to 9 in the when below, and toJson writes them in the same
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "advert", "lastMessage", "contactReason", "hasAttachment", "hasUnreadMessage", "hasBlockedParticipant", "participant", "isFavorite", "viewerRole")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Node {
      var id: String? = null
      var advert: GetConversationsQuery.Advert? = null
      var lastMessage: GetConversationsQuery.LastMessage? = null
      var contactReason: ContactReason? = null
      var hasAttachment: Boolean? = null
      var hasUnreadMessage: Boolean? = null
      var hasBlockedParticipant: Boolean? = null
      var participant: GetConversationsQuery.Participant? = null
      var isFavorite: Boolean? = null
      var viewerRole: ConversationRole? = null

      while (true) {
        // For example, {"id":"c1","isFavorite":true} goes through index 0 and sets id to "c1",
        // then index 8 and sets isFavorite to true, and then the loop ends, leaving the other
        // eight variables null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object reader, which lets Advert.fromJson rewind and
          // read the same object a second time for its fragment.
          1 -> advert = Advert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> lastMessage = LastMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          // The contact reason and viewer role enums go through their own type adapters, each
          // wrapped so that JSON null gives a null value.
          3 -> contactReason = ContactReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> hasAttachment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasUnreadMessage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasBlockedParticipant = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> participant = Participant.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> viewerRole = ConversationRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced non-null here, and every other Node property may be null in the result.
      return GetConversationsQuery.Node(
        id = id!!,
        advert = advert,
        lastMessage = lastMessage,
        contactReason = contactReason,
        hasAttachment = hasAttachment,
        hasUnreadMessage = hasUnreadMessage,
        hasBlockedParticipant = hasBlockedParticipant,
        participant = participant,
        isFavorite = isFavorite,
        viewerRole = viewerRole
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("advert")
      // toJson uses the same obj(true) wrapping as the matching fromJson call above.
      Advert.obj(true).nullable().toJson(writer, customScalarAdapters, value.advert)

      writer.name("lastMessage")
      LastMessage.obj().nullable().toJson(writer, customScalarAdapters, value.lastMessage)

      writer.name("contactReason")
      ContactReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.contactReason)

      writer.name("hasAttachment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasAttachment)

      writer.name("hasUnreadMessage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasUnreadMessage)

      writer.name("hasBlockedParticipant")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasBlockedParticipant)

      writer.name("participant")
      Participant.obj().nullable().toJson(writer, customScalarAdapters, value.participant)

      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)

      writer.name("viewerRole")
      ConversationRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.viewerRole)
    }
  }

  public object Advert : Adapter<GetConversationsQuery.Advert> {
    /**
     * __typename is the only required key of Advert, and it is checked with !! after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "cover", "isInactive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Advert {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var cover: GetConversationsQuery.Cover? = null
      var isInactive: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, while every other Advert field allows
          // null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> isInactive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this advert object, so the fragment adapter
      // can read keys the loop above has already passed. It depends on the buffered reader that
      // obj(true) supplies in Node, and without that buffering the second read is not possible.
      reader.rewind()
      // The fragment adapter reads the same advert object into the messagingAdCategory value,
      // which is stored next to the directly selected fields.
      val messagingAdCategory = MessagingAdCategoryImpl_ResponseAdapter.MessagingAdCategory.fromJson(reader, customScalarAdapters)
      return GetConversationsQuery.Advert(
        __typename = __typename!!,
        id = id,
        title = title,
        cover = cover,
        isInactive = isInactive,
        messagingAdCategory = messagingAdCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Advert,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)

      writer.name("isInactive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInactive)

      // The fragment adapter writes its fields into the advert object that is still open, with no
      // key of its own, so they appear right after isInactive.
      MessagingAdCategoryImpl_ResponseAdapter.MessagingAdCategory.toJson(writer, customScalarAdapters, value.messagingAdCategory)
    }
  }

  public object Cover : Adapter<GetConversationsQuery.Cover> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Cover {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a missing url and a JSON null give a Cover whose url is null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.Cover(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Cover,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object LastMessage : Adapter<GetConversationsQuery.LastMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("postedAt", "text", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.LastMessage {
      var postedAt: String? = null
      var text: String? = null
      var metadata: GetConversationsQuery.Metadata? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the metadata object so that Metadata.fromJson can rewind over it for
          // its fragment, in the same way as Advert in Node.
          2 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // postedAt and text are nullable strings, so a message with neither still builds.
      return GetConversationsQuery.LastMessage(
        postedAt = postedAt,
        text = text,
        metadata = metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.LastMessage,
    ) {
      writer.name("postedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postedAt)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("metadata")
      Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  public object Metadata : Adapter<GetConversationsQuery.Metadata> {
    /**
     * Only __typename is selected directly, and every other metadata field comes from the
     * MessageMetadata fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Metadata {
      var __typename: String? = null

      // The loop@ label names the while loop, so break@loop has the same effect as the plain break
      // in the other adapters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind goes back to the start of the metadata object, so the fragment adapter sees every
      // key, including __typename.
      reader.rewind()
      val messageMetadata = MessageMetadataImpl_ResponseAdapter.MessageMetadata.fromJson(reader, customScalarAdapters)
      // __typename!! fails if the key was missing, even though the fragment read above may have
      // succeeded.
      return GetConversationsQuery.Metadata(
        __typename = __typename!!,
        messageMetadata = messageMetadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended inside the metadata object after __typename, under no
      // separate key.
      MessageMetadataImpl_ResponseAdapter.MessageMetadata.toJson(writer, customScalarAdapters, value.messageMetadata)
    }
  }

  public object Participant : Adapter<GetConversationsQuery.Participant> {
    /**
     * All three participant keys are optional, so an empty JSON object gives a Participant whose
     * fields are all null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery.Participant {
      var id: String? = null
      var uuid: String? = null
      var email: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationsQuery.Participant(
        id = id,
        uuid = uuid,
        email = email
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConversationsQuery.Participant,
    ) {
      // id, uuid and email are always written, as JSON null when unset, in the same order as
      // RESPONSE_NAMES.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
