package com.belvibex.messaging.profile.buyer.mapper

import com.belvibex.graphql.fragment.Benefits
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.fragment.Participant
import com.belvibex.graphql.type.ContactReason
import com.belvibex.messaging.profile.buyer.BuyersProfile

interface BuyerProfileMapper {

    /**
     * The buyer profile of a conversation's participant, or null when there is none to show.
     */
    fun toBuyersProfile(
        participant: Participant,
        contactReason: ContactReason?,
        advertId: String,
        messagingAdCategory: MessagingAdCategory?,
        benefits: Benefits?,
        activities: BuyersProfile.Activities?,
        favouriteAds: List<BuyersProfile.Advert>?,
    ): BuyersProfile?
}
