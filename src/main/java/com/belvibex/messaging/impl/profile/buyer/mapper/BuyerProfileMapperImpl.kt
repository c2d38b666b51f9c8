/*
 * Builds the domain buyer profile from a conversation participant, or returns null when there
 * should be none. The checks run in order: a private buyer, an existing buyer profile, then a
 * supported advert category. After that, the viewer's active benefits decide whether activities
 * and favourites are kept. tradeInAds is always left null here, and the repository fills it
 * afterwards.
 */
package com.belvibex.messaging.impl.profile.buyer.mapper

import com.belvibex.graphql.fragment.Benefits
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.fragment.Participant
import com.belvibex.graphql.type.ContactReason
import com.belvibex.messaging.impl.category.CategoryMapper
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.impl.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCaseImpl
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import javax.inject.Inject

/**
 * The category mapper turns the advert's category into the domain category, which is both checked
 * for support and stored in the profile.
 */
class BuyerProfileMapperImpl @Inject constructor(
    private val contactReasonsMapper: ContactReasonsMapper,
    private val isCategorySupportedForBuyerProfileUseCase: IsCategorySupportedForBuyerProfileUseCaseImpl,
    private val benefitMapper: BenefitMapper,
    private val categoryMapper: CategoryMapper,
) : BuyerProfileMapper {

    /**
     * Only a private buyer that has a buyer profile, writing about an advert of a supported
     * category, has one. Activities and favourite ads are shown only to a viewer holding a
     * benefit; the others see the profile without them.
     */
    override fun toBuyersProfile(
        participant: Participant,
        contactReason: ContactReason?,
        advertId: String,
        messagingAdCategory: MessagingAdCategory?,
        benefits: Benefits?,
        activities: BuyersProfile.Activities?,
        favouriteAds: List<BuyersProfile.Advert>?,
    ): BuyersProfile? {
        val buyer = participant.onPrivateBuyer ?: return null
        // A buyer without a profile gets none, even when activities were passed in.
        if (buyer.buyerProfile == null) return null
        val category = categoryMapper.mapCategory(messagingAdCategory)
        // A null category is never supported, so an advert without a category yields no profile.
        if (!isCategorySupportedForBuyerProfileUseCase(category)) return null
        // Any single active benefit counts; null benefits give an empty set, so activities and
        // favourites are dropped.
        val hasBenefit = benefitMapper.toActiveBenefits(benefits).isNotEmpty()
        // A missing uuid or person name becomes an empty string.
        return BuyersProfile(
            activities = activities.takeIf { hasBenefit },
            favouriteAds = favouriteAds.takeIf { hasBenefit },
            tradeInAds = null,
            buyer = BuyersProfile.Buyer(
                id = buyer.uuid.orEmpty(),
                numericId = buyer.id,
                name = buyer.personName.orEmpty(),
                email = buyer.email,
                phone = buyer.phoneNumber,
                city = buyer.city?.name,
                region = buyer.region?.name,
                registeredAt = buyer.registeredAt,
            ),
            adId = advertId,
            category = category,
        )
    }
}
