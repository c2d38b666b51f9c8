/*
 * Adapts ConversationViewModel.Factory to the AndroidX provider factory, forwarding the
 * refresh-interval flag.
 */
package com.belvibex.messaging.ui.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationViewModelProvideFactory(
    private val factory: ConversationViewModel.Factory,
    private val shouldUseRefreshInterval: Boolean,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the created view model is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        factory.create(shouldUseRefreshInterval) as T
}
