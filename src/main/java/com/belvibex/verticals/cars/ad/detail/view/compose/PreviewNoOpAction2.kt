/*
 * Another no-argument action that does nothing when invoked and returns Unit.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

internal object PreviewNoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
