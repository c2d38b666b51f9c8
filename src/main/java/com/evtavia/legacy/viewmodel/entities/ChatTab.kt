/*
 * Parcelable data for one chat tab: its type, paging position and last messages response, with a
 * label resource chosen from the type.
 */
package com.evtavia.legacy.viewmodel.entities

import android.os.Parcelable
import com.belvibex.verticals.base.data.net.responses.MessagesResponse
import com.evtavia.legacy.presentation.ChatTabType
import kotlinx.android.parcel.Parcelize
import pl.otomoto.R

@Parcelize
class ChatTab(
        val chatTabType: ChatTabType,
        var page: Int = 1,
        var messagesResponse: MessagesResponse? = null,
        var tabTextResId: Int = 0) : Parcelable {

    /**
     * Overwrites any tabTextResId passed to the constructor, so the type alone decides the label;
     * SingleAd gets 0.
     */
    init {
        tabTextResId = when (chatTabType) {
            ChatTabType.All -> R.string.myolx_inbox
            ChatTabType.Selling -> R.string.chat_tab_selling
            ChatTabType.Buying -> R.string.chat_tab_buying
            ChatTabType.Archive -> R.string.myolx_archive
            ChatTabType.SingleAd -> 0
        }
    }

}
