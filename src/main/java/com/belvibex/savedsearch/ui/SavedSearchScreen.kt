/*
 * Collects the view model's state and event flows and renders the list, loading, empty or error
 * view. A LaunchedEffect keyed on the event carries out each one-off effect and then reports it
 * consumed. Navigation needs an Activity, which findActivity gets by unwrapping ContextWrapper
 * layers of the Compose context. Paging is driven by the list itself: composing the last row asks
 * the view model for another page.
 */
package com.belvibex.savedsearch.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.presentation.SavedSearchEvent
import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import com.belvibex.savedsearch.presentation.SavedSearchState
import com.belvibex.savedsearch.presentation.SavedSearchViewModel
import pl.otomoto.R

/**
 * The saved-searches list with its loading, empty and error states. A tapped search opens its
 * results through the navigation; the empty state's button leads to the home page.
 */
@Composable
fun SavedSearchScreen(viewModel: SavedSearchViewModel, savedSearchNavigation: SavedSearchNavigation) {
    val state by viewModel.state.collectAsState()
    val event by viewModel.event.collectAsState()
    val context = LocalContext.current

    // Keyed on the event, so the block restarts for each new event. After onEventConsumed sets
    // Default, it restarts once more and returns early.
    LaunchedEffect(event) {
        when (val current = event) {
            SavedSearchEvent.Default -> return@LaunchedEffect
            is SavedSearchEvent.OpenSearch -> context.findActivity()?.let {
                savedSearchNavigation.onSavedSearchClick(it, current.id, current.atlasId, current.params)
            }
            // Despite the SnackBar names, these events are shown as short toasts.
            SavedSearchEvent.ShowSnackBarError -> context.toast(R.string.error_default)
            SavedSearchEvent.ShowSnackBarDeleted -> context.toast(R.string.saved_search_deleted)
            SavedSearchEvent.ShowSnackBarSuccessEnabled -> context.toast(R.string.saved_search_alert_on)
            SavedSearchEvent.ShowSnackBarSuccessDisabled -> context.toast(R.string.saved_search_alert_off)
        }
        viewModel.onEventConsumed()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (val current = state) {
            SavedSearchState.Loading -> CircularProgressIndicator()
            SavedSearchState.Empty -> Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(stringResource(R.string.saved_searches_empty))
                // The view model records the click first, and the navigation then runs directly
                // from here.
                Button(onClick = {
                    viewModel.invokeAction(SavedSearchAction.OpenHomePage)
                    context.findActivity()?.let { savedSearchNavigation.onEmptyButtonClick(it) }
                }) {
                    Text(stringResource(R.string.saved_searches_go_home))
                }
            }
            // Error and NoInternet show the same generic message, and this view offers no retry
            // button.
            SavedSearchState.Error, SavedSearchState.NoInternet -> Text(stringResource(R.string.error_default))
            is SavedSearchState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                itemsIndexed(current.list) { index, item ->
                    SavedSearchCardComposable(savedSearchUiModel = item, onClick = viewModel::invokeAction)
                    if (index == current.list.lastIndex) {
                        // Keyed on the list size, so this asks once per length. After a first page
                        // of 20 arrives, composing index 19 requests a page, and the next request
                        // waits until the list grows. The view model also drops the request while
                        // loading or when hasNext is false.
                        LaunchedEffect(current.list.size) { viewModel.invokeAction(SavedSearchAction.FetchAnotherPage) }
                    }
                }
            }
        }
    }
}

/**
 * Follows baseContext up the wrapper chain until it reaches an Activity, and returns null for a
 * context that is neither an Activity nor a ContextWrapper.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

private fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
