/*
 * Converts GraphQL query results into the messaging `Conversation` model through three entry
 * points. The first takes a list row from `GetConversationsQuery`. The second takes a full
 * `GetConversationQuery` conversation with participant and message entries. The third takes an
 * advert that has no conversation yet. The advert path first builds a synthetic
 * `GetConversationQuery.OnConversation` from the advert's seller, category and price, then sends
 * it through the full-conversation path flagged as new. Private helpers for prices, adverts,
 * participants, phones and roles are shared by these paths, and message entries go through the
 * injected message mapper and list-item use case. The mapper keeps no state beyond its injected
 * collaborators, so its methods can be called in any order.
 */
package com.belvibex.messaging.impl.conversation.mapper

import com.belvibex.domain.account.Session
import com.belvibex.graphql.GetAdvertForNewConversationQuery
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.fragment.Benefits
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.fragment.Participant
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.messaging.ad.AdvertPrice
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.impl.category.CategoryMapper
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.impl.message.mapper.MessageMapper
import com.belvibex.messaging.impl.message.mapper.MessagePreviewMapper
import com.belvibex.messaging.impl.message.usecase.MapMessageUiDataToMessageListItemUseCase
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import java.util.Locale
import javax.inject.Inject

/**
 * Every dependency is supplied by injection; `session` is read only by the full-conversation path,
 * to obtain the current user's id.
 */
