/*
 * Lists the inbox onboarding tooltips that the repository reports as not shown.
 */
package com.belvibex.messaging.ui.inbox.onboarding.usecase

import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import javax.inject.Inject

/**
 * The inbox tooltips not shown yet, in the order they are shown.
 */
internal class GetInboxTooltipsUseCase @Inject constructor(
    private val tooltipRepository: TooltipRepository,
) {
    /**
     * The order is fixed, categories then contact reasons; filterNot keeps it and asks the
     * repository on every call.
     */
    operator fun invoke(): List<InboxOnboardingTooltip> =
        listOf(InboxOnboardingTooltip.CategoriesFilter, InboxOnboardingTooltip.ContactReasonsFilter)
            .filterNot { tooltipRepository.wasShown(MessagingOnboardingTooltip(it.tooltip)) }
}
