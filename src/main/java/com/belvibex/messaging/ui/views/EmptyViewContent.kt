/*
 * Builds three EmptyView variants that share one icon, title and subtitle and differ only in how
 * many action labels they pass: two, one or none. Each variant has a twin that wraps it in a
 * full-width Surface by passing the variant's lambda itself as the Surface content. The vector and
 * the strings are read from resources while composing, so they follow the current configuration,
 * such as locale.
 */
package com.belvibex.messaging.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belvibex.messaging.ui.R

private val emptyViewWithSearch = @Composable {
    EmptyView(
        icon = ImageVector.vectorResource(id = R.drawable.inbox_no_results_for_filters),
        title = stringResource(id = R.string.inbox_filters_empty_title),
        subtitle = stringResource(id = R.string.inbox_filters_empty_subtitle),
        primaryActionText = stringResource(id = R.string.inbox_filters_empty_action),
        secondaryActionText = stringResource(id = R.string.inbox_global_empty_action_search),
    )
}

private val emptyViewWithSearchSurface = @Composable {
    Surface(Modifier.fillMaxWidth(), content = emptyViewWithSearch)
}

private val emptyViewWithAction = @Composable {
    EmptyView(
        icon = ImageVector.vectorResource(id = R.drawable.inbox_no_results_for_filters),
        title = stringResource(id = R.string.inbox_filters_empty_title),
        subtitle = stringResource(id = R.string.inbox_filters_empty_subtitle),
        primaryActionText = stringResource(id = R.string.inbox_filters_empty_action),
    )
}

private val emptyViewWithActionSurface = @Composable {
    Surface(Modifier.fillMaxWidth(), content = emptyViewWithAction)
}

/**
 * Passes no action labels, so the omitted action parameters take EmptyView's own defaults.
 */
private val emptyView = @Composable {
    EmptyView(
        icon = ImageVector.vectorResource(id = R.drawable.inbox_no_results_for_filters),
        title = stringResource(id = R.string.inbox_filters_empty_title),
        subtitle = stringResource(id = R.string.inbox_filters_empty_subtitle),
    )
}

private val emptyViewSurface = @Composable {
    Surface(Modifier.fillMaxWidth(), content = emptyView)
}
