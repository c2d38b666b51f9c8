/*
 * Ends the activity's session, then refreshes its navigation drawer items.
 */
package com.belvibex.verticals.base.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NavigationViewActivityHciamOnError(private val activity: NavigationViewActivity) {
    suspend operator fun invoke() {
        activity.session.finish()
        // The refresh runs on the main dispatcher, after finish returns.
        withContext(Dispatchers.Main) {
            activity.updateNavigationDrawerItems()
        }
    }
}
