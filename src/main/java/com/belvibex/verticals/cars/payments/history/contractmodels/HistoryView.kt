/*
 * StateView contract of the history tab, internal like HistoryFragment.
 */
package com.belvibex.verticals.cars.payments.history.contractmodels

import com.evtavia.udf.StateView

internal interface HistoryView : StateView<HistoryIntents, HistoryStates, HistoryEffects>
