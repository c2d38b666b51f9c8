/*
 * Lists the chat tabs with their positions and label resources, and looks up a tab type from its
 * position.
 */
package com.evtavia.legacy.presentation

import android.util.SparseArray
import java.io.Serializable
import pl.otomoto.R

enum class ChatTabType(val position: Int, val tabTextResId: Int) : Serializable {
    All(0, R.string.chat_tab_all),
    Selling(1, R.string.chat_tab_selling),
    Buying(2, R.string.chat_tab_buying),
    Archive(3, R.string.myolx_archive),
    SingleAd(4, R.string.chat_tab_single_ad);

    companion object {
        private val map = SparseArray<ChatTabType>()

        /**
         * Runs once when the companion loads and stores each constant under its position.
         */
        init {
            for (type in ChatTabType.values()) {
                map.put(type.position, type)
            }
        }

        /**
         * Only positions 0 to 4 have an entry in the map.
         */
        fun valueOf(position: Int): ChatTabType = map.get(position)
    }
}
