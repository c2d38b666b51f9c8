/*
 * Rows of the inbox list: headers and empty placeholders for the read and unread sections, plus
 * conversation rows.
 */
package com.belvibex.messaging.ui.inbox

/**
 * contentType tags each row kind with a fixed string. All Conversation rows share the same value.
 */
internal sealed class InboxListUiModel(val contentType: String) {
    object ReadSectionHeader : InboxListUiModel("ReadSectionHeader")
    object ReadEmptyView : InboxListUiModel("ReadEmptyView")
    object UnreadSectionHeader : InboxListUiModel("UnreadSectionHeader")
    object UnreadEmptyView : InboxListUiModel("UnreadEmptyView")
    class Conversation(val inboxConversationUiModel: InboxConversationUiModel) : InboxListUiModel("Conversation")
}
