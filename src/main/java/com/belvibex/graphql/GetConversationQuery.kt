package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.GetConversationQuery_ResponseAdapter
import com.belvibex.graphql.adapter.GetConversationQuery_VariablesAdapter
import com.belvibex.graphql.fragment.Benefits
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.selections.GetConversationQuerySelections
import com.belvibex.graphql.type.AttachmentType
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationErrorCode
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.SurveyOption
import com.belvibex.graphql.type.SurveyType

public data class GetConversationQuery(
  public val id: String,
) : Query<GetConversationQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetConversationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetConversationQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = GetConversationQuerySelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val __typename: String,
    public val inbox: Inbox?,
    public val benefits: Benefits,
  )

  public data class Inbox(
    public val conversationDetail: ConversationDetail?,
  )

  public data class ConversationDetail(
    public val __typename: String,
    public val onConversation: OnConversation?,
    public val onConversationError: OnConversationError?,
  )

  public data class OnConversation(
    public val id: String,
    public val participant: Participant?,
    public val contactReason: ContactReason?,
    public val hasBlockedParticipant: Boolean?,
    public val isArchived: Boolean?,
    public val isFavorite: Boolean?,
    public val role: ConversationRole?,
    public val advert: Advert?,
    public val entries: List<Entry?>?,
  )

  public data class OnConversationError(
    public val code: ConversationErrorCode,
  )

  public data class Entry(
    public val __typename: String,
    public val onSurvey: OnSurvey?,
    public val onMessage: OnMessage?,
  )

  public data class OnSurvey(
    public val type: SurveyType?,
    public val options: List<SurveyOption>?,
    public val postedAt: String?,
  )

  public data class OnMessage(
    public val id: String?,
    public val senderId: String?,
    public val postedAt: String?,
    public val metadata: Metadata?,
    public val attachments: List<Attachment>?,
    public val body: String?,
  )

  public data class Metadata(
    public val __typename: String,
    public val messageMetadata: MessageMetadata,
  )

  public data class Attachment(
    public val id: String?,
    public val url: String?,
    public val name: String?,
    public val type: AttachmentType?,
  )

  public data class Participant(
    public val __typename: String,
    public val participant: com.belvibex.graphql.fragment.Participant,
  )

  public data class Advert(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val cover: Cover?,
    public val price: Price?,
    public val isInactive: Boolean?,
    public val messagingAdCategory: MessagingAdCategory,
  )

  public data class Cover(
    public val url: String?,
  )

  public data class Price(
    public val amount: Amount,
  )

  public data class Amount(
    public val currencyCode: String?,
    public val value: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "34f139a04b24e2381bade78ef8a31351237de2ac14e0ca9bdd140d2c9dc5bc8d"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetConversationQuery($id: String!) { viewer { __typename inbox { conversationDetail(id: $id) { __typename ... on Conversation { id participant { __typename ...Participant } contactReason hasBlockedParticipant isArchived isFavorite role advert { __typename id title cover { url } price { amount { currencyCode value } } isInactive ...MessagingAdCategory } entries { __typename ... on Survey { type options postedAt } ... on Message { id senderId postedAt metadata { __typename ...MessageMetadata } attachments { id url name type } body } } } ... on ConversationError { code } } } ...Benefits } }  fragment Benefits on Viewer { benefits { benefitsSubscriptionGet { benefit { type } validity { isExpired } } } package { benefits } }  fragment MessageMetadata on MessageMetadata { __typename ... on UserOfferMetadata { offer { amount { currencyCode value } } offerReplyMessageId offerDecision offerMessageId } ... on VehicleInformation { vin registrationPlate year make model fuelType month mileage value { amount { value currencyCode } } } }  fragment Participant on Participant { __typename ... on PrivateBuyer { id email personName uuid phoneNumber registeredAt region { name } city { name } buyerProfile { __typename } interests { __typename ... on Interests { contactReasons } ... on BenefitRequiredError { message } } } ... on ProfessionalBuyer { id email personName uuid phoneNumber registeredAt region { name } city { name } } ... on PrivateSeller { id name uuid maskedPhones phones registeredAt address { address postalCode location { district { name } city { name } } } badges { isVerifiedDealer } featuresBadges { label } } ... on ProfessionalSeller { id name businessName uuid phones maskedPhones registeredAt address { address postalCode location { district { name } city { name } } } badges { isVerifiedDealer } websiteUrl logo { url } openingHours { dayIndex dayOfTheWeek openAt closeAt isOpen } numberOfActiveAdverts serviceOptions { label } } }  fragment MessagingAdCategory on Advert { category { id name parentId } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetConversationQuery(${'$'}id: String!) { viewer { __typename inbox { conversationDetail(id: ${'$'}id) { __typename ... on Conversation { id participant { __typename ...Participant } contactReason hasBlockedParticipant isArchived isFavorite role advert { __typename id title cover { url } price { amount { currencyCode value } } isInactive ...MessagingAdCategory } entries { __typename ... on Survey { type options postedAt } ... on Message { id senderId postedAt metadata { __typename ...MessageMetadata } attachments { id url name type } body } } } ... on ConversationError { code } } } ...Benefits } }  fragment Benefits on Viewer { benefits { benefitsSubscriptionGet { benefit { type } validity { isExpired } } } package { benefits } }  fragment MessageMetadata on MessageMetadata { __typename ... on UserOfferMetadata { offer { amount { currencyCode value } } offerReplyMessageId offerDecision offerMessageId } ... on VehicleInformation { vin registrationPlate year make model fuelType month mileage value { amount { value currencyCode } } } }  fragment Participant on Participant { __typename ... on PrivateBuyer { id email personName uuid phoneNumber registeredAt region { name } city { name } buyerProfile { __typename } interests { __typename ... on Interests { contactReasons } ... on BenefitRequiredError { message } } } ... on ProfessionalBuyer { id email personName uuid phoneNumber registeredAt region { name } city { name } } ... on PrivateSeller { id name uuid maskedPhones phones registeredAt address { address postalCode location { district { name } city { name } } } badges { isVerifiedDealer } featuresBadges { label } } ... on ProfessionalSeller { id name businessName uuid phones maskedPhones registeredAt address { address postalCode location { district { name } city { name } } } badges { isVerifiedDealer } websiteUrl logo { url } openingHours { dayIndex dayOfTheWeek openAt closeAt isOpen } numberOfActiveAdverts serviceOptions { label } } }  fragment MessagingAdCategory on Advert { category { id name parentId } }"

    public const val OPERATION_NAME: String = "GetConversationQuery"
  }
}
