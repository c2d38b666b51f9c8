/*
 * Callback that sets a location name on an existing select widget and re-submits it to the view.
 */
package com.prinevan

import nexus.widgets.SelectWidget

internal class LoadRegionOrCityFilterUpdate(
    private val presenter: AdvancedSearchPresenter,
    private val locationName: kotlin.String?,
    private val filterId: kotlin.String,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        // If no widget matches filterId or its view is not a SelectWidget, this cast throws.
        val widget = presenter.filtersWidgets.find { it.id == filterId }?.view as SelectWidget
        widget.setValue(locationName)
        presenter.view.updateFilter(id = filterId, filter = FilterView(widget, filterId))
    }
}
