package com.evtavia.exitpoint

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
}
