/*
 * Sealed set of inbox onboarding tooltips, each a singleton holding a fixed string key from the
 * file-private constants below.
 */
package com.belvibex.messaging.ui.inbox.onboarding

internal sealed class InboxOnboardingTooltip(val tooltip: String) {
    object CategoriesFilter : InboxOnboardingTooltip(categoriesFilterPreferenceName)
    object ContactReasonsFilter : InboxOnboardingTooltip(contactReasonsFilterPreferenceName)
}

/**
 * The keys must stay distinct.
 */
private const val categoriesFilterPreferenceName = "inbox_categories_filter_tooltip"
private const val contactReasonsFilterPreferenceName = "inbox_contact_reasons_filter_tooltip"
