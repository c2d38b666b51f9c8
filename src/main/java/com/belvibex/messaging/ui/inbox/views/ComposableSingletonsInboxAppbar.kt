/*
 * Keeps composable lambdas in one object so each is built once and reused instead of being
 * recreated on every call. lambda5 lays out a full-screen Scaffold whose top bar is InboxAppbar,
 * fed fixed sample filters, an empty popover carousel and three edit actions, and whose body is
 * lambda4, a numbered list of 50 rows. One pinned scroll behavior links the list's nested
 * scrolling to the app bar.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.norravia.nexus.popover.carousel.rememberNexusPopoverCarouselState
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsInboxAppbar {
    /**
     * composableLambdaInstance takes a key, a tracked flag (false here) and the block; the cast
     * gives the result the Composer-and-Int function type that callers invoke.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1223867065,
        false,
        InboxAppbarLambda1()
    ) as Function2<Composer, Int, Unit>
    /**
     * Same wrapping, but typed to also take the PaddingValues that a Scaffold passes to its
     * content.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda2: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        1861718838,
        false,
        InboxAppbarLambda2()
    ) as Function3<PaddingValues, Composer, Int, Unit>
    @Suppress("UNCHECKED_CAST")
    internal var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -693393563,
        false,
        InboxAppbarLambda3()
    ) as Function2<Composer, Int, Unit>
    /**
     * Padding is applied before fillMaxWidth so the rows start inside the space the Scaffold
     * leaves for its top bar.
     */
    internal var lambda4: @Composable() ((PaddingValues) -> Unit) = { contentPadding ->
        LazyColumn(
            modifier = Modifier.padding(contentPadding).fillMaxWidth(),
        ) {
            val items = (0 until 50).toList()
            items(items.size) { index ->
                Text(modifier = Modifier.fillMaxWidth(), text = items[index].toString())
            }
        }
    }
    /**
     * The same scrollBehavior goes to the Scaffold's nestedScroll and to InboxAppbar, so scrolling
     * the list is reported to the bar; content reads lambda4 each time this runs, so reassigning
     * lambda4 changes the body.
     */
    internal var lambda5: @Composable() (() -> Unit) = {
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        Scaffold(
            modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                InboxAppbar(
                    scrollBehavior = scrollBehavior,
                    modifier = Modifier.fillMaxWidth(),
                    selectedFilters = InboxFiltersUiModel(),
                    popoverState = rememberNexusPopoverCarouselState(emptyList()),
                    onEditClick = {},
                    shouldShowActions = true,
                    editActionCount = 3,
                    editActions = persistentListOf(
                        ConversationAction.FAVOURITE,
                        ConversationAction.ARCHIVE,
                        ConversationAction.DELETE
                    ),
                    onActionCtaClick = {},
                    onDismissed = {},
                )
            },
            content = lambda4
        )
    }
}
