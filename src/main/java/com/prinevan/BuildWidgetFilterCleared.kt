/*
 * Adapts a one-argument callback to the presenter: invoking it with a filter forwards that filter
 * to onFilterCleared.
 */
package com.prinevan

internal class BuildWidgetFilterCleared(
    private val presenter: AdvancedSearchPresenter,
) : kotlin.Function1<com.belvibex.domain.model.search.Filter, kotlin.Unit> {
    override operator fun invoke(filter: com.belvibex.domain.model.search.Filter): kotlin.Unit {
        presenter.onFilterCleared(filter = filter)
    }
}
