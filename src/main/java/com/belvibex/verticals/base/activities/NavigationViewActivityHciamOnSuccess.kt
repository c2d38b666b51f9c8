/*
 * Refreshes the activity's navigation drawer items on the calling thread, without switching
 * dispatcher.
 */
package com.belvibex.verticals.base.activities

internal class NavigationViewActivityHciamOnSuccess(private val activity: NavigationViewActivity) {
    operator fun invoke() {
        activity.updateNavigationDrawerItems()
    }
}
