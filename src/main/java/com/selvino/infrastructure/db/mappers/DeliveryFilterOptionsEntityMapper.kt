package com.selvino.infrastructure.db.mappers

import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.belvibex.domain.model.carparts.FilterFacets
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity

/** Options picked in the widget, stored as query parameters: the option's name to its value. */
object DeliveryFilterOptionsEntityMapper {
    fun toKeyValueEntity(items: List<FieldView>): List<DeliveryKeyValueEntity> =
        items.map { DeliveryKeyValueEntity(name = it.name, value = it.value) }

    /** The facet's options as the rows of its dialog, checked as the facet has them. */
    fun toFilterOptionView(options: List<FilterFacets.Facets.Delivery.DeliveryOptions>): List<FieldView> =
        options.map { FieldView(label = it.label, name = it.name, value = it.value.toString(), count = it.count.toString(), isChecked = it.selected) }
}
