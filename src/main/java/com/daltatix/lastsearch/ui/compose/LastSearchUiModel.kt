/*
 * Holds last-search screen state: filter chips, ad cards, a see-all action and a category id.
 */
package com.daltatix.lastsearch.ui.compose

import com.daltatix.lastsearch.presentation.udf.LastSearchAction

data class LastSearchUiModel(
    val filters: List<FilterUiModel> = listOf(),
    val ads: List<SimpleAdCardModel> = listOf(),
    val seeAllAction: LastSearchAction = LastSearchAction.EmptyAction,
    val categoryId: String = ""
)
