/*
 * Collects the fragment's view model flows into their collectors; each call suspends until its
 * flow completes or the coroutine is cancelled.
 */
package ui.homepage

internal suspend fun collectUiEffects(fragment: SearchFragment) {
    fragment.vm.uiEffectsFlow.collect(UiEffectCollector(fragment))
}

internal suspend fun collectCounters(fragment: SearchFragment) {
    fragment.vm.countersFlow.collect(CountersCollector(fragment))
}
