/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.belvibex.messaging.ui.inbox.views

internal object InboxListLambda4_1 : Function0<Unit> {
    override fun invoke() {

    }
}
