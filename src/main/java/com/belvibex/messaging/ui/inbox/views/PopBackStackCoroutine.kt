/*
 * A suspend block that pops the top navigation back-stack entry each time it is invoked and
 * ignores whether the pop succeeded.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class PopBackStackCoroutine(
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        navController.popBackStack()
    }
}
