/*
 * Models a filter chip as either plain text or text carrying a LastSearchAction.
 */
package com.daltatix.lastsearch.ui.compose

import com.daltatix.lastsearch.presentation.udf.LastSearchAction

interface FilterUiModel {
    data class TextFilterOnly(val text: String) : FilterUiModel
    data class MoreFilters(val text: String, val action: LastSearchAction) : FilterUiModel
}
