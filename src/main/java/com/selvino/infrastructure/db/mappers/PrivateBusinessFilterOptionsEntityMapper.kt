package com.selvino.infrastructure.db.mappers

import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity

/**
 * Options picked in the private/business widget, stored as query parameters. That widget keeps the
 * option's name in the field's value and the option's value in its name, so they are swapped back.
 */
object PrivateBusinessFilterOptionsEntityMapper {
    fun toKeyValueEntity(items: List<FieldView>): List<PrivateBusinessKeyValueEntity> =
        items.map { PrivateBusinessKeyValueEntity(name = it.value ?: "", value = it.name) }
}
