package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPoint
import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPointArgs
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import javax.inject.Inject

class BusinessSiteExitPointImpl @Inject constructor() : BusinessSiteExitPoint {

    /**
     * Opens the seller's dealer page (their stock) by numeric user id.
     */
    override fun exit(args: BusinessSiteExitPointArgs) {
        DealerPageActivity.Builder.create(args.context).setNumericUserId(args.sellerNumericId.toInt()).open()
    }
}
