package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPointArgs
import com.belvibex.verticals.base.activities.MainActivity
import javax.inject.Inject

class SearchExitPointImpl @Inject constructor() : SearchExitPoint {

    /**
     * Goes back to the home screen, where the search starts.
     */
    override fun exit(args: SearchExitPointArgs) {
        MainActivity.startMainActivityWithClearTopAndShowHome(args.context)
    }
}
