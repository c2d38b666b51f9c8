/*
 * Turns a tap on a last-search ad into the event that opens that ad's detail screen, passing the
 * ad id on unchanged.
 */
package com.daltatix.lastsearch.domain

import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.presentation.udf.LastSearchDestinations
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent
import javax.inject.Inject

class LastSearchAdClickUseCase @Inject constructor() {

    suspend operator fun invoke(action: LastSearchAction.AdsClick): LastSearchEvent =
        LastSearchEvent.GoToDestination(LastSearchDestinations.AdDetailEvent(action.id))
}
