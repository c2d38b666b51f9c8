/*
 * Loads a conversation by id and ad id through getConversationUseCase.
 */
package com.belvibex.messaging.ui.conversation

internal suspend fun ConversationViewModel.fetchConversationState(
    id: String,
    adId: String,
) = getConversationUseCase(conversationId = id, adId = adId)
