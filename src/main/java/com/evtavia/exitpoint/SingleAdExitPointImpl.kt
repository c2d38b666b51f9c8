package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import javax.inject.Inject

class SingleAdExitPointImpl @Inject constructor() : SingleAdExitPoint {

    /**
     * Opens the advert by id in the ad screen; an advert reached from a chat is never the user's own.
     */
    override fun exit(args: SingleAdExitPointArgs) {
        SingleAdActivity.startSingleAdActivityForId(args.context, args.adId, false)
    }
}
