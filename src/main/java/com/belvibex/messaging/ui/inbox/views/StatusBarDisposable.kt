/*
 * A disposable-effect result whose dispose does nothing, so leaving the composition undoes
 * nothing.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.DisposableEffectResult

@Suppress( "EmptyFunctionBlock")
internal class StatusBarDisposable : DisposableEffectResult {
    override fun dispose() {}
}
