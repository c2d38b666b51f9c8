package com.evtavia.exitpoint

import android.app.Activity
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPointArgs
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import javax.inject.Inject

class PostingExitPointImpl @Inject constructor() : PostingExitPoint {

    /**
     * Opens posting a new ad (no category chosen yet); the inbox's screen is the activity.
     */
    override fun exit(args: PostingExitPointArgs) {
        CarsPostAdActivity.start(args.context as Activity, null, "inbox")
    }
}
