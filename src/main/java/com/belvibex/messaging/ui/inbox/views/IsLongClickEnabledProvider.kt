/*
 * Allows long click only while the current InboxState is not in multi-select mode, reading the
 * state afresh on each call.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.State
import com.belvibex.messaging.ui.inbox.InboxState

internal class IsLongClickEnabledProvider(
    private val state: State<InboxState>,
) : () -> Boolean {

    override fun invoke(): Boolean =
        !state.value.isMultiSelectEnabled
}
