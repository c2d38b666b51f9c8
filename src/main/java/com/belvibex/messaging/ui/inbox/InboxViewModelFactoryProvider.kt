/*
 * ViewModelProvider factory that ignores the requested class and always builds an InboxViewModel
 * from the given factory, seeded with the initial filters model.
 */
package com.belvibex.messaging.ui.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal class InboxViewModelFactoryProvider(
    private val factory: InboxViewModel.Factory,
    private val filtersState: InboxFiltersUiModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(filtersState) as T
    }
}
