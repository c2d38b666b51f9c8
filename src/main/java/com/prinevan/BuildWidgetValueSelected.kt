/*
 * Adapts a two-argument callback to the presenter, handing a filter and its selected values to
 * onValueSelectedWidget.
 */
package com.prinevan

internal class BuildWidgetValueSelected(
    private val presenter: AdvancedSearchPresenter,
) : kotlin.Function2<com.belvibex.domain.model.search.Filter, kotlin.collections.List<com.belvibex.domain.model.search.Value>, kotlin.Unit> {
    override operator fun invoke(
        filter: com.belvibex.domain.model.search.Filter,
        values: kotlin.collections.List<com.belvibex.domain.model.search.Value>,
    ): kotlin.Unit {
        // Both arguments pass through as received, and this body neither filters nor reorders the
        // values list.
        presenter.onValueSelectedWidget(filter = filter, values = values)
    }
}
