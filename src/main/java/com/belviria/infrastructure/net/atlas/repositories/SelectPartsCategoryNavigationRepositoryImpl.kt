/*
 * Rebuilds the selected parts breadcrumb from three strings stored in shared preferences. The
 * strings are wrapped in a PartsBreadcrumbEntity and handed to
 * SelectPartsCategoryNavigationMapper, which produces the SelectBreadcrumbItem. The repository
 * only reads these values; it does not write them.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.selvino.infrastructure.db.entities.PartsBreadcrumbEntity
import com.belviria.infrastructure.net.atlas.mappers.SelectPartsCategoryNavigationMapper
import belvibex.ds.form.SelectBreadcrumbItem

class SelectPartsCategoryNavigationRepositoryImpl(val preferences: SharedPreferencesOperations) :
    SelectPartsCategoryNavigationRepository {
    override suspend fun provideBreadcrumbSelectedItem(): SelectBreadcrumbItem {
        // Each missing key reads as "", so the mapper must handle an entity whose fields are all
        // empty.
        return SelectPartsCategoryNavigationMapper.fromEntity(
            PartsBreadcrumbEntity(
                part = preferences.getString(PARTS_BREADCRUMB_NAME, ""),
                count = preferences.getString(PARTS_BREADCRUMB_COUNT, ""),
                levelsAsString = preferences.getString(PARTS_BREADCRUMB_LEVELS, "")
            )
        )
    }

    /**
     * Preference keys for the breadcrumb name, count and levels. Whatever stores the breadcrumb
     * has to use these same keys, or this repository reads empty strings.
     */
    companion object {
        const val PARTS_BREADCRUMB_NAME = "parts_breadcrumb_name"
        const val PARTS_BREADCRUMB_COUNT = "parts_breadcrumb_count"
        const val PARTS_BREADCRUMB_LEVELS = "parts_breadcrumb_levels"
    }
}
