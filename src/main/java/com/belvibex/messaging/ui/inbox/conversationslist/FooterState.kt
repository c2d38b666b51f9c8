package com.belvibex.messaging.ui.inbox.conversationslist

/**
 * The list footer: a spinner while the next page loads, a retry row when it failed.
 */
internal sealed class FooterState {
    object Idle : FooterState()
    object Loading : FooterState()
    object Error : FooterState()
}
