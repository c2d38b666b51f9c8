/*
 * Records whether each onboarding tooltip has been shown, as a boolean flag in key-value storage.
 * storeImpression sets the flag and wasShown reads it back, both through the same per-user key.
 */
package com.belvibex.messaging.impl.onboarding

import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import javax.inject.Inject

/**
 * Impressions are kept per user, so another account on the device sees the tooltips again.
 */
class TooltipRepositoryImpl @Inject constructor(
    private val session: Session,
    private val keyValueStorage: KeyValueStorage,
) : TooltipRepository {

    /**
     * With no signed-in user the id part is empty, so all signed-out impressions of a tooltip
     * share one key.
     */
    private fun key(tooltip: MessagingOnboardingTooltip) =
        "messaging_tooltip_${session.getCurrentUser()?.id.orEmpty()}_${tooltip.name}"

    override fun wasShown(tooltip: MessagingOnboardingTooltip): Boolean = keyValueStorage.getBoolean(key(tooltip))

    override fun storeImpression(tooltip: MessagingOnboardingTooltip) = keyValueStorage.put(key(tooltip), true)
}
