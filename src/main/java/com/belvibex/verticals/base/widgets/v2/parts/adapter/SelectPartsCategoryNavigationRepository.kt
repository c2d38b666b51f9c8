package com.belvibex.verticals.base.widgets.v2.parts.adapter

import belvibex.ds.form.SelectBreadcrumbItem

/**
 * Where the parts category picker reads its levels from. Each member has a default, so a picker
 * only overrides what its source offers; with none, the breadcrumb has no levels.
 */
interface SelectPartsCategoryNavigationRepository {
    suspend fun provideBreadcrumbSelectedItem(): SelectBreadcrumbItem = SelectBreadcrumbItem()
}
