package com.selvino.infrastructure.db.mappers

import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity

/** Options picked in the widget, stored as query parameters: the option's name to its value. */
object DeliveryFilterOptionsEntityMapper {
    fun toKeyValueEntity(items: List<FieldView>): List<DeliveryKeyValueEntity> =
        items.map { DeliveryKeyValueEntity(name = it.name, value = it.value) }
}
