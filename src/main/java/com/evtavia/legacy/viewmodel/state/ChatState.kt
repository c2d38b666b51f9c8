/*
 * Mutable chat screen state that clearState resets to the constructor defaults.
 */
package com.evtavia.legacy.viewmodel.state

import com.belvibex.verticals.base.data.net.responses.CountersResponse
import com.evtavia.legacy.presentation.ChatTabType

data class ChatState(
        var tabSelectedPosition: Int = 0,
        var countersResponse: CountersResponse? = null,
        var chatTabsDataValidity: HashMap<ChatTabType, Boolean> = HashMap(),
        var singleAdId: String? = null) {

    /**
     * Assigns a new validity map instead of clearing the old one, so code holding the old map
     * still sees its entries.
     */
    fun clearState() {
        tabSelectedPosition = 0
        countersResponse = null
        chatTabsDataValidity = HashMap()
        singleAdId = null
    }
}
