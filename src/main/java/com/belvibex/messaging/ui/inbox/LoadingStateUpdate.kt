/*
 * Sets the loading flag in inbox state and keeps the other fields unchanged.
 */
package com.belvibex.messaging.ui.inbox

internal class LoadingStateUpdate(private val isLoading: Boolean) : (InboxState) -> InboxState {
    override fun invoke(it: InboxState): InboxState = it.copy(isLoading = isLoading)
}
