/*
 * Empty callback object for a preview action that should do nothing.
 */
package com.belvibex.messaging.ui.inbox.views

object InboxMultiselectToolbarPreviewNoOp : () -> Unit {
    override fun invoke() = Unit
}
