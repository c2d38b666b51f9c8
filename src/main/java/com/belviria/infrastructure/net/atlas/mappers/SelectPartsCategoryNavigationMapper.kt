package com.belviria.infrastructure.net.atlas.mappers

import belvibex.ds.form.SelectBreadcrumbItem
import com.selvino.infrastructure.db.entities.PartsBreadcrumbEntity

/**
 * The parts category breadcrumb as stored, as the item the breadcrumb selector shows.
 */
object SelectPartsCategoryNavigationMapper {
    fun fromEntity(entity: PartsBreadcrumbEntity): SelectBreadcrumbItem =
        SelectBreadcrumbItem(levels = entity.levels, part = entity.part, count = entity.count)
}
