/*
 * Hands each emitted set of UI effects straight to the fragment to apply, with no filtering.
 */
package ui.homepage

import data.UIEffect
import kotlinx.coroutines.flow.FlowCollector

internal class UiEffectCollector(private val fragment: SearchFragment) : FlowCollector<Set<UIEffect>> {
    override suspend fun emit(value: Set<UIEffect>) {
        fragment.applyUIEffects(value)
    }
}
