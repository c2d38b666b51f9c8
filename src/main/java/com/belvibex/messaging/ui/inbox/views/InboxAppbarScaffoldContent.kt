/*
 * Builds a full-screen scaffold with the filters app bar on top and the numbered list as its body.
 * One scroll behavior links the two.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

@Composable
internal fun InboxAppbarScaffoldContent() {
    // The same object feeds the nestedScroll modifier and the top bar. Scrolling up collapses the
    // bar fully before the list moves, and the bar expands again only once the list is back at its
    // top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The content lambda receives the padding the scaffold computes for its top bar, and the list
    // applies it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            InboxAppbarFiltersContent(scrollBehavior)
        },
    ) { contentPadding ->
        InboxAppbarLazyContent(contentPadding)
    }
}