class ConversationMapper @Inject constructor(
    private val session: Session,
    private val contactReasonMapper: ContactReasonsMapper,
    private val messageMapper: MessageMapper,
    private val messagePreviewMapper: MessagePreviewMapper,
    private val buyerProfileMapper: BuyerProfileMapper,
    private val categoryMapper: CategoryMapper,
    private val mapMessageUiDataToMessageListItemUseCase: MapMessageUiDataToMessageListItemUseCase,
) {
    /**
     * Returns null when the price, amount or value is missing or numerically zero, because the
     * null chain falls back to 0.0 before the comparison. Otherwise the value is converted through
     * string, Double, string and BigDecimal. For example, a value of 1500 becomes "1500", then
     * 1500.0, then "1500.0", then a BigDecimal of 1500.0 with scale 1.
     */
    private fun mapAdPrice(price: GetConversationQuery.Price?): AdvertPrice? {
        return if ((price?.amount?.value?.toString()?.toDouble() ?: 0.0) == 0.0) {
            null
        } else {
            // This branch runs only for a non-null, nonzero value, so `toString()` here never
            // yields the text "null".
            val value = price?.amount?.value.toString().toDouble().toString().toBigDecimal()
            AdvertPrice(
                amount = value,
                currencyCode = price?.amount?.currencyCode.orEmpty(),
            )
        }
    }

    /**
     * Maps the advert of a conversation-list row. It sets no price, and `isInactive` is true only
     * when the flag is explicitly true. A present advert whose `id` is null throws a
     * NullPointerException at `id!!`.
     */
    private fun mapAdvertUIData(advert: GetConversationsQuery.Advert?): AdvertUIData? =
        advert?.let {
            AdvertUIData(
                id = advert.id!!,
                title = advert.title?.capitalize(Locale.getDefault()).orEmpty(),
                imageUrl = advert.cover?.url,
                category = categoryMapper.mapCategory(advert.messagingAdCategory),
                isInactive = advert.isInactive == true,
            )
        }

    /**
     * Same mapping as the list-row version but for the single-conversation query, and it adds the
     * price through `mapAdPrice`. A zero or missing price therefore leaves `price` null.
     */
    private fun mapConversationAdvert(advert: GetConversationQuery.Advert?): AdvertUIData? =
        advert?.let {
            AdvertUIData(
                id = advert.id!!,
                title = advert.title?.capitalize(Locale.getDefault()).orEmpty(),
                imageUrl = advert.cover?.url,
                category = categoryMapper.mapCategory(advert.messagingAdCategory),
                price = mapAdPrice(advert.price),
                isInactive = advert.isInactive ?: false,
            )
        }

    /**
     * Builds the buyer profile first, for whichever participant variant is present. It then takes
     * the first non-null variant in the order private buyer, professional buyer, professional
     * seller, private seller. Buyers get a single phone from `mapPhone` plus their email, while
     * sellers get a filtered phone list and an empty email. If the participant is null or has no
     * variant set, the `let` yields null and the trailing `!!` throws. Callers must therefore pass
     * a participant with one of these four variants.
     */
    private fun mapParticipant(
        participant: Participant?,
        contactReason: ContactReason?,
        advertId: String?,
        messagingAdCategory: MessagingAdCategory?,
        benefits: Benefits?,
    ): ParticipantUIData =
        participant?.let {
            // The advert id defaults to an empty string, and the two trailing arguments are always
            // passed as null from this mapper.
            val buyerProfile = buyerProfileMapper.toBuyersProfile(
                participant,
                contactReason,
                advertId.orEmpty(),
                messagingAdCategory,
                benefits,
                null,
                null,
            )
            val privateBuyer = participant.onPrivateBuyer
            val professionalBuyer = participant.onProfessionalBuyer
            val professionalSeller = participant.onProfessionalSeller
            val privateSeller = participant.onPrivateSeller
            when {
                privateBuyer != null -> {
                    ParticipantUIData(
                        id = privateBuyer.uuid.orEmpty(),
                        numericId = privateBuyer.id,
                        name = privateBuyer.personName.orEmpty(),
                        phones = mapPhone(privateBuyer.phoneNumber),
                        email = privateBuyer.email.orEmpty(),
                        type = ParticipantUIData.Type.BUYER,
                        buyersProfile = buyerProfile,
                    )
                }

                professionalBuyer != null -> {
                    ParticipantUIData(
                        id = professionalBuyer.uuid.orEmpty(),
                        numericId = professionalBuyer.id.orEmpty(),
                        email = professionalBuyer.email.orEmpty(),
                        name = professionalBuyer.personName.orEmpty(),
                        phones = mapPhone(professionalBuyer.phoneNumber),
                        type = ParticipantUIData.Type.BUYER,
                        buyersProfile = buyerProfile,
                    )
                }

                professionalSeller != null -> {
                    ParticipantUIData(
                        id = professionalSeller.uuid.orEmpty(),
                        numericId = professionalSeller.id.orEmpty(),
                        email = "",
                        name = professionalSeller.name.orEmpty(),
                        phones = mapPhones(professionalSeller.phones),
                        type = ParticipantUIData.Type.SELLER,
                        buyersProfile = buyerProfile,
                    )
                }

                privateSeller != null -> {
                    ParticipantUIData(
                        id = privateSeller.uuid.orEmpty(),
                        numericId = privateSeller.id.orEmpty(),
                        email = "",
                        name = privateSeller.name.orEmpty(),
                        phones = mapPhones(privateSeller.phones),
                        type = ParticipantUIData.Type.SELLER,
                        buyersProfile = buyerProfile,
                    )
                }

                else -> null
            }
        }!!

    /**
     * Null or "" gives an empty list. A whitespace-only string is kept, so " " becomes [" "],
     * unlike `mapPhones`, which drops blanks.
     */
    private fun mapPhone(phone: String?): List<String> {
        return if (phone.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(phone)
        }
    }

    /**
     * Null gives an empty list, and blank entries are removed while order is kept. For example,
     * ["0612", " ", ""] becomes ["0612"].
     */
    private fun mapPhones(phones: List<String>?): List<String> {
        return (phones ?: emptyList()).filterNot { it.isBlank() }
    }

    /**
     * Wraps the new-conversation query's private seller in a `Participant` fragment with only
     * `onPrivateSeller` set. This makes `mapParticipant` reach its private-seller branch. The
     * three positional nulls fill fields the advert query does not carry.
     */
    private fun mapPrivateDealerToPrivateParticipant(dealer: GetAdvertForNewConversationQuery.OnPrivateSeller) =
        Participant(
            __typename = "Participant",
            onPrivateBuyer = null,
            onProfessionalBuyer = null,
            onProfessionalSeller = null,
            onPrivateSeller = Participant.OnPrivateSeller(
                id = dealer.id,
                name = dealer.name,
                uuid = dealer.uuid,
                maskedPhones = dealer.maskedPhones,
                phones = dealer.phones,
                registeredAt = dealer.registeredAt,
                null,
                null,
                null,
            ),
        )

    /**
     * Professional counterpart of the private-seller wrapper. Only `onProfessionalSeller` is set,
     * and the fields absent from the advert query (address, badges, logo, opening hours, active
     * advert count, service options) are null.
     */
    private fun mapProfessionalDealerToProfessionalParticipant(dealer: GetAdvertForNewConversationQuery.OnProfessionalSeller) =
        Participant(
            __typename = "Participant",
            onPrivateBuyer = null,
            onProfessionalBuyer = null,
            onProfessionalSeller = Participant.OnProfessionalSeller(
                businessName = dealer.businessName,
                id = dealer.id,
                uuid = dealer.uuid,
                maskedPhones = dealer.maskedPhones,
                name = dealer.name,
                phones = dealer.phones,
                registeredAt = dealer.registeredAt,
                address = null,
                badges = null,
                websiteUrl = dealer.websiteUrl,
                logo = null,
                openingHours = null,
                numberOfActiveAdverts = null,
                serviceOptions = null,
            ),
            onPrivateSeller = null,
        )

    /**
     * Inverts the viewer's role to give the other party's type, so a viewer who is BUYER sees a
     * SELLER participant and vice versa. `UNKNOWN__` and null both leave the type null.
     */
    private fun mapViewerRole(viewerRole: ConversationRole?): ParticipantUIData.Type? {
        return when (viewerRole) {
            ConversationRole.BUYER -> ParticipantUIData.Type.SELLER
            ConversationRole.SELLER -> ParticipantUIData.Type.BUYER
            ConversationRole.UNKNOWN__ -> null
            null -> null
        }
    }

    /**
     * Builds a conversation-shaped object for an advert that has no conversation yet, so that the
     * full-conversation mapping can be reused unchanged. The advert's category id falls back to 0
     * when it is not numeric, and `parentId` becomes null when it is absent or not numeric.
     */
    private fun toRemoteConversation(advert: GetAdvertForNewConversationQuery.OnAdvert): GetConversationQuery.OnConversation {
        // Seller resolution tries the private seller, then the professional seller. If neither is
        // present, it throws an IllegalStateException that carries the `onSellerNotFoundError`
        // message when that error exists, and a plain IllegalStateException otherwise. A null
        // `seller` throws earlier at `seller!!`.
        val sellerParticipant: Participant = advert.seller!!.let { seller ->
            seller.onPrivateSeller?.let { mapPrivateDealerToPrivateParticipant(it) }
                ?: seller.onProfessionalSeller?.let { mapProfessionalDealerToProfessionalParticipant(it) }
                ?: throw seller.onSellerNotFoundError?.let { IllegalStateException(it.message!!) }
                ?: IllegalStateException()
        }
        // The id is empty because no server conversation exists yet. The role is BUYER because the
        // viewer is contacting the seller. The entries list is empty, so the result has no
        // messages. `isArchived` must be non-null here because `toConversation` applies `!!` to
        // it. A `Price` is always created, and when the advert has no price its value is null, so
        // `mapAdPrice` later returns null.
        return GetConversationQuery.OnConversation(
            id = "",
            participant = GetConversationQuery.Participant(
                __typename = "Participant",
                participant = sellerParticipant,
            ),
            contactReason = null,
            hasBlockedParticipant = false,
            isArchived = false,
            isFavorite = false,
            role = ConversationRole.BUYER,
            advert = GetConversationQuery.Advert(
                __typename = "Advert",
                id = advert.id,
                title = advert.title,
                messagingAdCategory = MessagingAdCategory(
                    category = MessagingAdCategory.Category(
                        id = advert.category.id.toIntOrNull() ?: 0,
                        name = advert.category.name.orEmpty(),
                        parentId = advert.category.parentId?.toIntOrNull(),
                    ),
                ),
                cover = GetConversationQuery.Cover(advert.thumbnail?.url),
                isInactive = false,
                price = GetConversationQuery.Price(
                    amount = GetConversationQuery.Amount(
                        currencyCode = advert.price?.amount?.currencyCode,
                        value = advert.price?.amount?.value?.toString()?.toDouble(),
                    ),
                ),
            ),
            entries = emptyList(),
        )
    }

    /**
     * Maps a conversation-list row. `node` and `lastMessage` are required and throw when missing.
     * The participant carries only ids, email and a type derived from the viewer's role, with an
     * empty name and no buyer profile. The archive flag comes from the caller's argument, not from
     * the node, and defaults to false.
     */
    fun toConversation(edge: GetConversationsQuery.Edge, isArchived: Boolean = false): Conversation {
        val node = edge.node!!
        val lastMessage = node.lastMessage!!
        return Conversation(
            id = node.id,
            isArchive = isArchived,
            isFavorite = node.isFavorite ?: false,
            hasAttachment = node.hasAttachment ?: false,
            hasUnreadMessage = node.hasUnreadMessage ?: false,
            hasBlockedParticipant = node.hasBlockedParticipant ?: false,
            participant = ParticipantUIData(
                id = node.participant?.uuid.orEmpty(),
                numericId = node.participant?.id.orEmpty(),
                email = node.participant?.email.orEmpty(),
                type = mapViewerRole(node.viewerRole),
                name = "",
                buyersProfile = null,
            ),
            contactReason = contactReasonMapper.toContactReasonUI(node.contactReason),
            advertData = mapAdvertUIData(node.advert),
            lastMessage = messagePreviewMapper.getMessagePreview(lastMessage),
        )
    }

    /**
     * Maps a full conversation with its participant and messages. `isArchived` is read with `!!`,
     * so a conversation without that field throws. A participant without a known variant also
     * throws, inside `mapParticipant`.
     */
    suspend fun toConversation(
        conversation: GetConversationQuery.OnConversation,
        benefits: Benefits?,
        isNewConversation: Boolean = false,
    ): Conversation {
        // The user id may be null when there is no current user, and it is passed as-is to
        // `mapEntry` for each entry.
        val userId = session.getCurrentUser()?.id
        val participant =
            mapParticipant(
                participant = conversation.participant?.participant,
                contactReason = conversation.contactReason,
                advertId = conversation.advert?.id,
                messagingAdCategory = conversation.advert?.messagingAdCategory,
                benefits = benefits,
            )
        // A null entries list gives no messages. Null elements, and entries for which `mapEntry`
        // returns null, are skipped while order is kept.
        val messages =
            conversation.entries
                ?.filterNotNull()
                ?.mapNotNull { messageMapper.mapEntry(conversation, it, userId) } ?: emptyList()

        // The `Conversation` stores these list items rather than the raw message data.
        val items = mapMessageUiDataToMessageListItemUseCase.invoke(messages)

        return Conversation(
            id = conversation.id,
            isArchive = conversation.isArchived!!,
            isFavorite = conversation.isFavorite ?: false,
            hasBlockedParticipant = conversation.hasBlockedParticipant ?: false,
            participant = participant,
            advertData = mapConversationAdvert(conversation.advert),
            contactReason = contactReasonMapper.toContactReasonUI(conversation.contactReason),
            messages = items,
            isNewConversation = isNewConversation,
        )
    }

    /**
     * Entry point for starting a conversation from an advert. It runs the synthetic conversation
     * through the full mapping with no benefits and `isNewConversation` set to true, so
     * seller-resolution failures from `toRemoteConversation` propagate to the caller.
     */
    suspend fun toConversation(advert: GetAdvertForNewConversationQuery.OnAdvert): Conversation {
        return toConversation(
            conversation = toRemoteConversation(advert),
            benefits = null,
            isNewConversation = true,
        )
    }
}
