/*
 * Dagger binds each of the six exit-point interfaces the messaging screens depend on to this app's
 * implementation. The @Binds methods are abstract, so Dagger generates the wiring and no method
 * body ever runs.
 */
package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPoint
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.WebViewExitPoint
import dagger.Binds
import dagger.Module

/**
 * The host screens the messaging screens open.
 */
@Module
interface MessagingExitPointsModule {
    @Binds
    fun bindSingleAdExitPoint(impl: SingleAdExitPointImpl): SingleAdExitPoint

    @Binds
    fun bindWebViewExitPoint(impl: WebViewExitPointImpl): WebViewExitPoint

    @Binds
    fun bindInvoicesExitPoint(impl: InvoicesExitPointImpl): InvoicesExitPoint

    @Binds
    fun bindSearchExitPoint(impl: SearchExitPointImpl): SearchExitPoint

    @Binds
    fun bindPostingExitPoint(impl: PostingExitPointImpl): PostingExitPoint

    @Binds
    fun bindBusinessSiteExitPoint(impl: BusinessSiteExitPointImpl): BusinessSiteExitPoint
}
