/*
 * Supplies a retry callback whose invoke does nothing.
 */
package com.belvibex.verticals.base.widgets.v2.parts

internal object SelectionFragmentRetryTask : () -> Unit {
    override fun invoke() {
        // no retry action
    }
}
