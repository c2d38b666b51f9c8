package com.evtavia.legacy.viewmodel.state

/**
 * The saved state of one chat tab's content (StateBundle.chatTabState).
 */
class ChatTabState
