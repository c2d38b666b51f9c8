package com.belvibex.messaging.impl.profile.buyer.mapper

import com.belvibex.graphql.fragment.Benefits
import javax.inject.Inject

class BenefitMapper @Inject constructor() {

    /**
     * The benefit types the viewer holds now: subscriptions that have not expired and those of the
     * package.
     */
    fun toActiveBenefits(benefits: Benefits?): Set<String> {
        if (benefits == null) return emptySet()
        val subscriptions = benefits.benefits.benefitsSubscriptionGet.orEmpty()
            .filter { it.validity?.isExpired != true }
            .mapNotNull { it.benefit?.type }
        return (subscriptions + benefits.`package`?.benefits.orEmpty()).toSet()
    }
}
