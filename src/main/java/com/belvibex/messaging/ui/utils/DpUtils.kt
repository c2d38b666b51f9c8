/*
 * Composable extensions that convert Dp to pixels and Int pixels to Dp using the composition's
 * current LocalDensity.
 */
package com.belvibex.messaging.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dpToPx(): Float {
    val target = this
    return with(LocalDensity.current) {
        target.toPx()
    }
}

@Composable
fun Int.pxToDp(): Dp {
    val target = this
    return with(LocalDensity.current) {
        target.toDp()
    }
}
