/*
 * Pairs a view event with the deep-link redirection it carries; RedirectToDeepLink is its only
 * event.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.viewdata

import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.DeepLinkingRedirection

data class DeepLinkingViewData(
    var event: Event,
    var deepLinkingRedirection: DeepLinkingRedirection
) {
    enum class Event {
        RedirectToDeepLink
    }
}
