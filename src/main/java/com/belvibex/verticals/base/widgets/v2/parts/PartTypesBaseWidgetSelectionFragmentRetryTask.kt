/*
 * Provides a retry callback that does nothing when invoked.
 */
package com.belvibex.verticals.base.widgets.v2.parts

internal object PartTypesBaseWidgetSelectionFragmentRetryTask : () -> Unit {
    override fun invoke() {}
}
