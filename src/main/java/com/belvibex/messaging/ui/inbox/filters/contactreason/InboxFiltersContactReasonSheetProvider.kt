/*
 * Opens the contact reason filter as a bottom sheet on a fragment and returns the chosen reasons
 * through onResult. show builds a view model factory from the reasons, the current selection, the
 * results count and the category. It then hands that factory to a view model hosted inside
 * InboxFiltersContactReasonSheet.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.views.showAsBottomSheet
import javax.inject.Inject

class InboxFiltersContactReasonSheetProvider @Inject constructor(
    private val viewModelFactory: InboxFiltersContactReasonViewModel.Factory,
) {

    fun show(
        fragment: Fragment,
        contactReasons: List<ContactReasonUIData>,
        selectedContactReasons: List<ContactReasonUIData>,
        resultsCount: Int,
        category: InboxFiltersCategory,
        onStateChange: (ModalBottomSheetValue) -> Boolean = { true },
        onResult: (List<ContactReasonUIData>) -> Unit,
        content: @Composable () -> Unit,
    ) {

        // The factory is built once per show call, outside the composable lambda, so
        // recompositions reuse the same inputs.
        val factoryProducer = InboxFiltersContactReasonViewModel.Factory.provideFactory(
            viewModelFactory,
            contactReasons,
            selectedContactReasons,
            resultsCount,
            category
        )

        fragment.showAsBottomSheet(onStateChange) { modalSheetState ->

            val viewModel = viewModel<InboxFiltersContactReasonViewModel>(
                factory = factoryProducer
            )
            InboxFiltersContactReasonSheet(
                viewModel = viewModel,
                state = modalSheetState,
                onResult = { onResult(it) },
                content = content,
            )
        }
    }
}
