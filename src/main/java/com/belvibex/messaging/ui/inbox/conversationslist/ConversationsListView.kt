/*
 * Binds the tabbed conversations list to its intents, state and effects through StateView.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import com.belvibex.messaging.utils.udf.StateView

internal interface ConversationsListView : StateView<ConversationsIntent, ConversationsState, ConversationsEffect>
