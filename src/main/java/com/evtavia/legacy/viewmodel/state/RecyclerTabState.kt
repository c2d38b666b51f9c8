package com.evtavia.legacy.viewmodel.state

/**
 * The saved state of one chat tab's list (StateBundle.chatTabRecyclerState).
 */
class RecyclerTabState
