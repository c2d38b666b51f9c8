/*
 * Replaces the stored part-type filter parameters with the selected item and its header, clearing
 * the old ones first.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import com.common.CarPartInfrastructureProvider
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.mappers.PartTypeFilterOptionsEntityMapper

internal suspend fun persistSelectionFragment(item: FieldView) {
    with(CarPartInfrastructureProvider.filtersDB) {
        deletePartTypeParameters()
        // Without a header the stored parameters stay cleared, and nothing is saved.
        val header = item.header ?: return@with
        val headerEntity = PartTypeFilterOptionsEntityMapper.toKeyValueEntity(header)
        // The header entity is saved before the item entity.
        savePartTypeParameters(headerEntity)
        val itemEntity = PartTypeFilterOptionsEntityMapper.toKeyValueEntity(item)
        savePartTypeParameters(itemEntity)
    }
}
