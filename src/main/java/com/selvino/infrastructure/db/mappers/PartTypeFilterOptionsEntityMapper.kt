package com.selvino.infrastructure.db.mappers

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity

/**
 * The part types facet as the rows of its dialog, and a picked row as a stored query parameter.
 */
object PartTypeFilterOptionsEntityMapper {

    /** Each first-level type as a header row followed by its types, which point back to it. */
    fun toFilterOptionView(partsType: FilterFacets.Facets.PartsType): List<FieldView> =
        partsType.children.flatMap { parent ->
            val header = FieldView(
                label = parent.label, name = parent.name, value = parent.value, count = parent.count,
                type = parent.type, isHeader = true, isChecked = parent.selected
            )
            listOf(header) + parent.children.map {
                FieldView(
                    label = it.label, name = it.name, value = it.value, count = it.count,
                    type = it.type, isChecked = it.selected, header = header
                )
            }
        }

    fun toKeyValueEntity(item: FieldView): PartTypeKeyValueEntity =
        PartTypeKeyValueEntity(name = item.name, value = item.value, isHeader = item.isHeader)
}
