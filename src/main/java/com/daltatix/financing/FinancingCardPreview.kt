/*
 * Holds a composable showing the financing card with a no-op click.
 */
package com.daltatix.financing

import androidx.compose.runtime.Composable

private val financingCardPreview: @Composable () -> Unit = {
    FinancingCardComposable(
        onButtonClick = {}
    )
}
