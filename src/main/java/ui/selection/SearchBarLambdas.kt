/*
 * Holds fixed composable lambdas for a search bar: a search icon with no content description and
 * an empty expanded-content slot. As object properties, each is one shared instance.
 */
package ui.selection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

internal object SearchBarLambdas {
    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }

    // The search bar shows no expanded content
    val emptyContent: @Composable ColumnScope.() -> Unit = {}
}
