/*
 * Holds two composable lambdas: one shows the ad cards and one shows the whole last-search view.
 * Both draw their ads from generatePreviewAdsList() and ignore every action.
 */
package com.daltatix.lastsearch.ui.compose

import androidx.compose.runtime.Composable
import com.daltatix.lastsearch.presentation.udf.LastSearchAction

internal object LastSearchComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        AdsCards(
            adsList = generatePreviewAdsList(),
            onAction = {}
        )
    }
    /**
     * Four identical filters, the generated ads and EmptyAction are passed by position, and only
     * onEntryPointClicked is named.
     */
    val lambda2: @Composable () -> Unit = {
        LastSearchComposable(
            listOf(
                FilterUiModel.TextFilterOnly("to 200 000 zł"),
                FilterUiModel.TextFilterOnly("to 200 000 zł"),
                FilterUiModel.TextFilterOnly("to 200 000 zł"),
                FilterUiModel.TextFilterOnly("to 200 000 zł")
            ),
            generatePreviewAdsList(),
            LastSearchAction.EmptyAction,
            onEntryPointClicked = {}
        )
    }
}
