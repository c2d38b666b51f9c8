/*
 * Connects an InboxFiltersContactReasonViewModel to a multi-select contact reason filter, in two
 * forms: one wrapped in a modal bottom sheet and one that draws only the content. Both collect the
 * view model's state to supply the items and the results count, and turn item, clear and apply
 * clicks into intents. Both also listen on the effect stream, where a Close effect passes the
 * selected contact reasons to onResult. Only the sheet form hides anything afterwards, so data
 * moves from state to UI, from UI events to intents, and from effects back to the caller.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.views.InboxFilterMultiSelectSheet
import com.belvibex.messaging.ui.inbox.filters.views.InboxFilterMultiSelectSheetContent
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.exhaustive

/**
 * The sheet state starts Hidden unless the caller passes its own, which is how a caller can show
 * or hide the sheet; content is drawn behind the sheet.
 */
@Composable
fun InboxFiltersContactReasonSheet(
    viewModel: InboxFiltersContactReasonViewModel,
    state:
        ModalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    onResult: (List<ContactReasonUIData>) -> Unit,
    content: @Composable () -> Unit
) {
    // The effect is keyed on the effect flow, so collection restarts only when a different flow
    // instance arrives, and it is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { it ->
            when (it) {
                is InboxFiltersContactReasonEffect.Close -> {
                    onResult(it.selectedContactReasons)
                    // onResult runs before the sheet hides, and because hide suspends, the next
                    // effect is handled only after hiding completes.
                    state.hide()
                }
            }.exhaustive
        }
    }
    // Each new state emission recomposes this function with fresh items and count.
    val viewState = viewModel.state.collectAsState()
    // Falls back to an empty count while the results count is not loaded
    val resultsCountData =
        (viewState.value.resultsCount as? AsyncValue.Success<InboxResultsCount>)?.data
            ?: InboxResultsCount(
                amount = 0,
                label = ""
            )

    // A resultsCount that is neither Success nor Loading shows the fallback count without a
    // loading indicator.
    InboxFilterMultiSelectSheet(
        state = state,
        title = stringResource(R.string.inbox_filters_contact_reason_title),
        items = viewState.value.items,
        resultsCountData = resultsCountData,
        isResultsCountLoading = viewState.value.resultsCount is AsyncValue.Loading,
        onItemClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.ItemClicked(it))
        },
        onClearClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.Clear)
        },
        onApplyClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.Apply)
        },
        content = content
    )
}

/**
 * Same flow as the sheet form, but with no sheet state, so a Close effect only reports the
 * selection and hides nothing.
 */
@Composable
fun InboxFiltersContactReasonSheetContent(
    viewModel: InboxFiltersContactReasonViewModel,
    onResult: (List<ContactReasonUIData>) -> Unit
) {
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { it ->
            when (it) {
                is InboxFiltersContactReasonEffect.Close -> {
                    onResult(it.selectedContactReasons)
                }
            }.exhaustive
        }
    }
    val viewState = viewModel.state.collectAsState()
    // Falls back to a zero count while the results count is not loaded
    val resultsCountData =
        (viewState.value.resultsCount as? AsyncValue.Success<InboxResultsCount>)?.data
            ?: InboxResultsCount(
                amount = 0,
                label = "0"
            )

    InboxFilterMultiSelectSheetContent(
        title = stringResource(R.string.inbox_filters_contact_reason_title),
        items = viewState.value.items,
        resultsCountData = resultsCountData,
        isResultsCountLoading = viewState.value.resultsCount is AsyncValue.Loading,
        onItemClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.ItemClicked(it))
        },
        onClearClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.Clear)
        },
        onApplyClick = {
            viewModel.onIntent(InboxFiltersContactReasonIntent.Apply)
        }
    )
}
