package com.selvino.infrastructure.db.mappers

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.cars.search.view.fragments.FieldView

/** The price facet's options (its "from" and "to" bounds) as fields, in the facet's order. */
object PriceFilterOptionsEntityMapper {
    fun toFilterView(options: List<FilterFacets.Facets.Price.PriceOptions>): List<FieldView> =
        options.map { FieldView(label = it.label, name = it.name, value = it.value.toString()) }
}
