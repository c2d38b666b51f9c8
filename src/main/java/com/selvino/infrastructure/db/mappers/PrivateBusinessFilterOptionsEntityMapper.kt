package com.selvino.infrastructure.db.mappers

import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.belvibex.domain.model.carparts.FilterFacets
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity

/**
 * Options picked in the private/business widget, stored as query parameters. That widget keeps the
 * option's name in the field's value and the option's value in its name, so they are swapped back.
 */
object PrivateBusinessFilterOptionsEntityMapper {
    fun toKeyValueEntity(items: List<FieldView>): List<PrivateBusinessKeyValueEntity> =
        items.map { PrivateBusinessKeyValueEntity(name = it.value ?: "", value = it.name) }

    /** The facet's options as the rows of its dialog, name and value kept as the widget keeps them. */
    fun toFilterOptionView(options: List<FilterFacets.Facets.PrivateBusinessOptions>): List<FieldView> =
        options.map { FieldView(label = it.label, name = it.value, value = it.name, count = it.count.toString(), isChecked = it.selected) }
}
