/*
 * Pairs a chat tab's state with its recycler state so both are held as one mutable value.
 */
package com.evtavia.legacy.viewmodel.entities

import com.evtavia.legacy.viewmodel.state.ChatTabState
import com.evtavia.legacy.viewmodel.state.RecyclerTabState

data class StateBundle(var chatTabState: ChatTabState, var chatTabRecyclerState: RecyclerTabState)
