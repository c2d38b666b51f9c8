package com.belvibex.verticals.cars.myaccount.listing.views.ads.usecase

import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import javax.inject.Inject

/**
 * Picks the action shown on a my-ads cell's main button: the first highlighted one. The rest go to
 * the more-actions popup. Null when no action is highlighted.
 */
class GetAdPopupActionsUseCase @Inject constructor() {

    operator fun invoke(actions: List<AdActions>?): AdActions? =
        actions?.firstOrNull { it.highlighted }
}
