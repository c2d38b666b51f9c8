package com.belvibex.messaging.ui.inbox.views

// Uses the item index as its list key.
object InboxMultiselectToolbarPreviewIndex : (Int) -> Any {
    /**
     * The keys stay unique because each index appears only once.
     */
    override fun invoke(index: Int): Any = index
}
