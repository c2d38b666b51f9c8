/*
 * Enter-transition function object for navigation that slides the incoming destination up into its
 * container each time it is invoked.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object EnterSlideUp : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override operator fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? {
        // The result is never null, although the declared return type allows null.
        return transitionScope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up
        )
    }
}
