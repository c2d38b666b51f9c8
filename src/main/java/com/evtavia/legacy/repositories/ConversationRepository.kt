/*
 * Builds a fixed list of four seller quick responses from string resources and emits it once,
 * wrapped in State by toStateAdapter.
 */
package com.evtavia.legacy.repositories

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.evtavia.legacy.QuickResponse
import com.evtavia.legacy.QuickResponses
import io.reactivex.Observable
import javax.inject.Inject
import pl.otomoto.R

class ConversationRepository @Inject constructor(private val resDelegate: ResourcesDelegate) {

    fun getSellerQuickResponses(): Observable<State<QuickResponses>> {
        // The strings are looked up again through resDelegate on every call.
        val quickResponses = QuickResponses(
                listOf(
                        QuickResponse(resDelegate.getString(R.string.predefined_response_1)),
                        QuickResponse(resDelegate.getString(R.string.predefined_response_2)),
                        QuickResponse(resDelegate.getString(R.string.predefined_response_3)),
                        QuickResponse(resDelegate.getString(R.string.predefined_response_4))))

        // Observable.just emits this single value and then completes.
        return Observable.just(quickResponses).toStateAdapter()
    }
}
