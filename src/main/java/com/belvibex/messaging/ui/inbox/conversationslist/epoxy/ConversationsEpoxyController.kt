/*
 * Turns the conversation list into Epoxy models: one ConversationItemView row per conversation,
 * keyed by its id, followed by optional error and loading footers. Every row callback maps back to
 * the conversation id before calling the matching constructor lambda. Assigning data does not
 * trigger a build by itself, while hasError and isLoading request one whenever their value
 * changes.
 */
package com.belvibex.messaging.ui.inbox.conversationslist.epoxy

import android.content.res.Resources
import com.airbnb.epoxy.EpoxyController
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.inbox.conversationslist.ConversationsListViewModel
import com.belvibex.messaging.ui.inbox.conversationslist.DateFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Date

@ExperimentalCoroutinesApi
class ConversationsEpoxyController(
    private val res: Resources,
    private val actions: List<ConversationsListViewModel.ConversationActions>,
    private val clickListener: (String) -> Unit,
    private val onFavorite: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onArchive: (String) -> Unit
) : EpoxyController() {

    /**
     * Has no custom setter, so the caller must call requestModelBuild after assigning a new list.
     */
    var data: List<Conversation> = emptyList()
    /**
     * Lazy, so the formatter is created only on the first build.
     */
    private val dateFormatter: DateFormatter by lazy { DateFormatter(res) }

    /*Error and loading of endless scrolling*/
    var hasError: Boolean = false
        set(value) {
            // A rebuild is requested only on a real change, so setting the same value again costs
            // no extra build.
            if (value != field) {
                requestModelBuild()
            }
            field = value
        }
    var isLoading: Boolean = false
        set(value) {
            if (value != field) {
                requestModelBuild()
            }
            field = value
        }

    override fun buildModels() {
        data.forEach { conversation ->

            val advertData = conversation.advertData

            // Using the conversation id as the model id lets Epoxy match rows across builds.
            ConversationItemViewModel_()
                .id(conversation.id)
                .image(advertData?.imageUrl)
                .title(conversation.advertData?.title ?: "")
                .author(conversation.participant.emailLabel)
                .isUnread(conversation.hasUnreadMessage)
                .lastMessage(conversation.lastMessage?.body?.toString() ?: "")
                .postedAt(dateFormatter.format(conversation.lastMessage?.date ?: Date()))
                .hasAttachment(conversation.hasAttachment)
                .isAdInactive(conversation.advertData?.isInactive() == true)
                .contactReason(conversation.contactReason?.name ?: "")
                .isArchive(conversation.isArchive)
                .isFavorite(conversation.isFavorite)
                .actions(actions)
                .onMenuClickListener(object : ConversationItemView.OnMenuClickListener {
                    override fun onArchive() {
                        onArchive.invoke(conversation.id)
                    }

                    override fun onFavorite() {
                        onFavorite.invoke(conversation.id)
                    }

                    override fun onDelete() {
                        onDelete.invoke(conversation.id)
                    }
                })
                .clickListener { _, _, _, _ ->
                    clickListener.invoke(conversation.id)
                }
                .addTo(this)
        }
        // Fixed string ids keep the footers stable. addIf adds them only when the flag is true,
        // and after every row, so they stay at the end.
        PagingErrorFooterViewModel_().id("error_footer").addIf(hasError, this)
        PagingLoadingFooterViewModel_().id("loading_footer").addIf(isLoading, this)
    }
}
