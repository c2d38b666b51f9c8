/*
 * A fixed set of chat tabs, each with its pager position and title string, plus a lookup from a
 * position back to its tab.
 */
package com.belvibex.verticals.cars.chat.view

import android.util.SparseArray
import java.io.Serializable
import pl.otomoto.R

/** Enum that represents all possible Chat tabs  */
enum class ChatTabType(val position: Int,
val tabTextResId: Int) : Serializable {
    All(0, R.string.chat_tab_all),
    Selling(1, R.string.chat_tab_selling),
    Buying(2, R.string.chat_tab_buying),
    Archive(3, R.string.myolx_archive),
    SingleAd(4, R.string.chat_tab_single_ad);

    companion object {
        private val tabsByPosition: SparseArray<ChatTabType> = SparseArray()

        /**
         * Filled once when the companion initialises, with one entry per tab keyed by its
         * position.
         */
        init {
            for (type in values()) {
                tabsByPosition.put(type.position, type)
            }
        }

        /**
         * Positions 0 to 4 map to their tabs, and any other position has no entry in the array.
         */
        fun fromPosition(position: Int): ChatTabType {
            return tabsByPosition.get(position)
        }
    }

}
