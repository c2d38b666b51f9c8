/*
 * Handles the reply to a request for an ad's conversation. If the host fragment is still attached,
 * it opens the conversation and swaps the loading spinner for the ad content. Otherwise it logs
 * and reactivates the bottom bar's debounce.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import android.view.View

import androidx.fragment.app.Fragment

import com.belvibex.verticals.base.data.net.responses.conversation.MyConversationResponse
import com.belvibex.verticals.base.utils.util.Log

internal class InitiateChatResponseHandler(
        private val fragment: Fragment?,
        private val baseAdFragment: BaseAdFragment
) : (MyConversationResponse?) -> Unit {

    override fun invoke(response: MyConversationResponse?) {
        // A null fragment counts as detached, so a late reply changes no views.
        if (fragment != null && fragment.isAdded) {
            baseAdFragment.openConversation(response?.id)
            baseAdFragment.loadingProgress?.visibility = View.GONE
            baseAdFragment.adContent?.visibility = View.VISIBLE
        } else {
            Log.d(BaseAdFragment.TAG, "initiateChat.getConversationForAdIfExists() - Fragment is no longer added")
            // re-enable debounce so the user can use the button again
            baseAdFragment.bottomBar?.reactivateDebounce()
        }
    }

}
