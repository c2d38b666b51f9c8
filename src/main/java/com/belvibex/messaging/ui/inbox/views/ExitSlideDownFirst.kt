/*
 * Exit-transition function object for navigation that slides the outgoing destination down out of
 * its container, with a body identical to ExitSlideDownSecond.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object ExitSlideDownFirst : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override operator fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition? {
        // The result is never null, although the declared return type allows null.
        return transitionScope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down
        )
    }
}
