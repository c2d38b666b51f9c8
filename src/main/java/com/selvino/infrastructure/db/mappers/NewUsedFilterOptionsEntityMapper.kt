package com.selvino.infrastructure.db.mappers

import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity

/** Options picked in the widget, stored as query parameters: the option's name to its value. */
object NewUsedFilterOptionsEntityMapper {
    fun toKeyValueEntity(items: List<FieldView>): List<NewUsedKeyValueEntity> =
        items.map { NewUsedKeyValueEntity(name = it.name, value = it.value) }
}
